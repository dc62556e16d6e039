/*
 * Opens a web page inside the app: initView finds the header and web view and makes the left
 * header area close the screen, then initData sets the header title and loads the page.
 */
package com.brimelix.pzz;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimelix.pzz.common.BaseActivity;

/**
 * Shows a web page. The Bundle carries "url" and "title" ("type" is passed too and not used).
 */
public class WebViewActivity extends BaseActivity {

    private RelativeLayout rel_left;
    private TextView tv_title;
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        rel_left = findViewById(R.id.rel_left);
        tv_title = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webView);
        rel_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The screen must be started with a Bundle, as BaseActivity.startActivity(cls, bundle)
        // does; getExtras is null otherwise.
        Bundle bundle = getIntent().getExtras();
        tv_title.setText(bundle.getString("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(bundle.getString("url"));
    }
}
