/*
 * Caches the SKU catalogue fetched from the license/all_skus endpoint in static lists, looks SKUs
 * up by id, and sends reward redemptions. getskuDataList empties the caches, enqueues the request
 * through Retro, fills skuID, skuNumber and skuDataList from the same response entries, and then
 * binds skuNumber to the given AutoCompleteTextView on the UI thread. getskudata searches
 * skuDataList, so it finds entries only after a load has completed. redeemReward posts the stored
 * user and offer ids and leads to navigation, logout or a toast depending on the returned status.
 */
package com.pridatra.mcafeerakshaksl.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.pridatra.mcafeerakshaksl.activities.MyRedemptionsActrivity;
import com.pridatra.mcafeerakshaksl.response.AllSkusResponse;
import com.pridatra.mcafeerakshaksl.response.RedeemReward;
import com.pridatra.mcafeerakshaksl.response.SkuData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MasterData {

    /**
     * skuID and skuNumber run in parallel: index i of each, and of skuDataList, comes from the
     * same response entry.
     */
    private static final ArrayList<String> skuID = new ArrayList<>();

    private static final ArrayList<String> skuNumber = new ArrayList<>();

    /**
     * This public static list is shared by the whole process and is changed in place by every
     * load.
     */
    public static final ArrayList<SkuData> skuDataList = new ArrayList<>();

    private static AppPreferences appPreferences;

    //get skus from api
    public static void getskuDataList(Activity activity, AutoCompleteTextView autoCompleteTextView) {


        // Each load starts the cache afresh, so a reload adds no duplicates.
        skuNumber.clear();
        skuID.clear();
        skuDataList.clear();
        Call<AllSkusResponse> call = Retro.getRetrofitClient().getAllSkus(Constants.BASE_API_URL + "license/all_skus");
        // enqueue returns at once and the lists stay empty until onResponse runs, so code that
        // reads them right after this call finds nothing.
        call.enqueue(new Callback<AllSkusResponse>() {
            @Override
            public void onResponse(Call<AllSkusResponse> call, Response<AllSkusResponse> response) {
                // A response without a success HTTP code ends here with no message and leaves the
                // lists cleared.
                if (response.isSuccessful()) {

                    try {

                        // Only a status of exactly "success" fills the cache. Any other status
                        // leaves the lists empty without a toast.
                        if (response.body().getStatus().equals("success")) {



                            ArrayList<SkuData> skuData = response.body().getData();
                            Log.d("TAG", "onResponseskuData: " + skuData);

                            String sku_id = skuData.get(0).getFldi_sku_id();

                            Log.d("TAG", "onResponseskuid:" + skuData.size());

                            // Each entry is copied into a new SkuData, and its id and number go
                            // into the parallel lists. For example, a two-SKU response yields
                            // skuID [id0, id1], skuNumber [num0, num1] and two copies in
                            // skuDataList.
                            if (skuData.size() > 0) {
                                for (int i = 0; i < skuData.size(); i++) {
                                    response.body().getData();
                                    // The cached SkuData holds the id, number, points and status.
                                    SkuData cachedSku = new SkuData();
                                    cachedSku.setFldi_sku_id(skuData.get(i).getFldi_sku_id());
                                    cachedSku.setFldv_sku_number(skuData.get(i).getFldv_sku_number());
                                    cachedSku.setFldv_sku_points(skuData.get(i).getFldv_sku_points());
                                    cachedSku.setFlg_status(skuData.get(i).getFlg_status());
                                    Log.d("TAG", "onResponseskuid:" + sku_id);
                                    skuID.add(skuData.get(i).getFldi_sku_id());
                                    skuNumber.add(skuData.get(i).getFldv_sku_number());
                                    skuDataList.add(cachedSku);
                                }}

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The adapter wraps skuNumber itself, so the dropdown lists
                                    // SKU numbers. The id for a chosen number sits at the same
                                    // index in skuID.
                                    ArrayAdapter<String> arrayAdapter =
                                            new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, skuNumber);
                                    autoCompleteTextView.setAdapter(arrayAdapter);
                                }
                            });


                        }


                    } catch (Exception e) {
                        // Any exception while reading the response ends in this toast, and any
                        // entries added before the exception stay in the lists.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, "something went wrong while fetching skus", Toast.LENGTH_SHORT).show();
                                Log.d("TAG", "onResponseskuid: " + "catchblock");
                            }
                        });
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AllSkusResponse> call, Throwable t) {
                // Network errors and bodies that cannot be converted arrive here, and the lists
                // stay empty.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "something went wrong while fetching skus", Toast.LENGTH_SHORT).show();
                        Log.d("TAG", "onResponseskuid: " + "fail");
                    }
                });

            }
        });

    }

    public static ArrayList<String> getSkuID() {
        return skuID;
    }

    public static ArrayList<String> getSkuNumber() {
        return skuNumber;
    }

    //getskudata from skuID
    public static SkuData getskudata(String skuId) {
        // Scans the whole list and keeps the last match, so with repeated ids the later entry
        // wins. It returns null when nothing matches or no load has finished, and a null skuId
        // simply matches nothing because equals(null) is false.
        SkuData skuData = null;

        for (int i = 0; i < skuDataList.size(); i++) {

            if (skuDataList.get(i).getFldi_sku_id().equals(skuId)){
                skuData = skuDataList.get(i);
                Log.d("TAG", "getskudata: "+skuDataList);
            }
        }
        return skuData;
    }


    public static void redeemReward(Activity activity) {

        AppPreferences appPreferences = AppPreferences.getInstance(activity);

        // Both ids come from AppPreferences and are sent as the empty string if they were never
        // saved.
        String user_id = appPreferences.getUserId();
        String offer_id = appPreferences.getOfferId();



        Call<RedeemReward> call = Retro.getRetrofitClient().redeemRewardPost(user_id,offer_id);
        Log.d("TAG", "redeemReward: "+user_id);
        Log.d("TAG", "redeemReward: "+offer_id);

        call.enqueue(new Callback<RedeemReward>() {
            @Override
            public void onResponse(Call<RedeemReward> call, Response<RedeemReward> response) {
                // A response without a success HTTP code shows no toast and opens no screen.
                if (response.isSuccessful()){


                    String status = response.body().getStatus();
                    String message = response.body().getMessage();

                    try {

                        // There are three outcomes. "success" shows the server message and opens
                        // MyRedemptionsActrivity, "expired" calls Utils.logoutUser to clear
                        // preferences and return to login, and any other status only shows the
                        // server message.
                        if (status.equals("success")){

                            response.body().getData();

                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                            Intent  intent = new Intent(activity, MyRedemptionsActrivity.class);
                            activity.startActivity(intent);
                            Log.d("TAG", "onResponsemessage: "+message);
                        }else if (status.equals("expired")){
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.logoutUser(activity);
                                }
                            });
                        }
                        else {

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }catch (Exception e) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                            }
                        });
                        e.printStackTrace();
                    }
                }



            }

            @Override
            public void onFailure(Call<RedeemReward> call, Throwable t) {
                Log.d("TAG", "onrewardmResponse1fail: " + t.getMessage());
                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();

            }
        });
    }

}
