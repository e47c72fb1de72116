/*
 * Shows one redeem_item row per RedeemData, with its points, date and image. The adapter keeps the
 * caller's list itself, not a copy, so the row count follows that list, and later edits appear
 * only after the owner calls a notify method. Rows are inflated in onCreateViewHolder, their views
 * looked up once in ViewHolder, and refilled in onBindViewHolder as rows scroll into view.
 */
package com.pridatra.mcafeerakshaksl.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.response.RedeemData;
import com.pridatra.mcafeerakshaksl.utils.Utils;

import java.util.ArrayList;

public class RedeemRVAdapter extends RecyclerView.Adapter<RedeemRVAdapter.ViewHolder> {
    private ArrayList<RedeemData> redeemDataArrayList;
    private Context mcontext;

    public RedeemRVAdapter(ArrayList<RedeemData> redeemDataArrayList, Context mcontext) {
        this.redeemDataArrayList = redeemDataArrayList;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listitem = LayoutInflater.from(parent.getContext()).inflate(R.layout.redeem_item, parent, false);
        return new ViewHolder(listitem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RedeemData redeemData = redeemDataArrayList.get(position);
        holder.vpointsTv.setText(redeemData.getFldn_points());
        Log.d("TAG", "onBindViewHolderdate: " + redeemData.getFldd_date());
        // The raw date and the target view both go to Utils.convertDate, which sets the shown text
        // itself; nothing is written to dateTV here.
        Utils.convertDate(redeemData.getFldd_date(),holder.dateTV);
        // The URL is the fixed upload folder followed by the item's stored file name; the
        // placeholder drawable shows while Glide loads it.
        String imagePath = "https://api-host.example/app/assets/backend/uploads/" + redeemData.getFldv_off_image();
        Log.d("imagepath", imagePath);
        Glide
                .with(mcontext)
                .load(imagePath)
                .placeholder(R.drawable.mcafee_rakshak_sri_lanka)
                .into(holder.profiepiCIV);
    }

    @Override
    public int getItemCount() {
        return redeemDataArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView vpointsTv, dateTV;
        ImageView profiepiCIV;

        public ViewHolder(View itemView) {
            super(itemView);
            vpointsTv = itemView.findViewById(R.id.vpointsTV);
            dateTV = itemView.findViewById(R.id.dateTV);
            profiepiCIV = itemView.findViewById(R.id.profiepiCIV);
        }
    }
}
