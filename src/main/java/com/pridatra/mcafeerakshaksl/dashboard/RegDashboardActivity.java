/*
 * Shows a dashboard on top of RegNavActivity, whose onCreate runs first. Its one wired card opens
 * the participants' performance screen.
 */
package com.pridatra.mcafeerakshaksl.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.activities.ParticipantsPerformanceActivity;
import com.pridatra.mcafeerakshaksl.nav.RegNavActivity;

public class RegDashboardActivity extends RegNavActivity {

    CardView ppCV;
    LinearLayout performanceLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reg_dashboard);

        ppCV = findViewById(R.id.ppCV);

        // Each tap starts a new ParticipantsPerformanceActivity and passes no extras.
        ppCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(RegDashboardActivity.this, ParticipantsPerformanceActivity.class);
                startActivity(i);

            }
        });
    }
}
