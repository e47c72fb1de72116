/*
 * Checks where the splash screen goes after its delay: to login when no session is stored, and to
 * the dashboard when the stored flag says the user is logged in.
 */
package com.pridatra.mcafeerakshaksl.others;

import static org.junit.Assert.assertEquals;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pridatra.mcafeerakshaksl.auth.LoginActivity;
import com.pridatra.mcafeerakshaksl.dashboard.DashboardActivity;
import com.pridatra.mcafeerakshaksl.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

public class SplashScreenActivityTest extends AppTest {

    private String screenAfterDelay() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Moving the main looper's clock forward two seconds runs the splash screen's delayed
        // start without any real waiting.
        ShadowLooper.idleMainLooper(2, SECONDS);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshInstallOpensLoginAfterTheDelay() {
        assertEquals(LoginActivity.class.getName(), screenAfterDelay());
    }

    @Test
    public void storedLoginOpensTheDashboard() {
        // Only the login flag is set; the dashboard is chosen without any user id or user type
        // being stored.
        prefs.setIsLogin(true);
        assertEquals(DashboardActivity.class.getName(), screenAfterDelay());
    }
}
