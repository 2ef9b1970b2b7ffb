/*
 * Fetches the detail of one online task and signs the user up for it, each as an RxJava request
 * whose subscriber updates the view. Both methods follow the same steps: showProgress when the
 * request is subscribed, hideProgress on completion or error, and a branch in onNext on the
 * response's isSuccess flag. Results go to getOnlineDetailSuccess or signUpSuccess. Server
 * failures and the fixed network-error text reach the view through getJobDetailFail. mView,
 * inherited from RxPresenter, is dereferenced in every callback.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.OnlineTaskDetailContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.OnlineDetailBean;

import rx.Subscriber;
import rx.functions.Action0;

public class OnlineTaskDetailPresenter extends RxPresenter<OnlineTaskDetailContract.View> implements OnlineTaskDetailContract.Presenter {

    private Context mContext;

    public OnlineTaskDetailPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getOnlineTaskDetail(String userId, String taskCode) {
        // The Observable is subscribed here and the resulting subscription is passed to the
        // inherited addSubscrebe.
        addSubscrebe(RetrofitService.getOnlineTaskDetail(userId,taskCode)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs when subscribe is called below, so the spinner appears before any
                        // response arrives.
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<OnlineDetailBean>() {
                    @Override
                    public void onCompleted() {
                        // On a normal stream onCompleted follows onNext, so the spinner is hidden
                        // after the success or failure branch has updated the view.
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava calls onError instead of onCompleted, so progress must be hidden
                        // here as well or it would stay on screen after a failed request.
                        mView.hideProgress();
                        Logger.e(e.toString());
                        // The fixed text covers transport errors. A reply that the server marks as
                        // failed takes the else branch below and shows the server's own msg.
                        mView.getJobDetailFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(OnlineDetailBean bean) {
                        // The branch is chosen by isSuccess, and resultObject is passed on without
                        // a null check of its own.
                        if (bean.isSuccess() && bean !=null){
                            mView.getOnlineDetailSuccess(bean.resultObject);
                        }else{
                            mView.getJobDetailFail(bean.msg);
                        }
                    }
                })

        );
    }

    /**
     * This signs the user up for the task through SignedOnlineTask.
     */
    public void giveLove(String userId, String taskCode) {
        // Same progress and error handling as getOnlineTaskDetail, but the request posts to
        // SignedOnlineTask and yields a CommonResp.
        addSubscrebe(RetrofitService.SignedOnlineTask(userId, taskCode)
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
                        mView.getJobDetailFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp commonResp) {
                        if (commonResp.isSuccess() && commonResp != null){
                            // On success the view first receives the confirmation text through
                            // getJobDetailFail, then signUpSuccess is called.
                            mView.getJobDetailFail("报名成功");
                            mView.signUpSuccess();
                        }else{
                            mView.getJobDetailFail(commonResp.msg);
                        }
                    }
                }));
    }
}
