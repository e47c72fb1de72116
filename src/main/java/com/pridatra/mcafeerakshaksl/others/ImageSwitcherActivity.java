/*
 * Shows an introductory screen whose next button starts ImageSwitcher1, and makes the back button
 * close the whole task instead of returning to an earlier screen.
 */
package com.pridatra.mcafeerakshaksl.others;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pridatra.mcafeerakshaksl.R;

public class ImageSwitcherActivity extends AppCompatActivity {

    private ImageSwitcher imgsw;
    private TextView nextBtn,skipTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_switcher);

        nextBtn = findViewById(R.id.nextBtn);

        // This screen is not finished when the next screen opens, so pressing back on
        // ImageSwitcher1 comes back here.
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ImageSwitcherActivity.this,ImageSwitcher1.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, finishAffinity also finishes every activity below this
        // one that shares its task affinity.
        finishAffinity();
    }
}
