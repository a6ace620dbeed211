/*
 * Fills seven fixed step slots from two JSON objects: setData decides which slots show and sets
 * their titles, proof areas and sample images, and setDoData puts the uploaded images into the
 * proof areas by the same index. Both go through showImage, which loads a url with Glide and
 * stores it as the image's tag. The shared click listener reads that tag to open the full-size
 * viewer.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.R;
import com.lanbevan.bj.databinding.ViewTaskStepShowBinding;
import com.lanbevan.bj.page.other.TouchZoomImgActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Read-only task steps for reviewing a submission: up to seven slots, each with the step title,
 * its sample image (imageN) and, for steps that ask for proof, the image the doer uploaded
 * (doimageN in layoutN). Tapping an image opens it full size.
 */
public class TaskStepShowView extends LinearLayout {

    private Context mContext;
    ViewTaskStepShowBinding binding;
    /**
     * Parallel arrays: index i holds the views of slot i + 1, so all five must keep the same
     * order.
     */
    private LinearLayout[] items;
    private TextView[] titles;
    private ImageView[] images;
    private RelativeLayout[] layouts;
    private ImageView[] doImages;

    public TaskStepShowView(Context context) {
        this(context, null);
    }

    public TaskStepShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskStepShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        binding = ViewTaskStepShowBinding.inflate(LayoutInflater.from(context), this, true);
        items = new LinearLayout[]{binding.item1, binding.item2, binding.item3, binding.item4, binding.item5, binding.item6, binding.item7};
        titles = new TextView[]{binding.tipsTitle1, binding.tipsTitle2, binding.tipsTitle3, binding.tipsTitle4, binding.tipsTitle5, binding.tipsTitle6, binding.tipsTitle7};
        images = new ImageView[]{binding.image1, binding.image2, binding.image3, binding.image4, binding.image5, binding.image6, binding.image7};
        layouts = new RelativeLayout[]{binding.layout1, binding.layout2, binding.layout3, binding.layout4, binding.layout5, binding.layout6, binding.layout7};
        doImages = new ImageView[]{binding.doimage1, binding.doimage2, binding.doimage3, binding.doimage4, binding.doimage5, binding.doimage6, binding.doimage7};
        // Slots stay hidden until setData shows them; onClickListener is declared further down but
        // already set here, because Java runs field initialisers before the constructor body.
        for (int i = 0; i < 7; i++) {
            items[i].setVisibility(GONE);
            images[i].setOnClickListener(onClickListener);
            doImages[i].setOnClickListener(onClickListener);
        }
    }

    /**
     * Opens the url stored on the tapped image; images without one do nothing.
     */
    View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.imageid) != null) {
                Intent intent = new Intent(mContext, TouchZoomImgActivity.class);
                intent.putExtra("url", v.getTag(R.id.imageid).toString());
                mContext.startActivity(intent);
            }
        }
    };

    /**
     * The task's steps, as {"array":[{"title":..,"url":..,"check":..}]}; steps past the seventh
     * are left out. A step with check false asks for no proof, so its upload area stays hidden.
     */
    public void setData(JSONObject object) {
        try {
            // getJSONArray throws when "array" is missing or not an array, and a non-object entry
            // throws in getJSONObject; either ends in the RuntimeException below.
            JSONArray jsonArray = object.getJSONArray("array");
            for (int i = 0; i < 7; i++) {
                // Slots past the array's length are hidden again, so a shorter list after a longer
                // one leaves no old steps showing.
                if (i >= jsonArray.length()) {
                    items[i].setVisibility(GONE);
                    continue;
                }
                JSONObject step = jsonArray.getJSONObject(i);
                items[i].setVisibility(VISIBLE);
                titles[i].setText(step.optString("title"));
                layouts[i].setVisibility(step.optBoolean("check") ? VISIBLE : GONE);
                // isNull is checked first because optString turns a JSON null into the text
                // "null", which showImage would try to load.
                showImage(images[i], step.isNull("url") ? "" : step.optString("url"));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The submission, as {"tips":..,"array":[{"url":..}]} with one entry a slot in step order
     * (see TaskStepDoView.getJSONArrayData).
     */
    public void setDoData(JSONObject object) {
        JSONArray jsonArray = object.optJSONArray("array");
        for (int i = 0; i < 7; i++) {
            // optJSONObject gives null past the end or for non-object entries, so every slot's
            // proof image is reset, even when there is no array at all.
            JSONObject done = jsonArray == null ? null : jsonArray.optJSONObject(i);
            showImage(doImages[i], done == null || done.isNull("url") ? "" : done.optString("url"));
        }
    }

    private void showImage(ImageView imageView, String url) {
        // Clearing the tag first means a slot without a url can't be tapped open with an earlier
        // url.
        imageView.setTag(R.id.imageid, null);
        if (url.length() > 0) {
            Glide.with(mContext).load(url).into(imageView);
            imageView.setTag(R.id.imageid, url);
        } else {
            imageView.setImageDrawable(null);
        }
    }
}
