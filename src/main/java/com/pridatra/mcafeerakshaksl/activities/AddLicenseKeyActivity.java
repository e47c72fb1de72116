/*
 * Lets a signed-in user register an activation code against a SKU picked from a list the server
 * supplies. onCreate adds a watcher that splits the code into dashed groups of five. When the
 * device is online, it then calls getSkus, which fills the spinner; the spinner's listener keeps
 * sku_id in step with the chosen row. The submit click calls Addlicensekey only once sku_id names
 * a real SKU, and that method checks the code's length before posting the user id, SKU id and
 * code. The server's status then sends the user to the dashboard, shows a message, or logs out an
 * expired session.
 */
package com.pridatra.mcafeerakshaksl.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.dashboard.DashboardActivity;
import com.pridatra.mcafeerakshaksl.models.AddLicenceItem;
import com.pridatra.mcafeerakshaksl.nav.NavigationActivity;
import com.pridatra.mcafeerakshaksl.response.AllSkusResponse;
import com.pridatra.mcafeerakshaksl.response.SkuData;
import com.pridatra.mcafeerakshaksl.utils.AppPreferences;
import com.pridatra.mcafeerakshaksl.utils.MasterData;
import com.pridatra.mcafeerakshaksl.utils.Retro;
import com.pridatra.mcafeerakshaksl.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddLicenseKeyActivity extends NavigationActivity {

    EditText activationcodeET;
    TextView submitBtn;
    ImageView backBtn;
    RelativeLayout progressRL;
    LinearLayout AddlicesnseLL;
    AppPreferences appPreferences;
    AutoCompleteTextView skuAT ;
    /**
     * Spinner labels: index 0 holds the "Select SKUs" placeholder and each later index holds one
     * SKU number, in response order.
     */
    List<String> skuNumbers = new ArrayList<>();
    /**
     * SKU ids in the same order as the labels after the placeholder, so label index n pairs with
     * id index n - 1.
     */
    List<String> skuids = new ArrayList<>();
    String lastChar = " ";

    private static final ArrayList<String> SKUIDS = new ArrayList<>();


    Spinner spinner;
    /**
     * Set from MasterData.getskudata on each selection and only logged; the request sends sku_id
     * instead.
     */
    String selectedsku = "";
    /**
     * Written only by the spinner listener and read by the submit click, which hands it to
     * Addlicensekey.
     */
    String sku_id = "";

    List<String> SKUNAMESLIST, SKUIDSLIST;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_license_key);

        activationcodeET = findViewById(R.id.activationcodeET);
        activationcodeET.addTextChangedListener(new TextWatcher() {

            // Guards against re-entry: each s.insert below changes the Editable, which calls
            // afterTextChanged again before the loop ends; while lock is set, that nested call
            // does nothing.
            private boolean lock;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Insert a dash after every group of five characters
                if (!lock && s.length() <= 29) {
                    // The cap of 29 is five groups of five plus four dashes, so once the code is
                    // full, further typing gets no new dashes.
                    lock = true;
                    // Dash slots are at 5, 11, 17 and 23, six apart because each group brings its
                    // own dash. Typing "ABCDEF" gives length 6; at i = 5 the char is 'F', so a
                    // dash goes in and the text becomes "ABCDE-F". Pasted text is handled in one
                    // pass, since the loop rereads the growing length.
                    for (int i = 5; i < s.length(); i+=6) {
                        if (s.toString().charAt(i)!= '-') {
                            s.insert(i,"-");
                        }
                    }

                    // Released only after the loop, so the user's next edit is processed again.
                    lock = false;
                }
            }
        });
        backBtn         = findViewById(R.id.backBtn);
        submitBtn       = findViewById(R.id.submitBtn);
        spinner         = findViewById(R.id.spinner1);
        progressRL      = findViewById(R.id.progressRL);
        AddlicesnseLL   = findViewById(R.id.AddlicesnseLL);

        checkdata();
        appPreferences = AppPreferences.getInstance(AddLicenseKeyActivity.this);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no network the click does nothing and shows no message.
                if (Utils.isNetworkConnected(AddLicenseKeyActivity.this)){
                    // sku_id is "" until the SKU list has loaded, and "0" while the placeholder is
                    // selected: neither names a SKU.
                    if (sku_id.equals("0") || sku_id.equals("")){
                        progressRL.setVisibility(View.GONE);
                        Toast.makeText(AddLicenseKeyActivity.this, "Please Select SKUs", Toast.LENGTH_SHORT).show();
                    }else{
                        // Passes the id the spinner last reported; the code itself is read from
                        // the text field inside Addlicensekey.
                        Addlicensekey(sku_id);
                    }
                }
            }
        });

    }

    public void checkdata(){
        // Without a connection the spinner gets no adapter, and nothing here retries the load.
        if (Utils.isNetworkConnected(AddLicenseKeyActivity.this)){
            getSkus();

        }else {
            Toast.makeText(AddLicenseKeyActivity.this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }


    private void getSkus(){
        // Shown for the length of the request; both callback paths hide it again.
        progressRL.setVisibility(View.VISIBLE);
        Call<AllSkusResponse> call = Retro.getRetrofitClient().getAllSkus("https://api.example/mcafeerakshaksl/api/license/all_skus");
        call.enqueue(new Callback<AllSkusResponse>() {
            @Override
            public void onResponse(@NonNull Call<AllSkusResponse> call, @NonNull Response<AllSkusResponse> response) {



                    progressRL.setVisibility(View.GONE);
                    // A non-2xx reply only hides the progress bar, and a status other than success
                    // or expired also changes nothing.
                    if (response.isSuccessful()){
                        String status = response.body().getStatus();
                        ArrayList<SkuData> arrayList = new ArrayList<>();
                        // skuNumbers is cleared here but skuids is not. A second successful load
                        // would leave stale ids ahead of the new ones.
                        skuNumbers.clear();

                        try {
                            if (status.equals("success")){

                                arrayList       =   response.body().getData();
                              String sku_ids    =   arrayList.get(0).getFldi_sku_id();

                                // Added before the loop so the placeholder sits at position 0 and
                                // each SKU sits at its response index plus one.
                                skuNumbers.add(0, "Select SKUs");

                                for (int i = 0; i < arrayList.size(); i++) {
                                            skuids.add(arrayList.get(i).getFldi_sku_id());
                                            skuNumbers.add(arrayList.get(i).getFldv_sku_number());
                                        }

                                        // A copy taken now, so the listener maps positions against
                                        // the ids as they stood when this adapter was built.
                                        final ArrayList<String> skuIdList     = new ArrayList<>(skuids);
                                        Log.d("TAG", "onResponseadapter1: "+skuIdList);
                                        final ArrayAdapter<String> skuAdapter = new ArrayAdapter<String>(AddLicenseKeyActivity.this, com.chaos.view.R.layout.support_simple_spinner_dropdown_item, skuNumbers);
                                        skuAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinner.setAdapter(skuAdapter);
                                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {



                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                String sku = parent.getItemAtPosition(position).toString();
                                                progressRL.setVisibility(View.GONE);
                                                selectedsku = MasterData.getskudata(String.valueOf(parent.getItemAtPosition(position))) != null ? MasterData.getskudata(String.valueOf(parent.getItemAtPosition(position))).getFldi_sku_id() : "";

                                                // Position 0 is the "Select SKUs" placeholder
                                                sku_id = "0";
                                                // Example: with SKUs A (id 7) and B (id 9) the
                                                // labels are placeholder, A, B; choosing B at
                                                // position 2 reads skuIdList.get(1) and sets sku_id
                                                // to "9". Choosing the placeholder again leaves
                                                // sku_id at "0", which submit rejects.
                                                if (position > 0) {
                                                    sku_id = skuIdList.get(position - 1);
                                                }

                                                Log.d("TAG", "onItemSelected: " + selectedsku);
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                            } else if (status.equals("expired")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utils.logoutUser(AddLicenseKeyActivity.this);
                                        Toast.makeText(AddLicenseKeyActivity.this, "Session expired,Logging out !", Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }
                        } catch (Exception e) {
                            // Any exception while reading the body or building the list is only
                            // printed, and the spinner keeps its previous state.
                            e.printStackTrace();
                        }

                    }
                }

            @Override
            public void onFailure(@NonNull Call<AllSkusResponse> call, @NonNull Throwable t) {
                // Reached for network errors and for bodies that cannot be converted; the spinner
                // stays as it was.
                progressRL.setVisibility(View.GONE);
                Toast.makeText(AddLicenseKeyActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Checks the typed code, then posts it with the stored user id and the given SKU id. The
     * progress bar is shown first and hidden again on the early exit and in every callback.
     */
    private void Addlicensekey(String sku_id){

        progressRL.setVisibility(View.VISIBLE);
        String user_id = appPreferences.getUserId();
        String key = activationcodeET.getText().toString().trim();
        // The trimmed code must be at least 29 characters, which the watcher's format reaches with
        // five full groups, e.g. ABCDE-FGHIJ-KLMNO-PQRST-UVWXY. Shorter input never reaches the
        // network.
        if (key.equals("") || key.length() < 29) {
            progressRL.setVisibility(View.GONE);
            Toast.makeText(this, "Please enter valid Activation Code", Toast.LENGTH_SHORT).show();
        }else{
        Call<AddLicenceItem> call = Retro.getRetrofitClient().addLicencekeyPost(user_id,sku_id,key);
            Log.d("TAG", "Addlicensekeyuser_id: "+user_id);
            Log.d("TAG", "Addlicensekeysku_id: "+sku_id);
            // Only the code's length is logged, not the code itself.
            Log.d("TAG", "Addlicensekeykey length: "+key.length());
        call.enqueue(new Callback<AddLicenceItem>() {
            @Override
            public void onResponse(@NonNull Call<AddLicenceItem> call, @NonNull Response<AddLicenceItem> response) {
                // Hidden before any status check, so a non-2xx reply just ends the progress
                // display with no message.
                progressRL.setVisibility(View.GONE);
                Log.d("TAG", "AddlicenseonResponse: " + response);
                if (response.isSuccessful()) {
                    try {


                        String status = response.body().getStatus();
                        String message = response.body().getMessage();
                        Log.d("TAG", "onResponsemessage: " +message);
                        // On success the dashboard opens and the server's message is shown; this
                        // activity is not finished here.
                        if (status.equals("success")) {
                            Log.d("TAG", "onResponsedata: " +response.body().getData());
                            Intent reg = new Intent(AddLicenseKeyActivity.this, DashboardActivity.class);
                            Toast.makeText(AddLicenseKeyActivity.this, message, Toast.LENGTH_SHORT).show();
                            startActivity(reg);

                        }else if (status.equals("false")) {
                            Log.d("TAG", "onResponsestatus: false");
                            progressRL.setVisibility(View.GONE);
                            Toast.makeText(AddLicenseKeyActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                        else if (status.equals("expired")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressRL.setVisibility(View.GONE);
                                    Utils.logoutUser(AddLicenseKeyActivity.this);
                                }
                            });

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            }

            @Override
            public void onFailure(@NonNull Call<AddLicenceItem> call, Throwable t) {
                // Reached for network errors and for bodies that cannot be converted.
                progressRL.setVisibility(View.GONE);
                // Logs the failure's message as JSON text.
                Log.d("TAG", "onFailure: " +new Gson().toJson(t.getMessage()));

                Toast.makeText(AddLicenseKeyActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();

            }
        });

        }}
}
