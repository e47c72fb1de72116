/*
 * Shows each FaqData item as a collapsible row. The question is always visible, and the answer
 * stays hidden until the row is tapped. Tapping itemLL expands a row, showing answerTV and imageIV
 * in place of image1IV; tapping imageIV collapses it again. The expanded state lives only in the
 * views, so a row that is bound again comes back collapsed.
 */
package com.pridatra.mcafeerakshaksl.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.response.FaqData;
import com.pridatra.mcafeerakshaksl.utils.AppPreferences;

import java.util.ArrayList;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.ViewHolder> {
    private ArrayList<FaqData> faqResponseArrayList;
    private Context mcontext;
    AppPreferences appPreferences;

    /**
     * The list is kept, not copied. Rows are read from it at bind time, so changes to it show once
     * the owner notifies the adapter.
     */
    public FaqAdapter(ArrayList<FaqData> faqResponseArrayList, Context mcontext) {
        this.faqResponseArrayList = faqResponseArrayList;
        this.mcontext = mcontext;


    }

    @NonNull
    @Override
    public FaqAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull FaqAdapter.ViewHolder holder, int position) {

        holder.questionTV.setText(faqResponseArrayList.get(position).getFldv_que());
        holder.answerTV.setText(faqResponseArrayList.get(position).getFldv_ans());

        ImageView imageIV=holder.imageIV;
        ImageView image1IV=holder.image1IV;
        LinearLayout itemLL=holder.itemLL;
        // Every row is bound collapsed, whatever state a recycled holder was left in.
        imageIV.setVisibility(View.GONE);
        image1IV.setVisibility(View.VISIBLE);
        holder.answerTV.setVisibility(View.GONE);

        imageIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's position is read at tap time, because the position bound earlier
                // may no longer match this row once items move.
                int position=holder.getAbsoluteAdapterPosition();
                imageIV.setVisibility(View.GONE);
                image1IV.setVisibility(View.VISIBLE);
                holder.answerTV.setVisibility(View.GONE);
                // The answer text is set again from the current position before the answer is
                // hidden.
                holder.answerTV.setText(faqResponseArrayList.get(position).getFldv_ans());
            }
        });
        // Tapping anywhere on the row expands it.
        itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row that is already expanded leaves it expanded; only imageIV
                // collapses it.
                imageIV.setVisibility(View.VISIBLE);
                image1IV.setVisibility(View.GONE);
                holder.answerTV.setVisibility(View.VISIBLE);
            }
        });


    }

    @Override
    public int getItemCount() {
        return faqResponseArrayList.size();
    }

    /**
     * Finds the row's five views once per inflated row, so each bind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView questionTV;
        TextView answerTV;
        ImageView imageIV;
        ImageView image1IV;
        LinearLayout itemLL;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            questionTV = itemView.findViewById(R.id.questionTV);
            answerTV = itemView.findViewById(R.id.answerTV);
            imageIV=itemView.findViewById(R.id.imageIV);
            image1IV=itemView.findViewById(R.id.image1IV);
            itemLL=itemView.findViewById(R.id.itemLL);

        }

    }
}
