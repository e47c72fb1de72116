/*
 * Shows the signed-in user's redemptions in a two-column grid, loaded from the server one page at
 * a time. onCreate asks for page 1 through checkConnection, and the scroll listener asks for each
 * further page once the list is scrolled to its end. redemptionData builds the request, appends
 * every non-empty page to redeemItemArrayList, and copies the response's pagination into perPage,
 * totalPage and currentPage. New pages are requested only while page equals currentPage, so a
 * second request waits until the previous one has arrived or failed. An "expired" status logs the
 * user out.
 */
package com.pridatra.mcafeerakshaksl.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.adapters.RedeemRVAdapter;
import com.pridatra.mcafeerakshaksl.nav.NavigationActivity;
import com.pridatra.mcafeerakshaksl.response.RedeemData;
import com.pridatra.mcafeerakshaksl.response.RedemptionResponse;
import com.pridatra.mcafeerakshaksl.utils.AppPreferences;
import com.pridatra.mcafeerakshaksl.utils.Retro;
import com.pridatra.mcafeerakshaksl.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MyRedemptionsActrivity extends NavigationActivity {
    RecyclerView recyclerView;
    RelativeLayout progressRL;
    AppPreferences appPreferences;
    /**
     * Backing list handed to the adapter; pages are only ever added to it, so the grid grows as
     * more pages arrive.
     */
    private ArrayList<RedeemData> redeemItemArrayList = new ArrayList<>();
    GridLayoutManager layoutManager;
    RedeemRVAdapter adapter;
    ArrayList<RedemptionResponse> redemptionResponseArrayList = new ArrayList<>();

    /**
     * Paging state: page is the last page requested; totalPage, perPage and currentPage are
     * overwritten from each successful response's pagination block, so currentPage is the last
     * page that arrived.
     */
    int totalRow = 0;
    int perPage = 0;
    int currentPage = 1;
    int totalPage = 1;
    int page = 1;
    private boolean loading = true;
    ImageView  backBtn;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_redemptions_actrivity);
        recyclerView = findViewById(R.id.redeemRv);
        progressRL = findViewById(R.id.progressRL);
        checkConnection();
        appPreferences = AppPreferences.getInstance(this);
        Log.d("TAG", "onCreateofferid: " + getIntent().getStringExtra("offer_id"));
        // Loads the next page when scrolling down reaches the end of the list, as long as the
        // server reported more than one page, the last one hasn't been requested yet and the page
        // last requested has arrived.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (positive dy) can trigger a load.
                if (dy > 0) {
                    // layoutManager is only set once the first non-empty page has arrived, and
                    // this code reads it from that point on.
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    Log.d("TAG", "onScrolledvisibleItemCount: " + visibleItemCount);
                    Log.d("TAG", "onScrolledtotalItemCount: " + totalItemCount);
                    Log.d("TAG", "onScrolledpastVisibleItems: " + pastVisibleItems);
                    // True when the last item is on screen, for example first visible item 96 plus
                    // 4 visible items against a total of 100.
                    if ((pastVisibleItems + visibleItemCount) >= totalItemCount) {
                        // totalPage starts at 1, so nothing is paged until a response has reported
                        // more than one page.
                        if (totalPage > 1) {
                            if (page < totalPage && page == currentPage) {
                                // page is raised before the request goes out; a failed request sets
                                // it back, so that page is asked for again on a later scroll.
                                page++;
                                Log.d("TAG", "onScrolledpage: " + page);
                                if (Utils.isNetworkConnected(MyRedemptionsActrivity.this)) {
                                    redemptionData(String.valueOf(page));
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    private void checkConnection() {
        if (Utils.isNetworkConnected(this)) {
            redemptionData(String.valueOf(page));
        } else {
            Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void redemptionData(String pageCount) {
        // Page numbers arrive as strings, so "1" is the only value that passes here in normal use.
        if (Integer.parseInt(pageCount) < 2) {
            // when page is no 1 it will clean arryList
            redemptionResponseArrayList.clear();
        }
        progressRL.setVisibility(View.VISIBLE);
        // Fetched again because onCreate calls checkConnection before it sets the appPreferences
        // field.
        appPreferences = AppPreferences.getInstance(MyRedemptionsActrivity.this);
        // Asks for 100 items per page, passing the page number and the stored user id as query
        // parameters; for page "2" this sends per_page=100 and page_num=2.
        String redeemURL = "https://portal.example/mcafeerakshaksl/api/offer/my_redeemption" + "?per_page=" + 100 + "&page_num=" + pageCount+ "&user_id=" +appPreferences.getUserId();
        Log.d("TAG", "redemptionData: " + pageCount);
        // The request runs asynchronously, and the progress overlay stays visible until one of the
        // callbacks hides it.
        Retro.getRetrofitClient().getMyRedemptionsData(redeemURL).enqueue(new Callback<RedemptionResponse>() {
            @Override
            public void onResponse(Call<RedemptionResponse> call, Response<RedemptionResponse> response) {
                Log.d("TAG", "onredemResponse35: response");

                // Non-2xx responses are handled as a failure.
                if (response.isSuccessful()) {
                    // The overlay is hidden for every 2xx response, whatever status the body
                    // carries.
                    progressRL.setVisibility(View.GONE);
                    String status = response.body().getStatus();
                    String message = response.body().getMessage();
                    Log.d("TAG", "onredemResponse5: " + status);
                    try {
                        if (response.body() != null && status.equals("success")) {
                            // An empty data list is silently ignored, leaving both the grid and
                            // the paging fields unchanged.
                            if (response.body().getData().size() > 0) {
                                Log.d("TAG", "onredemResponse: " + status);
                                ArrayList<RedeemData> redemItemModelArrayList = response.body().getData();
                                RedemptionResponse.Pagination pagination = response.body().getPagination();
                                pagination.getTotal_rows();
                                String total_pages = pagination.getTotal_pages();
                                String current_page = pagination.getCurrent_page();
                                String per_page = pagination.getPer_page();

                                Log.d("TAG", "onResponseperpage: " + per_page);
                                Log.d("TAG", "onResponseCurrentpage: " + current_page);
                                Log.d("TAG", "onResponsetotalpages: " + total_pages);

                                RecyclerView redeemRV = findViewById(R.id.redeemRv);
                                // Each page is appended to the redemptions already shown; the
                                // first one builds the adapter and the grid.
                                redeemItemArrayList.addAll(redemItemModelArrayList);
                                // The adapter and grid are created only once; later pages reuse
                                // them and rely on notifyDataSetChanged to show the appended rows.
                                if (adapter == null) {
                                    adapter = new RedeemRVAdapter(redeemItemArrayList, MyRedemptionsActrivity.this);
                                    layoutManager = new GridLayoutManager (MyRedemptionsActrivity.this,2);
                                    redeemRV.setLayoutManager(layoutManager);
                                    redeemRV.setAdapter(adapter);
                                }
                                adapter.notifyDataSetChanged();

                                // The pagination values are strings; a value that is not numeric
                                // throws here, after the items have already been appended, and is
                                // handled by the catch below.
                                perPage = Integer.parseInt(per_page);
                                totalPage = Integer.parseInt(total_pages);
                                currentPage = Integer.parseInt(current_page);
                                Log.d("TAG", "onredemResponse1: " + message);
                                Log.d("TAG", "onResponse: " + perPage);
                                Log.d("TAG", "onResponse: " + totalPage);
                                Log.d("TAG", "onResponse: " + currentPage);
                            }
                        }
                        else if (status.equals("expired")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.logoutUser(MyRedemptionsActrivity.this);
                                    Toast.makeText(MyRedemptionsActrivity.this, "Session expired,Logging out !", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                        else if (status.equals("false")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressRL.setVisibility(View.GONE);
                                    Toast.makeText(MyRedemptionsActrivity.this,"Data not found", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressRL.setVisibility(View.GONE);
                                Log.d("TAG", "onredemResponse1err: "+message);
                                Toast.makeText(MyRedemptionsActrivity.this, "Data not found", Toast.LENGTH_SHORT).show();
                            }
                        });
                        e.printStackTrace();
                    }
                } else {
                    // Wrapping the response in an HttpException routes it through the same page
                    // rollback and error toast as a network failure.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<RedemptionResponse> call, Throwable t) {
                // For example, with currentPage at 2 a scroll raises page to 3; if that request
                // fails, page drops back to 2, the guard page == currentPage passes again, and the
                // next scroll asks for page 3 once more.
                page = currentPage;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressRL.setVisibility(View.GONE);
                        Log.d("TAG", "onredemResponse1fail: "+"failmessage");
                        Log.d("TAG", "onredemResponse1fail: "+t.getMessage());
                        Toast.makeText(MyRedemptionsActrivity.this,"Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }



}
