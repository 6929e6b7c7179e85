/*
 * Opens a preview of an image file whose path arrives in the "filePath" intent extra, with a back
 * button that closes the screen.
 */
package com.draterel.maker.icon.creator.template.design.activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.draterel.maker.icon.creator.template.design.R;

import app.callbacks.BaseActivity;

/**
 * Shows the saved image named by the "filePath" extra.
 */
public class PreviewActivity extends BaseActivity {
    public String filePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        filePath = getIntent().getStringExtra("filePath");
        ImageView preview = findViewById(R.id.preview_image);
        // Without the extra, the ImageView keeps whatever the layout gives it. decodeFile returns
        // null for a missing or undecodable file, which leaves the view with no image.
        if (filePath != null) {
            preview.setImageBitmap(BitmapFactory.decodeFile(filePath));
        }
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
