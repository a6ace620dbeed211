/*
 * Reads key_type once and uses that one choice for both the title bar text and the string resource
 * holding the page address, which the WebView loads. The back button only closes the screen.
 */
package com.lanbevan.bj.page.login;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseActivity;

/**
 * Shows the service agreement, or the privacy policy when key_type is 1.
 */
public class PolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        // A missing extra reads as 0, which shows the agreement.
        boolean privacy = getIntent().getIntExtra("key_type", 0) == 1;
        ((TextView) findViewById(R.id.tv_title_bar)).setText(privacy ? R.string.privacy_policy : R.string.user_agreement);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getString(privacy ? R.string.privacy_policy_url : R.string.user_agreement_url));
    }
}
