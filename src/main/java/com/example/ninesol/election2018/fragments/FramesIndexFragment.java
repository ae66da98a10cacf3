/*
 * Hosts a screen that sends the user through a square image crop, from the camera or the gallery,
 * and opens FramesActivity with the cropped image. A button click checks permissions through
 * PermissionModule: when they are held the crop starts at once, and otherwise they are requested
 * and the crop waits for a "permission_granted" broadcast that names the source. The cropper's
 * result returns to onActivityResult, which launches FramesActivity and may show an interstitial
 * ad. While the fragment is resumed, the activity's shared banner is hidden and the fragment's own
 * AdView is used instead.
 */
package com.example.ninesol.election2018.fragments;

import android.Manifest.permission;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ninesol.election2018.R;
import com.example.ninesol.election2018.activities.FramesActivity;
import com.example.ninesol.election2018.activities.MainActivity;
import com.example.ninesol.election2018.ads.InterstitialAdSingleton;
import com.example.ninesol.election2018.permissions.PermissionModule;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * The receiver registered in onCreate is unregistered in onDestroy, so the two calls must stay
 * paired on the same Context.
 */
public class FramesIndexFragment extends Fragment {

    AdView adView;
    Context context;
    PermissionModule permissionModule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        permissionModule = new PermissionModule(context);
        // Registered here rather than in onResume so that a grant broadcast arriving while a
        // permission dialog covers the fragment is still received.
        context.registerReceiver(permissionGrantedReceiver, new IntentFilter("permission_granted"));

    }

    public FramesIndexFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frames_index, container, false);

        adView = (AdView) view.findViewById(R.id.adView_frmes_index);


        RelativeLayout cameraButton = (RelativeLayout) view.findViewById(R.id.camera_button);
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The camera branch asks for storage as well as camera access, and uses request
                // code 33. The gallery branch uses 22.
                if (permissionModule.checkCameraPermission()) {

                    launchCamera();
                } else {

                    String[] permissions = {
                            permission.CAMERA,
                            permission.WRITE_EXTERNAL_STORAGE

                    };
                    permissionModule.requestPermission(permissions, 33);
                }
            }
        });

        RelativeLayout localGalleryButton = (RelativeLayout) view.findViewById(R.id.local_gallery_button);
        localGalleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (permissionModule.checkReadWritePermission()) {
                    launchGallery();
                } else {

                    String[] permissions = {
                            permission.WRITE_EXTERNAL_STORAGE,
                            permission.READ_EXTERNAL_STORAGE
                    };

                    permissionModule.requestPermission(permissions, 22);

                }


            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).navigationView.getMenu().getItem(0).setChecked(true);
        ((MainActivity) getActivity()).navigationView.getMenu().getItem(0).setChecked(false);
        ((MainActivity) getActivity()).mAdView.setVisibility(View.GONE);
        initializeAds();
        ((TextView) getActivity().findViewById(R.id.toolBar_title)).setText("Frames");
    }

    private void initializeAds() {

        // The view starts INVISIBLE in both branches, so it keeps its space in the layout. Only
        // onAdLoaded, with a network present, makes it visible.
        if (isNetworkConnected()) {
            adView.setVisibility(View.INVISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.INVISIBLE);
        }


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                adView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (isNetworkConnected()) {
                    adView.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    private void launchGallery() {
        // launchCamera differs only in the boolean passed to CropImage.activity. Both fix a 1:1
        // aspect ratio and start with this fragment, so the result is delivered to this fragment's
        // onActivityResult.
        CropImage.activity(null, false)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(100, 100)
                .setActivityTitle(getString(R.string.app_name))
                .start(context, this);

    }

    private void launchCamera() {
        CropImage.activity(null, true)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(100, 100)
                .setActivityTitle(getString(R.string.app_name))
                .start(context, this);

    }

    BroadcastReceiver permissionGrantedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The action extra must be "camera" or "gallery" to start a crop. Any other value does
            // nothing, and a missing extra makes equals throw NullPointerException.
            String action = intent.getStringExtra("action");

            if (action.equals("camera")) {
                launchCamera();
            }

            if (action.equals("gallery")) {
                launchGallery();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();


        context.unregisterReceiver(permissionGrantedReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code other than OK or the cropper's error code, such as a cancel, is ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();

                Intent intent = new Intent(context, FramesActivity.class);
                // The URI travels as a string under "selected_image". FramesActivity is expected
                // to parse it back.
                intent.putExtra("selected_image", resultUri.toString());
                startActivity(intent);
                showInterstitialAd();

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Log.e("cropimage", String.valueOf(error));
                Toast.makeText(context, "Cropping failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Any non-null active network counts as connected; whether that network is actually usable
        // is not checked.
        return cm.getActiveNetworkInfo() != null;
    }

    private void showInterstitialAd() {
        if (isNetworkConnected()) {

            InterstitialAdSingleton mInterstitialAdSingleton = InterstitialAdSingleton.getInstance(context);
            mInterstitialAdSingleton.showInterstitial();

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        ((MainActivity) getActivity()).mAdView.setVisibility(View.VISIBLE);
    }
}
