/*
 * Puts the running Application in the static mApp when the process starts, before any screen is
 * created, so code that has no Context can reach one.
 */
package com.lanbevan.bj;

import android.app.Application;

/**
 * The application. mApp is the context that the interceptors, toasts and stored data use.
 */
public class LLApplication extends Application {

    public static LLApplication mApp;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
    }
}
