/*
 * Base activity that gives each subclass screen a navigation drawer: a subclass calls
 * setContentView with its own layout, and the override inflates that layout into the
 * activity_content frame of the activity_navigation drawer, installs the drawer as the real
 * content, and wires the toolbar, drawer toggle, logout card and greeting. The drawer menu is
 * trimmed by the stored user type, with type "1" and type "2" each seeing a different subset.
 * Selecting an item starts the matching activity; the validated and rejected key entries first
 * store a flag in AppPreferences, which gotoValidateList reads back to choose the extras for
 * LicenseKeyStatusActivity. appPreferences is only assigned inside setContentView, which is also
 * where the selection handler is registered, so the handler never runs before it is set.
 */
package com.pridatra.mcafeerakshaksl.nav;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.activities.AddLicenseKeyActivity;
import com.pridatra.mcafeerakshaksl.activities.ContactusActivity;
import com.pridatra.mcafeerakshaksl.activities.FaqActivity;
import com.pridatra.mcafeerakshaksl.activities.FeedbackActivity;
import com.pridatra.mcafeerakshaksl.activities.LicenseKeyStatusActivity;
import com.pridatra.mcafeerakshaksl.activities.MyRedemptionsActrivity;
import com.pridatra.mcafeerakshaksl.activities.ParticipantsPerformanceActivity;
import com.pridatra.mcafeerakshaksl.activities.PointsGrid;
import com.pridatra.mcafeerakshaksl.activities.RewardCatalogueActivity;
import com.pridatra.mcafeerakshaksl.activities.TermsnconditionsActivity;
import com.pridatra.mcafeerakshaksl.dashboard.DashboardActivity;
import com.pridatra.mcafeerakshaksl.utils.AppPreferences;
import com.pridatra.mcafeerakshaksl.utils.Utils;
import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

