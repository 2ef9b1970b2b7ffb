/*
 * Submits a PushEvalueBody through RetrofitService and reports the result to a MyEvalueContract
 * view. Progress shows when the request is subscribed and hides when it completes or fails. The
 * outcome goes to the view's logOutSucess and logOutFail callbacks.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.MyEvalueContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.requestbody.PushEvalueBody;
import com.belbevel.jobhelp.http.response.CommonResp;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * 提交评价
 */

public class MyEvaluePresenter extends RxPresenter<MyEvalueContract.View> implements MyEvalueContract.Presenter {

    private Context mContext;

    public MyEvaluePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void pushEvalue(PushEvalueBody pushEvalueBody) {
        // doOnSubscribe shows progress before the request runs. Under the Rx contract exactly one
        // of onCompleted or onError follows, and each of them hides progress, so it does not stay
        // on screen after either outcome.
        addSubscrebe(RetrofitService.pushEvalue(pushEvalueBody).doOnSubscribe(new Action0() {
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
                mView.logOutFail("网络请求失败，请检查您的网络");
            }

            @Override
            public void onNext(CommonResp respBody) {
                if (respBody.isSuccess()&&respBody!=null) {
                    mView.logOutSucess();
                } else {
                    mView.logOutFail(respBody.msg);
                }
            }
        }));
    }
}
