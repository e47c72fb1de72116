/*
 * Drawer base activity for a second set of screens: as in NavigationActivity, a subclass's
 * setContentView call inflates its layout into the activity_content frame of activity_reg_nav,
 * installs the drawer as the content, and sets up the toolbar and a custom-icon drawer toggle. The
 * menu is shown as inflated, with no per-user hiding, greeting or logout handler, and its home
 * entry starts RegDashboardActivity. Back presses use the default activity behaviour because
 * onBackPressed is not overridden here.
 */
package com.pridatra.mcafeerakshaksl.nav;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.activities.ContactusActivity;
import com.pridatra.mcafeerakshaksl.activities.FaqActivity;
import com.pridatra.mcafeerakshaksl.activities.FeedbackActivity;
import com.pridatra.mcafeerakshaksl.activities.ParticipantsPerformanceActivity;
import com.pridatra.mcafeerakshaksl.activities.TermsnconditionsActivity;
import com.pridatra.mcafeerakshaksl.dashboard.RegDashboardActivity;
import com.google.android.material.navigation.NavigationView;

public class RegNavActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {

        // Replaced by the drawer wrapper a few lines below, after which only the wrapper's views
        // can be found.
        super.setContentView(layoutResID);

        // Wrap the child layout inside the navigation drawer layout
        DrawerLayout fullView = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_reg_nav, null);
        FrameLayout actContent = fullView.findViewById(R.id.activity_content);

        // Forces light mode as the app-wide default on each content change.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        getLayoutInflater().inflate(layoutResID, actContent, true);

        super.setContentView(fullView);

        // Found after fullView is installed, so this is the toolbar inside activity_reg_nav.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, fullView, toolbar, R.string.nav_open, R.string.nav_close);
        fullView.addDrawerListener(toggle);
        // Turning off the stock indicator sends navigation-icon clicks to the listener below,
        // which opens the drawer from the start edge.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setHomeAsUpIndicator(R.drawable.menus);
        toggle.syncState();
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullView.openDrawer(GravityCompat.START);
            }
        });

        getSupportActionBar().setDisplayShowCustomEnabled(false);
        navigationView.getMenu();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {


        // The faqss, contact_us and termsnconditions ids are separate resources from the ones
        // NavigationActivity checks, so each drawer menu must keep its own matching names; true is
        // returned for every item.
        int id = item.getItemId();
        if (id == R.id.home) {
            startActivity(new Intent(this, RegDashboardActivity.class));
        }

        if (id == R.id.participant) {
            startActivity(new Intent(this, ParticipantsPerformanceActivity.class));
        }

        if (id == R.id.faqss) {
            startActivity(new Intent(this, FaqActivity.class));
        }
        if (id == R.id.contact_us) {
            startActivity(new Intent(this, ContactusActivity.class));

        }
        if (id == R.id.termsnconditions) {
            startActivity(new Intent(this, TermsnconditionsActivity.class));

        }
        if (id == R.id.feedback) {
            startActivity(new Intent(this, FeedbackActivity.class));

        }

        return true;
    }

    /**
     * Passes every toolbar item to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

}
