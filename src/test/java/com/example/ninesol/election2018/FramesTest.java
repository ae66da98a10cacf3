/*
 * Drives the frames flow under Robolectric. MainActivity opens the frames screen, and a button
 * there either asks for permissions or starts the cropper. The cropper's result then starts
 * FramesActivity with a square crop, or starts nothing on error. The cropper itself really runs
 * inside cropWith, which answers its camera or gallery request with a prepared picture and records
 * its result code in lastResultCode. Each step idles the main looper, because fragment
 * transactions and broadcasts are delivered there.
 */
package com.example.ninesol.election2018;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.example.ninesol.election2018.activities.FramesActivity;
import com.example.ninesol.election2018.activities.MainActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FramesTest {
    private MainActivity activity;

    /**
     * Every test starts on the frames screen; idle lets the committed transaction run so its
     * buttons exist.
     */
    @Before
    public void openFrames() {
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.frames_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cameraAfterGrantedPermissionGivesSquareCropShownInFrame() {
        // Without the permissions, the camera button only asks for them, using request code 33.
        activity.findViewById(R.id.camera_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        String[] asked = {permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(asked, request.requestedPermissions);
        assertEquals(33, request.requestCode);

        // Robolectric does not answer the request itself, so the test grants the permissions and
        // calls onRequestPermissionsResult as the system would. The resulting broadcast is
        // delivered on the next idle.
        shadowOf(activity.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(33, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The granted broadcast leads the frames screen to start the cropper, whose intent is
        // taken here.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;

        // The camera answer carries a 120 by 80 bitmap in its data extra.
        Intent result = cropWith(crop, MediaStore.ACTION_IMAGE_CAPTURE,
                new Intent().putExtra("data", Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888)));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();

        Intent frames = shadowOf(activity).getNextStartedActivity();
        assertEquals(FramesActivity.class.getName(), frames.getComponent().getClassName());
        FramesActivity framesActivity = Robolectric.buildActivity(FramesActivity.class, frames).setup().get();
        ImageView framed = (ImageView) framesActivity.findViewById(R.id.framed_image);
        Bitmap shown = ((BitmapDrawable) framed.getDrawable()).getBitmap();
        // A square crop of a 120 by 80 picture is limited by the shorter side, so both sides come
        // out as 80.
        assertEquals(80, shown.getWidth());
        assertEquals(80, shown.getHeight());
    }

    @Test
    public void galleryPictureIsCroppedOrItsFailureReported() throws Exception {
        // With storage already granted, the gallery button starts the cropper at once, with no
        // permission request.
        shadowOf(activity.getApplication()).grantPermissions(permission.WRITE_EXTERNAL_STORAGE,
                permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.local_gallery_button).performClick();
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;

        // A 60 by 150 PNG in the cache dir is the picked picture, so its square crop must be 60 by
        // 60.
        File picture = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent result = cropWith(crop, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picture)));
        Bitmap cropped = BitmapFactory.decodeFile(CropImage.getActivityResult(result).getUri().getPath());
        assertEquals(60, cropped.getWidth());
        assertEquals(60, cropped.getHeight());

        // A Uri to a file that was never written makes the cropper finish with its error code.
        File missing = new File(activity.getCacheDir(), "missing.png");
        result = cropWith(crop, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(missing)));
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, lastResultCode);
        // Cleared first, so an activity started earlier cannot answer the null check below.
        shadowOf(activity).clearNextStartedActivities();
        // The error result reaches the activity, which must start nothing, not even
        // FramesActivity.
        shadowOf(activity).receiveResult(crop, lastResultCode, result);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Result code of the last cropWith run, kept because the helper returns only the result
     * intent.
     */
    private int lastResultCode;

    /** Runs the cropper on crop's request, answering its picture request as the camera or gallery app. */
    private Intent cropWith(Intent crop, String expectedAction, Intent picture) {
        // Only create is run; by then the cropper has already started its picture request, which
        // the next line reads.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        Intent pictureRequest = shadowOf(cropper).getNextStartedActivityForResult().intent;
        assertEquals(expectedAction, pictureRequest.getAction());
        shadowOf(cropper).receiveResult(pictureRequest, Activity.RESULT_OK, picture);
        lastResultCode = shadowOf(cropper).getResultCode();
        return shadowOf(cropper).getResultIntent();
    }
}
