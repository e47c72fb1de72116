package com.pridatra.mcafeerakshaksl.testing;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.mcafeerakshaksl.utils.AppPreferences;

import backend.StubServer;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests. It starts the stand-in server (stubs/server), then the app's process
 * as Android does, content providers first (Robolectric creates them only when first queried). AppPreferences keeps its instance in a
 * static field, which would carry one test's session into the next, so each test starts from a
 * fresh one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected AppPreferences prefs;
    protected StubServer server;

    @Before
    public void startApp() throws Exception {
        // The server runs before any screen is built, so every request has an answer.
        server = StubServer.start();
        // Providers are created before the preferences, as in a real process start.
        startProviders();
        // The static instance must be cleared before getInstance, which would otherwise return the
        // previous test's preferences.
        Field instance = AppPreferences.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Stores the session the OTP screen would store for this seeded user. */
    protected void signIn(String userId, String userType, String name) {
        prefs.setIsLogin(true);
        prefs.setUserId(userId);
        prefs.setUserType(userType);
        prefs.setAdminName(name);
    }

    /** Runs the main looper until the condition holds: replies arrive from the server's thread. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds at most; a condition that never holds fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            // Gives the server's thread time to post its reply between idles.
            Thread.sleep(10);
        }
    }

    /** The next screen of the app the given one started, or null; system requests are passed over. */
    public static String nextStarted(Activity activity) {
        // Intents with no component, such as system requests, are dropped; the app's intent is
        // only peeked, so callers can still take it.
        Intent next = Shadows.shadowOf(activity).peekNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            Shadows.shadowOf(activity).getNextStartedActivity();
            next = Shadows.shadowOf(activity).peekNextStartedActivity();
        }
        return next == null ? null : next.getComponent().getClassName();
    }

    /** One row of a list, as the list's adapter creates and binds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static View boundRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder per row, so rows off screen are read too.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The text of one view in every row of a list. */
    public static List<String> rowTexts(RecyclerView list, int viewId) {
        List<String> texts = new ArrayList<>();
        // A list with no adapter yields an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) boundRow(list, i).findViewById(viewId)).getText().toString());
        }
        return texts;
    }

    /**
     * Scrolls a paged list to its end, page after page, as a fling does: on to the end, back a
     * little and on again while the next page is on its way. Each page must be added once, in
     * order, until the list holds all rows.
     */
    public static void scrollThroughThePages(RecyclerView list, int viewId, List<String> all, int perPage) throws Exception {
        // With 25 rows and 10 per page, the list is checked at 10 and 20 rows and then at all 25.
        for (int shown = perPage; shown < all.size(); shown += perPage) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals(all.subList(0, shown), rowTexts(list, viewId));
            // A long scroll reaches the end; stepping back 5 and on again reaches it a second time
            // while the page is still loading.
            list.scrollBy(0, 100_000);
            list.scrollBy(0, -5);
            list.scrollBy(0, 5);
            // The key list asks for its next page 500 ms after it reaches the end.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            // Capped at the row count: at 20 of 25 rows the next page brings 25, not 30.
            int next = Math.min(all.size(), shown + perPage);
            waitFor(() -> list.getAdapter().getItemCount() >= next);
            // Leaves time for any further page to arrive, so a page added twice shows up in the
            // next comparison.
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(all, rowTexts(list, viewId));
    }

    /** Creates every content provider the manifest declares, as the system does at process start. */
    @SuppressWarnings("unchecked")
    public static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            // The manifest's provider name is its class, and create passes the manifest's own
            // provider info.
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }
}
