/*
 * Loads a user's list of online tasks and submits a sign-up for one task, each as an RxJava
 * request. Each request shows progress on subscribe and hides it on completion or error. The list
 * reaches the view through showOnlineTaskList. Every failure message, and every sign-up reply,
 * goes to getDiscoverListFail. Both subscriptions are passed to addSubscrebe from RxPresenter, and
 * mView is used in every callback.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.OnlineTaskContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.OnlineTaskBean;

import rx.Subscriber;
import rx.functions.Action0;

public class OnlineTaskPresenter extends RxPresenter<OnlineTaskContract.View> implements OnlineTaskContract.Presenter {

    private Context mContext;

    public OnlineTaskPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getOnlineTaskInfo(String userId) {
            // The Observable is subscribed immediately; the subscription is handed to the
            // inherited addSubscrebe.
            addSubscrebe(RetrofitService.getOnlineTaskInfo(userId)
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            mView.showProgress();
                        }
                    })
                    .subscribe(new Subscriber<OnlineTaskBean>() {
                        @Override
                        public void onCompleted() {
                            // onCompleted comes after onNext, so progress is hidden only once the
                            // list or the error text has been shown.
                            mView.hideProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // onError replaces onCompleted, so progress is hidden here too, before
                            // the fixed network message is shown.
                            mView.hideProgress();
                            Logger.e(e.toString());
                            mView.getDiscoverListFail("请求失败，请检查您的网络");
                        }

                        @Override
                        public void onNext(OnlineTaskBean onlineTaskBean) {
                            // Both conditions must hold. A successful reply with a null
                            // resultObject falls to the else branch and shows msg, so
                            // showOnlineTaskList never receives null.
                            if (onlineTaskBean.isSuccess() && onlineTaskBean.resultObject !=null){
                                mView.showOnlineTaskList(onlineTaskBean.resultObject);
                            }else{
                                mView.getDiscoverListFail(onlineTaskBean.msg);
                            }
                        }
                    }));
    }

    /**
     * Signs the user up for taskCode with the same progress handling as getOnlineTaskInfo. No list
     * reload is started from here.
     */
    public void SignedOnlineTask(String userId, String taskCode) {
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
                        mView.getDiscoverListFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp resp) {
                        if (resp.isSuccess()){
                            // The server's msg is the only feedback the view gets for this
                            // request.
                            mView.getDiscoverListFail(resp.msg);
                        }else{
                            mView.getDiscoverListFail(resp.msg);
                        }
                    }
                }));

    }
}
