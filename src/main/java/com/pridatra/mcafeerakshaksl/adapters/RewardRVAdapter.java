/*
 * Shows one reward_item row per RewardData with its points, price and image, and reports taps on
 * the row's redeem text to the ClickInterface given at construction. The row count is the size of
 * the list passed in, kept as the same list object. Each bind attaches a fresh click listener
 * holding the item bound at that moment, so a tap sends the offer id of the item the row currently
 * shows.
 */
package com.pridatra.mcafeerakshaksl.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.pridatra.mcafeerakshaksl.interfaces.ClickInterface;
import com.pridatra.mcafeerakshaksl.models.RewardData;

import java.util.ArrayList;

public class RewardRVAdapter extends RecyclerView.Adapter<RewardRVAdapter.ViewHandler> {
    ClickInterface clickInterface;

    private ArrayList<RewardData> rewardDataList;
    private Context mcontext;
    private Activity activity;

    public RewardRVAdapter(ArrayList<RewardData> rewardDataList, Context mcontext, ClickInterface clickInterface) {
        this.rewardDataList = rewardDataList;
        this.mcontext = mcontext;
        this.clickInterface=clickInterface;
    }

    @NonNull
    @Override
    public ViewHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listitem = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_item, parent, false);
        return new ViewHandler(listitem);

    }

    @Override
    public void onBindViewHolder(final ViewHandler holder, @SuppressLint("RecyclerView") final int position) {
        final RewardData rewardData = rewardDataList.get(position);
        String offerId = rewardData.getFldi_off_id();
        Log.d("TAG", "onBindViewHolderoffer_id: " + offerId);
        String setFldi_off_id = rewardData.setFldi_off_id(offerId);
        Log.d("TAG", "onBindViewHolderoffer: " + setFldi_off_id);
        // Points get a " pts" suffix, e.g. "250" becomes "250 pts"; the price is shown as given.
        holder.pointsTv.setText(rewardData.getFldv_points() + " pts");
        holder.priceTv.setText(rewardData.getFldv_price());
        // The URL is the fixed upload folder followed by the stored file name; the placeholder
        // drawable shows until Glide finishes.
        String imagePath =  "https://api-host.example/app/assets/backend/uploads/" +rewardData.getFldv_off_image();
        Log.d("TAG", "onBindViewHolder: "+imagePath);
        Glide
                .with(mcontext)
                .load(imagePath)
                .placeholder(R.drawable.mcafee_rakshak_sri_lanka)
                .into(holder.imageCIv);
        holder.redeemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, since the bind-time position can be out of date after rows are
                // inserted or removed; it is NO_POSITION (-1) if the row is no longer bound, and
                // goes to the callback unchanged.
                int position = holder.getAbsoluteAdapterPosition();
                clickInterface.onClick(position,rewardData.getFldi_off_id());
            }
        });

    }


    @Override
    public int getItemCount() {
        return rewardDataList.size();
    }

    public class ViewHandler extends RecyclerView.ViewHolder {
        TextView pointsTv, priceTv, redeemTv;
        ImageView imageCIv;

        public ViewHandler(View listitem) {
            super(listitem);
            pointsTv = listitem.findViewById(R.id.pointsTv);
            priceTv = listitem.findViewById(R.id.priceTv);
            imageCIv = listitem.findViewById(R.id.imageCIv);
            redeemTv = listitem.findViewById(R.id.redeemTv);
        }
    }
}
