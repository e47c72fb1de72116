/*
 * Fetches the participant list for the stored user id in a single request and shows it as a
 * vertical list. A "success" status builds a fresh adapter and layout manager around the returned
 * data. An "expired" status logs the user out, and any other status shows the server's own
 * message. Network failures and non-2xx responses show a generic error, and every path hides the
 * progress overlay.
 */
package com.pridatra.mcafeerakshaksl.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.adapters.ParticipantAdapter;
import com.pridatra.mcafeerakshaksl.nav.NavigationActivity;
import com.pridatra.mcafeerakshaksl.response.ParticipantData;
import com.pridatra.mcafeerakshaksl.response.ParticipantResponse;
import com.pridatra.mcafeerakshaksl.utils.AppPreferences;
import com.pridatra.mcafeerakshaksl.utils.Retro;
import com.pridatra.mcafeerakshaksl.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ParticipantsPerformanceActivity extends NavigationActivity {
    RecyclerView recyclerView;
    RelativeLayout progressRL;
    AppPreferences appPreferences;
    /**
     * Declared here, but the list shown on screen comes from the local variable in the response
     * handler.
     */
    private ArrayList<ParticipantData> participantItemArrayList;
    RecyclerView participantRV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_participants);
        progressRL = findViewById(R.id.progressRL);
        // Runs before appPreferences is assigned, which is why getParticipantsDetails fetches its
        // own AppPreferences instance.
        checkConnection();
        appPreferences = AppPreferences.getInstance(this);
    }

    private void checkConnection() {
        if (Utils.isNetworkConnected(this)) {
            getParticipantsDetails();
        } else {
            Toast.makeText(this, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void getParticipantsDetails() {
        progressRL.setVisibility(View.VISIBLE);
        // Gets the instance again because onCreate sets the field only after checkConnection has
        // already started this request.
        appPreferences = AppPreferences.getInstance(this);
        String userId = appPreferences.getUserId();
        Retro.getRetrofitClient().createParticipatPost(userId).enqueue(new Callback<ParticipantResponse>() {
            @Override
            public void onResponse(Call<ParticipantResponse> call, Response<ParticipantResponse> response) {
                // Other HTTP codes are handled as a failure.
                if (response.isSuccessful()) {
                    progressRL.setVisibility(View.GONE);
                    // The status and message are read before the try block, so these two reads are
                    // not covered by its catch.
                    String status = response.body().getStatus();
                    String message = response.body().getMessage();
                    try {
                        if (status.equals("success")) {
                            progressRL.setVisibility(View.GONE);
                            ArrayList<ParticipantData> participantlistArraylist = response.body().getData();
                            // An empty data list makes get(0) throw; the catch below then only
                            // hides the overlay, so the screen stays empty with no message.
                            participantlistArraylist.get(0).getFldv_name();
                            // No paging here: each successful call replaces the adapter and layout
                            // manager with new ones built on the returned list.
                            ParticipantAdapter adapter = new ParticipantAdapter(participantlistArraylist);
                            RecyclerView participants = findViewById(R.id.participantRV);
                            participants.setLayoutManager(new LinearLayoutManager(ParticipantsPerformanceActivity.this));
                            participants.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else if (status.equals("expired")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.logoutUser(ParticipantsPerformanceActivity.this);
                                    Toast.makeText(ParticipantsPerformanceActivity.this, "Session expired,Logging out !", Toast.LENGTH_SHORT).show();
                                }
                            });

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressRL.setVisibility(View.GONE);
                                    Toast.makeText(ParticipantsPerformanceActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Unlike the other error paths, this one shows no toast.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressRL.setVisibility(View.GONE);
                            }
                        });

                        e.printStackTrace();
                    }


                } else {
                    // The non-2xx response is wrapped in an HttpException so that it follows the
                    // same path as a network error.
                    onFailure(call, new HttpException(response));
                }
            }


            @Override
            public void onFailure(Call<ParticipantResponse> call, Throwable t) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressRL.setVisibility(View.GONE);
                        Toast.makeText(ParticipantsPerformanceActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


    }


}
