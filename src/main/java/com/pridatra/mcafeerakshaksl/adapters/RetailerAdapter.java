/*
 * Lists the names from a fixed RetailerItem array, one retailer_item row each, with the row count
 * equal to the array length. The array reference is kept as given, so changing an entry changes
 * what a rebound row shows, but the number of rows stays fixed for this adapter.
 */
package com.pridatra.mcafeerakshaksl.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.models.RetailerItem;

public class RetailerAdapter extends RecyclerView.Adapter<RetailerAdapter.ViewHolder>{
    private RetailerItem[] retailerItem;

    public RetailerAdapter(RetailerItem[] retailerItem) {
        this.retailerItem = retailerItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.retailer_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position runs from 0 to length minus one, as set by getItemCount.
        RetailerItem retailer = retailerItem[position];
        holder.nameTV.setText(retailer.getName());
    }

    @Override
    public int getItemCount() {
        return retailerItem.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView  nameTV;


        public ViewHolder(View itemview) {
            super(itemview);
            nameTV = itemview.findViewById(R.id.NameTV);
        }
    }
}
