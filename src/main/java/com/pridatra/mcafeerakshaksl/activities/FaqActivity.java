/*
 * Fetches a page of FAQ entries from the server and shows them in a RecyclerView. onCreate calls
 * checkConnection, which starts getFaqData with the page field's value of 1. The callback builds a
 * new FaqAdapter over the returned list and reads the pagination block into the paging fields. A
 * non-success status either logs the user out or shows the server's message, and any exception or
 * non-2xx reply ends in a generic toast.
 */
package com.pridatra.mcafeerakshaksl.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.adapters.FaqAdapter;
import com.pridatra.mcafeerakshaksl.models.FaqItem;
import com.pridatra.mcafeerakshaksl.nav.NavigationActivity;
import com.pridatra.mcafeerakshaksl.response.FaqData;
import com.pridatra.mcafeerakshaksl.response.FaqResponse;
import com.pridatra.mcafeerakshaksl.utils.Retro;
import com.pridatra.mcafeerakshaksl.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FaqActivity extends NavigationActivity {

    RecyclerView recyclerView;
    FaqAdapter faqAdapter;
    RelativeLayout progressRL;
    ArrayList<FaqResponse> faqResponseArrayList;
    private ArrayList<FaqItem> faqItemArrayList;

    /**
     * Paging state read from the response's pagination block; page is the number requested and
     * starts at 1.
     */
    int totalEnq = 0, perPage = 0, currentPage = 1, totalPage = 1, page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        faqResponseArrayList = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerview);
        progressRL = findViewById(R.id.progressRL);

        checkConnection();
    }

    private void checkConnection() {
        if (Utils.isNetworkConnected(FaqActivity.this)) {
            // Passed as a string and parsed back inside getFaqData.
            getFaqData(String.valueOf(page));
        } else {
            Toast.makeText(FaqActivity.this, "Please check internet conection", Toast.LENGTH_SHORT).show();
        }
    }

    private void getFaqData(String page) {

        progressRL.setVisibility(View.VISIBLE);
        // A page below 2 starts from an empty list; later pages keep its contents.
        if (Integer.parseInt(page) < 2) {
            faqResponseArrayList.clear();
        }
        // The query fixes ten items per page and page 1; the page argument only drives the
        // clearing above and the scroll below.
        String url = "https://api.example/mcafeerakshaksl/api/user/faqs?per_page=10&page_num=1";
        Call<FaqResponse> call = Retro.getRetrofitClient().getFaqs(url);
        call.enqueue(new Callback<FaqResponse>() {
            @Override
            public void onResponse(@NonNull Call<FaqResponse> call, @NonNull Response<FaqResponse> response) {
                if (response.isSuccessful()) {

                    // Hidden for any 2xx reply before the status is read.
                    progressRL.setVisibility(View.GONE);
                    String status = response.body().getStatus();
                    String message = response.body().getMessage();

                    try {
                        if (status.equals("success")) {
                            ArrayList<FaqData> list = response.body().getData();
                            FaqResponse.Pagination pagination = response.body().getPagination();
                            String total_pages = pagination.getTotal_pages();
                            String per_page = pagination.getPer_page();

                            // These locals shadow the fields of the same names; each successful
                            // reply sets a fresh adapter over only this reply's list.
                            FaqAdapter faqAdapter = new FaqAdapter(list, FaqActivity.this);
                            RecyclerView recyclerView = findViewById(R.id.recyclerview);
                            recyclerView.setLayoutManager(new LinearLayoutManager(FaqActivity.this));
                            recyclerView.setAdapter(faqAdapter);
                            faqAdapter.notifyDataSetChanged();
                            // Both strings are parsed as ints; a non-numeric value throws
                            // NumberFormatException, and a per_page of 0 makes the division throw
                            // ArithmeticException, both caught below and shown as the generic
                            // toast.
                            totalEnq = Integer.parseInt(total_pages);
                            perPage = Integer.parseInt(per_page);
                            totalPage = (int) (Math.ceil(totalEnq / perPage));
                            // Only pages after the first scroll, to the list size divided by the
                            // page number, plus one.
                            if (Integer.parseInt(page) > 1) {
                                recyclerView.scrollToPosition((faqResponseArrayList.size() / Integer.parseInt(page)) + 1);
                            }

                        } else if (status.equals("expired")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.logoutUser(FaqActivity.this);
                                    Toast.makeText(FaqActivity.this, "Session expired,Logging out !", Toast.LENGTH_SHORT).show();
                                }
                            });

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressRL.setVisibility(View.GONE);
                                    Toast.makeText(FaqActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    } catch (Exception e) {
                        // Any parsing or view error hides the progress bar and shows a generic
                        // message.
                        progressRL.setVisibility(View.GONE);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(FaqActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        });

                        e.printStackTrace();
                    }

                } else {
                    // A non-2xx reply is routed through onFailure so it shares that handling.
                    onFailure(call, new HttpException(response));
                }

            }

            @Override
            public void onFailure(@NonNull Call<FaqResponse> call, @NonNull Throwable t) {
                // Network errors and bodies that cannot be converted end here; the list is left as
                // it was.
                progressRL.setVisibility(View.GONE);
                Toast.makeText(FaqActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

            }
        });
    }


}
