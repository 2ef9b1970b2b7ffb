/*
 * Presenter base that keeps the attached view in mView and collects each Subscription passed to
 * addSubscrebe in one CompositeSubscription, created on first use. detachView unsubscribes them
 * all together.
 */
package com.belbevel.jobhelp.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the requests a presenter has started; detaching the view cancels them.
 */
public class RxPresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    protected T mView;
    protected CompositeSubscription mCompositeSubscription;

    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // An RxJava CompositeSubscription that has been unsubscribed immediately unsubscribes
            // anything added to it later. Dropping it here lets the next addSubscrebe start a
            // fresh one.
            mCompositeSubscription = null;
        }
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        unSubscribe();
    }
}
