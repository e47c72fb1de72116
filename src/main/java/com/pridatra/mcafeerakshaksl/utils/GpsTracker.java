/*
 * Takes a single position reading in the constructor, trying the GPS provider before the network
 * provider. The getters and canGetLocation only return what was stored then, and nothing refreshes
 * it later. canGetLocation becomes true as soon as any provider is enabled, even if that provider
 * has no cached fix. In that case latitude and longitude both stay 0.0.
 */
package com.pridatra.mcafeerakshaksl.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Reads the device's last known position from the GPS or network provider, whichever is on.
 * When neither is, canGetLocation() is false and showSettingsAlert() offers the location settings.
 */
public class GpsTracker {

    private final Context context;
    private boolean canGetLocation;
    private double latitude;
    private double longitude;

    /**
     * The annotation only silences lint, so location permission must already be granted before
     * this constructor runs.
     */
    @SuppressLint("MissingPermission")
    public GpsTracker(Context context) {
        this.context = context;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // An enabled GPS provider with a cached fix wins and stops the loop. If GPS is on but has
        // nothing cached, the network provider is tried next.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!locationManager.isProviderEnabled(provider)) {
                continue;
            }
            // Set before the null check, so an enabled provider with no last fix still reports
            // true and leaves both coordinates at 0.0.
            canGetLocation = true;
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                break;
            }
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * The builder needs a context that can show a dialog, such as an activity. The positive button
     * opens the system location source settings screen.
     */
    public void showSettingsAlert() {
        new AlertDialog.Builder(context)
                .setTitle("GPS settings")
                .setMessage("GPS is not enabled. Do you want to go to settings menu?")
                .setPositiveButton("Settings", (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();
    }
}
