/*
 * Drives the job-publishing screen by turning four RetrofitService calls into callbacks on the
 * attached view: loading a job by bizId, saving the edited job bean, publishing it and fetching
 * the job type list. Each call follows the same path. doOnSubscribe shows progress as soon as
 * subscribe runs, and the Subscriber hides it again in onCompleted or onError. onNext then checks
 * the response's isSuccess flag and picks either the success callback or requestFail with the
 * server's msg. Network or conversion errors reach onError and become a fixed network-failure
 * message. mView is inherited from RxPresenter and used in every callback, so a view must be
 * attached before these methods are called.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.PublishJobContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.JobPreviewSuccessBean;
import com.belbevel.jobhelp.http.response.PtimeTypeNameBean;
import com.belbevel.jobhelp.http.response.PullJobInfoBean;
import com.belbevel.jobhelp.utils.ListUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class PublishJobPresenter extends RxPresenter<PublishJobContract.View> implements PublishJobContract.Presenter{

    private Context mContext;

    public PublishJobPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Loads an existing job identified by bizId so the form can be filled in from the response's
     * resultObject.
     */
    @Override
    public void pullJobInfo(String bizId) {
        // The Action0 runs at subscription time, so the spinner is up before the request goes out;
        // RxJava then delivers exactly one of onCompleted or onError, and each of those takes it
        // down.
        Subscription subscription = RetrofitService.pullJobInfo(bizId).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<PullJobInfoBean>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            // Any transport or conversion failure ends here. The exception text is only logged,
            // and the user sees a fixed message asking them to check the network.
            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                Logger.e(e.toString());
                mView.requestFail("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(PullJobInfoBean detailBean) {
               // On success the inner resultObject, not the wrapper, is handed to the view;
               // otherwise the server's msg text explains the failure.
               if(detailBean.isSuccess() && detailBean != null){
                   mView.pullJobInfoSuccess(detailBean.resultObject);
               }else {
                   mView.requestFail(detailBean.msg);
               }
            }
        });
        addSubscrebe(subscription);
    }

    /**
     * Sends the job bean to RetrofitService.saveJobInfo; the msg of the returned CommonResp is
     * shown to the user through requestFail.
     */
    @Override
    public void saveJobInfo(PullJobInfoBean.ResultObjectBean bean) {
        Subscription subscription = RetrofitService.saveJobInfo(bean).doOnSubscribe(new Action0() {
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
     * Publishes the job. Unlike pullJobInfo, success also needs a non-null resultObject, and the
     * whole JobPreviewSuccessBean, not just its resultObject, goes to publishSuccess.
     */
    @Override
    public void publishJobInfo(PullJobInfoBean.ResultObjectBean bean) {
        Subscription subscription = RetrofitService.publishJobInfo(bean).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<JobPreviewSuccessBean>() {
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
            public void onNext(JobPreviewSuccessBean previewBean) {
                // Example: a response with isSuccess true but resultObject null takes the else
                // branch, so the view gets requestFail with whatever msg the server sent.
                if(previewBean.isSuccess() && previewBean.resultObject != null){
                    mView.publishSuccess(previewBean);
                }else {
                    mView.requestFail(previewBean.msg);
                }
            }
        });
        addSubscrebe(subscription);
    }

    /**
     * Fetches the list of job types the user chooses from when publishing.
     */
    @Override
    public void queryPubJobType() {
        Subscription subscription = RetrofitService.queryPubJobType().doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<PtimeTypeNameBean>() {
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
            public void onNext(PtimeTypeNameBean typeBean) {
                // ListUtil.isEmpty makes an empty type list count as a failure. A successful
                // response carrying zero types reports its msg through requestFail instead of
                // giving the view an empty list.
                if(typeBean.isSuccess() && !ListUtil.isEmpty(typeBean.resultObject)){
                    mView.queryPubJobTypeSuccess(typeBean.resultObject);
                }else {
                    mView.requestFail(typeBean.msg);
                }
            }
        });
        addSubscrebe(subscription);
    }
}
