/*
 * Fetches the leaderboard for the stored user as soon as the screen is created and splits the
 * result in two. The first returned entry fills the highlighted leader views, and the rest go to a
 * two-column grid through LeaderRVAdapter. onCreate binds the views and calls checkConnection,
 * which starts leaderdataPost only when a network is available. The Retrofit callback branches on
 * the status string in the response: "success" fills the screen, "expired" logs the user out, and
 * any other value shows the server's message. The progress overlay is shown before the request,
 * and each outcome branch hides it.
 */
package com.pridatra.mcafeerakshaksl.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.adapters.LeaderRVAdapter;
import com.pridatra.mcafeerakshaksl.nav.NavigationActivity;
import com.pridatra.mcafeerakshaksl.response.LeaderData;
import com.pridatra.mcafeerakshaksl.response.LeaderboardResponse;
import com.pridatra.mcafeerakshaksl.utils.AppPreferences;
import com.pridatra.mcafeerakshaksl.utils.Retro;
import com.pridatra.mcafeerakshaksl.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LeaderboardActivity extends NavigationActivity {

    TextView leadernameTV,cityTV,storenameTV,pointsearnedTV;
    LeaderRVAdapter adapter;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    AppPreferences appPreferences;
    ImageView  backBtn;

    private ArrayList<LeaderData> leaderItemlist;
    RelativeLayout progressRL;
    LinearLayout  congratsLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);

        recyclerView=findViewById(R.id.recyclerview);
       leadernameTV=findViewById(R.id.leadernameTV);
       cityTV=findViewById(R.id.cityTV);
       storenameTV=findViewById(R.id.storenameTV);
       pointsearnedTV=findViewById(R.id.pointsearnedTV);
       progressRL=findViewById(R.id.progressRL);
       congratsLL=findViewById(R.id.congratsLL);

        // The fetch runs once per creation of the activity. If the device is offline, only a toast
        // appears and the screen stays empty with no retry.
        checkConnection();
    }

    private void checkConnection() {
        if (Utils.isNetworkConnected(this)) {
            leaderdataPost();
        } else {
            Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show();
        }
    }



    private void leaderdataPost() {
        // The overlay is made visible before the request is built, so it covers the whole wait for
        // the callback.
        progressRL.setVisibility(View.VISIBLE);
        appPreferences= AppPreferences.getInstance(this);
        // The user id read from preferences is the only parameter sent to the leaderboard call.
        String userID= appPreferences.getUserId();
        Call<LeaderboardResponse> call = Retro.getRetrofitClient().createLeaderboardPost(userID);
        call.enqueue(new Callback<LeaderboardResponse>() {
            @Override
            public void onResponse(Call<LeaderboardResponse> call, Response<LeaderboardResponse> response) {
                if (response.isSuccessful()) {
                    progressRL.setVisibility(View.GONE);
                    // The body's status string chooses the branch below. If it is null, the equals
                    // call throws and the catch block handles it.
                    String status=response.body().getStatus();
                    String message=response.body().getMessage();
                    try{
                        if(status.equals("success")){
                            progressRL.setVisibility(View.GONE);
                           // The order of the returned list decides the display. For example, five
                           // entries give one leader header plus four grid cells.
                           ArrayList<LeaderData>data= response.body().getData();
                           // The first entry is the leader; the rest fill the grid
                           String name=data.get(0).getFldv_name();
                           data.get(0).getFldv_region();
                           String city=data.get(0).getFldv_city();
                           String storename=data.get(0).getFldv_store_name();
                           data.get(0).getFldi_store_id();
                           data.get(0).getRank();
                           String points=data.get(0).getFldv_total_points();
                            leadernameTV.setText(name);
                            cityTV.setText(city);
                            storenameTV.setText(storename);
                            // The points are shown with a " pts" suffix, so a value of "120"
                            // displays as "120 pts".
                            pointsearnedTV.setText(points+" pts");
                            // Index 0 is removed before the adapter is built so that the leader
                            // does not appear a second time in the grid. This changes the
                            // response's own list.
                            data.remove(0);
                            LeaderRVAdapter adapter = new LeaderRVAdapter(data);
                            RecyclerView recyclerView =
                                    findViewById(R.id.recyclerview);
                            // A two-column grid is set each time a success arrives.
                            recyclerView.setLayoutManager(new GridLayoutManager(LeaderboardActivity.this,2));
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        }
                        else if(status.equals("expired")){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.logoutUser(LeaderboardActivity.this);
                                    Toast.makeText(LeaderboardActivity.this, "Session expired,Logging out !", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressRL.setVisibility(View.GONE);
                                    Toast.makeText( LeaderboardActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                    }catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressRL.setVisibility(View.GONE);
                            }
                        });
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx response, such as a 404, is wrapped in HttpException and sent to
                    // onFailure, so it gets the same generic toast as a network error.
                    onFailure(call, new HttpException(response));
                }
            }
            @Override
            public void onFailure(Call<LeaderboardResponse> call, Throwable t) {
                // Both kinds of failure, network errors and wrapped HTTP errors, end here, hiding
                // the overlay and showing a generic message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressRL.setVisibility(View.GONE);
                        Toast.makeText(LeaderboardActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });
    }

}
