/*
 * Opens the dashboard for seeded sessions and checks it against the server's replies. It covers
 * which layout a participant or a retailer sees, the point and key counts filled in, the update
 * dialog when the server reports a newer version, and logout when the stored user is unknown. It
 * also checks where each card leads, the exit confirmation on back, and what the location
 * permission answer does. open waits until loading has finished and the counts are drawn.
 * answerPermissionRequest opens a fresh dashboard and replays the permission request it made, with
 * one result for every permission. Stored location is read back directly from the "prefs" shared
 * preferences file.
 */
package com.pridatra.mcafeerakshaksl.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.activities.AddLicenseKeyActivity;
import com.pridatra.mcafeerakshaksl.activities.LeaderboardActivity;
import com.pridatra.mcafeerakshaksl.activities.LicenseKeyStatusActivity;
import com.pridatra.mcafeerakshaksl.activities.MyRedemptionsActrivity;
import com.pridatra.mcafeerakshaksl.activities.ParticipantsPerformanceActivity;
import com.pridatra.mcafeerakshaksl.activities.RewardCatalogueActivity;
import com.pridatra.mcafeerakshaksl.auth.LoginActivity;
import com.pridatra.mcafeerakshaksl.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class DashboardActivityTest extends AppTest {

    /**
     * Builds and resumes a dashboard, then blocks until it has finished loading.
     */
    private DashboardActivity open() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The key count label must also be non-empty, so the method returns only once the server's
        // counts have been written into the views.
        waitFor(() -> dashboard.findViewById(R.id.progressRL).getVisibility() == View.GONE
                && dashboard.findViewById(R.id.DashboardLL).getVisibility() == View.VISIBLE
                && !text(dashboard, R.id.retactivatedTV).isEmpty());
        return dashboard;
    }

    private static String text(DashboardActivity dashboard, int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    @Test
    public void aParticipantSeesPointsAndKeysFromTheServer() throws Exception {
        // User type 2 gets the participant layout; the retailer test below uses type 1.
        signIn("2", "2", "Nimal Silva");
        DashboardActivity dashboard = open();

        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.participantDashboardLL).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.retailerdashboardLL).getVisibility());
        // The units differ between labels: "pts" for points, lowercase "keys" for valid keys and
        // "Keys" for rejected and pending ones. Each assertion matches the text exactly.
        assertEquals("240 pts", text(dashboard, R.id.achievedptsTV));
        assertEquals("0 pts", text(dashboard, R.id.redeemptsTV));
        assertEquals("2 keys", text(dashboard, R.id.validkeysTV));
        assertEquals("1 Keys", text(dashboard, R.id.rejectkeysTV));
        assertEquals("1 Keys", text(dashboard, R.id.retpendingkeysTV));
    }

    @Test
    public void aRetailerSeesTheStoreAndPendingKeys() throws Exception {
        signIn("1", "1", "Asha Perera");
        DashboardActivity dashboard = open();

        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.retailerdashboardLL).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.participantDashboardLL).getVisibility());
        assertEquals("Asha Perera", text(dashboard, R.id.retailernameTV));
        assertEquals("Perera Electronics", text(dashboard, R.id.retailerStorenameTV));
        assertEquals("1 Keys", text(dashboard, R.id.retactivatedTV));
        assertEquals("0 Keys", text(dashboard, R.id.retrejectedkeyTV));
        assertEquals("1 Keys", text(dashboard, R.id.retpendingkeysTV));
    }

    @Test
    public void aNewerVersionOnTheServerAsksForAnUpdate() throws Exception {
        signIn("2", "2", "Nimal Silva");
        open();
        // With the server's default version, no update dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        // Raising the server's latest version to 4 makes a second dashboard, opened in the same
        // test, show the update dialog.
        server.setLatestVersion(4);
        open();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void anExpiredSessionLogsOut() throws Exception {
        // The server does not know user id 99, so the dashboard logs the session out and returns
        // to the login screen.
        signIn("99", "2", "Nobody");
        // Built directly rather than through open(), because this dashboard never reaches its
        // loaded state.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitFor(() -> nextStarted(dashboard) != null);

        assertEquals(LoginActivity.class.getName(), nextStarted(dashboard));
        assertFalse(prefs.isLogin());
        assertEquals("", prefs.getUserId());
    }

    @Test
    public void everyCardOpensItsScreen() throws Exception {
        signIn("2", "2", "Nimal Silva");
        DashboardActivity dashboard = open();
        // Each row holds the card's view id, the screen it should start and the "currentPage"
        // extra expected on the intent, or null when none is set. The validated and activated
        // cards share "approved-keys", and the rejected and registration cards share
        // "rejected-keys".
        Object[][] cards = {
                {R.id.licencekey, AddLicenseKeyActivity.class, null},
                {R.id.rewardCv, RewardCatalogueActivity.class, null},
                {R.id.RedemtionCv, MyRedemptionsActrivity.class, null},
                {R.id.leaderboardCV, LeaderboardActivity.class, null},
                {R.id.partperformCV, ParticipantsPerformanceActivity.class, null},
                {R.id.validatedkeysCV, LicenseKeyStatusActivity.class, "approved-keys"},
                {R.id.actkeysCV, LicenseKeyStatusActivity.class, "approved-keys"},
                {R.id.rejectedkeysCV, LicenseKeyStatusActivity.class, "rejected-keys"},
                {R.id.regkeysCV, LicenseKeyStatusActivity.class, "rejected-keys"},
                {R.id.pendingkeysCV, LicenseKeyStatusActivity.class, null},
        };
        for (Object[] card : cards) {
            dashboard.findViewById((Integer) card[0]).performClick();
            // nextStarted consumes any intents without a component, so the getNextStartedActivity
            // call that follows returns this card's own intent.
            nextStarted(dashboard);
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(((Class<?>) card[1]).getName(), started.getComponent().getClassName());
            assertEquals(card[2], started.getStringExtra("currentPage"));
        }
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        signIn("2", "2", "Nimal Silva");
        DashboardActivity dashboard = open();
        // Back shows a confirmation dialog instead of finishing straight away, as the next
        // assertion checks.
        dashboard.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(dashboard.isFinishing());

        // Confirming finishes the activity once the looper has run the click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(true, dashboard.isFinishing());
    }

    /**
     * Reads a value straight from the "prefs" shared preferences file, returning "" when the key
     * is absent.
     */
    private static String stored(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).getString(key, "");
    }

    /** Answers the permission request the dashboard made, as the system would. */
    private DashboardActivity answerPermissionRequest(int result) throws Exception {
        signIn("2", "2", "Nimal Silva");
        DashboardActivity dashboard = open();
        // The request the dashboard made while opening is answered with its own request code and
        // permission list, and one result repeated for each permission.
        ShadowActivity.PermissionsRequest request = shadowOf(dashboard).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return dashboard;
    }

    @Test
    public void aGrantedPermissionStoresTheLocation() throws Exception {
        // Sets up the location service before the dashboard opens: GPS is enabled with a last
        // known fix at 6.9271, 79.8612, and fine location is granted to the app.
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(6.9271);
        here.setLongitude(79.8612);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        answerPermissionRequest(PackageManager.PERMISSION_GRANTED);

        // The coordinates are stored as strings, so latitude 6.9271 comes back as "6.9271".
        assertEquals("6.9271", stored("CURRENT_LAT"));
        assertEquals("79.8612", stored("CURRENT_LNG"));
    }

    @Test
    public void withLocationOffTheSettingsAreOffered() throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With both the GPS and network providers off, the dashboard offers the location settings
        // instead of storing a fix.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        answerPermissionRequest(PackageManager.PERMISSION_GRANTED);

        // This is a platform AlertDialog, unlike the androidx dialogs elsewhere in this class, so
        // the platform shadow is used to find it.
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Settings", dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("", stored("CURRENT_LAT"));
    }

    @Test
    public void aDeniedPermissionReadsNoLocation() throws Exception {
        // A denied answer leaves the stored latitude empty and shows a toast asking for all
        // permissions.
        answerPermissionRequest(PackageManager.PERMISSION_DENIED);
        assertEquals("", stored("CURRENT_LAT"));
        assertEquals("Grant all Permissions before proceeding", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
