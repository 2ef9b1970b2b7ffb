/*
 * Sends the two forgotten-password requests: getVerCode asks for a verification code with a
 * parameter map, and forgetPassword submits a RegisterBody. The code request shows no progress
 * indicator and reports through showVerCode or getVerCodeFail. The password request shows progress
 * on subscribe, hides it on either final event, and reports through requestSuccess or requestFail.
 * The code does not enforce any order between the two calls, and both subscriptions go to
 * addSubscrebe from RxPresenter.
 */
package com.belbevel.jobhelp.presenter;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.ForgetPasswrodContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.requestbody.RegisterBody;
import com.belbevel.jobhelp.http.response.CommonResp;

import java.util.HashMap;

import rx.Subscriber;
import rx.functions.Action0;

public class ForgetPasswordPresenter extends RxPresenter<ForgetPasswrodContract.View> implements ForgetPasswrodContract.Presenter {

    @Override
    public void getVerCode(HashMap<String, String> params) {
        // There is no doOnSubscribe here, so no progress indicator appears while the code is
        // requested, and onCompleted has nothing to undo.
        addSubscrebe(
                RetrofitService.getVerCode(params)
                        .subscribe(new Subscriber<CommonResp>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport errors get a fixed message and are not logged, unlike
                                // in forgetPassword.
                                mView.getVerCodeFail("获取验证码失败，请检查您的网络");
                            }

                            @Override
                            public void onNext(CommonResp commonResp) {
                                // A null body is ignored: neither view callback runs, so the view
                                // gets no answer for that request.
                                if (commonResp != null) {
                                    if (commonResp.isSuccess()) {
                                        // On success the server's msg string is passed to
                                        // showVerCode; no separate code field is read.
                                        mView.showVerCode(commonResp.msg);
                                    } else {
                                        mView.getVerCodeFail(commonResp.msg);
                                    }

                                }
                            }
                        })
        );
    }


    @Override
    public void forgetPassword(RegisterBody registerModel) {
        // Progress is shown from doOnSubscribe and hidden in both onCompleted and onError, so the
        // indicator is cleared on every final event.
        addSubscrebe(
                RetrofitService.forgetPassword(registerModel)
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
                                // The view gets a fixed failure text; the exception detail is only
                                // logged.
                                mView.requestFail("密码找回失败");
                                Logger.e(e.toString());
                            }

                            @Override
                            public void onNext(CommonResp commonResp) {
                                // As in getVerCode, a null body triggers neither requestSuccess
                                // nor requestFail, though onCompleted still hides the indicator.
                                if (commonResp != null) {
                                    if (commonResp.isSuccess()) {
                                        mView.requestSuccess();
                                    } else {
                                        mView.requestFail(commonResp.msg);
                                    }
                                }
                            }
                        })
        );
    }

}
