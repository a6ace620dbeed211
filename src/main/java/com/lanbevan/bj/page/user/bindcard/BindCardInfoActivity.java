/*
 * Lists the bank names from the band_info array resource in a ListView and turns a tap into an
 * activity result.
 */
package com.lanbevan.bj.page.user.bindcard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseActivity;

/**
 * The banks that card binding supports. Picking one returns its name as "result" (AddCardActivity
 * asks for it with request code 100); opened only to look, it just closes.
 */
public class BindCardInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindcard_help);
        findViewById(R.id.back).setOnClickListener(v -> finish());

        String[] banks = getResources().getStringArray(R.array.band_info);
        ListView listView = findViewById(R.id.list_view);
        // Each row inflates item_bindcard_bank and writes the bank name into its typeTextview.
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.item_bindcard_bank, R.id.typeTextview, banks));
        // position indexes banks directly because the adapter was built from that same array;
        // leaving by back instead returns the default cancelled result with no extra.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("result", banks[position]));
            finish();
        });
    }
}
