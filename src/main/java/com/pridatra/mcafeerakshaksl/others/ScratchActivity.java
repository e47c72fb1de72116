/*
 * Shows either a plain image or a scratch card, chosen by the stored user type, but only when the
 * device reports a network connection. Without a connection it shows a toast and leaves both views
 * as the layout defines them. onCreate binds the two views before it calls networkconnectivity,
 * which needs them set.
 */
package com.pridatra.mcafeerakshaksl.others;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.utils.AppPreferences;
import com.pridatra.mcafeerakshaksl.utils.Utils;

public class ScratchActivity extends AppCompatActivity {

    ScratchView scratchView;
    ImageView imageIV;
    TextView scratchBtn,textpnts;

    AppPreferences appPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_switcher2);

        imageIV=findViewById(R.id.imageIV);
        scratchView=findViewById(R.id.scratch_view);

        networkconnectivity();
    }

    private void networkconnectivity() {
        if (Utils.isNetworkConnected(ScratchActivity.this)) {
            appPreferences = AppPreferences.getInstance(ScratchActivity.this);
            // The type is compared as a string, and with any value other than "1" or "2" neither
            // view's visibility is changed.
            if (appPreferences.getUserType().equals("1")) {
                imageIV.setVisibility(View.VISIBLE);
                scratchView.setVisibility(View.GONE);
            } else if (appPreferences.getUserType().equals("2")) {
                imageIV.setVisibility(View.GONE);
                scratchView.setVisibility(View.VISIBLE);
                // The listener reacts only to progress changes, and the full-reveal callback does
                // nothing.
                scratchView.setRevealListener(new ScratchView.IRevealListener() {
                    @Override
                    public void onRevealed(ScratchView scratchView) {

                    }

                    @Override
                    public void onRevealPercentChangedListener(ScratchView scratchView, float percent) {
                        // percent is a fraction of the card area, so 0.5 means half is uncovered:
                        // at 0.49 nothing is logged, while 0.5 and every later change above it are
                        // logged.
                        if (percent >= 0.5) {
                            Log.d("TAG", "onRevealPercentChangedListener: " + String.valueOf(percent));
                        }
                    }
                });
            }
        } else {
            Toast.makeText(this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
