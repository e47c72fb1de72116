/*
 * Login screen that takes a mobile number, asks the server to send a one-time code to it, and on
 * success opens OtpActivity with that number. A button tap goes through callGetOtp, which checks
 * connectivity, then getOTP, which checks the input, shows the progress overlay and enqueues the
 * Retrofit request. Each outcome of the request, whether success, a server-reported failure, an
 * HTTP error or a transport failure, hides the overlay again and shows a toast.
 */
package com.pridatra.mcafeerakshaksl.auth;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.models.LoginResponse;
import com.pridatra.mcafeerakshaksl.utils.AppPreferences;
import com.pridatra.mcafeerakshaksl.utils.Retro;
import com.pridatra.mcafeerakshaksl.utils.Utils;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    EditText mobnumET;
    TextView otpButton, textTV;
    RelativeLayout progressRL;
    TextView errorTV;
    AppPreferences appPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobnumET = findViewById(R.id.mobnumET);
        otpButton = findViewById(R.id.otpButton);
        textTV = findViewById(R.id.textTV);
        progressRL = findViewById(R.id.progressRL);
        errorTV = findViewById(R.id.errorTV);
        appPreferences = AppPreferences.getInstance(LoginActivity.this);


        otpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callGetOtp();
            }
        });
    }
    /**
     * Only a connected network leads to getOTP; otherwise just a toast is shown and the overlay
     * never appears.
     */
    public void callGetOtp(){
        if (Utils.isNetworkConnected(LoginActivity.this)) {
            getOTP();
        } else {
            Toast.makeText(this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
    private void getOTP() {
        // The overlay goes up before the input is checked, so the rejecting branch below has to
        // hide it again.
        progressRL.setVisibility(View.VISIBLE);
        final String mobnum = mobnumET.getText().toString().trim();

        // Only length is checked, after trimming: "12345678" (8 characters) is rejected, while any
        // 9 or more characters pass, digits or not.
        if (mobnum.equals("") || mobnum.length() < 9) {
            errorTV.setText("Please Enter Mobile Number");
            errorTV.setVisibility(View.VISIBLE);
            progressRL.setVisibility(View.GONE);
            Toast.makeText(this, "Please enter valid Mobile Number", Toast.LENGTH_SHORT).show();
        } else {
            {
                // The request runs off the main thread; on Android, Retrofit delivers onResponse
                // and onFailure back on the main thread.
                Call<LoginResponse> loginServiceCall=  Retro.getRetrofitClient().createLoginPost(mobnum);
                loginServiceCall.enqueue(new Callback<LoginResponse>() {
                     @Override
                    public void onResponse(Call<LoginResponse> call, final Response<LoginResponse> response) {
                    Log.d("TAG", "onResponse: "+response);
                    // A 2xx code only means the server answered; whether a code was sent is
                    // decided by the "status" field of the body.
                    if (response.isSuccessful()){
                        errorTV.setVisibility(View.GONE);
                    runOnUiThread( new Runnable() {
                        @Override
                        public void run() {

                            progressRL.setVisibility(View.GONE);
                        }
                    });
                    String status = response.body().getStatus();
                    final String message = response.body().getMessage();
                        Log.d("TAG", "onResponse: "+status);
                        // An exception while checking the status, such as a null status, lands in
                        // the catch, which shows the server's message.
                        try {


                        // Only the exact lower-case "success" opens the OTP screen; any other
                        // status shows the server's message and stays here.
                        if (status.equals("success")) {
                            progressRL.setVisibility(View.GONE);
                            runOnUiThread(new Runnable() {
                           @Override
                                public void run() {
                               LoginResponse.Data otpData= response.body().getData();
                               Log.d("TAG", "runsuccessdata: "+otpData);
                                Intent intent = new Intent(LoginActivity.this, OtpActivity.class);
                                Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                                // OtpActivity gets the trimmed number the code was sent to.
                                intent.putExtra("message_key",mobnum);
                                startActivity(intent);
                                Log.d("TAG", "runsuccess: "+message);
                                    }
                        });
                        }else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressRL.setVisibility(View.GONE);
                                    Log.d("TAG", "runsrunfail: "+message);
                                    Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                            });
                    }
                        }catch(Exception e){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressRL.setVisibility(View.GONE);
                                Log.d("TAG", "runsuccessrun1: "+message);
                                Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        });
                            e.printStackTrace();
                    }
                    }  else{
                        // Any non-2xx code is reported as an invalid number, whatever the server's
                        // reason.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressRL.setVisibility(View.GONE);
                                Log.d("TAG", "runsuccessrun2: invalid num");
                                Toast.makeText(LoginActivity.this, "Number is not valid", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

            }

             // Called for transport failures such as no connection or a timeout, and for a body
             // that cannot be converted into LoginResponse.
             @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                    progressRL.setVisibility(View.GONE);
                    Log.d("TAG", "runsuccessrun2:  failed ");
                 Log.d("TAG", "onFailure: "+ new Gson().toJson(t.getMessage()));
                 Toast.makeText(LoginActivity.this,"Something went wrong", Toast.LENGTH_SHORT).show();
             }
         });
            }
        }

        }

    /**
     * Finishes this screen and then starts the device's home screen in a new, cleared task, so
     * Back takes the user out of the app.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
