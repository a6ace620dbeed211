/*
 * Fills the about layout with the installed version name and wires the back, agreement and policy
 * rows. Both policy rows open the same PolicyActivity and differ only in the key_type extra.
 */
package com.lanbevan.bj.page.user;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.page.login.PolicyActivity;

/**
 * About page: the app's name and version, with the service agreement and the privacy policy.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Back simply finishes, returning to whichever screen opened this one.
        findViewById(R.id.back).setOnClickListener(v -> finish());

        // If the package lookup fails, the name stays empty and the label reads just "版本 " instead
        // of the screen failing.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ((TextView) findViewById(R.id.version)).setText("版本 " + versionName);

        // PolicyActivity: key_type 1 is the privacy policy, otherwise the service agreement.
        findViewById(R.id.user_agreement).setOnClickListener(v -> startActivity(new Intent(this, PolicyActivity.class)));
        findViewById(R.id.privacy_policy).setOnClickListener(v ->
                startActivity(new Intent(this, PolicyActivity.class).putExtra("key_type", 1)));
    }
}
