/*
 * Wraps ContextCompat checks and ActivityCompat requests. Each check method needs both of its
 * permissions granted, and requestPermission casts the held context to Activity before asking.
 */
package com.example.ninesol.election2018.permissions;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks and requests the runtime permissions of the frames screen. The context must be the
 * activity, which receives the answer in onRequestPermissionsResult.
 */
public class PermissionModule {
    private Context context;

    public PermissionModule(Context context) {
        this.context = context;
    }

    public boolean checkCameraPermission() {
        // Storage write is needed along with the camera; either one missing makes this false.
        return isGranted(permission.CAMERA) && isGranted(permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean checkReadWritePermission() {
        return isGranted(permission.WRITE_EXTERNAL_STORAGE) && isGranted(permission.READ_EXTERNAL_STORAGE);
    }

    public void requestPermission(String[] permissions, int requestCode) {
        // A context that is not an Activity fails this cast with ClassCastException before any
        // request is made.
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    private boolean isGranted(String name) {
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }
}
