/*
 * Shows the signed-in user's dashboard. On creation it checks the connection and uses the stored
 * user type to choose the retailer or participant panel. It then fetches the user's points and key
 * counts to fill that panel. At the same time it asks the server for the latest version code, and
 * if that code is higher than the build's, it shows an update dialog that cannot be dismissed
 * without choosing a button. Card taps open other screens; the key-status cards first store a flag
 * in preferences, and gotoValidateList reads that flag back to choose the extras it sends. Those
 * listeners and gotoValidateList depend on appPreferences, which networkconnectivity sets up when
 * a connection exists.
 */
package com.pridatra.mcafeerakshaksl.dashboard;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.pridatra.mcafeerakshaksl.BuildConfig;
import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.activities.AddLicenseKeyActivity;
import com.pridatra.mcafeerakshaksl.activities.LeaderboardActivity;
import com.pridatra.mcafeerakshaksl.activities.LicenseKeyStatusActivity;
import com.pridatra.mcafeerakshaksl.activities.MyRedemptionsActrivity;
import com.pridatra.mcafeerakshaksl.activities.ParticipantsPerformanceActivity;
import com.pridatra.mcafeerakshaksl.activities.RewardCatalogueActivity;
import com.pridatra.mcafeerakshaksl.models.UserInfoResponse;
import com.pridatra.mcafeerakshaksl.nav.NavigationActivity;
import com.pridatra.mcafeerakshaksl.response.AppVersion;
import com.pridatra.mcafeerakshaksl.utils.AppPreferences;
import com.pridatra.mcafeerakshaksl.utils.Retro;
import com.pridatra.mcafeerakshaksl.utils.Utils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardActivity extends NavigationActivity {
    CardView RedemtionCv, rewardCv, leaderboardCV, pointsachievedCV, pointsredeemedCV, validatedkeysCV, rejectedkeysCV, partperformCV, pendingkeysCV, actkeysCV, regkeysCV, licencekey;

    /**
     * The retailer and participant text views are both filled from the same user-info reply,
     * whichever panel is visible.
     */
    TextView achievedptsTV, redeemptsTV, validkeysTV, rejectkeysTV, retpendingkeysTV, retrejectedkeyTV, retactivatedTV, retailernameTV, retailerStorenameTV;
    /**
     * Set through AppPreferences.getInstance in networkconnectivity. Holds the user type, the user
     * id and the key-status flag that the card listeners write and gotoValidateList reads.
     */
    AppPreferences appPreferences;
    RelativeLayout progressRL;
    LinearLayout DashboardLL, retailerdashboardLL, participantDashboardLL;

    /**
     * Latest version code parsed from the version reply; checkForAppUpdate compares it with the
     * build's code and runs only after this field is assigned.
     */
    int appVersionAPI;
    int roleid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.activity_dashboard);

        //CardView objects
        licencekey = findViewById(R.id.licencekey);
        leaderboardCV = findViewById(R.id.leaderboardCV);
        rewardCv = findViewById(R.id.rewardCv);
        RedemtionCv = findViewById(R.id.RedemtionCv);
        validatedkeysCV = findViewById(R.id.validatedkeysCV);
        pointsachievedCV = findViewById(R.id.pointsachievedCV);
        pointsredeemedCV = findViewById(R.id.pointsredeemedCV);
        rejectedkeysCV = findViewById(R.id.rejectedkeysCV);

        //TextViews
        achievedptsTV = findViewById(R.id.achievedptsTV);
        redeemptsTV = findViewById(R.id.redeemptsTV);
        validkeysTV = findViewById(R.id.validkeysTV);
        rejectkeysTV = findViewById(R.id.rejectkeysTV);

        //linear
        retailerdashboardLL = findViewById(R.id.retailerdashboardLL);
        participantDashboardLL = findViewById(R.id.participantDashboardLL);

        partperformCV = findViewById(R.id.partperformCV);
        pendingkeysCV = findViewById(R.id.pendingkeysCV);
        actkeysCV = findViewById(R.id.actkeysCV);
        regkeysCV = findViewById(R.id.regkeysCV);
        retpendingkeysTV = findViewById(R.id.retpendingkeysTV);
        retrejectedkeyTV = findViewById(R.id.retrejectedkeyTV);
        retactivatedTV = findViewById(R.id.retactivatedTV);
        retailernameTV = findViewById(R.id.retailernameTV);
        retailerStorenameTV = findViewById(R.id.retailerStorenameTV);

        //Progress and content layouts
        progressRL = findViewById(R.id.progressRL);
        DashboardLL = findViewById(R.id.DashboardLL);

        // Both calls use the views bound above. networkconnectivity toggles progressRL and the
        // dashboard layouts and may start the user-info request, and the version reply hides
        // progressRL. The two requests are queued separately, so their replies can arrive in
        // either order.
        networkconnectivity();
        getLatestVersionFromServer();

        //partperformCV
        partperformCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DashboardActivity.this, ParticipantsPerformanceActivity.class);
                startActivity(i);
            }
        });

        // The permission result comes back in onRequestPermissionsResult under
        // Utils.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE.
        Utils.checkPermission(DashboardActivity.this);

        //validatedkeysCV
        validatedkeysCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag "1" makes gotoValidateList open the approved-keys page with flgexpiry "1".
                String flagExpiry="1";
                appPreferences.setFlagStatus(flagExpiry);
                appPreferences.getFlagStatus();
                gotoValidateList(flagExpiry);
            }
        });
        rejectedkeysCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag "2" selects the rejected-keys page with flgexpiry "2".
                String flagExpiry="2";
                appPreferences.setFlagStatus(flagExpiry);
                appPreferences.getFlagStatus();
                gotoValidateList(flagExpiry);
            }
        });
        actkeysCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same "1" flag as validatedkeysCV, so both cards open the approved-keys
                // page.
                String flagExpiry="1";
                appPreferences.setFlagStatus(flagExpiry);
                appPreferences.getFlagStatus();
                gotoValidateList(flagExpiry);
            }
        });
        regkeysCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same "2" flag as rejectedkeysCV, so both cards open the rejected-keys
                // page.
                String flagExpiry="2";
                appPreferences.setFlagStatus(flagExpiry);
                appPreferences.getFlagStatus();
                gotoValidateList(flagExpiry);
            }
        });
        pendingkeysCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag "0" matches neither branch in gotoValidateList, so the intent carries only
                // the "status" extra and no currentPage.
                String flagExpiry="0";
                appPreferences.setFlagStatus(flagExpiry);
                appPreferences.getFlagStatus();
                gotoValidateList(flagExpiry);
            }
        });

        //licencekey
        licencekey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DashboardActivity.this, AddLicenseKeyActivity.class);
                startActivity(i);
            }
        });

        //rewardCv
        rewardCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DashboardActivity.this, RewardCatalogueActivity.class);
                startActivity(i);
            }
        });

        //RedemtionCv
        RedemtionCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DashboardActivity.this, MyRedemptionsActrivity.class);
                startActivity(i);
            }
        });

        //leaderboardCV
        leaderboardCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DashboardActivity.this, LeaderboardActivity.class);
                startActivity(i);
            }
        });

    }

    /**
     * Opens LicenseKeyStatusActivity with "status" set to "Open". For flags "1" and "2" it also
     * adds flgexpiry and the matching currentPage.
     */
    private void gotoValidateList(String flgExpiry) {

        // The page is chosen from the flag stored in preferences by the card listener, not from
        // the flgExpiry argument; every caller here stores the same value it passes.
        String flg=appPreferences.getFlagStatus();
        Intent i = new Intent(DashboardActivity.this, LicenseKeyStatusActivity.class);
        i.putExtra("status", "Open");
        // Objects.equals accepts a null stored flag, which then matches neither branch.
        if (Objects.equals(flg, "1")){
            i.putExtra("flgexpiry", flg);
            i.putExtra("currentPage", "approved-keys");

        } else if (Objects.equals(flg, "2")){
            i.putExtra("flgexpiry", flg);
            i.putExtra("currentPage", "rejected-keys");

        }
        Log.d("TAG", "gotoValidateList: "+flg);

        startActivity(i);
    }

    /**
     * Type "1" shows the retailer panel and type "2" the participant panel, and both then fetch
     * user info. Any other type leaves the layouts unchanged and sends no request. Without a
     * connection, the progress view and the content are both hidden and a toast asks the user to
     * check the connection.
     */
    public void networkconnectivity() {
        if (Utils.isNetworkConnected(DashboardActivity.this)) {
             // Obtained on this branch before getUserType and UserInfo read from it.
             appPreferences = AppPreferences.getInstance(this);
            if (appPreferences.getUserType().equals("1")) {
                // The content is shown here, but UserInfo at once swaps back to the progress view
                // until its reply arrives.
                progressRL.setVisibility(View.GONE);
                DashboardLL.setVisibility(View.VISIBLE);
                retailerdashboardLL.setVisibility(View.VISIBLE);
                participantDashboardLL.setVisibility(View.GONE);
                UserInfo();
            } else if (appPreferences.getUserType().equals("2")) {
                progressRL.setVisibility(View.GONE);
                DashboardLL.setVisibility(View.VISIBLE);
                retailerdashboardLL.setVisibility(View.GONE);
                participantDashboardLL.setVisibility(View.VISIBLE);
                UserInfo();
            }

        } else {
            progressRL.setVisibility(View.GONE);
            DashboardLL.setVisibility(View.GONE);
            Toast.makeText(DashboardActivity.this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Posts the stored user id and fills the text views of both panels from the reply. The
     * progress view covers the content while the request is in flight, and each reply path
     * restores the content at its start.
     */
    private void UserInfo() {
        progressRL.setVisibility(View.VISIBLE);
        DashboardLL.setVisibility(View.GONE);
        String currentUserId = appPreferences.getUserId();
        Log.d("TAG", "UserInfo: "+currentUserId);

        // enqueue returns at once; the reply arrives later through one of the two callback methods
        // below.
        Retro.getRetrofitClient().createUserInfoPost(currentUserId).enqueue(new Callback<UserInfoResponse>() {

            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                progressRL.setVisibility(View.GONE);
                DashboardLL.setVisibility(View.VISIBLE);

                // A non-2xx reply does nothing beyond restoring the content, and no message is
                // shown.
                if (response.isSuccessful()) {
                    final String status = response.body().getStatus();
                    final String message = response.body().getMessage();
                    Log.d("TAG", "onResponsemessage: " + response);
                    try {
                        // Only "success" fills the views; "expired" logs the user out, and any
                        // other status shows the server's message in a toast.
                        if (status.equals("success")) {

                            UserInfoResponse.UserInfoData data = response.body().getData();
                            String totalPoints = data.getFldv_total_points();
                            String redeemedPoints = data.getFldv_redeemed_points();
                            data.getFldv_total_keys();
                            String validatedKeys = data.getFldv_validated_keys();
                            String rejectedKeys = data.getFldv_rejected_keys();
                            String RetailerStoreName = data.getFldv_store_name();
                            String RetailerName = data.getFldv_name();
                            // Both panels' views are set whatever the user type, because only one
                            // panel is visible at a time.
                            retailernameTV.setText(RetailerName);
                            retailerStorenameTV.setText(RetailerStoreName);

                            Log.d("TAG", "onResponseretailerStorename: "+response.body().getData());
                            Log.d("TAG", "onResponseusertype: "+ data.getFlg_user_type());
                            // The counts are shown as received with a unit added; for example,
                            // totalPoints "120" shows "120 pts".
                            achievedptsTV.setText(totalPoints + " pts");
                            redeemptsTV.setText(redeemedPoints + " pts");
                            validkeysTV.setText(validatedKeys + " keys");
                            rejectkeysTV.setText(rejectedKeys + " Keys");
                            retrejectedkeyTV.setText(rejectedKeys + " Keys");
                            retactivatedTV.setText(validatedKeys + " Keys");
                            String totalkey = data.getFldv_total_keys();

                            Log.d("TAG", "onResponsevalidatedkeys: " + validatedKeys);
                            Log.d("TAG", "onResponserejectedkeys: " + rejectedKeys);

                            // Parsed only to validate the value; a bad number falls into the catch below
                            Integer.valueOf(totalPoints);
                            // Key counts arrive as strings and must be parsed before the pending
                            // count can be worked out.
                            int validated = Integer.valueOf(validatedKeys);
                            int rejected = Integer.valueOf(rejectedKeys);

                            int totalkeyinteger = Integer.valueOf(totalkey);

                            // Pending keys are those neither validated nor rejected: a total of 10
                            // with 6 validated and 3 rejected gives 1 pending. If any count fails
                            // to parse, a NumberFormatException is thrown before this line, so the
                            // pending view keeps its earlier text while the views set above keep
                            // their new values.
                            int pending = totalkeyinteger - (validated + rejected);
                            retpendingkeysTV.setText(String.valueOf(pending) + " Keys");
                            Log.d("TAG", "onResponsepending: " + pending);
                            Log.d("TAG", "onResponsetotalkey: " + totalkeyinteger);
                            Log.d("TAG", "onResponserejected: " + rejected);
                            Log.d("TAG", "onResponsevalidatedkey: " + validated);


                        } else if (status.equals("expired")) {
                            // Logs out and then shows the toast, with this activity as its
                            // context.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.logoutUser(DashboardActivity.this);
                                    Toast.makeText(DashboardActivity.this, "Session expired,Logging out !", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    progressRL.setVisibility(View.GONE);
                                    DashboardLL.setVisibility(View.VISIBLE);
                                    Toast.makeText(DashboardActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    } catch (Exception e) {
                        // Reached by a parse error or missing data after some views were already
                        // set; those views keep the values written before the failure.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressRL.setVisibility(View.GONE);
                                DashboardLL.setVisibility(View.VISIBLE);
                                Toast.makeText(DashboardActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        });
                        e.printStackTrace();
                    }
                }
            }

            // Called for network or conversion failures; only a generic toast is shown, and the
            // request is not retried.
            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                progressRL.setVisibility(View.GONE);
                DashboardLL.setVisibility(View.VISIBLE);
                Toast.makeText(DashboardActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Handles the reply to the request made by Utils.checkPermission in onCreate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == Utils.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
            boolean flag = false;
            // flag is true only when every requested permission was granted; for example, results
            // of GRANTED and DENIED give false. An empty result array, which Android sends when
            // the request is interrupted, counts as denied.
            if (grantResults.length > 0 && permissions.length == grantResults.length) {
                flag = true;
                for (int i = 0; i < permissions.length; i++) {
                    flag = flag && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
                // Shown whenever a full set of results arrives; the flag check below then decides
                // whether the location is fetched.
                Toast.makeText(this, "Permissions Granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permissions Denied", Toast.LENGTH_SHORT).show();
            }
            if (flag) {
                // The location is requested only once all requested permissions are granted.
                Utils.getCurrentLocation(DashboardActivity.this);
                Toast.makeText(this, "All Permission are granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Grant all Permissions before proceeding", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks for confirmation instead of closing. super.onBackPressed is not called, so only Yes
     * finishes the screen.
     */
    @Override
    public void onBackPressed() {
        try {

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("Do you want to exit ?");

            alert.setPositiveButton("Yes", (dialog, which) -> finish());

            alert.setNegativeButton("No", (dialog, which) -> dialog.cancel());
            // Not cancelable, so a touch outside or the back key does not dismiss the dialog; the
            // user must pick a button.
            alert.setCancelable(false);
            alert.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches the latest version code from a fixed endpoint. On "success" it parses the data into
     * appVersionAPI and compares it through checkForAppUpdate; on "false" it shows the server's
     * message.
     */
    private void getLatestVersionFromServer() {
        Retro.getRetrofitClient().getAppVersionAPI("https://portal.example/api/user/check_version").
                enqueue(new Callback<AppVersion>() {

            @Override
            public void onResponse(Call<AppVersion> call, final Response<AppVersion> response) {

                if (response.isSuccessful()) {

                    // progressRL is shared with UserInfo, so this can hide the progress view while
                    // the user-info request is still in flight.
                    progressRL.setVisibility(View.GONE);

                    final String status = response.body().getStatus();
                    final String message = response.body().getMessage();
                    Log.d("TAG", "appVersionStatus: "+status);
                    Log.d("TAG", "appVersionMessage: "+message);
                    try {

                        if (response.body() != null && status.equals("success")) {
                            String apiVersionResponse =  response.body().getData();
                            // Convert the version code from API response to an integer
                            appVersionAPI = Integer.parseInt(apiVersionResponse);
                            // Called only after appVersionAPI is assigned, because
                            // checkForAppUpdate reads that field.
                            checkForAppUpdate();
                            Log.d("appversionData", apiVersionResponse);
                        }

                        else if(status.equals("false")){
                            progressRL.setVisibility(View.GONE);
                            Toast.makeText(DashboardActivity.this, message, Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressRL.setVisibility(View.GONE);
                                Log.d("TAG", "appversionerror: "+e.getMessage());
                                Toast.makeText(DashboardActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

                            }
                        });
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AppVersion> call, Throwable t) {
                // Handle failure
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressRL.setVisibility(View.GONE);
                        Log.d("TAG", "appversionerror1: "+t.getMessage());
                        Toast.makeText(DashboardActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

                    }
                });

            }
        });
    }

    /**
     * The installed version is the build's VERSION_CODE, 3, not read from the package. A server
     * value of 4 or more prompts an update; 3 or less does nothing.
     */
    private void checkForAppUpdate() {
        int currentVersionCode =BuildConfig.VERSION_CODE;
        int latestVersionCode =appVersionAPI;
        Log.d("currentVersionCode", String.valueOf(currentVersionCode));
        Log.d("latestVersionCode", String.valueOf(latestVersionCode));
        // The package name is only logged here; redirectToPlayStore reads it again to build the
        // store link.
        String packageName=getPackageName();
        Log.d("curr123456", packageName);

        if (latestVersionCode > currentVersionCode) {
            // Prompt the user to update
            showUpdateDialog();
        }
    }

    /**
     * Cancel finishes this screen, so the dashboard cannot be used until the user picks Update.
     * Update opens the store listing, the dialog closes and this screen stays.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Update Available");
        alert.setMessage("A new version of the app is available. Please update for the best experience.");

        alert.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                redirectToPlayStore();
            }
        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // User canceled the update, exit the app
                finish();
            }
        });

        alert.setCancelable(false);
        alert.show();
    }
    /**
     * Opens the app's store listing, using the package name, in whichever app handles the web
     * link. If no app handles ACTION_VIEW, the exception is caught and nothing happens.
     */
    private void redirectToPlayStore() {

        try {
            // Open the app's Play Store page using the app's package name
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            // No app can open the link; ignore
        }

    }
}
