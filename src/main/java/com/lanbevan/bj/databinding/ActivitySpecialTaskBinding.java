/*
 * Gives typed access to the activity_special_task layout: the back image, a divider, a title bar
 * with its TextView, a SlidingTabLayout and a ViewPager. inflate builds the view tree from the
 * layout resource and passes the root to bind. bind checks the six required IDs in a fixed order
 * and stops at the first one it cannot find, throwing with that ID's resource name. If all are
 * found, the private constructor stores them in final fields.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanbevan.bj.R;

public final class ActivitySpecialTaskBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts it to LinearLayout, so a root of another type fails before
     * construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final View divider2;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * SlidingTabLayout comes from the com.flyco.tablayout library. bind only finds it and wires
     * nothing to it.
     */
    @NonNull
    public final SlidingTabLayout tl4;

    @NonNull
    public final ViewPager vp;

    private ActivitySpecialTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull View divider2, @NonNull TextView textView20, @NonNull RelativeLayout titleLayout,
            @NonNull SlidingTabLayout tl4, @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.back = back;
        this.divider2 = divider2;
        this.textView20 = textView20;
        this.titleLayout = titleLayout;
        this.tl4 = tl4;
        this.vp = vp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpecialTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and no container layout params apply to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpecialTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so bind gets the layout's own root. Only the addView call
        // below attaches it.
        View root = inflater.inflate(R.layout.activity_special_task, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpecialTaskBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup skip straight to the error code, with id still
        // holding the ID that failed.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // If tl_4 and vp were both missing, only tl_4 would be reported, because lookups stop
            // at the first null.
            id = R.id.tl_4;
            SlidingTabLayout tl4 = ViewBindings.findChildViewById(rootView, id);
            if (tl4 == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            return new ActivitySpecialTaskBinding((LinearLayout) rootView, back, divider2, textView20, titleLayout,
                    tl4, vp);
        }
        // Reached only after a break. The exception names the first missing ID in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
