/*
 * Runs the two registration calls for a MsgCodeContract view: requesting a verification code, and
 * checking the code for a mobile number. Each method subscribes to an observable from
 * RetrofitService, registers the subscription through addSubscrebe and sends the result to mView
 * callbacks. A transport error and a server rejection both end in the same view failure method.
 * The first passes fixed network-failure text and the second passes the server's msg.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.MsgCodeContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.rx.RxBus;
import com.belbevel.jobhelp.http.rx.RxBusMassageBean;

import java.util.HashMap;

import rx.Subscriber;

/**
 * 注册界面获取验证码业务
 */

public class MsgCodePresenter extends RxPresenter<MsgCodeContract.View> implements MsgCodeContract.Presenter {

    private Context context;

    public MsgCodePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getVerCode(HashMap<String, String> map) {
        // On success the view gets respBody.msg through showVerCode. A null body causes no view
        // callback, so the view hears nothing for that emission.
        addSubscrebe(RetrofitService.getVerCode(map).subscribe(new Subscriber<CommonResp>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.showVerCodeFail("获取验证码失败，请检查您的网络");
            }

            @Override
            public void onNext(CommonResp respBody) {
                if (respBody != null) {
                    if (respBody.isSuccess()) {
                        mView.showVerCode(respBody.msg);
                    } else {
                        mView.showVerCodeFail(respBody.msg);
                    }
                }
            }
        }));
    }

    @Override
    public void getComparedCode(String mobile) {
        // Only the mobile number is sent. A successful check first posts a type-1 "showLoginInfo"
        // message on the RxBus singleton, which other subscribers can receive, and then calls
        // compareCodeSuccess.
        addSubscrebe(RetrofitService.getComparedCode(mobile).subscribe(new Subscriber<CommonResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.compareCodeFail("注册失败，请检查您的网络");
                Logger.e("注册失败:" + e.getMessage());
            }

            @Override
            public void onNext(CommonResp respBody) {
                if (respBody == null) {
                    return;
                }
                if (respBody.isSuccess()&&respBody!=null) {
                    RxBus.getInstance().post(new RxBusMassageBean(1, "showLoginInfo"));
                    mView.compareCodeSuccess();
                } else {
                    mView.compareCodeFail(respBody.msg);
                }
            }
        }));
    }
}
