/*
 * Tests the navigation drawer shared by screens built on NavigationActivity, using the FAQ screen
 * as its host. open stores a session with the given user type before building the screen, since
 * the header and menu are set up from the session when the screen is created. The tests check the
 * greeting, which items each user type sees, the screen each item starts, and that the logout card
 * clears the session.
 */
package com.pridatra.mcafeerakshaksl.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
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
import com.pridatra.mcafeerakshaksl.auth.LoginActivity;
import com.pridatra.mcafeerakshaksl.dashboard.DashboardActivity;
import com.pridatra.mcafeerakshaksl.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The drawer, through the FAQ screen, a plain NavigationActivity screen. */
public class NavigationActivityTest extends AppTest {

    /**
     * Signs in first because the drawer reads the user type and name when the screen is created.
     */
    private FaqActivity open(String userType) {
        signIn("2", userType, "Nimal Silva");
        return Robolectric.buildActivity(FaqActivity.class).setup().get();
    }

    private static Menu menu(NavigationActivity screen) {
        return ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void theHeaderGreetsTheUserAndTheMenuFollowsTheUserType() {
        FaqActivity participant = open("2");
        TextView header = ((NavigationView) participant.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.admin_name);
        assertEquals("Hi Nimal Silva !", header.getText().toString());
        // For a participant (type 2), the participant performance item is hidden and the
        // add-license item is visible.
        assertFalse(menu(participant).findItem(R.id.participant).isVisible());
        assertTrue(menu(participant).findItem(R.id.addlicesnse).isVisible());

        // A separate screen is built for the retailer because each screen sets up its menu from
        // the session stored when it is created. Type 1 hides the key, reward, redemption and
        // points items and shows the participant item.
        FaqActivity retailer = open("1");
        for (int id : new int[]{R.id.addlicesnse, R.id.validatedkeys, R.id.rejected_keys, R.id.Reward_Catalogue, R.id.my_redempoints, R.id.Points_grid}) {
            assertFalse(menu(retailer).findItem(id).isVisible());
        }
        assertTrue(menu(retailer).findItem(R.id.participant).isVisible());
    }

    @Test
    public void everyItemOpensItsScreen() {
        // Items are passed straight to the selection listener, so their visibility for user type 3
        // does not decide whether they can be chosen here.
        FaqActivity screen = open("3");
        Object[][] items = {
                {R.id.home, DashboardActivity.class}, {R.id.addlicesnse, AddLicenseKeyActivity.class},
                {R.id.validatedkeys, LicenseKeyStatusActivity.class}, {R.id.rejected_keys, LicenseKeyStatusActivity.class},
                {R.id.Reward_Catalogue, RewardCatalogueActivity.class}, {R.id.my_redempoints, MyRedemptionsActrivity.class},
                {R.id.Points_grid, PointsGrid.class}, {R.id.participant, ParticipantsPerformanceActivity.class},
                {R.id.Program_FAQs, FaqActivity.class}, {R.id.Contact_us, ContactusActivity.class},
                {R.id.TermsnConditions, TermsnconditionsActivity.class}, {R.id.feedback, FeedbackActivity.class},
        };
        for (Object[] item : items) {
            screen.onNavigationItemSelected(menu(screen).findItem((Integer) item[0]));
            assertEquals(((Class<?>) item[1]).getName(), nextStarted(screen));
            // Consumes the intent just checked, so the next pass of the loop sees only the next
            // item's intent.
            shadowOf(screen).getNextStartedActivity();
        }
        // Both key items open LicenseKeyStatusActivity. This checks that the rejected-keys item
        // tells its page apart through the "currentPage" extra.
        screen.onNavigationItemSelected(menu(screen).findItem(R.id.rejected_keys));
        assertEquals("rejected-keys", shadowOf(screen).getNextStartedActivity().getStringExtra("currentPage"));
    }

    @Test
    public void theLogoutCardClearsTheSession() {
        FaqActivity screen = open("2");
        screen.findViewById(R.id.logoutCV).performClick();
        // Runs the work the click posted before the cleared session is checked.
        ShadowLooper.idleMainLooper();

        assertEquals(LoginActivity.class.getName(), nextStarted(screen));
        assertFalse(prefs.isLogin());
        assertEquals("", prefs.getUserId());
    }
}
