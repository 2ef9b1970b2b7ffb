/*
 * Connects the shixi publishing screen to RetrofitService: loading an entry by bizId, saving the
 * edited bean and publishing it, with each result turned into a view callback. Every request shows
 * progress when subscribed and hides it in onCompleted or onError. It chooses between a success
 * callback and requestFail by the response's isSuccess flag, and network errors are replaced by a
 * fixed message. Subscriptions are registered through addSubscrebe on the RxPresenter base, which
 * also supplies mView.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.PublishshixiContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.PractiseReviewBean;
import com.belbevel.jobhelp.http.response.PullShixiInfoBean;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class PublishshixiPresenter extends RxPresenter<PublishshixiContract.View> implements PublishshixiContract.Presenter{

    private Context mContext;

    public PublishshixiPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Loads the entry for bizId and gives its resultObject to pullshixiInfoSuccess, or the
     * server's msg to requestFail.
     */
    @Override
    public void pullshixiInfo(String bizId) {
        // Runs when subscribe is called, so progress shows before the request goes out and stays
        // until a terminal event.
        Subscription subscription = RetrofitService.pullshixiInfo(bizId).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<PullShixiInfoBean>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            // Logs the failure and shows a fixed network-failure message instead of the exception
            // text.
            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                Logger.e(e.toString());
                mView.requestFail("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(PullShixiInfoBean detailBean) {
               if(detailBean.isSuccess() && detailBean != null){
                   mView.pullshixiInfoSuccess(detailBean.resultObject);
               }else {
                   mView.requestFail(detailBean.msg);
               }
            }
        });
        addSubscrebe(subscription);
    }

    /**
     * Saves the bean through RetrofitService.saveShixiInfo; the reply's msg is shown through
     * requestFail.
     */
    @Override
    public void saveShixiInfo(PullShixiInfoBean.ResultObjectBean bean) {
        Subscription subscription = RetrofitService.saveShixiInfo(bean).doOnSubscribe(new Action0() {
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
                mView.requestFail("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(CommonResp resp) {
                if(resp.isSuccess() ){
                    mView.requestFail(resp.msg);
                }else {
                    mView.requestFail(resp.msg);
                }
            }
        });
        addSubscrebe(subscription);
    }

    /**
     * Publishes the bean; the server answers with a PractiseReviewBean whose resultObject goes to
     * publishSuccess.
     */
    @Override
    public void publishShixiInfo(PullShixiInfoBean.ResultObjectBean bean) {
        Subscription subscription = RetrofitService.publishShixiInfo(bean).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<PractiseReviewBean>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                Logger.e(e.toString());
                mView.requestFail("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(PractiseReviewBean reviewBean) {
                // Only isSuccess is checked here, so a successful response passes resultObject to
                // publishSuccess as-is, even when it is null. Compare publishJobInfo, which also
                // requires a non-null result.
                if(reviewBean.isSuccess()){
                    mView.publishSuccess(reviewBean.resultObject);
                }else {
                    mView.requestFail(reviewBean.msg);
                }
            }
        });
        addSubscrebe(subscription);
    }
}
