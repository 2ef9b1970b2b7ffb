/*
 * Loads a points screen from three requests: the current user's point info, a list of recent point
 * records, and a coupon selection that tells the view to refresh when it succeeds. Each method
 * starts one RetrofitService request through addSubscrebe. It shows progress when the request is
 * subscribed and hides it on completion or error. Every failure, whether a network error or a
 * rejected reply, is reported through getDiscoverListFail.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.bean.LastestPointBean;
import com.belbevel.jobhelp.contract.HonestPointContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.HonestPointBean;

import rx.Subscriber;
import rx.functions.Action0;

public class HonestPointPresenter extends RxPresenter<HonestPointContract.View> implements HonestPointContract.Presenter {

    private Context mContext;


    public HonestPointPresenter(Context context) {
        this.mContext = context;

    }

    @Override
    public void getHonestPointInfo(String currentId) {

        // The progress shown here is hidden in exactly one of onCompleted or onError below.
        addSubscrebe(RetrofitService.getHonestPointInfo(currentId).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<HonestPointBean>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                Logger.e(e.toString());
                mView.getDiscoverListFail("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(HonestPointBean bean) {

                // A successful reply with a null resultObject is treated as a failure and shows
                // bean.msg.
                if (bean.isSuccess() && bean.resultObject != null) {

                    mView.showHonestPointBean(bean.resultObject);
                } else {
                    mView.getDiscoverListFail(bean.msg);
                }
            }
        }));
    }

    @Override
    public void getLastestPointList() {

        // The argument to queryLastestPoint is fixed here, not taken from the caller.
        addSubscrebe(RetrofitService.queryLastestPoint(5).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<LastestPointBean>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                Logger.e(e.toString());
                mView.getDiscoverListFail("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(LastestPointBean bean) {

                if (bean.isSuccess() && bean.resultObject != null) {

                    mView.getLastestPointSuccess(bean.resultObject);
                } else {
                    mView.getDiscoverListFail(bean.msg);
                }
            }
        }));
    }

    /**
     * 选回信券界面
     */
    public void replayCoupon(String selfId, String couponTemplateId) {
        // selfId goes first, then couponTemplateId.
        addSubscrebe(RetrofitService.replayCoupon(selfId, couponTemplateId).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<CommonResp>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                Logger.e(e.toString());
                mView.getDiscoverListFail("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(CommonResp bean) {

                // Only the success flag is checked. No data is handed on, and the view is just
                // told through refushPointCoupon.
                if (bean.isSuccess()) {
                    mView.refushPointCoupon();
                } else {
                    mView.getDiscoverListFail(bean.msg);
                }
            }
        }));
    }


}
