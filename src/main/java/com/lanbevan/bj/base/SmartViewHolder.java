/*
 * Forwards row taps to an AdapterView.OnItemClickListener, using that interface outside any
 * AdapterView.
 */
package com.lanbevan.bj.base;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a BaseRecyclerAdapter; a tap on the row goes to the adapter's item click listener.
 */
public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final AdapterView.OnItemClickListener mListener;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        if (listener != null) {
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The position is NO_POSITION while the row is being removed or before layout, and such
        // taps are dropped.
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            // The parent argument is always null, so a listener may use only the view, position
            // and id.
            mListener.onItemClick(null, v, position, getItemId());
        }
    }
}
