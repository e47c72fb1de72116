/*
 * Shows a paged list of license keys fetched from a server, and lets the user filter it by date
 * range, key text and status. onCreate wires the views, starts the first load through
 * checkConnection, and sets listeners for the status dropdown, the filter panel, two date pickers
 * and endless scrolling. Every load goes through getlicensekeys, which reads the filter fields and
 * Intent extras, builds a query URL and enqueues a Retrofit call. A successful reply goes to
 * parseResult, which appends rows to allKeysResponseArrayList and rebinds the RecyclerView. The
 * scroll listener and the reply handler share page, totalPage and isLoading, and a page number
 * below 2 clears the list before loading.
 */
package com.pridatra.mcafeerakshaksl.activities;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.adapters.LicenseAdapter;
import com.pridatra.mcafeerakshaksl.nav.NavigationActivity;
import com.pridatra.mcafeerakshaksl.response.AllKeysData;
import com.pridatra.mcafeerakshaksl.response.AllKeysResponse;
import com.pridatra.mcafeerakshaksl.utils.AppPreferences;
import com.pridatra.mcafeerakshaksl.utils.Retro;
import com.pridatra.mcafeerakshaksl.utils.Utils;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LicenseKeyStatusActivity extends NavigationActivity {

    ImageView fromcalIV,tocalIV;
    MaterialCardView filterBtn;
    LinearLayout filterLL;
    TextView fromDateET,toDateET,filterresetTV,filterapplyTV,dataNotFound,licenseStatusTV;
    EditText licenceET;
    /**
     * Rows shown by the list. Loads of page 1 clear it and later pages append to it. The scroll
     * listener compares its last index with the last fully visible position to detect the bottom.
     */
    ArrayList<AllKeysData> allKeysResponseArrayList=new ArrayList<>();
    RecyclerView recyclerView;
    AppPreferences appPreferences;
    /**
     * Flipped by each tap on the filter button; true means the filter panel is showing.
     */
    boolean isFilterOpen=false;
    AutoCompleteTextView statusAT;
    /**
     * Ends up holding the last label from the setup loop and later the label picked in the
     * dropdown. Requests read the dropdown text instead of this field.
     */
    String statusid="";
    String flags="";
    /**
     * totalPage is replaced by the pagination total of each parsed reply. The scroll listener
     * stops requesting once page reaches it.
     */
    int totalRow=0,perPage=0,currentPage=1,totalPage=1;
    /**
     * Number of the last page requested. It starts at 1, and both a filter apply and a reset set
     * it back to 1.
     */
    int page=1;
    List<String> status;
    private boolean loading = true;
    LinearLayoutManager linearLayoutManager;
    RelativeLayout progressRL,bottomProgressRL;
    String currentPageStatusIds="";
    String currentPageName="";
    /**
     * Set when a scroll-triggered request is scheduled, and cleared only after a reply's page
     * total has been parsed.
     */
    private boolean isLoading = false;
    /**
     * Holds the "flgexpiry" extra so the filter panel can preselect a status. Applying a filter
     * empties it, so later openings no longer preselect.
     */
    String currentPageStatusFltIds="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_key_status);
        fromcalIV=findViewById(R.id.fromcalIV);
        tocalIV=findViewById(R.id.toCalIV);
        filterBtn=findViewById(R.id.filterBtn);
        filterLL=findViewById(R.id.filterLL);
        fromDateET=findViewById(R.id.fromDateET);
        toDateET=findViewById(R.id.toDateET);
        filterresetTV=findViewById(R.id.resetTV);
        filterapplyTV=findViewById(R.id.applyTV);
        licenceET=findViewById(R.id.licenceET);
        recyclerView=findViewById(R.id.recyclerview);
        dataNotFound=findViewById(R.id.dataNotFound);
        progressRL=findViewById(R.id.progressRL);
        licenseStatusTV=findViewById(R.id.licenseStatusTV);
        statusAT=findViewById(R.id.statusAT);
        // The first load runs before the listeners are set and before appPreferences is assigned
        // at 174. getlicensekeys fetches the preferences itself, so it does not depend on that
        // assignment.
        checkConnection();

        Intent intent=getIntent();
        currentPageStatusFltIds=intent.getStringExtra("flgexpiry");

        statusAT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusAT.showDropDown();
            }

        });

        // Positions 0, 1 and 2 line up with the numeric codes Pending 0, Approved 1 and Rejected
        // 2. The filter button picks labels by indexes 1 and 2.
        status = new ArrayList<>();
        status.add("Pending");
        status.add("Approved");
        status.add("Rejected");

        // This loop only logs each label and leaves statusid set to "Rejected" until the user
        // picks from the dropdown.
        for (int i = 0; i < status.size(); i++) {
            statusid = status.get(i);
            Log.d("TAG", "onCreatestatusid: " + statusid);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, status);
        statusAT.setAdapter(adapter);
        ArrayList<String> statusLabels = new ArrayList<>(status);
        statusAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                String getstatus = statusAT.getText().toString();
                // The code is chosen from the text now shown in the field, not from the position.
                // Each label stores its code in preferences and in flags, so picking Approved
                // stores "1".
                if (getstatus.equals("Pending")) {
                    appPreferences.setFlagStatus("0");
                    flags="0";

                } else if (getstatus.equals("Approved")) {

                    appPreferences.setFlagStatus("1");
                    flags="1";
                } else if (getstatus.equals("Rejected")) {

                    appPreferences.setFlagStatus("2");
                    flags="2";
                }
                statusid = statusLabels.get(position);
                Log.d("Tag", "onItemClick: " + statusid);

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Log.d("aaaaaaaaaaaaaaaaaaaa",String.valueOf(allKeysResponseArrayList.size()));
                Log.d("aaaaaaaaaaaaaaaaaaaa",String.valueOf(linearLayoutManager.findLastCompletelyVisibleItemPosition()));

                // Worked case: with 10 rows loaded, totalPage 3 and page 1, fully revealing
                // position 9 schedules page 2 after 500 ms. Once page equals 3, no further
                // requests are made.
                if (!isLoading) {
                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == allKeysResponseArrayList.size() - 1 && totalPage > 1 && page < totalPage) {
                        //bottom of list!
                        Handler handler = new Handler();
                        // Setting isLoading at once blocks further scroll events from queueing
                        // another page request; the reply clears it.
                        isLoading = true;
                        handler.postDelayed(() -> {
                            page += 1;
                            Log.d(ContentValues.TAG, "scrolledToPage " + page);
                            Log.d(ContentValues.TAG, "scrolledToPageList " + allKeysResponseArrayList.size());
                            // An empty request type makes this a plain load. With an empty
                            // dropdown it therefore falls back to the page's own status, the same
                            // as the first load.
                            getlicensekeys(String.valueOf(page),"");
                        }, 500);

                    }
                }
            }
        });

        appPreferences = AppPreferences.getInstance(this);

        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFilterOpen=!isFilterOpen;
                // Opening the panel preselects the dropdown from the "flgexpiry" extra: "1" shows
                // Approved, "2" shows Rejected, and any other value leaves the text as it is.
                // Passing false to setText keeps the dropdown from filtering and popping up. It
                // does not fire the item click listener, so preferences stay unchanged.
                if(isFilterOpen) {
                    filterLL.setVisibility(View.VISIBLE);
                    if (Objects.equals(currentPageStatusFltIds, "1")) {
                        statusAT.setText(status.get(1), false);
                    } else if (Objects.equals(currentPageStatusFltIds, "2")) {
                        statusAT.setText(status.get(2), false);
                    }
                }
                else
                    filterLL.setVisibility(View.GONE);


            }
        });

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date todayDate = new Date();
        fromcalIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on tomorrow's date, and the from-date has no upper limit.
                final Calendar mcurrentDate = Calendar.getInstance();
                mcurrentDate.add(Calendar.DATE, 1);
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                // The old text is cleared before the dialog appears. Cancelling the dialog
                // therefore leaves the field empty, and the next load sends an empty from_date.
                fromDateET.setText("");

                DatePickerDialog mDatePicker = new DatePickerDialog(LicenseKeyStatusActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {

                        mcurrentDate.set(Calendar.YEAR, selectedyear);
                        mcurrentDate.set(Calendar.MONTH, selectedmonth);
                        mcurrentDate.set(Calendar.DAY_OF_MONTH, selectedday);
                        // The picker month is zero-based, and Calendar uses the same scale. The
                        // pattern writes it one-based with zero padding, for example year-03-07.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                                Locale.getDefault());
                        fromDateET.setText(sdf.format(mcurrentDate.getTime()));

                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();
            }
        });

        tocalIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar mcurrentDate = Calendar.getInstance();
                mcurrentDate.add(Calendar.DATE, 1);
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                // As with the from-date, cancelling the picker leaves the to-date empty.
                toDateET.setText("");

                DatePickerDialog mDatePicker = new DatePickerDialog(LicenseKeyStatusActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {

                        mcurrentDate.set(Calendar.YEAR, selectedyear);
                        mcurrentDate.set(Calendar.MONTH, selectedmonth);
                        mcurrentDate.set(Calendar.DAY_OF_MONTH, selectedday);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                                Locale.getDefault());
                        toDateET.setText(sdf.format(mcurrentDate.getTime()));

                    }
                }, mYear, mMonth, mDay);

                // mcurrentDate still holds tomorrow when this runs, because the calendar changes
                // only after a pick. So the to-date cannot be later than tomorrow.
                mDatePicker.getDatePicker().setMaxDate(mcurrentDate.getTimeInMillis());
                mDatePicker.show();
            }
        });

        filterapplyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back to page 1 makes getlicensekeys clear the list instead of appending
                // the filtered rows to old ones.
                page=1;
                filterLL.setVisibility(View.GONE);
                currentPageStatusFltIds="";
                if (Utils.isNetworkConnected(LicenseKeyStatusActivity.this)) {
                    // Request type "7" marks a filter apply. With an empty dropdown it sends an
                    // empty status on either named page, instead of that page's default status.
                    getlicensekeys(String.valueOf(page), "7");
                    Log.d("Valueofpage", String.valueOf(page));
                } else {
                    Toast.makeText(LicenseKeyStatusActivity.this, "Unable to connect", Toast.LENGTH_SHORT).show();
                }
            }
        });

        filterresetTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties all four inputs and reloads page 1 as a plain request, so the page's
                // default status applies again.
                clearFilters();
            }
        });
    }

    /**
     * Loads the first page only when a network is present. Otherwise the list stays empty and a
     * toast asks the user to check the connection.
     */
    private void checkConnection() {
        if (Utils.isNetworkConnected(LicenseKeyStatusActivity.this)) {
            allKeysResponseArrayList.clear();
            getlicensekeys(String.valueOf(page), "");
        } else {
            Toast.makeText(this, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void clearFilters() {
        toDateET.setText("");
        fromDateET.setText("");
        licenceET.setText("");
        statusAT.setText("");

        page = 1;
        if (Utils.isNetworkConnected(LicenseKeyStatusActivity.this)) {
            getlicensekeys(String.valueOf(page), "");
        } else {
            Toast.makeText(this, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * currentPage must be a decimal integer string, because Integer.parseInt throws on anything
     * else; every caller passes String.valueOf(page). requestType is "" for a plain load and "7"
     * for a filter apply.
     */
    public void getlicensekeys(String currentPage,String requestType) {
        Intent intent=getIntent();
        currentPageStatusIds=intent.getStringExtra("flgexpiry");
        // The page name is read on each call, so the status fallback below always follows the
        // extra the activity was started with.
        currentPageName=intent.getStringExtra("currentPage");
        Log.d("currentPage",currentPage);
        // The spinner stays up until a reply with a body arrives or onFailure runs.
        progressRL.setVisibility(View.VISIBLE);
        // Page numbers below 2 start a fresh list, and the adapter showing it is told at once.
        // Later pages are appended to the rows already loaded.
        if (Integer.parseInt(currentPage)<2) {
            allKeysResponseArrayList.clear();
            if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
        }
        appPreferences=AppPreferences.getInstance(LicenseKeyStatusActivity.this);
        String fromdate=fromDateET.getText().toString();
        String todate=toDateET.getText().toString();
        String user_id=appPreferences.getUserId();
        String Licensekey=licenceET.getText().toString();
        String keysstatus=statusAT.getText().toString();
        Log.d("currentdb",keysstatus);
        // The server takes a numeric status, while the dropdown holds words, so the visible text
        // is mapped here. Pending becomes 0, Approved 1 and Rejected 2. The value depends on the
        // "currentPage" extra. With an empty dropdown, a plain load (requestType "") falls back to
        // the page's own status: 2 for "rejected-keys" and 1 for "approved-keys". A filter apply
        // (requestType "7") sends an empty status instead. Any other page name always sends an
        // empty status, whatever the dropdown shows.
        if (Objects.equals(currentPageName, "rejected-keys") && Objects.equals(keysstatus, "") && Objects.equals(requestType, "")) {
            keysstatus="2";
        } else if (Objects.equals(currentPageName, "rejected-keys") && Objects.equals(keysstatus, "")&& Objects.equals(requestType, "7")) {
            keysstatus ="";
        } else if (Objects.equals(currentPageName, "rejected-keys") && Objects.equals(keysstatus, "Pending")) {
            keysstatus ="0";
        } else if (Objects.equals(currentPageName, "rejected-keys") && Objects.equals(keysstatus, "Approved")) {
            keysstatus ="1";
        } else if (Objects.equals(currentPageName, "rejected-keys") && Objects.equals(keysstatus, "Rejected")) {
            keysstatus ="2";
        } else if (Objects.equals(currentPageName, "approved-keys") && Objects.equals(keysstatus, "") && Objects.equals(requestType, "")) {
            keysstatus ="1";
        } else if (Objects.equals(currentPageName, "approved-keys") && Objects.equals(keysstatus, "")&& Objects.equals(requestType, "7")) {
            keysstatus ="";
        } else if (Objects.equals(currentPageName, "approved-keys") && Objects.equals(keysstatus, "Pending")) {
            keysstatus ="0";
        } else if (Objects.equals(currentPageName, "approved-keys") && Objects.equals(keysstatus, "Approved")) {
            keysstatus ="1";
        } else if (Objects.equals(currentPageName, "approved-keys") && Objects.equals(keysstatus, "Rejected")) {
            keysstatus ="2";
        } else {
            keysstatus = "";
        }


        // Only the license key is percent-encoded. The dates come from the pickers in yyyy-MM-dd
        // form and user_id comes from preferences. For example, page 2 of "approved-keys" with
        // empty filters sends page_num=2 and status=1, with empty date and key parameters.
        String url="https://api-host.example/mcafeerakshaksl/api/license/all_keys?page_num="+currentPage+"&user_id="+user_id+"&status="+keysstatus+"&from_date="+fromdate+"&to_date="+todate+"&license_key="+Uri.encode(Licensekey);
        Log.d("keysstatus11111",keysstatus);
        Log.d("TAG", "getlicensekeys: "+url);
        // The prebuilt URL is handed to getAllKeysData. enqueue runs the call asynchronously and
        // reports back through the callback below.
        Call<AllKeysResponse> call = Retro.getRetrofitClient().getAllKeysData(url);
        call.enqueue(new Callback<AllKeysResponse>() {
            @Override
            public void onResponse(Call<AllKeysResponse> call, Response<AllKeysResponse> response) {
                // An error status or an empty body ends the wait as a failed call does.
                if (response.isSuccessful())
                {
                    if (response.body() != null)
                    {
                        // The spinner is hidden as soon as a body exists, before its contents are
                        // checked, so parse errors below do not leave it showing.
                        progressRL.setVisibility(View.GONE);
                        String status = response.body().getStatus();
                        String message = response.body().getMessage();

                        ArrayList<AllKeysData> keys = response.body().getData();
                        Gson gson = new Gson();
                        try {
                            // total_pages must be a numeric string. A missing pagination block or
                            // a non-numeric value throws into the catch before isLoading is
                            // cleared.
                            totalPage = Integer.parseInt(response.body().getPagination().getTotal_pages());
                            isLoading = false;
                            // The key list is serialized with Gson and read back as a JSONArray so
                            // parseResult can read each record by its JSON field names. A null
                            // list serializes to the text null, which the JSONArray constructor
                            // rejects, so that case also lands in the catch.
                            JSONArray jsonArray = new JSONArray(gson.toJson(keys));
                            Log.d("TAG", "onResponsejsonArray: "+jsonArray);
                            // An empty page shows the no-data message even on later pages. Rows
                            // loaded earlier stay in the list.
                            if (jsonArray.length() >= 1) {
                                dataNotFound.setVisibility(View.GONE);
                                parseResult(jsonArray);
                            }
                            else {
                                dataNotFound.setVisibility(View.VISIBLE);
                                Toast.makeText(LicenseKeyStatusActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();

                            }
                            Log.d("jsonArrayLength", String.valueOf(jsonArray.length()));

                        } catch (Exception e) {

                            // This hides the whole list, including rows from earlier pages, until
                            // a later successful parse makes it visible again.
                            LicenseKeyStatusActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    progressRL.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                    Log.d("TAG", "onResponsebody: catchblock:" + e.getMessage());
                                    Toast.makeText(LicenseKeyStatusActivity.this, "Data not found", Toast.LENGTH_SHORT).show();

                                }
                            });
                            e.printStackTrace();

                        }
                    }
                    else onFailure(call, new HttpException(response));
                }
                else onFailure(call, new HttpException(response));
            }
            @Override
            public void onFailure(Call<AllKeysResponse> call, Throwable t)
            {
                // runOnUiThread keeps these view changes on the main thread, whichever thread
                // delivers the callback.
                LicenseKeyStatusActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        progressRL.setVisibility(View.GONE);
                        // The list is hidden on any failure, including one on a later page, and
                        // only parseResult shows it again.
                        recyclerView.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        // Gson wraps the message in quotes, and a null message becomes the text
                        // null, so the log line always has content.
                        String description = gson.toJson(t.getMessage());
                        Log.d("TAG", "runerror: " + description);
                        Toast.makeText(LicenseKeyStatusActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


    /**
     * Builds one AllKeysData per JSON object and appends it to the shared list. optString gives an
     * empty string for any absent field, so those fields never fail.
     */
    private void parseResult(JSONArray result) {
        for (int i = 0; i < result.length(); i++) {
            JSONObject jsonObject = null;
            try {
                jsonObject = result.getJSONObject(i);
                AllKeysData myData = new AllKeysData();

                myData.setFldi_id(jsonObject.optString("fldi_id"));
                myData.setFldi_parti_id(jsonObject.optString("fldi_parti_id"));
                myData.setFldi_owner_id(jsonObject.optString("fldi_owner_id"));
                myData.setFldi_sku_id(jsonObject.optString("fldi_sku_id"));
                myData.setFldv_sku_number(jsonObject.optString("fldv_sku_number"));
                myData.setFldv_key(jsonObject.optString("fldv_key"));
                myData.setFldv_points(jsonObject.optString("fldv_points"));
                myData.setFldi_approved_by(jsonObject.optString("fldi_approved_by"));
                myData.setFldt_approved_date(jsonObject.optString("fldt_approved_date"));
                myData.setFlg_status(jsonObject.optString("flg_status"));
                myData.setFlddt_date_added(jsonObject.optString("flddt_date_added"));
                myData.setFlddt_date_updated(jsonObject.optString("flddt_date_updated"));
                myData.setFldi_parti_id(jsonObject.getString("parti_name"));
                // getString throws when parti_name is missing. Such a record is skipped, because
                // the add comes after that call; its exception is printed and the loop goes on.
                allKeysResponseArrayList.add(myData);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Binding happens inside the loop, so after each record the list is rebound to a fresh
            // adapter over the whole array. The scroll listener reads the layout manager stored
            // here when it checks for the bottom.
            recyclerView.setVisibility(View.VISIBLE);
            linearLayoutManager = new LinearLayoutManager(LicenseKeyStatusActivity.this);
            LicenseAdapter licenseAdapter = new LicenseAdapter(allKeysResponseArrayList, this);
            recyclerView.setAdapter(licenseAdapter);
            recyclerView.setLayoutManager(linearLayoutManager);
            licenseAdapter.notifyDataSetChanged();

        }
    }

}
