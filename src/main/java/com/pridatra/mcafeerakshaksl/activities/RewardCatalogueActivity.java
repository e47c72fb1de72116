/*
 * Shows the reward catalogue as a two-column grid that grows one page at a time, and lets the user
 * redeem a reward. onCreate starts the first load through checkdata and installs a scroll
 * listener. getRewards appends each page to rewardItemArrayList and copies the server's page
 * counters into the fields that the listener checks before it asks for the next page. A tap on a
 * reward goes through clickInterface, which saves the offer id in AppPreferences; redeemReward
 * reads it back together with the user id. An "expired" status on either request logs the user
 * out, and both requests show progressRL while they wait.
 */
package com.pridatra.mcafeerakshaksl.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.adapters.RewardRVAdapter;
import com.pridatra.mcafeerakshaksl.interfaces.ClickInterface;
import com.pridatra.mcafeerakshaksl.models.RewardData;
import com.pridatra.mcafeerakshaksl.nav.NavigationActivity;
import com.pridatra.mcafeerakshaksl.response.AllRewardsResponse;
import com.pridatra.mcafeerakshaksl.response.RedeemReward;
import com.pridatra.mcafeerakshaksl.utils.AppPreferences;
import com.pridatra.mcafeerakshaksl.utils.Retro;
import com.pridatra.mcafeerakshaksl.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class RewardCatalogueActivity extends NavigationActivity {
    RecyclerView recyclerView;
    GridView gridView;
    /**
     * The one list behind the adapter. Pages are appended to it and never replace it, so the
     * adapter built on the first load keeps showing everything fetched so far.
     */
    private ArrayList<RewardData> rewardItemArrayList=new ArrayList<>();

    AppPreferences appPreferences;
    RelativeLayout progressRL;
    RewardRVAdapter adapter;
    /**
     * Built in onCreate and handed to the adapter when the adapter is created on the first
     * successful load.
     */
    ClickInterface clickInterface;
    /**
     * Declared as LinearLayoutManager but holds the two-column GridLayoutManager set on the first
     * load; the scroll listener reads its counts.
     */
    LinearLayoutManager linearLayoutManager;

    /**
     * Paging counters; totalPage and currentPage are overwritten from the server's pagination
     * strings after each successful load; page grows as the list is scrolled and falls back to
     * currentPage when a load fails.
     */
    int totalRow=0,perPage=0,currentPage=1,totalPage=1,page=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_catalogue);
        appPreferences = AppPreferences.getInstance(this);

        // A local lookup used only to attach the scroll listener; getRewards looks the same view
        // up again.
        RecyclerView recyclerView=findViewById(R.id.rewardRv);

        progressRL = findViewById(R.id.progressRL);
        // The request is asynchronous, so its callback runs after onCreate returns, by which time
        // clickInterface below has been assigned for the adapter.
        checkdata();
        clickInterface = new ClickInterface() {
            @Override
            public void onClick(int position, String offer_id) {
                // Saved rather than passed on because redeemReward takes no arguments and reads
                // the offer id back from AppPreferences.
                appPreferences.setOfferId(offer_id);
                 redeemReward();
                Log.d("TAG", "onClickfldi_off_id: " + offer_id);
            }
        };

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (positive dy) can trigger a load.
                if (dy > 0) {
                    // Example: with 10 items loaded, the first visible item at position 6 and 4
                    // items on screen, 6 + 4 = 10 reaches the total of 10, so the end test below
                    // passes.
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                    Log.d("TAG", "onScrolled: " + visibleItemCount);
                    Log.d("TAG", "onScrolled: " + totalItemCount);
                    Log.d("TAG", "onScrolled: " + pastVisibleItems);
                    // Reached the end of the list: load the next page
                    if ((pastVisibleItems + visibleItemCount) >= totalItemCount) {
                        // Paging is attempted only when the server reported more than one page,
                        // and only once the page last asked for has arrived (currentPage);
                        // page is incremented before the request.
                        if(totalPage > 1) {

                            if(page < totalPage && page == currentPage) {
                                page++;
                                // When there is no connection, no request is sent and no message
                                // is shown.
                                if(Utils.isNetworkConnected(RewardCatalogueActivity.this)) {
                                    getRewards();
                            }
                            }
                }


                }
                }

            }
        });

    }

    /**
     * Starts the first load only when Utils reports a connection; page is still 1 at this point.
     */
    public void checkdata() {
        if(Utils.isNetworkConnected(this)){
            getRewards();

        }
        else
        {
            Toast.makeText(this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the page numbered by the page field and, on success, appends its rewards and
     * updates the paging counters.
     */
    private void getRewards() {
        // The overlay is shown here and hidden on the success, "false", error and failure
        // branches; an unsuccessful HTTP response is handled as a failure.
        progressRL.setVisibility(View.VISIBLE);

        // The page field is sent as the page_num query value, so page 2 asks the server for the
        // second page.
        Call<AllRewardsResponse> call= Retro.getRetrofitClient().getRewards("https://loyalty-portal.example/mcafeerakshaksl/api/offer/all_rewards?page_num=" + page);
        call.enqueue(new Callback<AllRewardsResponse>() {
            @Override
            public void onResponse(@NonNull Call<AllRewardsResponse> call, @NonNull Response<AllRewardsResponse> response) {
                if (!response.isSuccessful()) {
                    // Passing an HttpException built from the response sends non-2xx replies down
                    // the same path as network failures, which resets page and shows the generic
                    // message.
                    onFailure(call, new HttpException(response));
                    return;
                }
                progressRL.setVisibility(View.GONE);
                final String status = response.body().getStatus();
                String message = response.body().getMessage();

                Log.d("TAG", "onrewardsResponsestatus: " + status);
                Log.d("TAG", "onrewardsResponsestatus: " + message);
                try {
                    if(response.body() != null && status.equals("success")) {

                        // An empty page adds nothing and leaves the paging counters as they were.
                        if(response.body().getData().size() > 0) {
                            progressRL.setVisibility(View.GONE);

                            appPreferences = AppPreferences.getInstance(RewardCatalogueActivity.this);

                            ArrayList<RewardData> list = response.body().getData();
                            AllRewardsResponse.Pagination pagination = response.body().getPagination();
                            pagination.getTotal_rows();

                            // The counters arrive as strings and are parsed below, after the new
                            // rewards are already shown. A value that is not a number throws
                            // NumberFormatException, which the catch turns into the generic
                            // message.
                            String total_pages=pagination.getTotal_pages();
                            String Current_page=pagination.getCurrent_page();
                            String per_page=pagination.getPer_page();

                            Log.d("TAG", "onrewardsResponsestatu: message");

                            RecyclerView recyclerView=findViewById(R.id.rewardRv);

                            // Each page is appended to the rewards already shown; the first load
                            // builds the adapter and the 2-column grid, which the scroll arithmetic
                            // reads.
                            rewardItemArrayList.addAll(list);
                            // adapter is null only until the first non-empty page; later pages
                            // reuse it and only need the notify call.
                            if (adapter == null) {
                                linearLayoutManager = new GridLayoutManager(RewardCatalogueActivity.this, 2);
                                adapter= new RewardRVAdapter(rewardItemArrayList, RewardCatalogueActivity.this, clickInterface);
                                recyclerView.setAdapter(adapter);
                                recyclerView.setLayoutManager(linearLayoutManager);
                            }
                            // Redraws the whole list, which covers both the first fill and each
                            // appended page.
                            adapter.notifyDataSetChanged();

                            perPage = Integer.parseInt(per_page);
                            totalPage = Integer.parseInt(total_pages);
                            // Recording the server's current page lets the scroll trigger fire
                            // again. Example: with 3 pages and page 1 loaded, a scroll to the end
                            // makes page 2 and sends a request. Until this line sets currentPage
                            // to 2, further scrolls see page 2 != currentPage 1 and send nothing.
                            currentPage=Integer.parseInt(Current_page);
                    }

                    } else if (status.equals("false")) {
                        // A "false" status carries a server message that is shown as is. Any
                        // status other than "success", "false" or "expired" changes nothing beyond
                        // hiding the overlay above.
                        progressRL.setVisibility(View.GONE);
                        Log.d("TAG", "onrewardsResponsestatu: " + status);
                        Toast.makeText(RewardCatalogueActivity.this, message, Toast.LENGTH_SHORT).show();

                    } else if(status.equals("expired")){

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                               Utils.logoutUser(RewardCatalogueActivity.this);
                                Toast.makeText(RewardCatalogueActivity.this, "Session expired,Logging out !", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                } catch (Exception e) {
                    // Any exception in the status handling, such as one from parsing the counters,
                    // ends here with the overlay hidden and the generic message.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressRL.setVisibility(View.GONE);
                            Log.d("TAG", "onrewardsResponsestatus3: message");
                            Toast.makeText(RewardCatalogueActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    });


                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<AllRewardsResponse> call, @NonNull Throwable t) {
                // The page that failed may be asked for again.
                page = currentPage;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressRL.setVisibility(View.GONE);
                        Log.d("TAG", "onrewardmResponse1fail: " + t.getMessage());
                        Toast.makeText(RewardCatalogueActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });


    }

   /**
    * Redeems the reward whose offer id the click handler stored last, sending it with the stored
    * user id. On success it shows the server's message and opens MyRedemptionsActrivity.
    */
   public void redeemReward() {
       progressRL.setVisibility(View.VISIBLE);
       appPreferences = AppPreferences.getInstance(RewardCatalogueActivity.this);
       String user_id = appPreferences.getUserId();
       // Read back from AppPreferences, so it is whatever offer id clickInterface saved most
       // recently.
       String offer_id=appPreferences.getOfferId();

       Call<RedeemReward> call= Retro.getRetrofitClient().redeemRewardPost(user_id, offer_id);
       Log.d("TAG", "redeemReward: "+user_id);
       Log.d("TAG", "redeemReward: "+offer_id);

       call.enqueue(new Callback < RedeemReward > () {
           @Override
           public void onResponse(@NonNull Call < RedeemReward > call, @NonNull Response < RedeemReward > response) {
               // As in getRewards, a non-2xx response is handled as a failure.
               if (!response.isSuccessful()) {
                   onFailure(call, new HttpException(response));
                   return;
               }
               progressRL.setVisibility(View.GONE);
               final String status = response.body().getStatus();
               final String message = response.body().getMessage();

               try {

                   // This activity is not finished, so Back from the redemptions screen returns to
                   // the catalogue.
                   if (status.equals("success")) {
                       progressRL.setVisibility(View.GONE);

                       response.body().getData();
                       Toast.makeText(RewardCatalogueActivity.this, message, Toast.LENGTH_SHORT).show();
                       Intent intent=new Intent(RewardCatalogueActivity.this,MyRedemptionsActrivity.class);
                       startActivity(intent);
                       Log.d("TAG", "onResponsemessage: " + message);
                       }
                   else if(status.equals("expired")){

                       // Unlike the same status in getRewards, this logs out without showing a
                       // message.
                       runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               Utils.logoutUser(RewardCatalogueActivity.this);
                           }
                       });
                   }

                   else
                   {
                       // Any status other than "success" or "expired" shows the server's message.
                       runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               progressRL.setVisibility(View.GONE);
                               Toast.makeText(RewardCatalogueActivity.this, message, Toast.LENGTH_SHORT).show();

                           }
                       });
                   }
               }
               catch (Exception e) {

                   // Shows the server's message captured before the try, not a generic one.
                   runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           progressRL.setVisibility(View.GONE);
                           Toast.makeText(RewardCatalogueActivity.this, message, Toast.LENGTH_SHORT).show();
                       }
                   });
                   e.printStackTrace();
               }
           }

           // No paging state is touched here, unlike the failure path of getRewards.
           @Override
           public void onFailure(@NonNull Call<RedeemReward> call, @NonNull Throwable t) {
               progressRL.setVisibility(View.GONE);
               Log.d("TAG", "onrewardmResponse1fail: " + t.getMessage());
               Toast.makeText(RewardCatalogueActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
           }
       });

   }
}
