/*
 * Shows a disabled seek bar with a title and a numeric label placed above the thumb. initData
 * derives the track width as the given width minus 130 dp, sets the progress and offsets the
 * label's left margin in proportion to it. setProgressData later changes only the bar and the
 * stored value, leaving the label's text and position as they were.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lanbevan.bj.databinding.ViewSeekbarShowBinding;

public class SeekbarShowTextView extends LinearLayout {

    private int progressValue;
    private int progressWidth;

    ViewSeekbarShowBinding binding;
    private Context mContext;

    public SeekbarShowTextView(Context context) {
        this(context, null, 0);
        mContext = context;
    }

    public SeekbarShowTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public SeekbarShowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        binding = ViewSeekbarShowBinding.inflate(LayoutInflater.from(context), this, true);
        initView();
    }

    /**
     * Rounds to the nearest pixel: 130 dp at density 3.0 gives 390.5, truncated to 390.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void initData(int width, String title, int progress) {
        progressWidth = width - dip2px(mContext, 130);
        binding.tvTitle.setText(title);
        binding.sbNormal.setProgress(progress);
        binding.sbNormal.setEnabled(false);
        binding.tvValue.setText("" + progress);
        int myViewWidth = 0;
        if (progress < 98) {
            // Margin is track width times progress over 100, minus progress/10, all in integer
            // math. Example: width 1080 at density 3.0 gives a 690 px track, and progress 50 gives
            // 345 - 5 = 340 px.
            myViewWidth = progressWidth * progress / 100 - progress / 10;
        } else {
            myViewWidth = progressWidth * progress / 100 - progress / 10;
        }

        progressValue = progress;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvValue.getLayoutParams();
        layoutParams.setMargins(myViewWidth, 0, 0, 0);

        binding.tvValue.setLayoutParams(layoutParams);
    }

    public int getProgress() {
        return progressValue;
    }

    /**
     * Does not touch tvValue or its margin, so the label keeps the value set by initData.
     */
    public void setProgressData(int progress) {
        progressValue = progress;
        binding.sbNormal.setProgress(progress);
    }

    public void initView() {

    }

}
