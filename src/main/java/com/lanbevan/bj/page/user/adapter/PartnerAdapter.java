/*
 * A RecyclerView adapter that inflates one item_partner_list row per Partner in the given list.
 * Each row's ViewHolder caches three text views and the first SwitchButton found in the row.
 * Binding a row only swaps that switch's change listener, and the listener it installs does
 * nothing. A null list is shown as an empty list.
 */
package com.lanbevan.bj.page.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.bj.R;
import com.lanbevan.bj.data.user.Partner;
import com.lanbevan.bj.view.SwitchButton;

import java.util.List;

public class PartnerAdapter extends RecyclerView.Adapter<PartnerAdapter.ViewHolder> {
    private Context context;
    private List<Partner> partnerList;

    public PartnerAdapter(Context context, List<Partner> partnerList) {
        this.context = context;
        this.partnerList = partnerList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_partner_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Partner partner = partnerList.get(position);

        // The old listener is cleared first so that a recycled holder keeps no callback from the
        // row it showed before.
        holder.switchButton.setOnCheckedChangeListener(null);
        holder.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of failing on
        // size().
        return partnerList == null ? 0 : partnerList.size();
    }

    /**
     * Caches the row's views once per holder, so binding does not look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPartnerName, tvPartnerPhone, tvPartnerStatus;
        SwitchButton switchButton;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPartnerName = itemView.findViewById(R.id.tv_partner_name);
            tvPartnerPhone = itemView.findViewById(R.id.tv_partner_phone);
            tvPartnerStatus = itemView.findViewById(R.id.tv_partner_status);
            switchButton = findSwitchButton(itemView);
        }

        /**
         * Searches depth first in child order and returns the first SwitchButton it meets,
         * including the root view itself. For a row whose second child is a layout holding a
         * switch, the first child is checked, then the layout, then the switch inside it. Returns
         * null when no switch exists anywhere in the tree.
         */
        private static SwitchButton findSwitchButton(View view) {
            if (view instanceof SwitchButton) {
                return (SwitchButton) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwitchButton found = findSwitchButton(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
