/*
 * Collects a star rating and a free-text comment, checks both locally, and posts them with the
 * stored user id to the feedback endpoint through Retrofit. A tap on the submit view checks
 * connectivity, then calls feedbackdata, which either shows one validation toast or enqueues the
 * request. The async callback branches on the status string in the response body: "success" opens
 * the dashboard, "expired" logs the user out, and anything else shows the server's message. The
 * progress overlay is shown only while a request is in flight, and every outcome path hides it.
 */
package com.pridatra.mcafeerakshaksl.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.dashboard.DashboardActivity;
import com.pridatra.mcafeerakshaksl.nav.NavigationActivity;
import com.pridatra.mcafeerakshaksl.response.FeedbackResonse;
import com.pridatra.mcafeerakshaksl.utils.AppPreferences;
import com.pridatra.mcafeerakshaksl.utils.Retro;
import com.pridatra.mcafeerakshaksl.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FeedbackActivity extends NavigationActivity {
    TextView submitBtn;
    TextView commentET;
    AppPreferences appPreferences;
    LinearLayout thankuLL;
    RatingBar rating;
    RelativeLayout progressRL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_feedback);
        submitBtn=findViewById(R.id.submitBtn);
        thankuLL=findViewById(R.id.thankuLL);
        commentET=findViewById(R.id.commentET);
        rating=findViewById(R.id.rating);
        progressRL=findViewById(R.id.progressRL);
        appPreferences=AppPreferences.getInstance(this);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked only at tap time, so an offline tap builds no request
                // and leaves the typed comment and rating in place.
                if (Utils.isNetworkConnected(FeedbackActivity.this)) {
                    feedbackdata();
                } else {
                    Toast.makeText(FeedbackActivity.this, "please check internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Reads the user id from preferences and the current form values, then validates them before
     * any network call. The both-empty case is tested first so that a blank form gets the single
     * "fill all fields" message instead of only the rating prompt.
     */
    private void feedbackdata() {
        appPreferences = AppPreferences.getInstance(this);
        String userid = appPreferences.getUserId();
        // Trimming makes a comment of only spaces count as empty.
        String comment=commentET.getText().toString().trim();
        // getRating returns a float, so an untouched bar becomes "0.0" and three and a half stars
        // become "3.5". The checks below compare against that exact text.
        String rate=String.valueOf(rating.getRating());
        Log.d("TAG", "feedbackdatacomment: "+comment);
        Log.d("TAG", "feedbackdata: "+rate);
        if ( rate.equals("0.0") && comment.equals("")){
            progressRL.setVisibility(View.GONE);
            Toast.makeText(this, "Please fill all fields before submit", Toast.LENGTH_SHORT).show();
        }
        else if(rate.equals("0.0")){
            progressRL.setVisibility(View.GONE);
            Toast.makeText(this, "Please give rating", Toast.LENGTH_SHORT).show();
        }
        else if(comment.equals("")){
            progressRL.setVisibility(View.GONE);
            Toast.makeText(this, "Please add comment", Toast.LENGTH_SHORT).show();
        }
        else {
            // The overlay stays visible until one of the callback branches hides it.
            progressRL.setVisibility(View.VISIBLE);

            // The rating is sent in its string form, for example "4.0", alongside the user id and
            // the trimmed comment.
            Call<FeedbackResonse> call = Retro.getRetrofitClient().createFeedbackPost(userid, rate, comment);
            call.enqueue(new Callback<FeedbackResonse>() {
                @Override
                public void onResponse(Call<FeedbackResonse> call, Response<FeedbackResonse> response) {
                    if (response.isSuccessful()) {
                        progressRL.setVisibility(View.GONE);
                        String status = response.body().getStatus();
                        String message=response.body().getMessage();
                        try {
                            // A null status makes this equals call throw, and the catch block
                            // below handles it.
                            if (status.equals("success")) {
                                progressRL.setVisibility(View.GONE);
                                Toast.makeText(FeedbackActivity.this, "Thank you for your valuable feedback.", Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(FeedbackActivity.this, DashboardActivity.class);
                                FeedbackActivity.this.startActivity(i);
                            } else if (status.equals("expired")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utils.logoutUser(FeedbackActivity.this);
                                        Toast.makeText(FeedbackActivity.this, "Session expired,Logging out !", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressRL.setVisibility(View.GONE);
                                        Toast.makeText(FeedbackActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            progressRL.setVisibility(View.GONE);
                            Toast.makeText(FeedbackActivity.this, message, Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else {
                        // A non-2xx response, such as a 500, is wrapped in HttpException and
                        // passed to onFailure, so it gets the same generic toast as a network
                        // error.
                        onFailure(call, new HttpException(response));
                    }
                }

                @Override
                public void onFailure(Call<FeedbackResonse> call, Throwable t) {
                    progressRL.setVisibility(View.GONE);
                    Toast.makeText(FeedbackActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
