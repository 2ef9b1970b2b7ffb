/*
 * Loads one activity's details and signs a student up for it, passing each network result to the
 * attached view. Both requests show progress when subscribed, hand their subscription to
 * addSubscrebe, and hide progress on completion or error. Errors, unsuccessful responses and the
 * sign-up success text all go through getActivitDetailFail.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.ActivitDetailContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.ActivitDetailBean;
import com.belbevel.jobhelp.http.response.CommonResp;

import rx.Subscriber;
import rx.functions.Action0;

public class ActivitDetailPresenter extends RxPresenter<ActivitDetailContract.View> implements ActivitDetailContract.Presenter {

    private Context mContext;

    public ActivitDetailPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getActivitDetail(String activityId, String studentId) {
        addSubscrebe(
                RetrofitService.getActivitDetail(activityId, studentId)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // doOnSubscribe runs this when subscribe is called, so the
                                // indicator is up before any response arrives.
                                mView.showProgress();
                            }
                        })
                        .subscribe(new Subscriber<ActivitDetailBean>() {
                            @Override
                            public void onCompleted() {
                                // RxJava calls onCompleted or onError, never both, so progress is
                                // hidden once on either path.
                                mView.hideProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.hideProgress();
                                Logger.e(e.toString());
                                // Transport failures show a fixed network message; server-reported
                                // failures reach onNext and show the server's msg instead.
                                mView.getActivitDetailFail("请求失败，请检查您的网络");
                            }

                            @Override
                            public void onNext(ActivitDetailBean bean) {
                                if (bean.isSuccess() && bean != null) {
                                    // Only resultObject is passed on; the wrapper's success flag
                                    // and msg stay here.
                                    mView.getActivitDetailSuccess(bean.resultObject);
                                } else {
                                    mView.getActivitDetailFail(bean.msg);
                                }
                            }

                        })
        );
    }

    /**
     * Takes studentId before activityId, the reverse of getActivitDetail, and passes them in that
     * order to signUpActivit.
     */
    public void giveLove(String studentId, String activityId) {
        addSubscrebe(RetrofitService.signUpActivit(studentId,activityId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<CommonResp>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.getActivitDetailFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp resp) {

                        if (resp.isSuccess() && resp != null) {
                            // Sign-up success is shown through the failure callback with fixed
                            // text; no separate success callback is called.
                            mView.getActivitDetailFail("报名成功");

                        } else {
                            mView.getActivitDetailFail(resp.msg);
                        }
                    }
                })
        );

    }
}
