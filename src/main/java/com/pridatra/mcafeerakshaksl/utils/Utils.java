/*
 * Static helpers used by activities: a network check, runtime permission requests, capture of the
 * current location into AppPreferences, a prompt that leads to app settings, one shared progress
 * dialog, date reformatting and logout. showProgress and hideProgress share the static progress
 * field, so hideProgress acts on the dialog that showProgress created last. logoutUser clears all
 * preferences and starts LoginActivity in a fresh task.
 */
package com.pridatra.mcafeerakshaksl.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pridatra.mcafeerakshaksl.auth.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {
    /**
     * These request codes come back in the activity's permission result callback and tell the
     * storage-only request (123) apart from the combined request (ALL_PERMISSIONS, 101).
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
    /**
     * The app keeps only one progress dialog reference, shared by every activity.
     */
    private static ProgressDialog progress;
    private static final int ALL_PERMISSIONS = 101;
    AppPreferences appPreferences;


    /**
     * Returns true only when getNetworkInfo reports CONNECTED for type 0 or type 1. A
     * NullPointerException on the way is caught and leaves the result false.
     */
    public static boolean isNetworkConnected(Activity activity) {
        boolean ret = false;
        try {
            ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conMgr.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED
                    || conMgr.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {
                ret = true;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return ret;

    }

    /**
     * If any one of the five permissions is missing, all five are requested together under
     * ALL_PERMISSIONS. Permissions already granted come back granted without a prompt.
     */
    public static void requestPermissions(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED

        ) {


            ActivityCompat.requestPermissions(activity,
                    new String[]{
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION

                    },
                    ALL_PERMISSIONS);


        }
    }

    /**
     * Returns true only when storage read is already granted. Otherwise it starts a request,
     * either directly or through an explanation dialog, and returns false at once, so the outcome
     * arrives later in the result callback. The context must be an Activity, or the casts throw
     * ClassCastException.
     */
    public static boolean checkPermission(final Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The explanation dialog comes first only when the platform says a rationale should be
            // shown, which is after an earlier denial.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                alertBuilder.setCancelable(true);
                alertBuilder.setTitle("permission necessary");
                alertBuilder.setMessage("External storage permission is necessary");
                alertBuilder.setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            @SuppressLint("NewApi")
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions((Activity) context,
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                        MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                            }
                        });
                AlertDialog alert = alertBuilder.create();
                alert.show();
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * When a location is available, it writes latitude and longitude as decimal strings, so 12.5
     * becomes "12.5". Otherwise it calls gpsTracker.showSettingsAlert and stores nothing, which
     * leaves earlier values in place.
     */
    public static void getCurrentLocation(Activity activity) {
        GpsTracker gpsTracker = new GpsTracker(activity);
        AppPreferences appPreferences = AppPreferences.getInstance(activity);
        if (gpsTracker.canGetLocation()) {
            double latitude = gpsTracker.getLatitude();
            double longitude = gpsTracker.getLongitude();

            appPreferences.setCurrentLat(String.valueOf(latitude));
            appPreferences.setCurrentLng(String.valueOf(longitude));
            Log.d("TAG", "getCurrentLocation: " + "latitude" + latitude + "longitude" + longitude);

        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gpsTracker.showSettingsAlert();
        }
    }

    /**
     * The positive button opens this app's system details page, and the activity's result callback
     * receives requestCode when the user returns.
     */
    public static void ShowLocationAlert(Activity activity, int requestCode) {
        new AlertDialog.Builder(activity)
                .setTitle("Permission Denied")
                .setMessage("please provide location access to use this app")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivityForResult(intent, requestCode);
                    }
                })
                // A null listener allows the button to dismiss the dialog and take no further action.
                .setNegativeButton(android.R.string.no, null)
                .show();

    }


    /**
     * A null activity returns at once, and any exception is swallowed, so a failure simply shows
     * no dialog.
     */
    public static void showProgress(Activity activity, int permit) {
        if (activity == null) {
            return;
        }
        try {
            progress = new ProgressDialog(activity);
            if (!progress.isShowing() && !activity.isFinishing()) {
                // permit 1 makes the dialog modal, so neither Back nor an outside touch dismisses
                // it. Any other value lets the user cancel it.
                if (permit == 1) {
                    progress.setCanceledOnTouchOutside(false);
                    progress.setCancelable(false);
                } else {
                    progress.setCanceledOnTouchOutside(true);
                    progress.setCancelable(true);
                }
                progress.setMessage("Please wait...");
                progress.show();
            } else {
                progress.dismiss();
            }
        } catch (Exception e) {
        }
    }


    /**
     * With an activity, the dialog is dismissed only if it is showing and the activity is not
     * finishing. With a null activity it is dismissed directly. Exceptions are swallowed in both
     * cases.
     */
    public static void hideProgress(Activity activity) {
        try {
            if (activity != null) {
                if (progress.isShowing() && !activity.isFinishing()) {
                    progress.dismiss();
                }
            } else {
                progress.dismiss();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Turns dashes into slashes so "yyyy/MM/dd" can parse the text, then writes it out as
     * day/month/year. parse reads only the leading date, so trailing text such as a time is
     * ignored. Text that does not parse leaves the TextView unchanged.
     */
    public static void convertDate(String string, TextView textView) {
        String replace = string.replace('-', '/');
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        try {
            Date date1 = simpleDateFormat.parse(replace);
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            textView.setText(simpleDateFormat.format(date1));
        } catch (ParseException e) {
        }
    }

    /**
     * Posts its work to the UI thread, so network callbacks can call it directly.
     */
    public static void logoutUser(Activity activity) {

        AppPreferences appPreferences = AppPreferences.getInstance(activity);


            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    appPreferences.clearSharedPrefs();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK finishes every activity in the task before
                    // LoginActivity starts, so Back cannot return to a signed-in screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                }
            });

    }


}
