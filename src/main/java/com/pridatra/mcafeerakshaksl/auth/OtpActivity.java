/*
 * Code-entry screen that takes the number passed by LoginActivity, sends it with the typed
 * one-time code and a Firebase messaging token, and on success stores the user's profile in
 * AppPreferences and opens the next screen. onCreate starts the token fetch and a 60-second resend
 * countdown before the user can act, so the token is usually, but not surely, ready when verify is
 * tapped. The shared counter time drives the countdown text, and the resend link appears once a
 * countdown ends. A total points value above zero leads to DashboardActivity, otherwise to
 * ImageSwitcherActivity.
 */
package com.pridatra.mcafeerakshaksl.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.dashboard.DashboardActivity;
import com.pridatra.mcafeerakshaksl.models.OtpResponse;
import com.pridatra.mcafeerakshaksl.others.ImageSwitcherActivity;
import com.pridatra.mcafeerakshaksl.utils.AppPreferences;
import com.pridatra.mcafeerakshaksl.utils.Retro;
import com.pridatra.mcafeerakshaksl.utils.Utils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import in.aabhasjindal.otptextview.OtpTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class OtpActivity extends AppCompatActivity {
    TextView phnoTV, verifyBtn, resendTV, resendTimerTV;
    OtpTextView pinview;
    RelativeLayout progressRL;
    AppPreferences appPreferences;
    /**
     * Set asynchronously by getFirebaseToken; stays null until that fetch succeeds.
     */
    String fb_token;
    /**
     * Seconds shown in the countdown text; lowered once per tick and reset to 60 by getOTP.
     */
    int time = 60;
    TextView receiveTV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        phnoTV = findViewById(R.id.phnoTV);
        verifyBtn = findViewById(R.id.verifyBtn);
        resendTV = findViewById(R.id.resendTV);
        pinview = findViewById(R.id.pinview);
        resendTimerTV = findViewById(R.id.resendTimerTV);
        progressRL = findViewById(R.id.progressRL);

        appPreferences = AppPreferences.getInstance(OtpActivity.this);


        getFirebaseToken();

        timerHandler();

        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkConnected(OtpActivity.this)) {
                    validateUser();
                } else {
                    Toast.makeText(OtpActivity.this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
        resendTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOTP();

            }
        });
        // Comes from the "message_key" extra set by LoginActivity; validateUser reads it back from
        // phnoTV, so the number shown is the number sent.
        String mobileNumber = getIntent().getStringExtra("message_key");
        phnoTV.setText(mobileNumber);

    }

    /**
     * Restarts the countdown and hides the resend link, which returns when this new countdown
     * ends.
     */
    private void getOTP() {
        timerHandler();
        resendTV.setVisibility(View.GONE);
        // Resetting after start is still in time: the timer's first tick is posted to the main
        // thread and cannot run until this method returns.
        time = 60;

    }

    public void timerHandler() {

        resendTimerTV.setVisibility(View.VISIBLE);
        // Runs 60 seconds with a tick each second; each tick shows the current time and then
        // lowers it by one, giving 60, 59, 58 and so on.
        new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                resendTimerTV.setText("Didn't Receive OTP ? " + checkDigit(time) + "sec..");
                time -= 1;
            }

            // At the end the countdown text is hidden and the resend link appears.
            public void onFinish() {
                resendTV.setVisibility(View.VISIBLE);
                resendTimerTV.setVisibility(View.GONE);
            }

        }.start();
    }

    /**
     * Pads to two digits: 5 gives "05" and 9 gives "09", while 10 and above are returned as they
     * are, e.g. 42 gives "42".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);

    }

    private void validateUser() {
        progressRL.setVisibility(View.VISIBLE);
        final String phno = phnoTV.getText().toString();
        final String otp = pinview.getOTP();

        appPreferences = AppPreferences.getInstance(OtpActivity.this);
        // The code needs at least 6 characters; a shorter or empty entry hides the overlay again
        // and sends nothing.
        if (otp.equals("") || otp.length() < 6) {

            progressRL.setVisibility(View.GONE);
            Toast.makeText(OtpActivity.this, "Please Enter valid OTP", Toast.LENGTH_SHORT).show();
        } else {

            Log.d("TAG", "validateUserfb_token: " + fb_token);
            // fb_token is sent as it stands, so it is null if the token fetch failed or has not
            // finished yet.
            Call<OtpResponse> otpServiceCall = Retro.getRetrofitClient().createOtpPost(phno, otp, fb_token);
            Log.d("TAG", "validateUser: " + phno);
            otpServiceCall.enqueue(new Callback<OtpResponse>() {
                @Override
                public void onResponse(Call<OtpResponse> call, final Response<OtpResponse> response) {
                    Log.d("TAG", "validateUserresponse: " + response);
                    // Only a 2xx response is read here; the overlay is hidden at once so every
                    // path below leaves it hidden.
                    if (response.isSuccessful()) {
                        progressRL.setVisibility(View.GONE);
                        String status = response.body().getStatus();
                        final String message = response.body().getMessage();

                    // A null status or a failure while reading the body below ends in the catch
                    // with the generic toast.
                    try {

                        if (status.equals("success")) {
                            Log.d("TAG", "validateUserstatus: " + status);
                            Log.d("TAG", "validateUserstatusData: " + response.body().getData());
                            OtpResponse.OTPData otpdata = response.body().getData();
                            otpdata.getFldv_name();
                            otpdata.getFldv_mobile();
                            otpdata.getFlddt_date_added();
                            otpdata.getFlddt_date_updated();
                            otpdata.getFldi_added_by();
                            otpdata.getFldi_owner_id();
                            otpdata.getFldt_key_upload_date();
                            otpdata.getFldv_business_turnover();
                            otpdata.getFldv_city();
                            otpdata.getFldv_dob();
                            otpdata.getFldv_token();
                            otpdata.getFldv_geo_tagging();
                            otpdata.getFldv_gst();
                            otpdata.getFldv_otp();
                            otpdata.getFldv_pan();
                            otpdata.getFldv_landmark();
                            otpdata.getFldv_pincode();
                            otpdata.getFldv_state();
                            otpdata.getFldv_redeemed_points();
                            otpdata.getFldv_total_keys();
                            otpdata.getFlg_user_type();
                            otpdata.getFlg_is_deleted();
                            otpdata.getFldv_shop_number();
                            otpdata.getFldi_store_id();
                            otpdata.getFldv_store_name();
                            otpdata.getFldv_street_name();
                            // The total arrives as a string and decides the next screen below.
                            String fldv_totalpoints = otpdata.getFldv_total_points();
                            otpdata.getFldv_region();
                            otpdata.getFldv_validated_keys();
                            otpdata.getFldv_rejected_keys();
                            otpdata.getFldi_updated_by();
                            otpdata.getFlg_status();
                            // Throws NumberFormatException for a null or non-numeric total; the
                            // catch says so, and no screen opens and nothing is stored.
                            Integer TotalPoints = Integer.valueOf(fldv_totalpoints);
                            // A total of 1 or more opens DashboardActivity; 0 or a negative total
                            // opens ImageSwitcherActivity.
                            if (TotalPoints > 0) {
                                Intent intent = new Intent(OtpActivity.this, DashboardActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(OtpActivity.this, ImageSwitcherActivity.class);
                                startActivity(intent);
                            }
                            // These writes follow startActivity but still come before the new
                            // screen's onCreate, which cannot run until this callback returns on
                            // the main thread.
                            appPreferences.setIsLogin(true);
                            appPreferences.setAdminId(otpdata.getFldv_name());
                            appPreferences.setUserType(otpdata.getFlg_user_type());
                            appPreferences.setUserId(otpdata.getFldi_store_id());
                            appPreferences.setMobileNum(otpdata.getFldv_mobile());
                            appPreferences.setAdminName(otpdata.getFldv_name());
                            appPreferences.setValidatedkeys(otpdata.getFldv_validated_keys());
                            appPreferences.setRejectedKeys(otpdata.getFldv_rejected_keys());
                            appPreferences.setADMIN_MOB_NUM(otpdata.getFldv_mobile());
                            appPreferences.setFlagStatus(otpdata.getFlg_status());
                            appPreferences.setUserToken(otpdata.getFldv_token());
                            resendTimerTV.setVisibility(View.GONE);
                            Log.d("TAG", "onResponsetotalPoints: " + fldv_totalpoints);

                            // Gson turns the message into a JSON string literal, so it shows in
                            // quotes, e.g. OK appears as "OK".
                            Toast.makeText(OtpActivity.this, new Gson().toJson(message), Toast.LENGTH_LONG).show();
                        }
                        else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressRL.setVisibility(View.GONE);
                                    Log.d("TAG", "validateUser: " + message);
                                    Toast.makeText(OtpActivity.this, new Gson().toJson(message), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(OtpActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-2xx response is wrapped in an HttpException and passed to
                        // onFailure, so it gets the same hidden overlay and "Invalid OTP Provided"
                        // toast as a transport failure.
                        onFailure(call, new HttpException(response));
                    }
                }

                @Override
                public void onFailure(Call<OtpResponse> call, Throwable t) {
                    progressRL.setVisibility(View.GONE);
                    Log.d("TAG", "validateUser: login"+t.getMessage());
                    Toast.makeText(OtpActivity.this, "Invalid OTP Provided", Toast.LENGTH_SHORT).show();
                }
            });


        }

    }

    private void getFirebaseToken() {
        // The request is asynchronous; the listener runs later and on failure only logs, leaving
        // fb_token null.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.e("OtpActivity", "Fetching FCM registration token failed", task.getException());
                return;
            }
            fb_token = task.getResult();
            Log.d("OtpActivity", "fb_token:" + fb_token);

        });
    }
}
