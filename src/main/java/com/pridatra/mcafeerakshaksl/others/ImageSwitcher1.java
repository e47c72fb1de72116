/*
 * Inflates one intro layout and wires its next button to start ScratchActivity, which is the only
 * action the screen takes.
 */
package com.pridatra.mcafeerakshaksl.others;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pridatra.mcafeerakshaksl.R;

/**
 * Second intro screen: its next button opens ScratchActivity.
 */
public class ImageSwitcher1 extends AppCompatActivity {

    private TextView nextBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_switcher1);

        nextBtn = findViewById(R.id.nextBtn);

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing finishes this screen here, so ScratchActivity is started on top of it
                // rather than replacing it.
                startActivity(new Intent(ImageSwitcher1.this, ScratchActivity.class));
            }
        });
    }
}
