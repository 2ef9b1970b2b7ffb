/*
 * Backs a recruiter's job-management screen: it fetches the sign-up list and the waiting list for
 * a job, and sends single or batch confirmations and a work check. All five methods follow one
 * pattern. Each subscribes to a RetrofitService observable through addSubscrebe, shows progress on
 * subscribe and hides it on completion or error. Failures go to getDiscoverListFail with either
 * fixed network text or the server's msg. The three write calls get no data back; on success they
 * call updateSignList so the list can be refreshed.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.bean.WaitingSingBeanList;
import com.belbevel.jobhelp.contract.MyRecruitActionContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.requestbody.CheckWorkBody;
import com.belbevel.jobhelp.http.requestbody.VerifyJobBody;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.SignListBean;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * description:招聘
 */

public class MyRecruitActionPresenter extends RxPresenter<MyRecruitActionContract.View> implements MyRecruitActionContract.Presenter {

    private Context mContext;

    public MyRecruitActionPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getSignList(String jobCode) {
        // showSignList receives resultObject only when success is set and the list is non-null. A
        // successful response with a null list still goes to getDiscoverListFail, which then
        // receives the server's msg.
        addSubscrebe(RetrofitService.getSignList(jobCode)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<SignListBean>() {
                    // onCompleted follows only a stream that ended normally, and onError covers
                    // failures. Both must hide progress, or it would stay visible on one of the
                    // two paths.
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
                    public void onNext(SignListBean respBody) {
                        if (respBody.isSuccess()&&respBody!=null&&respBody.resultObject!=null) {
                            mView.showSignList(respBody.resultObject);
                        } else {
                            mView.getDiscoverListFail(respBody.msg);
                        }
                    }
                }));
    }

    @Override
    public void waitSign(String jobCode) {
        // Same flow as getSignList but against the waiting endpoint. Its WaitingSingBeanList
        // result goes to showWaitSign under the same success-and-non-null rule.
        addSubscrebe(RetrofitService.watingSign(jobCode)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<WaitingSingBeanList>() {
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
                    public void onNext(WaitingSingBeanList respBody) {
                        if (respBody.isSuccess()&&respBody!=null&&respBody.resultObject!=null) {
                            mView.showWaitSign(respBody.resultObject);
                        } else {
                            mView.getDiscoverListFail(respBody.msg);
                        }
                    }
                }));
    }

    /**
     * 确认报名，成功后刷新报名列表
     */
    public void verifyJobSigned(String jobSignCode, String jobCode) {
        // Confirms one sign-up, identified by jobSignCode, within jobCode. No list comes back, so
        // success only triggers updateSignList.
        addSubscrebe(RetrofitService.verifyJobSigned(jobSignCode, jobCode)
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
                        mView.getDiscoverListFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp respBody) {
                        if (respBody.isSuccess()) {
                            mView.updateSignList();
                        } else {
                            mView.getDiscoverListFail(respBody.msg);
                        }
                    }
                }));
    }

    @Override
    public void batchVerifyJobSigned(VerifyJobBody verifyJobBody) {
        // Sends verifyJobBody in one request and handles the response exactly as verifyJobSigned
        // does. Success calls updateSignList and a rejection passes the server's msg.
        addSubscrebe(RetrofitService.batchVerifyJobSigned(verifyJobBody)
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
                        mView.getDiscoverListFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp respBody) {
                        if (respBody.isSuccess()) {
                            mView.updateSignList();
                        } else {
                            mView.getDiscoverListFail(respBody.msg);
                        }
                    }
                }));
    }

    /**
     * Sends a CheckWorkBody with the same handling as the confirm calls. A successful check also
     * leads to updateSignList, and errors surface through getDiscoverListFail.
     */
    public void checkWork(CheckWorkBody checkWorkBody){
        addSubscrebe(RetrofitService.checkWork(checkWorkBody)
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
                        mView.getDiscoverListFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp respBody) {
                        if (respBody.isSuccess()) {
                            mView.updateSignList();
                        } else {
                            mView.getDiscoverListFail(respBody.msg);
                        }
                    }
                }));
    }
}
