/*
 * Loads one job's details and signs the user up for a job, each through a single RetrofitService
 * request whose RxJava subscription is handed to addSubscrebe from RxPresenter. Both requests show
 * the view's progress indicator when the subscription starts. They hide it in onCompleted or
 * onError, and RxJava delivers at most one of those per request. Results reach the view through
 * getJobDetailSuccess, signUpSuccess and getJobDetailFail, and getJobDetailFail carries both error
 * text and success text.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.JobDetailContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.JobDetailBean;

import rx.Subscriber;
import rx.functions.Action0;

public class JobDetailPresenter extends RxPresenter<JobDetailContract.View> implements JobDetailContract.Presenter {
    private Context mContext;

    public JobDetailPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void getJobDetail(String jobId, String uid) {
        // The response is a JobDetailBean. Only its resultObject is passed on when isSuccess is
        // true; otherwise its msg goes to getJobDetailFail.
        addSubscrebe(RetrofitService
                .getJobDetail(jobId,uid)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // doOnSubscribe fires as the subscription starts, before any result
                        // arrives, so the indicator stays visible for the whole wait.
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<JobDetailBean>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        // Network or parsing errors give the view a fixed message, and the
                        // exception text only goes to the log.
                        mView.getJobDetailFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(JobDetailBean bean) {
                        if(bean.isSuccess() && bean != null){
                            mView.getJobDetailSuccess(bean.resultObject);
                        }else {
                            mView.getJobDetailFail(bean.msg);
                        }

                    }
                })
        );
    }


    public void giveLove(String uid, String jobId) {
        // The argument order differs: signUpJob takes uid first, while getJobDetail takes jobId
        // first.
        addSubscrebe(RetrofitService
                .signUpJob(uid,jobId)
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
                        // Transport errors in the sign-up report through getJobDetailFail, the
                        // same view method the detail request uses.
                        mView.getJobDetailFail("请求失败，请检查您的网络");

                    }

                    @Override
                    public void onNext(CommonResp resp) {
                        if (resp.isSuccess()&&resp!=null){
                            // A successful sign-up still sends its fixed confirmation text through
                            // getJobDetailFail, and signUpSuccess is called right after.
                            mView.getJobDetailFail("报名成功");
                            mView.signUpSuccess();
                        }else {
                            mView.getJobDetailFail(resp.msg);
                        }



                    }
                })

        );
    }
}
