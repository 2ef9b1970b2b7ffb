/*
 * Sends a new payment password for a user and reports the outcome to the view. The request is
 * registered through addSubscrebe. Subscribing first shows a progress indicator, and RxJava then
 * ends with either onCompleted or onError, both of which hide it. A response that reports success
 * goes to modifySuccess. Any other response goes to modifyFail with the server message, and a
 * transport error gives modifyFail a fixed network message.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.SetPayPWDConrtract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;

import rx.Subscriber;
import rx.functions.Action0;

public class SetPayPWDPresenter extends RxPresenter<SetPayPWDConrtract.View> implements SetPayPWDConrtract.Presenter {

    private Context mContext;

    public SetPayPWDPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void setPayPassword(String userCode, String payPassword) {
        addSubscrebe(RetrofitService.setPayPassword(userCode, payPassword)
                .doOnSubscribe(new Action0() {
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
                        mView.modifyFail("设置支付密码失败，请检查你的网络");
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onNext(CommonResp commonResp) {
                        if (commonResp.isSuccess()&&commonResp!=null){
                            mView.modifySuccess(commonResp);
                        }else {
                            mView.modifyFail(commonResp.msg);
                        }
                    }
                }));
    }
}
