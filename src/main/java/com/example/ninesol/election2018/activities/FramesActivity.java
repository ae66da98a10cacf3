/*
 * Shows one picture inside the frame layout; the caller passes a file Uri as a string extra, and
 * only its path is decoded, so the Uri must name a local file.
 */
package com.example.ninesol.election2018.activities;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.example.ninesol.election2018.R;

/**
 * Shows the cropped picture, passed as a Uri string under "selected_image", inside a frame.
 */
public class FramesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames);
        ImageView framedImage = (ImageView) findViewById(R.id.framed_image);
        // decodeFile returns null for a missing or unreadable file, which leaves the view with no
        // picture.
        framedImage.setImageBitmap(BitmapFactory.decodeFile(Uri.parse(getIntent().getStringExtra("selected_image")).getPath()));
    }
}
