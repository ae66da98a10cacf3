/*
 * Stand-in for the image cropper library's crop activity (com.theartofdev.edmodo:android-image-cropper,
 * not served here). It has no crop window: it asks the camera or the gallery for a picture, crops
 * the largest centred part of the asked aspect ratio, writes it as a JPEG in the app's cache and
 * answers RESULT_OK with its Uri, or CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the exception.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    static final String EXTRA_SOURCE_URI = "crop_source_uri";
    static final String EXTRA_FROM_CAMERA = "crop_from_camera";
    static final String EXTRA_ASPECT_X = "crop_aspect_x";
    static final String EXTRA_ASPECT_Y = "crop_aspect_y";
    static final String EXTRA_TITLE = "crop_title";
    static final String EXTRA_RESULT_URI = "crop_result_uri";
    static final String EXTRA_RESULT_ERROR = "crop_result_error";

    private static final int PICTURE_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getCharSequenceExtra(EXTRA_TITLE));
        if (savedInstanceState != null) {
            return; // the picture was already asked for
        }
        Uri source = getIntent().getParcelableExtra(EXTRA_SOURCE_URI);
        if (source != null) {
            onActivityResult(PICTURE_REQUEST_CODE, RESULT_OK, new Intent().setData(source));
        } else if (getIntent().getBooleanExtra(EXTRA_FROM_CAMERA, false)) {
            // Without EXTRA_OUTPUT the camera returns only a small thumbnail in "data"; the
            // library gives the camera a file to write the full-size picture.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PICTURE_REQUEST_CODE);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    PICTURE_REQUEST_CODE);
        }
    }

    /** The camera answers with a Bitmap in the "data" extra, the gallery with the picture's Uri. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            Bitmap picture = data.getData() != null ? decode(data.getData()) : (Bitmap) data.getExtras().get("data");
            Uri cropped = save(crop(picture));
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_URI, cropped));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(EXTRA_RESULT_ERROR, e));
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // EXIF orientation is ignored here; the library rotates the picture to match it.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not a picture: " + uri);
            }
            return bitmap;
        }
    }

    private Bitmap crop(Bitmap picture) {
        // Missing ratio extras default to 1:1, so every crop here is square unless setAspectRatio
        // was called; the library crops freely when no ratio is fixed.
        int ratioX = getIntent().getIntExtra(EXTRA_ASPECT_X, 1);
        int ratioY = getIntent().getIntExtra(EXTRA_ASPECT_Y, 1);
        int width = picture.getWidth();
        int height = picture.getHeight();
        if ((long) width * ratioY > (long) height * ratioX) {
            width = height * ratioX / ratioY;
        } else {
            height = width * ratioY / ratioX;
        }
        return Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2,
                width, height);
    }

    private Uri save(Bitmap bitmap) throws IOException {
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
