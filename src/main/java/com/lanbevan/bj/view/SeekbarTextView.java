/*
 * Shows an adjustable seek bar with a title and a numeric label that follows the thumb. The
 * listener installed by initView from the constructor updates the label text, its left margin and
 * progressValue on every change, whether from the user or from code. initData sets progressWidth
 * to the given width minus 120 dp; until then it is 0 and the margin is only -progress/10.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.lanbevan.bj.databinding.ViewSeekbarTextBinding;

public class SeekbarTextView extends LinearLayout {

    private int progressValue;
    private int progressWidth;

    ViewSeekbarTextBinding binding;

    private Context mContext;

    public SeekbarTextView(Context context) {
        this(context, null, 0);
        mContext = context;
    }

    public SeekbarTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public SeekbarTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        binding = ViewSeekbarTextBinding.inflate(LayoutInflater.from(context), this, true);
        initView();
    }

    public void initView() {
        // Example: width 1080 at density 3.0 gives a 720 px track, and progress 75 moves the label
        // to 540 - 7 = 533 px.
        binding.sbNormal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvValue.setText("" + progress);
                int myViewWidth = 0;
                if (progress < 99) {
                    myViewWidth = progressWidth * progress / 100 - progress / 10;
                } else {
                    myViewWidth = progressWidth * progress / 100 - progress / 10;
                }

                // Only written here and in setProgressData, so getProgress reflects the bar's last
                // change.
                progressValue = progress;

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvValue.getLayoutParams();
                layoutParams.setMargins(myViewWidth, 0, 0, 0);

                binding.tvValue.setLayoutParams(layoutParams);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void initData(int width, String title, int progress) {
        progressWidth = width - dip2px(mContext, 120);
        binding.tvTitle.setText(title);
        // Triggers the listener only if the value differs from the current progress, which lays
        // out the label with the new track width.
        binding.sbNormal.setProgress(progress);
    }

    public int getProgress() {
        return progressValue;
    }

    /**
     * setProgress also fires the listener when the value changes, which repositions the label.
     */
    public void setProgressData(int progress) {
        progressValue = progress;
        binding.sbNormal.setProgress(progress);
    }

}
