/*
 * Binds the view tree of the view_task_step_show layout to final fields, one root LinearLayout
 * plus seven numbered sets of child views, where each index from 1 to 7 has two image views, a
 * LinearLayout, a RelativeLayout and a TextView. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up all 35 child views by ID and builds the binding only when every one is
 * found; otherwise it throws, naming the first missing ID. Every field is final, so a built
 * binding keeps the same views for its whole life.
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

import com.lanbevan.bj.R;

/**
 * A view binding for {@link R.layout.view_task_step_show}.
 */
public final class ViewTaskStepShowBinding implements ViewBinding {

    /** The root view of this binding. */
    @NonNull private final LinearLayout rootView;

    /** An image view with ID R.id.doimage1. */
    @NonNull public final ImageView doimage1;
    /** An image view with ID R.id.doimage2. */
    @NonNull public final ImageView doimage2;
    /** An image view with ID R.id.doimage3. */
    @NonNull public final ImageView doimage3;
    /** An image view with ID R.id.doimage4. */
    @NonNull public final ImageView doimage4;
    /** An image view with ID R.id.doimage5. */
    @NonNull public final ImageView doimage5;
    /** An image view with ID R.id.doimage6. */
    @NonNull public final ImageView doimage6;
    /** An image view with ID R.id.doimage7. */
    @NonNull public final ImageView doimage7;
    /** An image view with ID R.id.image1. */
    @NonNull public final ImageView image1;
    /** An image view with ID R.id.image2. */
    @NonNull public final ImageView image2;
    /** An image view with ID R.id.image3. */
    @NonNull public final ImageView image3;
    /** An image view with ID R.id.image4. */
    @NonNull public final ImageView image4;
    /** An image view with ID R.id.image5. */
    @NonNull public final ImageView image5;
    /** An image view with ID R.id.image6. */
    @NonNull public final ImageView image6;
    /** An image view with ID R.id.image7. */
    @NonNull public final ImageView image7;
    /** An linear layout with ID R.id.item1. */
    @NonNull public final LinearLayout item1;
    /** An linear layout with ID R.id.item2. */
    @NonNull public final LinearLayout item2;
    /** An linear layout with ID R.id.item3. */
    @NonNull public final LinearLayout item3;
    /** An linear layout with ID R.id.item4. */
    @NonNull public final LinearLayout item4;
    /** An linear layout with ID R.id.item5. */
    @NonNull public final LinearLayout item5;
    /** An linear layout with ID R.id.item6. */
    @NonNull public final LinearLayout item6;
    /** An linear layout with ID R.id.item7. */
    @NonNull public final LinearLayout item7;
    /** An relative layout with ID R.id.layout1. */
    @NonNull public final RelativeLayout layout1;
    /** An relative layout with ID R.id.layout2. */
    @NonNull public final RelativeLayout layout2;
    /** An relative layout with ID R.id.layout3. */
    @NonNull public final RelativeLayout layout3;
    /** An relative layout with ID R.id.layout4. */
    @NonNull public final RelativeLayout layout4;
    /** An relative layout with ID R.id.layout5. */
    @NonNull public final RelativeLayout layout5;
    /** An relative layout with ID R.id.layout6. */
    @NonNull public final RelativeLayout layout6;
    /** An relative layout with ID R.id.layout7. */
    @NonNull public final RelativeLayout layout7;
    /** An text view with ID R.id.tipsTitle1. */
    @NonNull public final TextView tipsTitle1;
    /** An text view with ID R.id.tipsTitle2. */
    @NonNull public final TextView tipsTitle2;
    /** An text view with ID R.id.tipsTitle3. */
    @NonNull public final TextView tipsTitle3;
    /** An text view with ID R.id.tipsTitle4. */
    @NonNull public final TextView tipsTitle4;
    /** An text view with ID R.id.tipsTitle5. */
    @NonNull public final TextView tipsTitle5;
    /** An text view with ID R.id.tipsTitle6. */
    @NonNull public final TextView tipsTitle6;
    /** An text view with ID R.id.tipsTitle7. */
    @NonNull public final TextView tipsTitle7;

