/*
 * Displays the splash logo for two seconds, then sends the user to login or to the dashboard
 * according to the saved login flag, and closes itself. The delayed step is posted to a Handler,
 * and onDestroy clears that Handler's queue.
 */
package com.pridatra.mcafeerakshaksl.others;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.auth.LoginActivity;
import com.pridatra.mcafeerakshaksl.dashboard.DashboardActivity;
import com.pridatra.mcafeerakshaksl.utils.AppPreferences;
import com.squareup.picasso.Picasso;

public class SplashScreenActivity extends AppCompatActivity {


    Handler handler;
    ImageView logoIV;
    AppPreferences appPreferences;

    public static final String MyPREFERENCES = "MyPrefs";
    private String closeApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        logoIV = findViewById(R.id.logoIV);

        appPreferences = AppPreferences.getInstance(this);

        // Picasso loads the drawable into logoIV and shows dummy_image instead if loading fails.
        Picasso.get().load(R.drawable.splashscreen_srilanka).error(R.drawable.dummy_image).into(logoIV);

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent i;

                // The login flag is read when the two-second delay ends, not when the screen is
                // created.
                if (!appPreferences.isLogin()) {
                    i = new Intent(getApplicationContext(), LoginActivity.class);
                } else {
                    i = new Intent(getApplicationContext(), DashboardActivity.class);
                }
                startActivity(i);
                // Finishing the splash keeps it out of the back stack, so pressing back on the
                // next screen does not return here.
                finish();
            }
        }, 2000);

    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay ends opens no screen after it.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
