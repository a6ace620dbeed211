/*
 * Gives every screen mContext, an opt-in subscription to the RxBusUtil event stream that lives
 * from onCreate to onDestroy, a storage permission request and cleanup of system-restored
 * fragments. A subclass opts in by overriding useEventBus to return true, and it extends onEvent,
 * calling super to keep the exit handling.
 */
package com.lanbevan.bj.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.PermissionUtils;
import com.lanbevan.bj.utils.RxBusUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen. A screen whose useEventBus() is true receives the RxBusUtil events in
 * onEvent on the main thread; event 10000 (exit) closes it.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private Disposable eventDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // useEventBus is asked from onCreate, so an override must not rely on state the subclass
        // sets only after super.onCreate.
        if (useEventBus()) {
            eventDisposable = RxBusUtil.getDefault().toObservable(Event.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onEvent);
        }
    }

    protected boolean useEventBus() {
        return false;
    }

    /**
     * An override should call super to keep finishing on 10000; every other code is ignored here.
     */
    protected void onEvent(Event event) {
        if (event.getCode() == 10000) {
            finish();
        }
    }

    /**
     * Asks for storage access when it is missing, before a screen saves a picture to the album.
     */
    protected void requestPem() {
        if (!PermissionUtils.checkStoragePermission(this)) {
            PermissionUtils.requestStoragePermission(this, "访问设备权限用于保存图片到相册");
        }
    }

    /**
     * After a recreate, takes out the fragments the system restored, so a screen that adds its
     * fragments again in onCreate doesn't show them on top of the old ones.
     */
    protected void removeRestoredFragments(Bundle savedInstanceState) {
        // Without a saved state this is a fresh start, nothing was restored, and nothing is
        // removed.
        if (savedInstanceState != null) {
            FragmentTransaction restoredTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                restoredTransaction.remove(restored);
            }
            restoredTransaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // It is null when the screen never subscribed. Disposing stops events from reaching a
        // destroyed screen.
        if (eventDisposable != null) {
            eventDisposable.dispose();
        }
    }
}
