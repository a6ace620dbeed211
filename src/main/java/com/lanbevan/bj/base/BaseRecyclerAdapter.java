/*
 * Keeps its own copy of the rows: the collection passed in is copied, so later changes to the
 * caller's collection show only after refresh or loadMore. Every row uses the one layout id and
 * the listener given to each SmartViewHolder when it is created.
 */
package com.lanbevan.bj.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list of one row layout: refresh replaces the rows, loadMore appends a page; the subclass
 * binds each model to its row.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {

    private final int mLayoutId;
    private final List<T> mList;
    private AdapterView.OnItemClickListener mListener;

    public BaseRecyclerAdapter(Collection<T> collection, int layoutId, AdapterView.OnItemClickListener listener) {
        // A null collection starts an empty list instead of failing.
        mList = collection == null ? new ArrayList<>() : new ArrayList<>(collection);
        mLayoutId = layoutId;
        mListener = listener;
    }

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read when the holder is made, so setOnItemClickListener affects only
        // holders created afterwards. A null listener leaves those rows unclickable.
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        onBindViewHolder(holder, mList.get(position), position);
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public int getCount() {
        return mList.size();
    }

    public T get(int position) {
        return mList.get(position);
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
    }

    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        // A null collection simply empties the list.
        mList.clear();
        if (collection != null) {
            mList.addAll(collection);
        }
        notifyDataSetChanged();
        return this;
    }

    public BaseRecyclerAdapter<T> loadMore(Collection<T> collection) {
        if (collection != null) {
            mList.addAll(collection);
        }
        notifyDataSetChanged();
        return this;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    public void remove(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }
}
