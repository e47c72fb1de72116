/*
 * Checks the registration dashboard and the retailer list. One card and one drawer item each start
 * their screen, and the retailer list binds ten rows.
 */
package com.pridatra.mcafeerakshaksl.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.material.navigation.NavigationView;
import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.activities.FaqActivity;
import com.pridatra.mcafeerakshaksl.activities.ParticipantsPerformanceActivity;
import com.pridatra.mcafeerakshaksl.register.MyRetailerActivity;
import com.pridatra.mcafeerakshaksl.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegistrationShellTest extends AppTest {

    @Test
    public void theCardAndTheDrawerOpenTheirScreens() {
        RegDashboardActivity dashboard = Robolectric.buildActivity(RegDashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.ppCV).performClick();
        assertEquals(ParticipantsPerformanceActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        // The drawer item is chosen by calling the selection listener directly, without opening
        // the drawer.
        dashboard.onNavigationItemSelected(drawer.getMenu().findItem(R.id.faqss));
        assertEquals(FaqActivity.class.getName(), nextStarted(dashboard));
    }

    @Test
    public void theRetailerListShowsItsTenRows() {
        MyRetailerActivity retailers = Robolectric.buildActivity(MyRetailerActivity.class).setup().get();
        // rowTexts binds every row through the adapter, so the count is the adapter's item count,
        // not just the rows on screen. The expected first label ends with a space.
        assertEquals(10, rowTexts(retailers.findViewById(R.id.recyclerview), R.id.NameTV).size());
        assertEquals("Name: Lena Morvik ", rowTexts(retailers.findViewById(R.id.recyclerview), R.id.NameTV).get(0));
    }
}
