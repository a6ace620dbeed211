/*
 * Shows a fixed layout without loading any data or reading extras; the only wiring is the back
 * button, which finishes the activity and returns to the caller.
 */
package com.lanbevan.bj.page.user;

import android.os.Bundle;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseActivity;

/**
 * The partners' phone after-sales service: what it covers and how it runs (text afterservice_tip,
 * also shown from the study screen). Reached from the settings' team-service rows.
 */
public class AfterSalesServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales_service);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
