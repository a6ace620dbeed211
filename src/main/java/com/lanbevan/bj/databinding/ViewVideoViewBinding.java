/*
 * Binds the view_video_view layout, whose root is a RelativeLayout, to nine final fields: a
 * VideoView, a SeekBar, three TextViews, a play-or-pause ImageView and three layouts. inflate
 * creates the layout and hands its root to bind. bind finds each child by ID, builds the binding
 * when all nine are present, and otherwise throws with the name of the first missing ID. getRoot
 * returns the RelativeLayout root.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

/**
 * A view binding for {@link R.layout.view_video_view}.
 */
public final class ViewVideoViewBinding implements ViewBinding {

    /** The root view of this binding. */
    @NonNull private final RelativeLayout rootView;

    /** An image view with ID R.id.iv_play_or_pause. */
    @NonNull public final ImageView ivPlayOrPause;
    /** An linear layout with ID R.id.ll. */
    @NonNull public final LinearLayout ll;
    /** An relative layout with ID R.id.rl. */
    @NonNull public final RelativeLayout rl;
    /** An relative layout with ID R.id.rl_content. */
    @NonNull public final RelativeLayout rlContent;
    /** An seek bar with ID R.id.sb. */
    @NonNull public final SeekBar sb;
    /** An text view with ID R.id.tv. */
    @NonNull public final TextView tv;
    /** An text view with ID R.id.tv_all_date. */
    @NonNull public final TextView tvAllDate;
    /** An text view with ID R.id.tv_process_date. */
    @NonNull public final TextView tvProcessDate;
    /** An video view with ID R.id.videoView. */
    @NonNull public final VideoView videoView;

    /**
     * Only bind calls this, after checking that every view is non-null. The three TextViews are
     * adjacent parameters, so their order must match.
     */
    private ViewVideoViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivPlayOrPause, @NonNull LinearLayout ll, @NonNull RelativeLayout rl,
            @NonNull RelativeLayout rlContent, @NonNull SeekBar sb, @NonNull TextView tv,
            @NonNull TextView tvAllDate, @NonNull TextView tvProcessDate,
            @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.ivPlayOrPause = ivPlayOrPause;
        this.ll = ll;
        this.rl = rl;
        this.rlContent = rlContent;
        this.sb = sb;
        this.tv = tv;
        this.tvAllDate = tvAllDate;
        this.tvProcessDate = tvProcessDate;
        this.videoView = videoView;
    }

    /**
     * Returns the RelativeLayout root that bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent or attachment, leaving the caller to place the returned root.
     */
    @NonNull
    public static ViewVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null for addView.
     */
    @NonNull
    public static ViewVideoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root itself, which bind needs, while parent still
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.view_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root passed in must be a RelativeLayout, or the cast at the end throws
     * ClassCastException after all lookups have succeeded.
     */
    @NonNull
    public static ViewVideoViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID below.
        int id;
        // Each failed lookup breaks out of this block. id keeps the ID just searched, for the
        // message below.
        missingId: {
            id = R.id.iv_play_or_pause;
            ImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayOrPause == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            // rl and rlContent are looked up as RelativeLayout. A view with this ID of another
            // type would throw ClassCastException here.
            id = R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.sb;
            SeekBar sb = ViewBindings.findChildViewById(rootView, id);
            if (sb == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_all_date;
            TextView tvAllDate = ViewBindings.findChildViewById(rootView, id);
            if (tvAllDate == null) {
                break missingId;
            }

            id = R.id.tv_process_date;
            TextView tvProcessDate = ViewBindings.findChildViewById(rootView, id);
            if (tvProcessDate == null) {
                break missingId;
            }

            // videoView is the last lookup, so getting past this check means all nine views were
            // found.
            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only when no break fired.
            return new ViewVideoViewBinding((RelativeLayout) rootView, ivPlayOrPause, ll, rl,
                    rlContent, sb, tv, tvAllDate, tvProcessDate, videoView);
        }
        // Converts the ID into a package:id/entry name, so a missing seek bar gives a name ending
        // in id/sb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
