/*
 * Shows each participant's name with counts of rejected, validated and pending keys, each followed
 * by " Keys". The rejected and validated counts are shown as received. The pending count is worked
 * out by parsing all three counts through keyCount and subtracting.
 */
package com.pridatra.mcafeerakshaksl.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.response.ParticipantData;

import java.util.ArrayList;

public class ParticipantAdapter extends RecyclerView.Adapter<ParticipantAdapter.ViewHolder> {
    private ArrayList<ParticipantData>participantDataArrayList;

    public ParticipantAdapter(ArrayList<ParticipantData> participantDataArrayList) {
        this.participantDataArrayList = participantDataArrayList;
    }

    @NonNull
    @Override
    public ParticipantAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.participent_item,parent,false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ParticipantAdapter.ViewHolder holder, int position) {

        holder.nameTV.setText(participantDataArrayList.get(position).getFldv_name());
        // These two strings are shown without parsing, so their text appears exactly as the item
        // holds it.
        holder.keyRejectedTV.setText(participantDataArrayList.get(position).getFldv_rejected_keys()+" Keys");
        holder.keyActivatedTV.setText(participantDataArrayList.get(position).getFldv_validated_keys()+" Keys");

        String totalKeysText=participantDataArrayList.get(position).getFldv_total_keys();
        String validatedKeysText=participantDataArrayList.get(position).getFldv_validated_keys();
        String rejectedKeysText=participantDataArrayList.get(position).getFldv_rejected_keys();
        // A null or empty count counts as no keys.
        int totalKeys=keyCount(totalKeysText);
        int validatedKeys=keyCount(validatedKeysText);
        int rejectedKeys=keyCount(rejectedKeysText);
        // Pending keys are those neither validated nor rejected
        int pendingKeys=totalKeys-(validatedKeys+rejectedKeys);
        // Example: total "10", validated "6" and rejected "3" give 10 - (6 + 3) = 1, shown as "1
        // Keys". The result is not clamped, so counts that exceed the total show a negative
        // number.
        holder.keypendingTV.setText(pendingKeys+" Keys");

    }

    /**
     * Any other text goes to Integer.valueOf and is unboxed. Text that is not a plain integer,
     * including one with surrounding spaces, throws NumberFormatException, which nothing here
     * catches.
     */
    private static int keyCount(String text) {
        return text == null || text.isEmpty() ? 0 : Integer.valueOf(text);
    }

    @Override
    public int getItemCount() {
        return participantDataArrayList.size();
    }

    /**
     * Holds the four text views, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView nameTV;
        TextView keypendingTV;
        TextView keyRejectedTV;
        TextView keyActivatedTV;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTV=itemView.findViewById(R.id.nameTV);
            keypendingTV=itemView.findViewById(R.id.keypendingTV);
            keyRejectedTV=itemView.findViewById(R.id.keyRejectedTV);
            keyActivatedTV=itemView.findViewById(R.id.keyActivatedTV);
        }
    }
}
