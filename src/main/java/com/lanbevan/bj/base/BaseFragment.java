/*
 * Does the same as BaseActivity for fragments. The event subscription spans onCreate to onDestroy,
 * not the view's lifetime, so events keep arriving while the fragment is hidden or its view is
 * gone.
 */
package com.lanbevan.bj.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.RxBusUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Base of the tab and page fragments: the view comes from initView. A fragment whose
 * useEventBus() is true receives the RxBusUtil events in onEvent on the main thread.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private Disposable eventDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is made in onCreate, before any view exists, so onEvent must not assume
        // the views are there.
        if (useEventBus()) {
            eventDisposable = RxBusUtil.getDefault().toObservable(Event.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onEvent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext is the host activity and is set only as the view is created, so it is null
        // before the first onCreateView.
        mContext = getActivity();
        return initView(inflater);
    }

    public abstract View initView(LayoutInflater inflater);

    protected boolean useEventBus() {
        return false;
    }

    /**
     * There is no default handling here; a fragment that turns the bus on decides what each code
     * means.
     */
    protected void onEvent(Event event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventDisposable != null) {
            eventDisposable.dispose();
        }
    }
}
