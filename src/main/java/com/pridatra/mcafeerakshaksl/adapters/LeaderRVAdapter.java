/*
 * Fills one leader_item row per LeaderData entry with its total points, rank, name and store name,
 * read from the list given to the constructor.
 */
package com.pridatra.mcafeerakshaksl.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.response.LeaderData;

import java.util.ArrayList;

public class LeaderRVAdapter extends RecyclerView.Adapter<LeaderRVAdapter.RecyclerViewHolder> {

    private ArrayList<LeaderData>leaderData;


    /**
     * Keeps the list it is given. Rows are read from it at bind time, and getItemCount follows its
     * size.
     */
    public LeaderRVAdapter(ArrayList<LeaderData> leaderData) {
        this.leaderData = leaderData;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.leader_item,parent,false);
        return new RecyclerViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position){
        // Each value is set exactly as the item returns it, with no formatting or suffix.
        holder.lpointsTV.setText(leaderData.get(position).getFldv_total_points());
        holder.lnumberTV.setText(leaderData.get(position).getRank());
        holder.nameTV.setText(leaderData.get(position).getFldv_name());
        holder.storenameTV.setText(leaderData.get(position).getFldv_store_name());


    }

    @Override
    public int getItemCount() {
        return leaderData.size();
    }

    /**
     * Finds the row's views once when the row is inflated, so binding does not search the layout
     * again.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder{

        TextView lnumberTV;
        TextView lpointsTV;
        TextView nameTV;
        TextView storenameTV;
        LinearLayout layoutLL;


        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            lnumberTV=itemView.findViewById(R.id.lnumberTV);
            lpointsTV=itemView.findViewById(R.id.lpointsTV);
            nameTV=itemView.findViewById(R.id.nameTV);
            storenameTV=itemView.findViewById(R.id.storenameTV);
            layoutLL=itemView.findViewById(R.id.layoutLL);
        }
    }
}
