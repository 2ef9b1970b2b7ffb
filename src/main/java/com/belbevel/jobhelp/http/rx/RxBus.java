/*
 * A single subject fans each posted object out to every subscriber whose type matches. register
 * returns the Disposable, addSubscription files it under an owner, and unSubscribe disposes all of
 * that owner's subscriptions at once. The usual order is register, then addSubscription, then
 * unSubscribe when the owner goes away.
 */
package com.belbevel.jobhelp.http.rx;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. Events are delivered synchronously on the posting thread to every consumer
 * registered for the event's type. Subscriptions are kept per owner and released by unSubscribe.
 */
public class RxBus {

    /**
     * This field is volatile so that the double-checked lock in getInstance never hands out a
     * half-built instance.
     */
    private static volatile RxBus sInstance;

    /**
     * toSerialized lets several threads call post safely. A PublishSubject keeps no history, so
     * events posted before register are never delivered.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();
    private final Map<Object, CompositeDisposable> mSubscriptions = new HashMap<>();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Disposable register(Class<T> eventType, Consumer<T> consumer) {
        // ofType drops events of other types and casts the rest, so subclasses of eventType also
        // arrive, and Object.class receives everything.
        return mBus.ofType(eventType).subscribe(consumer);
    }

    public synchronized void addSubscription(Object owner, Disposable disposable) {
        CompositeDisposable disposables = mSubscriptions.get(owner);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            mSubscriptions.put(owner, disposables);
        }
        disposables.add(disposable);
    }

    public synchronized void unSubscribe(Object owner) {
        // The set is removed before it is disposed. A later addSubscription for the same owner
        // then starts a fresh CompositeDisposable instead of adding to a disposed one, which would
        // dispose the newcomer at once.
        CompositeDisposable disposables = mSubscriptions.remove(owner);
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
