/*
 * Displays the web page whose address arrives under "key_url", with "key_title" shown in the title
 * bar. The WebView is set to run JavaScript and to fit wide pages to the screen width.
 * LOAD_NO_CACHE makes every load skip the HTTP cache. Because a WebViewClient is installed and its
 * URL hook returns the default false, links are followed inside this WebView.
 */
package com.lanbevan.bj.page.other;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.databinding.ActivityWebviewBinding;

public class WebviewActivity extends BaseActivity {
    private ActivityWebviewBinding binding;
    private String url;
    private String title;
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        url = getIntent().getStringExtra("key_url");
        title = getIntent().getStringExtra("key_title");
        binding.tvTitleBar.setText(title);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //自适应屏幕
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true); //允许使用js
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);

        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setDefaultTextEncodingName("utf-8");

        binding.webView.setWebViewClient(webViewClient);
        // A null "key_url" extra reaches loadUrl unchanged; the URL is not checked first.
        binding.webView.loadUrl(url);

    }
}