    /**
     * Private, so bind is the only caller in this class, and every argument has already passed a
     * null check there. The parameters follow the field order, and many share a type, so two
     * swapped arguments would still compile but would bind the wrong view.
     */
    private ViewTaskStepShowBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView doimage1, @NonNull ImageView doimage2, @NonNull ImageView doimage3,
            @NonNull ImageView doimage4, @NonNull ImageView doimage5, @NonNull ImageView doimage6,
            @NonNull ImageView doimage7, @NonNull ImageView image1, @NonNull ImageView image2,
            @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5,
            @NonNull ImageView image6, @NonNull ImageView image7, @NonNull LinearLayout item1,
            @NonNull LinearLayout item2, @NonNull LinearLayout item3, @NonNull LinearLayout item4,
            @NonNull LinearLayout item5, @NonNull LinearLayout item6, @NonNull LinearLayout item7,
            @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
            @NonNull RelativeLayout layout3, @NonNull RelativeLayout layout4,
            @NonNull RelativeLayout layout5, @NonNull RelativeLayout layout6,
            @NonNull RelativeLayout layout7, @NonNull TextView tipsTitle1,
            @NonNull TextView tipsTitle2, @NonNull TextView tipsTitle3,
            @NonNull TextView tipsTitle4, @NonNull TextView tipsTitle5,
            @NonNull TextView tipsTitle6, @NonNull TextView tipsTitle7) {
        // The root stays private and is reached only through getRoot, while the child views are
        // public final fields that callers read directly.
        this.rootView = rootView;
        this.doimage1 = doimage1;
        this.doimage2 = doimage2;
        this.doimage3 = doimage3;
        this.doimage4 = doimage4;
        this.doimage5 = doimage5;
        this.doimage6 = doimage6;
        this.doimage7 = doimage7;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.tipsTitle1 = tipsTitle1;
        this.tipsTitle2 = tipsTitle2;
        this.tipsTitle3 = tipsTitle3;
        this.tipsTitle4 = tipsTitle4;
        this.tipsTitle5 = tipsTitle5;
        this.tipsTitle6 = tipsTitle6;
        this.tipsTitle7 = tipsTitle7;
    }

    /**
     * Returns the exact root passed to bind, typed as LinearLayout rather than View so callers
     * need no cast to use LinearLayout methods.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's own layout_ attributes get no
     * container to turn them into layout parameters, and the caller must add the returned root
     * somewhere itself.
     */
    @NonNull
    public static ViewTaskStepShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters for the root during inflation, and attachToParent
     * decides whether the root is then added to it. When attachToParent is true, parent must be
     * non-null for the addView call below.
     */
    @NonNull
    public static ViewTaskStepShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of parent, which is
        // what bind needs. Attachment, if asked for, is done by hand afterwards, once parent's
        // layout parameters are already set on the root.
        View root = inflater.inflate(R.layout.view_task_step_show, parent, false);
        if (attachToParent) {
            // addView with no index appends the root after parent's existing children.
            parent.addView(root);
        }
        // The root is already in parent at this point, so if bind throws for a missing child, the
        // root stays attached.
        return bind(root);
    }

    /**
     * Accepts any view whose descendants include all 35 IDs, not only one produced by inflate. The
     * root itself must be a LinearLayout, or the cast at the end throws ClassCastException after
     * every lookup has succeeded.
     */
    @NonNull
    public static ViewTaskStepShowBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID below.
        int id;
        // Inside the labeled block, each failed lookup uses break to jump past the return and
        // reach the throw below. id always holds the ID of the most recent lookup, so after a
        // break it names the view that was not found.
        missingId: {
            // Lookups run in field order, doimage1 to tipsTitle7, so when several views are
            // missing, only the first is reported. For example, with item2 and layout5 both
            // absent, the message names item2.
            id = R.id.doimage1;
            ImageView doimage1 = ViewBindings.findChildViewById(rootView, id);
            if (doimage1 == null) {
                break missingId;
            }

            id = R.id.doimage2;
            ImageView doimage2 = ViewBindings.findChildViewById(rootView, id);
            if (doimage2 == null) {
                break missingId;
            }

            id = R.id.doimage3;
            ImageView doimage3 = ViewBindings.findChildViewById(rootView, id);
            if (doimage3 == null) {
                break missingId;
            }

            id = R.id.doimage4;
            ImageView doimage4 = ViewBindings.findChildViewById(rootView, id);
            if (doimage4 == null) {
                break missingId;
            }

            id = R.id.doimage5;
            ImageView doimage5 = ViewBindings.findChildViewById(rootView, id);
            if (doimage5 == null) {
                break missingId;
            }

            id = R.id.doimage6;
            ImageView doimage6 = ViewBindings.findChildViewById(rootView, id);
            if (doimage6 == null) {
                break missingId;
            }

            id = R.id.doimage7;
            ImageView doimage7 = ViewBindings.findChildViewById(rootView, id);
            if (doimage7 == null) {
                break missingId;
            }

            // The image1 to image7 set follows the same check-and-break pattern. Every local that
            // gets past its check is non-null for the constructor call.
            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.image3;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.image4;
            ImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.image5;
            ImageView image5 = ViewBindings.findChildViewById(rootView, id);
            if (image5 == null) {
                break missingId;
            }

            id = R.id.image6;
            ImageView image6 = ViewBindings.findChildViewById(rootView, id);
            if (image6 == null) {
                break missingId;
            }

            id = R.id.image7;
            ImageView image7 = ViewBindings.findChildViewById(rootView, id);
            if (image7 == null) {
                break missingId;
            }

            // findChildViewById is generic, so the declared local type sets the cast. A view that
            // has this ID but is not a LinearLayout would throw ClassCastException here rather
            // than reach the break.
            id = R.id.item1;
            LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.item2;
            LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }

            id = R.id.item3;
            LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
            if (item3 == null) {
                break missingId;
            }

            id = R.id.item4;
            LinearLayout item4 = ViewBindings.findChildViewById(rootView, id);
            if (item4 == null) {
                break missingId;
            }

            id = R.id.item5;
            LinearLayout item5 = ViewBindings.findChildViewById(rootView, id);
            if (item5 == null) {
                break missingId;
            }

            id = R.id.item6;
            LinearLayout item6 = ViewBindings.findChildViewById(rootView, id);
            if (item6 == null) {
                break missingId;
            }

            id = R.id.item7;
            LinearLayout item7 = ViewBindings.findChildViewById(rootView, id);
            if (item7 == null) {
                break missingId;
            }

            // layout1 to layout7 must be RelativeLayout children, by the same typed-lookup rule as
            // the item views.
            id = R.id.layout1;
            RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layout2;
            RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.layout3;
            RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.layout4;
            RelativeLayout layout4 = ViewBindings.findChildViewById(rootView, id);
            if (layout4 == null) {
                break missingId;
            }

            id = R.id.layout5;
            RelativeLayout layout5 = ViewBindings.findChildViewById(rootView, id);
            if (layout5 == null) {
                break missingId;
            }

            id = R.id.layout6;
            RelativeLayout layout6 = ViewBindings.findChildViewById(rootView, id);
            if (layout6 == null) {
                break missingId;
            }

            id = R.id.layout7;
            RelativeLayout layout7 = ViewBindings.findChildViewById(rootView, id);
            if (layout7 == null) {
                break missingId;
            }

            // The tipsTitle group comes last. Getting past tipsTitle7's check means all 35 lookups
            // succeeded.
            id = R.id.tipsTitle1;
            TextView tipsTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tipsTitle1 == null) {
                break missingId;
            }

            id = R.id.tipsTitle2;
            TextView tipsTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tipsTitle2 == null) {
                break missingId;
            }

            id = R.id.tipsTitle3;
            TextView tipsTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tipsTitle3 == null) {
                break missingId;
            }

            id = R.id.tipsTitle4;
            TextView tipsTitle4 = ViewBindings.findChildViewById(rootView, id);
            if (tipsTitle4 == null) {
                break missingId;
            }

            id = R.id.tipsTitle5;
            TextView tipsTitle5 = ViewBindings.findChildViewById(rootView, id);
            if (tipsTitle5 == null) {
                break missingId;
            }

            id = R.id.tipsTitle6;
            TextView tipsTitle6 = ViewBindings.findChildViewById(rootView, id);
            if (tipsTitle6 == null) {
                break missingId;
            }

            id = R.id.tipsTitle7;
            TextView tipsTitle7 = ViewBindings.findChildViewById(rootView, id);
            if (tipsTitle7 == null) {
                break missingId;
            }

            // Reached only when no break fired. The argument order must match the constructor's
            // parameter order, because same-typed views would otherwise be swapped silently.
            return new ViewTaskStepShowBinding((LinearLayout) rootView, doimage1, doimage2,
                    doimage3, doimage4, doimage5, doimage6, doimage7, image1, image2, image3, image4,
                    image5, image6, image7, item1, item2, item3, item4, item5, item6, item7, layout1,
                    layout2, layout3, layout4, layout5, layout6, layout7, tipsTitle1, tipsTitle2,
                    tipsTitle3, tipsTitle4, tipsTitle5, tipsTitle6, tipsTitle7);
        }
        // Turns the numeric ID into its full resource name, of the form package:id/entry, so a
        // missing item3 gives a name ending in id/item3 rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps bind's @NonNull result true, so a layout
        // mismatch shows up when bind is called, not at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
