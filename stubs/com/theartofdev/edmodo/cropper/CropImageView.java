/*
 * Stand-in for the image cropper library's CropImageView (com.theartofdev.edmodo:android-image-cropper,
 * not served here): only the guidelines option the app passes.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        /**
         * Only ON here; the library's Guidelines also has OFF and ON_TOUCH.
         */
        ON
    }
}