public class NavigationActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    TextView admin_name;
    AppPreferences appPreferences;
    int roleid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView repeats this lookup after installing the drawer layout, which is where
        // the toolbar from activity_navigation becomes reachable.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

    }

    @Override
    public void setContentView(int layoutResID) {

        // The child layout is set directly first, then replaced by the drawer wrapper at the later
        // super.setContentView call, so findViewById searches the wrapper's views from then on.
        super.setContentView(layoutResID);

        // Wrap the child layout inside the navigation drawer layout
        DrawerLayout fullView = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_navigation, null);
        // activity_content is the slot in the drawer layout that receives the subclass's own
        // views.
        FrameLayout actContent = fullView.findViewById(R.id.activity_content);


        // Sets the app-wide default to light mode each time a screen sets its content, whatever
        // the system theme is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // With attachToRoot true the subclass layout's views go straight into actContent, so
        // nothing else has to add them.
        getLayoutInflater().inflate(layoutResID, actContent, true);

        super.setContentView(fullView);

        // Looked up only after fullView becomes the content, so the toolbar inside the drawer
        // layout is the one found.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        NavigationView navigationView = findViewById(R.id.nav_view);
        CardView logout = findViewById(R.id.logoutCV);
        View hView = navigationView.getHeaderView(0);
        TextView adminName = hView.findViewById(R.id.admin_name);
        navigationView.setNavigationItemSelectedListener(this);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, fullView, toolbar, R.string.nav_open, R.string.nav_close);
        fullView.addDrawerListener(toggle);
        // With the stock hamburger indicator off, the toolbar shows the custom menus icon and its
        // clicks go to the listener set below instead of the toggle, so that listener is what
        // opens the drawer.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setHomeAsUpIndicator(R.drawable.menus);
        toggle.syncState();
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullView.openDrawer(GravityCompat.START);
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(NavigationActivity.this, "Logout Successful", Toast.LENGTH_SHORT).show();
                Utils.logoutUser(NavigationActivity.this);

            }
        });
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        Menu menu = navigationView.getMenu();
        // Assigned here and read later by onNavigationItemSelected and gotoValidateList.
        appPreferences = AppPreferences.getInstance(this);

        // Greeting built from the stored admin name, e.g. a stored "Admin" shows as "Hi Admin !".
        adminName.setText("Hi " + appPreferences.getAdminName() + " !");

        // User type "1" loses the six key, reward and points entries, type "2" loses only the
        // participant entry, and any other value leaves the full menu visible.
        if (appPreferences.getUserType().equals("1")) {
            menu.findItem(R.id.addlicesnse).setVisible(false);
            menu.findItem(R.id.validatedkeys).setVisible(false);
            menu.findItem(R.id.rejected_keys).setVisible(false);
            menu.findItem(R.id.Reward_Catalogue).setVisible(false);
            menu.findItem(R.id.my_redempoints).setVisible(false);
            menu.findItem(R.id.Points_grid).setVisible(false);
        } else if (appPreferences.getUserType().equals("2")) {

            menu.findItem(R.id.participant).setVisible(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {


        // Each if is tested on its own, but menu ids are distinct, so at most one branch starts an
        // activity; returning true marks the tapped item as selected, even for ids with no branch.
        int id = item.getItemId();
        if (id == R.id.home) {
            startActivity(new Intent(this, DashboardActivity.class));
        }

        if (id == R.id.addlicesnse) {
            startActivity(new Intent(this, AddLicenseKeyActivity.class));
        }

        if (id == R.id.validatedkeys) {
            // The flag must be stored before gotoValidateList runs, because that method chooses
            // its extras from the stored flag.
            appPreferences.setFlagStatus("1");
            appPreferences.getFlagStatus();
            gotoValidateList("1");
        }
        if (id == R.id.rejected_keys) {
            appPreferences.setFlagStatus("2");
            appPreferences.getFlagStatus();
            gotoValidateList("2");
        }

        if (id == R.id.Reward_Catalogue) {
            startActivity(new Intent(this, RewardCatalogueActivity.class));
        }
        if (id == R.id.my_redempoints) {
            startActivity(new Intent(this, MyRedemptionsActrivity.class));
        }
        if (id == R.id.Points_grid) {
            startActivity(new Intent(this, PointsGrid.class));
        }
        if (id == R.id.participant) {
            startActivity(new Intent(this, ParticipantsPerformanceActivity.class));
        }

        if (id == R.id.Program_FAQs) {
            startActivity(new Intent(this, FaqActivity.class));
        }
        if (id == R.id.Contact_us) {
            startActivity(new Intent(this, ContactusActivity.class));

        }
        if (id == R.id.TermsnConditions) {
            startActivity(new Intent(this, TermsnconditionsActivity.class));

        }
        if (id == R.id.feedback) {
            startActivity(new Intent(this, FeedbackActivity.class));

        }
        return true;
    }

    /**
     * Always sends status "Open"; a stored flag of "1" adds flgexpiry "1" and currentPage
     * "approved-keys", "2" adds flgexpiry "2" and currentPage "rejected-keys", and any other
     * stored value sends only the status extra. Objects.equals lets a null flag reach that last
     * case without an exception.
     */
    private void gotoValidateList(String status) {
        String flagstatus = appPreferences.getFlagStatus();
        Intent validateIntent = new Intent(this, LicenseKeyStatusActivity.class);
        validateIntent.putExtra("status", "Open");
        if (Objects.equals(flagstatus, "1")) {
            validateIntent.putExtra("flgexpiry", flagstatus);
            validateIntent.putExtra("currentPage", "approved-keys");
        } else if (Objects.equals(flagstatus, "2")) {
            validateIntent.putExtra("flgexpiry", flagstatus);
            validateIntent.putExtra("currentPage", "rejected-keys");
        }
        Log.d("TAG", "gotoValidateList: " + flagstatus);
        startActivity(validateIntent);
    }

    /**
     * Forwards every toolbar item to the default handling; the drawer is opened by the toolbar
     * navigation listener, not here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen once the drawer is already
        // closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
