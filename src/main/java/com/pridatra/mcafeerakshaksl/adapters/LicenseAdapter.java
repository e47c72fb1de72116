/*
 * Shows one licence_item row per AllKeysData entry: the key, its points with a " pts" suffix, the
 * date it was added and a status label. The status codes "0", "1" and "2" become Pending, Approved
 * and Rejected in rejectedTv, each in its own color.
 */
package com.pridatra.mcafeerakshaksl.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.response.AllKeysData;
import com.pridatra.mcafeerakshaksl.utils.AppPreferences;
import com.pridatra.mcafeerakshaksl.utils.Utils;

import java.util.ArrayList;

public class LicenseAdapter extends RecyclerView.Adapter<LicenseAdapter.ViewHolder> {

    private ArrayList<AllKeysData> allKeysData;
    private Context mcontext;
    AppPreferences appPreferences;

    public LicenseAdapter(ArrayList<AllKeysData> allKeysData, Context mcontext) {
        this.allKeysData = allKeysData;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public LicenseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.licence_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull LicenseAdapter.ViewHolder holder, int position) {

        holder.keyTv.setText(allKeysData.get(position).getFldv_key());
        String str = allKeysData.get(position).getFldv_points();
        // Example: a points value of "150" shows as "150 pts"; a null value would show as "null
        // pts".
        holder.pointsTV.setText(str + " pts");


        String fldv_date = allKeysData.get(position).getFlddt_date_added();
        // This method sets no text on licencedateTv itself; the raw date string and the view are
        // passed to Utils.convertDate.
        Utils.convertDate(fldv_date, holder.licencedateTv);
        appPreferences = AppPreferences.getInstance(mcontext);
        String status = allKeysData.get(position).getFlg_status();
        Log.d("TAG", "onBindViewHolder: "+allKeysData.get(position).getFlg_status());

        // Status codes are compared as strings. Any code other than "0", "1" or "2" leaves
        // rejectedTv's text and color as they were last set on this holder.
        if(status.equals("0")){
            holder.rejectedTv.setText("Pending");
            holder.rejectedTv.setTextColor(Color.parseColor("#FFA500"));
        }
        else if(status.equals("1"))
        {
            holder.rejectedTv.setText("Approved");
            holder.rejectedTv.setTextColor(Color.parseColor("#3DA288"));


        }

        else if(status.equals("2"))
        {
            holder.rejectedTv.setText("Rejected");
            holder.rejectedTv.setTextColor(Color.parseColor("#FF0000"));


        }




    }

    @Override
    public int getItemCount() {
        return allKeysData.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView keyTv;
        TextView pointsTV;
        TextView licencedateTv;
        TextView rejectedTv;
        TextView ApprovedTV;
        TextView pendingTV;
        LinearLayout linearLL;
        CardView cardCV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            keyTv = itemView.findViewById(R.id.keyTv);
            pointsTV = itemView.findViewById(R.id.pointsTV);
            licencedateTv = itemView.findViewById(R.id.licencedateTv);
            rejectedTv = itemView.findViewById(R.id.rejectedTv);
            ApprovedTV = itemView.findViewById(R.id.ApprovedTV);
            linearLL = itemView.findViewById(R.id.linearLL);
            cardCV = itemView.findViewById(R.id.cardCV);


        }
    }

}
