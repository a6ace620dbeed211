/*
 * Gives typed access to the fifteen required child views of the activity_special_do layout.
 * inflate turns the layout resource into a view tree and passes the root to bind. bind checks the
 * IDs one after another and leaves a labeled block at the first one it cannot find. If every
 * lookup succeeds, the private constructor stores the views in final fields that never change
 * afterward. If a lookup fails, bind resolves the failing ID to its resource name and throws, so
 * no binding is ever built with only some of its views. The views include four RelativeLayouts and
 * eight TextViews whose IDs share the exam, partner, system and task stems, plus the back button,
 * a FrameLayout and a title TextView.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class ActivitySpecialDoBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the supplied view to LinearLayout, so passing a root of a
     * different type throws a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * Found by the ID fragment_content. Like every other child, it must exist under the root or
     * bind throws.
     */
    @NonNull
    public final FrameLayout fragmentContent;

    /**
     * rl_exam, rl_partner, rl_system and rl_task are checked in that order, so if more than one
     * were missing, the exception would name rl_exam first.
     */
    @NonNull
    public final RelativeLayout rlExam;

    @NonNull
    public final RelativeLayout rlPartner;

    @NonNull
    public final RelativeLayout rlSystem;

    @NonNull
    public final RelativeLayout rlTask;

    @NonNull
    public final TextView tvExam;

    /**
     * Each *_ring TextView is looked up right after its matching tv_ view, which fixes which name
     * the error reports when both are absent.
     */
    @NonNull
    public final TextView tvExamRing;

    @NonNull
    public final TextView tvPartner;

    @NonNull
    public final TextView tvPartnerRing;

    @NonNull
    public final TextView tvSystem;

    @NonNull
    public final TextView tvSystemRing;

    @NonNull
    public final TextView tvTask;

    @NonNull
    public final TextView tvTaskRing;

    @NonNull
    public final TextView tvTitleBar;

    /**
     * Private, so instances come only from bind, after every argument has been confirmed non-null.
     */
    private ActivitySpecialDoBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull FrameLayout fragmentContent, @NonNull RelativeLayout rlExam, @NonNull RelativeLayout rlPartner,
            @NonNull RelativeLayout rlSystem, @NonNull RelativeLayout rlTask, @NonNull TextView tvExam,
            @NonNull TextView tvExamRing, @NonNull TextView tvPartner, @NonNull TextView tvPartnerRing,
            @NonNull TextView tvSystem, @NonNull TextView tvSystemRing, @NonNull TextView tvTask,
            @NonNull TextView tvTaskRing, @NonNull TextView tvTitleBar) {
        this.rootView = rootView;
        this.back = back;
        this.fragmentContent = fragmentContent;
        this.rlExam = rlExam;
        this.rlPartner = rlPartner;
        this.rlSystem = rlSystem;
        this.rlTask = rlTask;
        this.tvExam = tvExam;
        this.tvExamRing = tvExamRing;
        this.tvPartner = tvPartner;
        this.tvPartnerRing = tvPartnerRing;
        this.tvSystem = tvSystem;
        this.tvSystemRing = tvSystemRing;
        this.tvTask = tvTask;
        this.tvTaskRing = tvTaskRing;
        this.tvTitleBar = tvTitleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpecialDoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes get no container to resolve
        // against, and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpecialDoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root even
        // when parent is given. parent still supplies layout params, and the explicit addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.activity_special_do, parent, false);
        // attachToParent true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpecialDoBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup. After a break it names the view that was missing.
        int id;
        missingId: {
            // findChildViewById searches under rootView, so the order of these blocks decides
            // which missing ID is reported: with back and tv_title_bar both absent, only back is
            // named.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.fragment_content;
            FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContent == null) {
                break missingId;
            }

            id = R.id.rl_exam;
            RelativeLayout rlExam = ViewBindings.findChildViewById(rootView, id);
            if (rlExam == null) {
                break missingId;
            }

            id = R.id.rl_partner;
            RelativeLayout rlPartner = ViewBindings.findChildViewById(rootView, id);
            if (rlPartner == null) {
                break missingId;
            }

            id = R.id.rl_system;
            RelativeLayout rlSystem = ViewBindings.findChildViewById(rootView, id);
            if (rlSystem == null) {
                break missingId;
            }

            id = R.id.rl_task;
            RelativeLayout rlTask = ViewBindings.findChildViewById(rootView, id);
            if (rlTask == null) {
                break missingId;
            }

            id = R.id.tv_exam;
            TextView tvExam = ViewBindings.findChildViewById(rootView, id);
            if (tvExam == null) {
                break missingId;
            }

            id = R.id.tv_exam_ring;
            TextView tvExamRing = ViewBindings.findChildViewById(rootView, id);
            if (tvExamRing == null) {
                break missingId;
            }

            id = R.id.tv_partner;
            TextView tvPartner = ViewBindings.findChildViewById(rootView, id);
            if (tvPartner == null) {
                break missingId;
            }

            id = R.id.tv_partner_ring;
            TextView tvPartnerRing = ViewBindings.findChildViewById(rootView, id);
            if (tvPartnerRing == null) {
                break missingId;
            }

            id = R.id.tv_system;
            TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
            if (tvSystem == null) {
                break missingId;
            }

            id = R.id.tv_system_ring;
            TextView tvSystemRing = ViewBindings.findChildViewById(rootView, id);
            if (tvSystemRing == null) {
                break missingId;
            }

            id = R.id.tv_task;
            TextView tvTask = ViewBindings.findChildViewById(rootView, id);
            if (tvTask == null) {
                break missingId;
            }

            id = R.id.tv_task_ring;
            TextView tvTaskRing = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskRing == null) {
                break missingId;
            }

            id = R.id.tv_title_bar;
            TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBar == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed.
            return new ActivitySpecialDoBinding((LinearLayout) rootView, back, fragmentContent, rlExam, rlPartner,
                    rlSystem, rlTask, tvExam, tvExamRing, tvPartner, tvPartnerRing, tvSystem, tvSystemRing, tvTask,
                    tvTaskRing, tvTitleBar);
        }
        // The resource name gives the message a readable identifier instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
