/*
 * Shows one web page under a toolbar, taking the page URL and the toolbar title from the EXTRA_URL
 * and EXTRA_TITLE intent extras; the toolbar's up arrow acts as back.
 */
package com.evronia.trans.uitwo;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ids.LayoutIds;
import ids.ViewIds;

public class WebActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_web);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set just above, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        getSupportActionBar().setTitle(title);

        String url = getIntent().getStringExtra("EXTRA_URL");
        webView = findViewById(ViewIds.web_view);
        webView.loadUrl(url);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow reports android.R.id.home; it is handled as a back press and consumed.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
