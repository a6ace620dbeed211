/*
 * Shows a titled help text: the title comes from the key_title extra and the body from a string
 * resource whose id arrives in key_desc_id, rendered as HTML.
 */
package com.lanbevan.bj.page.team;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.databinding.ActivityHelpDescBinding;

public class HelpDescActivity extends BaseActivity {

    private ActivityHelpDescBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpDescBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // mContext is inherited, since this class declares none.
        mContext = this;
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String title = getIntent().getStringExtra("key_title");
        binding.tvTitle.setText(title);
        int descId = getIntent().getIntExtra("key_desc_id",0);
        // Callers must pass key_desc_id; with the default 0, getString throws
        // Resources.NotFoundException.
        binding.tvDesc.setText(Html.fromHtml(getResources().getString(descId)));

    }
}
