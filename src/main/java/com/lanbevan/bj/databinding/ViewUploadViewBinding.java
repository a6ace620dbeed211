/*
 * Binds the view_upload_view layout, whose root is a LinearLayout, to twelve final view fields
 * arranged as three numbered slots. Each slot has one FrameLayout and three image views:
 * del_image, image and showimage. The inflate methods create the layout and pass its root to bind,
 * which looks up every child by ID and either builds the binding or throws, naming the first
 * missing ID. Callers then reach the slots through the public fields and the root through getRoot.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

/**
 * A view binding for {@link R.layout.view_upload_view}.
 */
public final class ViewUploadViewBinding implements ViewBinding {

    /** The root view of this binding. */
    @NonNull private final LinearLayout rootView;

    /** An image view with ID R.id.del_image1. */
    @NonNull public final ImageView delImage1;
    /** An image view with ID R.id.del_image2. */
    @NonNull public final ImageView delImage2;
    /** An image view with ID R.id.del_image3. */
    @NonNull public final ImageView delImage3;
    /** An image view with ID R.id.image1. */
    @NonNull public final ImageView image1;
    /** An image view with ID R.id.image2. */
    @NonNull public final ImageView image2;
    /** An image view with ID R.id.image3. */
    @NonNull public final ImageView image3;
    /** An frame layout with ID R.id.layout_image1. */
    @NonNull public final FrameLayout layoutImage1;
    /** An frame layout with ID R.id.layout_image2. */
    @NonNull public final FrameLayout layoutImage2;
    /** An frame layout with ID R.id.layout_image3. */
    @NonNull public final FrameLayout layoutImage3;
    /** An image view with ID R.id.showimage1. */
    @NonNull public final ImageView showimage1;
    /** An image view with ID R.id.showimage2. */
    @NonNull public final ImageView showimage2;
    /** An image view with ID R.id.showimage3. */
    @NonNull public final ImageView showimage3;

    /**
     * Called only from bind after all twelve lookups have returned non-null views. Same-typed
     * image views sit next to each other, so the argument order must match exactly.
     */
    private ViewUploadViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView delImage1,
            @NonNull ImageView delImage2, @NonNull ImageView delImage3, @NonNull ImageView image1,
            @NonNull ImageView image2, @NonNull ImageView image3,
            @NonNull FrameLayout layoutImage1, @NonNull FrameLayout layoutImage2,
            @NonNull FrameLayout layoutImage3, @NonNull ImageView showimage1,
            @NonNull ImageView showimage2, @NonNull ImageView showimage3) {
        this.rootView = rootView;
        this.delImage1 = delImage1;
        this.delImage2 = delImage2;
        this.delImage3 = delImage3;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.layoutImage1 = layoutImage1;
        this.layoutImage2 = layoutImage2;
        this.layoutImage3 = layoutImage3;
        this.showimage1 = showimage1;
        this.showimage2 = showimage2;
        this.showimage3 = showimage3;
    }

    /**
     * Hands back the LinearLayout root given to bind, with no cast needed.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout parameters from a
     * container.
     */
    @NonNull
    public static ViewUploadViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it with
     * addView.
     */
    @NonNull
    public static ViewUploadViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root for bind, while a non-null parent
        // still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.view_upload_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws while the root is already
        // attached to parent.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry all twelve IDs. The final cast requires the root
     * to be a LinearLayout.
     */
    @NonNull
    public static ViewUploadViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID below.
        int id;
        // A failed lookup breaks out of this block, skipping the return. id then still holds the
        // ID that was being searched for, which the code after the block reports.
        missingId: {
            // Lookups run in field order, starting with the delete images, so when both del_image2
            // and showimage1 are absent, only del_image2 is reported.
            id = R.id.del_image1;
            ImageView delImage1 = ViewBindings.findChildViewById(rootView, id);
            if (delImage1 == null) {
                break missingId;
            }

            id = R.id.del_image2;
            ImageView delImage2 = ViewBindings.findChildViewById(rootView, id);
            if (delImage2 == null) {
                break missingId;
            }

            id = R.id.del_image3;
            ImageView delImage3 = ViewBindings.findChildViewById(rootView, id);
            if (delImage3 == null) {
                break missingId;
            }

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

            // The three FrameLayout slots are looked up with a FrameLayout local. A view with this
            // ID of another type would throw ClassCastException rather than break.
            id = R.id.layout_image1;
            FrameLayout layoutImage1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage1 == null) {
                break missingId;
            }

            id = R.id.layout_image2;
            FrameLayout layoutImage2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage2 == null) {
                break missingId;
            }

            id = R.id.layout_image3;
            FrameLayout layoutImage3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage3 == null) {
                break missingId;
            }

            id = R.id.showimage1;
            ImageView showimage1 = ViewBindings.findChildViewById(rootView, id);
            if (showimage1 == null) {
                break missingId;
            }

            id = R.id.showimage2;
            ImageView showimage2 = ViewBindings.findChildViewById(rootView, id);
            if (showimage2 == null) {
                break missingId;
            }

            id = R.id.showimage3;
            ImageView showimage3 = ViewBindings.findChildViewById(rootView, id);
            if (showimage3 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded.
            return new ViewUploadViewBinding((LinearLayout) rootView, delImage1, delImage2,
                    delImage3, image1, image2, image3, layoutImage1, layoutImage2, layoutImage3,
                    showimage1, showimage2, showimage3);
        }
        // getResourceName turns the integer ID into a package:id/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind from ever returning null, matching its @NonNull return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
