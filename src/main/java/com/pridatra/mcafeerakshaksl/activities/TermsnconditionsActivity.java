/*
 * Shows the terms and conditions by loading a fixed web address into the WebView when the screen
 * is created.
 */
package com.pridatra.mcafeerakshaksl.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.nav.NavigationActivity;

public class TermsnconditionsActivity extends NavigationActivity {
    WebView webView;
    ProgressBar progressBar;
    RelativeLayout progressRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termsnconditions);
        progressRL = findViewById(R.id.progressRL);
        webView=findViewById(R.id.webview);
        // The overlay is hidden at once, so nothing covers the WebView while the page loads.
        progressRL.setVisibility(View.GONE);
        String url = "https://www.loyalty-portal.example/mcafeerakshaksl/home/tnc";
        webView.loadUrl(url);




    }
}
