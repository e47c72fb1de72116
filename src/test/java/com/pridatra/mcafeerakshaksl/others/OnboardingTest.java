/*
 * Walks the introduction screens in order, two image screens and then the scratch screen, building
 * each one from the intent the previous screen started when its next button was pressed. The last
 * screen shows a plain image for a retailer (type 1) and a scratch card for a participant (type
 * 2).
 */
package com.pridatra.mcafeerakshaksl.others;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OnboardingTest extends AppTest {

    private static Intent next(Activity screen) {
        screen.findViewById(R.id.nextBtn).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private ScratchActivity walkThrough(String userType) {
        // The user type is stored before the first screen is built, so the scratch screen at the
        // end can choose its view from it.
        prefs.setUserType(userType);
        Activity first = Robolectric.buildActivity(ImageSwitcherActivity.class).setup().get();
        Intent second = next(first);
        assertEquals(ImageSwitcher1.class.getName(), second.getComponent().getClassName());
        // Building from the captured intent launches the next screen the way the previous one
        // started it, extras included.
        Intent third = next(Robolectric.buildActivity(ImageSwitcher1.class, second).setup().get());
        assertEquals(ScratchActivity.class.getName(), third.getComponent().getClassName());
        return Robolectric.buildActivity(ScratchActivity.class, third).setup().get();
    }

    @Test
    public void aRetailerIsShownTheImage() {
        ScratchActivity scratch = walkThrough("1");
        assertEquals(View.VISIBLE, scratch.findViewById(R.id.imageIV).getVisibility());
        assertEquals(View.GONE, scratch.findViewById(R.id.scratch_view).getVisibility());
    }

    @Test
    public void aParticipantIsShownTheScratchCard() {
        ScratchActivity scratch = walkThrough("2");
        assertEquals(View.GONE, scratch.findViewById(R.id.imageIV).getVisibility());
        assertEquals(View.VISIBLE, scratch.findViewById(R.id.scratch_view).getVisibility());
    }
}
