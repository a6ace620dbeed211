/*
 * Full-screen image viewer. invoke passes the image URL as an intent extra, onCreate hands it to
 * o.b.h together with the ImageView, and the back icon finishes the activity.
 */
package com.peltedor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.lanbevan.bj.R;
import com.other.o;

public class PhotoActivity extends Activity {

    /**
     * The "imgUrl" key must match the one read in onCreate.
     */
    public static void invoke(Context context, String imgUrl) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xglo_at_photo_view);

        ImageView photoView = (ImageView) findViewById(R.id.xglo_photo_view);
        // Null when the activity is started without going through invoke.
        String imgUrl = getIntent().getStringExtra("imgUrl");
        o.b.h(photoView, imgUrl);
        findViewById(R.id.xgloivBack).setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }
}
