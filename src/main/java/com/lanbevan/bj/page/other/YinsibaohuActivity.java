/*
 * Shows either the shop agreement or the privacy policy in a WebView, chosen by the key_type
 * extra, with a matching title.
 */
package com.lanbevan.bj.page.other;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseActivity;

/**
 * The shop agreement (key_type 1, from the shop applications), otherwise the privacy policy.
 */
public class YinsibaohuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yinsibaohu_activity);
        // A missing key_type reads as 0, so any caller that does not pass 1 gets the privacy
        // policy.
        boolean shop = getIntent().getIntExtra("key_type", 0) == 1;
        ((TextView) findViewById(R.id.tv_title_bar)).setText(shop ? "店铺入驻协议" : getString(R.string.privacy_policy));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        // The agreement is a page bundled in the app's assets; the policy address comes from a
        // string resource.
        webView.loadUrl(shop ? "file:///android_asset/shop_agreement.html" : getString(R.string.privacy_policy_url));
    }
}
