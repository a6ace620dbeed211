/*
 * A process-wide publish/subscribe bus built on one RxJava subject; subscribers pick out events by
 * class through toObservable.
 */
package com.lanbevan.bj.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: post an object, and every subscriber of its type receives it.
 */
public class RxBusUtil {
    private static final RxBusUtil DEFAULT = new RxBusUtil();
    /**
     * Serialized, so post may be called from several threads. A PublishSubject gives each
     * subscriber only the events posted after it subscribed.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBusUtil getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
