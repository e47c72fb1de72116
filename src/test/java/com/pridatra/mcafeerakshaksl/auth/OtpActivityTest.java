/*
 * Signs in end to end. askForOtp submits a number on the login screen, waits for the OTP screen's
 * intent and builds that screen from it. verify types a code and presses the verify button. The
 * tests read the real code back from the server with lastOtp, then check which screen opens next
 * and what session values AppPreferences holds, including the wrong-code, short-code and
 * server-error paths where nothing is stored.
 */
package com.pridatra.mcafeerakshaksl.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.dashboard.DashboardActivity;
import com.pridatra.mcafeerakshaksl.others.ImageSwitcherActivity;
import com.pridatra.mcafeerakshaksl.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OtpActivityTest extends AppTest {

    /** Asks for a code on the login screen and returns the OTP screen it opens. */
    private OtpActivity askForOtp(String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobnumET)).setText(mobile);
        login.findViewById(R.id.otpButton).performClick();
        // The login screen starts the OTP screen only after the server answers, so the intent is
        // polled for rather than read at once.
        waitFor(() -> nextStarted(login) != null);
        Intent otpIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(OtpActivity.class.getName(), otpIntent.getComponent().getClassName());
        // Building from the captured intent hands the OTP screen whatever extras the login screen
        // put in it.
        return Robolectric.buildActivity(OtpActivity.class, otpIntent).setup().get();
    }

    private void verify(OtpActivity otp, String code) {
        ((EditText) otp.findViewById(R.id.pinview)).setText(code);
        otp.findViewById(R.id.verifyBtn).performClick();
    }

    @Test
    public void theCodeFromTheSmsSignsInAndOpensTheDashboard() throws Exception {
        OtpActivity otp = askForOtp("9876543211");
        verify(otp, server.lastOtp("9876543211"));
        waitFor(() -> nextStarted(otp) != null);

        assertEquals(DashboardActivity.class.getName(), nextStarted(otp));
        assertTrue(prefs.isLogin());
        assertEquals("2", prefs.getUserId());
        assertEquals("2", prefs.getUserType());
        assertEquals("Nimal Silva", prefs.getAdminName());
        assertEquals("9876543211", prefs.getMobileNum());
        assertEquals("Nimal Silva", prefs.getAdminId());
    }

    @Test
    public void aUserWithNoPointsIsShownTheIntroduction() throws Exception {
        OtpActivity otp = askForOtp("9876543213");
        verify(otp, server.lastOtp("9876543213"));
        waitFor(() -> nextStarted(otp) != null);

        // This number's user has no points, so a correct code opens the introduction screens
        // instead of the dashboard.
        assertEquals(ImageSwitcherActivity.class.getName(), nextStarted(otp));
        assertEquals("4", prefs.getUserId());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStoresNothing() throws Exception {
        OtpActivity otp = askForOtp("9876543211");
        // Picks a code that always differs from the real one: "000000", unless that is the real
        // code, in which case "111111".
        String wrong = server.lastOtp("9876543211").equals("000000") ? "111111" : "000000";
        verify(otp, wrong);
        // The expected toast text keeps its surrounding quotation marks, exactly as the screen
        // shows the server's message.
        waitFor(() -> "\"Invalid OTP\"".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(nextStarted(otp));
        assertFalse(prefs.isLogin());
        assertEquals("", prefs.getUserId());
    }

    @Test
    public void aShortCodeIsNotSent() throws Exception {
        OtpActivity otp = askForOtp("9876543211");
        verify(otp, "12345");
        // A five-digit code is rejected without a request, so there is no reply to wait for. The
        // short sleep and a single idle let any posted work run before the toast is checked.
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals("Please Enter valid OTP", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(otp));
    }

    @Test
    public void aServerErrorEndsTheWaitWithAMessage() throws Exception {
        OtpActivity otp = askForOtp("9876543211");
        // Makes the next verify_otp call fail with status 500, so the screen takes its error path.
        server.failNext("user/verify_otp", 500);
        verify(otp, server.lastOtp("9876543211"));
        // The progress overlay hiding marks the end of the request, whatever its outcome.
        waitFor(() -> otp.findViewById(R.id.progressRL).getVisibility() == View.GONE);
        assertEquals("Invalid OTP Provided", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isLogin());
    }
}
