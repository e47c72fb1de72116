/*
 * Drives the login screen and checks what it does with a mobile number before any code is sent. An
 * eight-digit number is refused on the spot with an error label and a toast, and a ten-digit
 * number the server does not know is refused with the server's message. Neither case starts
 * another screen.
 */
package com.pridatra.mcafeerakshaksl.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    @Test
    public void shortNumberShowsTheErrorAndSendsNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobnumET)).setText("12345678");
        login.findViewById(R.id.otpButton).performClick();
        // Runs the queued main-thread work so the toast and the error label are in place before
        // the assertions. No server reply is awaited here.
        ShadowLooper.idleMainLooper();

        TextView error = login.findViewById(R.id.errorTV);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Please Enter Mobile Number", error.getText().toString());
        assertEquals("Please enter valid Mobile Number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.progressRL).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anUnknownNumberIsRefusedWithTheServersMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobnumET)).setText("9000000000");
        login.findViewById(R.id.otpButton).performClick();
        // The refusal arrives from the server's thread, so waitFor keeps idling the main looper
        // until this toast appears, for up to ten seconds.
        waitFor(() -> "This mobile number is not registered".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(server.lastOtp("9000000000"));
    }
}
