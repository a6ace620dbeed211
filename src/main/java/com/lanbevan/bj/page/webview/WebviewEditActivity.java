/*
 * Shows one web page in a WebView with a back button that closes the screen, loading the URL
 * passed in the launching intent under key_url.
 */
package com.lanbevan.bj.page.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.databinding.ActivityWebEditBinding;
import com.lanbevan.bj.utils.LogUtils;

public class WebviewEditActivity extends BaseActivity {

    private String url;
    private String title;
    private ActivityWebEditBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebEditBinding.inflate(getLayoutInflater());
        View contentView = binding.getRoot();
        setContentView(contentView);
        // If the intent has no key_url extra, url stays null and that null is what gets logged and
        // passed to loadUrl below.
        url = getIntent().getStringExtra("key_url");
        LogUtils.e("haitou", url);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings settings = binding.webView.getSettings();
        settings.setSupportZoom(true);          //支持缩放
        settings.setBuiltInZoomControls(true);
        // With these settings pinch zoom works, while the on-screen zoom buttons stay hidden.
        settings.setDisplayZoomControls(false);

        // Every load skips the cache, so the page is fetched again each time the activity opens.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);      //启用或禁用WebView中的文件访问
        settings.setLoadsImagesAutomatically(true);     //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");   //设置编码格式
        settings.setJavaScriptEnabled(true);    //支持JS
        binding.webView.loadUrl(url);
        // The scale is set right after loadUrl; a value of 120 opens the page at 120 percent.
        binding.webView.setInitialScale(120);
    }
}
