/*
 * Lists retailers in a vertical RecyclerView built from a fixed, hard-coded array of ten
 * RetailerItem entries, all with the same text, not from loaded data.
 */
package com.pridatra.mcafeerakshaksl.register;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.adapters.RetailerAdapter;
import com.pridatra.mcafeerakshaksl.models.RetailerItem;
import com.pridatra.mcafeerakshaksl.nav.RegNavActivity;

public class MyRetailerActivity extends RegNavActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_retailer);

        // Each entry carries only a display string that already includes its label and a trailing
        // space.
        RetailerItem[] myListData = new RetailerItem[] {
                new RetailerItem("Name: Lena Morvik "),
                new RetailerItem("Name: Lena Morvik "),
                new RetailerItem("Name: Lena Morvik "),
                new RetailerItem("Name: Lena Morvik "),
                new RetailerItem("Name: Lena Morvik "),
                new RetailerItem("Name: Lena Morvik "),
                new RetailerItem("Name: Lena Morvik "),
                new RetailerItem("Name: Lena Morvik "),
                new RetailerItem("Name: Lena Morvik "),
                new RetailerItem("Name: Lena Morvik "),
        };

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        RetailerAdapter adapter = new RetailerAdapter(myListData);
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter its own size,
        // which holds here because the data never changes after setup.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
