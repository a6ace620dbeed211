/*
 * Exposes the views of the activity_shop_home layout as typed final fields, using the same flow as
 * ActivityShopGoodsDetailBinding. inflate creates the root without attaching it, attaches it by
 * hand if asked, and then calls bind. bind looks up seventeen ids beneath the root in field order
 * and throws NullPointerException naming the first one not found. Otherwise it casts the root to
 * LinearLayout and builds the instance through the private constructor.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * This class holds the layout <code>activity_shop_home</code>.
 */
public final class ActivityShopHomeBinding implements ViewBinding {
    @NonNull
    public final EditText etKey;
    /**
     * Held as a plain GridView, while ActivityShopGoodsDetailBinding binds the same id name
     * grid_shop as MyGridView.
     */
    @NonNull
    public final GridView gridShop;
    @NonNull
    public final LinearLayout layoutScan;
    @NonNull
    public final LinearLayout layoutSearch;
    @NonNull
    public final LinearLayout layoutSort;
    /**
     * bind only finds and casts this SmartRefreshLayout; nothing here configures its behaviour.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView spCategory1;
    @NonNull
    public final TextView spCategory2;
    @NonNull
    public final TextView spCategory3;
    @NonNull
    public final TextView tvCategory;
    /**
     * Held as a LinearLayout although named like the TextView fields. bind looks it up as
     * LinearLayout, so changing its view type in the layout means changing this field and that
     * lookup together.
     */
    @NonNull
    public final LinearLayout tvClear;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvSort1;
    @NonNull
    public final TextView tvSort2;
    @NonNull
    public final TextView tvSort3;
    @NonNull
    public final TextView tvSort4;
    @NonNull
    public final TextView tvSort5;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this, after all seventeen lookups succeed. Several parameters share a type,
     * for example tvSort1 to tvSort5. Swapping two of them would compile and bind the wrong views.
     */
    private ActivityShopHomeBinding(@NonNull final LinearLayout rootView,
            @NonNull final EditText etKey, @NonNull final GridView gridShop,
            @NonNull final LinearLayout layoutScan, @NonNull final LinearLayout layoutSearch,
            @NonNull final LinearLayout layoutSort,
            @NonNull final SmartRefreshLayout refreshLayout,
            @NonNull final TextView spCategory1, @NonNull final TextView spCategory2,
            @NonNull final TextView spCategory3, @NonNull final TextView tvCategory,
            @NonNull final LinearLayout tvClear, @NonNull final TextView tvSearch,
            @NonNull final TextView tvSort1, @NonNull final TextView tvSort2,
            @NonNull final TextView tvSort3, @NonNull final TextView tvSort4,
            @NonNull final TextView tvSort5) {
        this.rootView = rootView;
        this.etKey = etKey;
        this.gridShop = gridShop;
        this.layoutScan = layoutScan;
        this.layoutSearch = layoutSearch;
        this.layoutSort = layoutSort;
        this.refreshLayout = refreshLayout;
        this.spCategory1 = spCategory1;
        this.spCategory2 = spCategory2;
        this.spCategory3 = spCategory3;
        this.tvCategory = tvCategory;
        this.tvClear = tvClear;
        this.tvSearch = tvSearch;
        this.tvSort1 = tvSort1;
        this.tvSort2 = tvSort2;
        this.tvSort3 = tvSort3;
        this.tvSort4 = tvSort4;
        this.tvSort5 = tvSort5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopHomeBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes no parent and no attachment, so no layout params are built for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopHomeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attach set to false so that the inflated root, not the parent, is returned
        // and bound. A non-null parent still supplies the root's layout params.
        final View root = inflater.inflate(R.layout.activity_shop_home, parent, false);
        // parent must be non-null when attachToParent is true. The view is attached before bind
        // runs, so a failure in bind leaves it inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first missing id in lookup order and checks no later ids. Adding one missing
     * view to the layout can therefore reveal the next one.
     */
    @NonNull
    public static ActivityShopHomeBinding bind(@NonNull final View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.et_key;
            // The lookup is generic, so a view of another type under et_key fails here with
            // ClassCastException rather than with the missing-id message.
            final EditText etKey = ViewBindings.findChildViewById(rootView, id);
            if (etKey == null) {
                break missingId;
            }

            id = R.id.grid_shop;
            final GridView gridShop = ViewBindings.findChildViewById(rootView, id);
            if (gridShop == null) {
                break missingId;
            }

            id = R.id.layout_scan;
            final LinearLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
            if (layoutScan == null) {
                break missingId;
            }

            id = R.id.layout_search;
            final LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.layout_sort;
            final LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
            if (layoutSort == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            final SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.sp_category1;
            final TextView spCategory1 = ViewBindings.findChildViewById(rootView, id);
            if (spCategory1 == null) {
                break missingId;
            }

            id = R.id.sp_category2;
            final TextView spCategory2 = ViewBindings.findChildViewById(rootView, id);
            if (spCategory2 == null) {
                break missingId;
            }

            id = R.id.sp_category3;
            final TextView spCategory3 = ViewBindings.findChildViewById(rootView, id);
            if (spCategory3 == null) {
                break missingId;
            }

            id = R.id.tv_category;
            final TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            // For example, if every id up to tv_category is found but tvClear is not, the break
            // leaves id at R.id.tvClear and the message names that id.
            id = R.id.tvClear;
            final LinearLayout tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_search;
            final TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_sort1;
            final TextView tvSort1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSort1 == null) {
                break missingId;
            }

            id = R.id.tv_sort2;
            final TextView tvSort2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSort2 == null) {
                break missingId;
            }

            id = R.id.tv_sort3;
            final TextView tvSort3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSort3 == null) {
                break missingId;
            }

            id = R.id.tv_sort4;
            final TextView tvSort4 = ViewBindings.findChildViewById(rootView, id);
            if (tvSort4 == null) {
                break missingId;
            }

            id = R.id.tv_sort5;
            final TextView tvSort5 = ViewBindings.findChildViewById(rootView, id);
            if (tvSort5 == null) {
                break missingId;
            }

            // Runs only after all seventeen lookups succeed. A root that is not a LinearLayout
            // fails at this cast with ClassCastException.
            return new ActivityShopHomeBinding((LinearLayout) rootView, etKey, gridShop, layoutScan, layoutSearch, layoutSort, refreshLayout, spCategory1, spCategory2, spCategory3, tvCategory, tvClear, tvSearch, tvSort1, tvSort2, tvSort3, tvSort4, tvSort5);
        }
        // Turns the failed id into its resource name for the message. This call itself throws
        // Resources.NotFoundException if the id does not belong to these resources.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
