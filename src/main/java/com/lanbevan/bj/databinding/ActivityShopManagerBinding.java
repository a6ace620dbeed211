/*
 * Gives typed access to the views of the activity_shop_manager layout, so callers look each view
 * up once instead of searching for it on every use. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each required child by ID in a fixed order, then either builds
 * the binding or throws an exception naming the first ID it could not find. Every field is final
 * and set once in the private constructor, so a binding exists only after all nine views were
 * found and the root proved to be a LinearLayout.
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
import com.lanbevan.bj.view.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShopManagerBinding implements ViewBinding {
    /**
     * Only getRoot exposes the root. bind casts it to LinearLayout, so a root of any other type
     * fails with a ClassCastException before any binding is built.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView btnImport;

    @NonNull
    public final View divider2;

    @NonNull
    public final LinearLayout layoutNull;

    /**
     * findChildViewById returns a generic type, so an ID placed on a view of another type fails
     * with a ClassCastException at this assignment, not with the missing-view exception.
     */
    @NonNull
    public final SlideRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tvNull;

    private ActivityShopManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull TextView btnImport, @NonNull View divider2, @NonNull LinearLayout layoutNull,
            @NonNull SlideRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView textView20, @NonNull RelativeLayout titleLayout, @NonNull TextView tvNull) {
        this.rootView = rootView;
        this.back = back;
        this.btnImport = btnImport;
        this.divider2 = divider2;
        this.layoutNull = layoutNull;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textView20 = textView20;
        this.titleLayout = titleLayout;
        this.tvNull = tvNull;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no container supplies layout params for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build the root's layout
        // params from parent. Attaching is left to the addView call below, so bind always receives
        // the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.activity_shop_manager, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopManagerBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the ID
        // whose lookup failed, which the code below turns into a name.
        int id;
        missingId: {
            // The lookups stop at the first null. If both back and tv_null were absent, the
            // exception would name only back.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btn_import;
            TextView btnImport = ViewBindings.findChildViewById(rootView, id);
            if (btnImport == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.layout_null;
            LinearLayout layoutNull = ViewBindings.findChildViewById(rootView, id);
            if (layoutNull == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            SlideRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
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

            id = R.id.tv_null;
            TextView tvNull = ViewBindings.findChildViewById(rootView, id);
            if (tvNull == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new ActivityShopManagerBinding((LinearLayout) rootView, back, btnImport, divider2, layoutNull,
                    recyclerView, refreshLayout, textView20, titleLayout, tvNull);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        // The exception thrown is a NullPointerException, even though the cause is a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
