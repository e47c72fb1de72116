package com.pridatra.mcafeerakshaksl.testing;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.pridatra.mcafeerakshaksl.utils.AppPreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Base of the app's tests. It starts the app's process as Android does, content providers first
 * (Robolectric creates them only when first queried). AppPreferences keeps its instance in a
 * static field, which would carry one test's session into the next, so each test starts from a
 * fresh one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected AppPreferences prefs;

    @Before
    public void startApp() throws Exception {
        startProviders();
        Field instance = AppPreferences.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Creates every content provider the manifest declares, as the system does at process start. */
    @SuppressWarnings("unchecked")
    public static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }
}
