/*
 * Shows the points grid as a server-hosted web page inside a WebView.
 */
package com.pridatra.mcafeerakshaksl.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.nav.NavigationActivity;

public class PointsGrid extends NavigationActivity {


    WebView webview;
    RelativeLayout progressRL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_grid);
        progressRL = findViewById(R.id.progressRL);

        webview = findViewById(R.id.webview);
        // The overlay is hidden before loadUrl is called, so it does not stay visible while the
        // page loads.
        progressRL.setVisibility(View.GONE);
        webview.loadUrl("https://portal.example/mcafeerakshaksl/home/grid");
    }
}
