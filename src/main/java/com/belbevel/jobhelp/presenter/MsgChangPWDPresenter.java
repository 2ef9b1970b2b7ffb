/*
 * Requests a password change for a user name and reports the outcome to the view. On success it
 * also posts an event on the shared RxBus instance so its subscribers can react. No progress is
 * shown, and onCompleted does nothing.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.MsgChangePwdContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.rx.RxBus;
import com.belbevel.jobhelp.http.rx.RxBusMassageBean;

import rx.Subscriber;

public class MsgChangPWDPresenter extends RxPresenter<MsgChangePwdContract.View> implements MsgChangePwdContract.Presenter {
    private Context context;
    public MsgChangPWDPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void changPWD(String userName) {
        addSubscrebe(
                RetrofitService
                        .changPWD(userName)
                        .subscribe(new Subscriber<CommonResp>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The view gets a fixed message, while the log gets the
                                // exception's message after a prefix.
                                mView.changPWDFail("修改密码失败，请检查您的网络");
                                Logger.e("修改密码失败:" + e.getMessage());
                            }

                            @Override
                            public void onNext(CommonResp resp) {
                                // A null response returns here without any view callback, so the
                                // later null test in the success condition always passes.
                                if (resp==null) return;
                                if (resp.isSuccess()&&resp!=null) {
                                    // The event carries the code 1 and the text "showLoginInfo",
                                    // and it is posted before changPWDSuccess is called.
                                    RxBus.getInstance().post(new RxBusMassageBean(1,"showLoginInfo"));
                                    mView.changPWDSuccess();
                                }else {
                                    mView.changPWDFail(resp.msg);

                                }
                            }
                        })

        );
    }
}
