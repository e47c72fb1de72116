/*
 * Sends a free-text query from the user to the contact endpoint and returns to the dashboard when
 * the server accepts it. The submit click checks the network and calls contactDetails. That method
 * reads the user id and mobile number from AppPreferences, rejects an empty message and posts the
 * request. The callback branches on the status field: success opens the dashboard, expired logs
 * out, any other status shows the server's message, and a non-2xx reply goes through onFailure.
 */
package com.pridatra.mcafeerakshaksl.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.dashboard.DashboardActivity;
import com.pridatra.mcafeerakshaksl.nav.NavigationActivity;
import com.pridatra.mcafeerakshaksl.response.ContactResponse;
import com.pridatra.mcafeerakshaksl.utils.AppPreferences;
import com.pridatra.mcafeerakshaksl.utils.Retro;
import com.pridatra.mcafeerakshaksl.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ContactusActivity extends NavigationActivity {

    TextView submitBtn, commentET;
    AppPreferences appPreferences;
    RelativeLayout progressRL;
    LinearLayout helpdeskLL, thankuLL;

    int roleid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);

        progressRL = findViewById(R.id.progressRL);
        thankuLL = findViewById(R.id.thankuLL);
        submitBtn = findViewById(R.id.submitBtn);
        commentET = findViewById(R.id.commentET);
        helpdeskLL = findViewById(R.id.helpdeskLL);
        helpdeskLL.setVisibility(View.VISIBLE);
        appPreferences = AppPreferences.getInstance(ContactusActivity.this);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline clicks get a toast, and no request is built.
                if (Utils.isNetworkConnected(ContactusActivity.this)) {
                    contactDetails();
                } else {
                    Toast.makeText(ContactusActivity.this, "Check internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void contactDetails() {
        // Shown at once; the empty-message check and every callback path hide it again.
        progressRL.setVisibility(View.VISIBLE);
        String nobile_no = appPreferences.getMobileNum();
        Log.d("Value o mobile no", nobile_no);
        String user_id = appPreferences.getUserId();
        // The email sent is this fixed value, not one entered by the user.
        String email = "demo@contact.example";
        // Reads the same preference as nobile_no above; this copy is the one sent.
        String mobile_no =appPreferences.getMobileNum();
        String msg = commentET.getText().toString();

        // Only an exactly empty string is rejected; the text is not trimmed, so a message of only
        // spaces is sent.
        if (msg.equals("")) {
            progressRL.setVisibility(View.GONE);
            Toast.makeText(this, "please enter your query", Toast.LENGTH_SHORT).show();
        } else {
            progressRL.setVisibility(View.VISIBLE);
            // Argument order is user id, mobile number, email, message.
            Call<ContactResponse> call = Retro.getRetrofitClient().createContactPost(user_id, mobile_no, email, msg);
            call.enqueue(new Callback<ContactResponse>() {
                @Override
                public void onResponse(@NonNull Call<ContactResponse> call, @NonNull Response<ContactResponse> response) {
                    // An unsuccessful HTTP response is handled as a failure.
                    if (response.isSuccessful()) {
                        // Hidden once here for any 2xx reply, so every status branch below starts
                        // with it gone.
                        progressRL.setVisibility(View.GONE);
                        String status = response.body().getStatus();
                        String message = response.body().getMessage();

                        try {
                            if (status.equals("success")) {

                                progressRL.setVisibility(View.GONE);
                                Intent dashboard = new Intent(ContactusActivity.this, DashboardActivity.class);
                                // This activity is not finished here; the thank-you toast follows
                                // the switch to the dashboard.
                                startActivity(dashboard);
                                Toast.makeText(ContactusActivity.this, "Thank you for your message. We will revert within 48 hours.", Toast.LENGTH_SHORT).show();

                            } else if (status.equals("expired")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utils.logoutUser(ContactusActivity.this);
                                        Toast.makeText(ContactusActivity.this, "Session expired,Logging out !", Toast.LENGTH_SHORT).show();
                                    }
                                });

                            } else  {
                                // Any status other than success and expired lands here and shows
                                // whatever message the server sent.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressRL.setVisibility(View.GONE);
                                        Toast.makeText(ContactusActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                        } catch (Exception e) {
                            // A null status or any other error inside the branches is only
                            // printed; the progress bar is already hidden.
                            e.printStackTrace();
                        }

                    } else {
                        // Wraps the non-2xx response so it gets the same hiding and toast as a
                        // transport failure.
                        onFailure(call, new HttpException(response));
                    }

                }

                @Override
                public void onFailure(@NonNull Call<ContactResponse> call, @NonNull Throwable t) {
                    progressRL.setVisibility(View.GONE);
                    Toast.makeText(ContactusActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
                }
            });

        }}
}
