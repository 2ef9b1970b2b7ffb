/*
 * Sends the two forgotten-pay-password requests: getVerCode asks for a verification code, and
 * forgetPassword sends a parameter map to RetrofitService.forgetPayPassword. The code request
 * shows no progress and reports through showVerCode or getVerCodeFail. The reset request shows
 * progress on subscribe, hides it on either final event, and reports through requestSuccess or
 * requestFail. A null reply body triggers no view callback in either method, and both
 * subscriptions go to addSubscrebe.
 */
package com.belbevel.jobhelp.presenter;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.ForgetPayPasswrodContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;

import java.util.HashMap;

import rx.Subscriber;
import rx.functions.Action0;

public class ForgetPayPasswordPresenter extends RxPresenter<ForgetPayPasswrodContract.View> implements ForgetPayPasswrodContract.Presenter {

    @Override
    public void getVerCode(HashMap<String, String> params) {
        // Same endpoint and handling as getVerCode in ForgetPasswordPresenter: no progress
        // indicator, and failures are not logged.
        addSubscrebe(
                RetrofitService.getVerCode(params)
                        .subscribe(new Subscriber<CommonResp>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getVerCodeFail("获取验证码失败，请检查您的网络");
                            }

                            @Override
                            public void onNext(CommonResp commonResp) {
                                // A null body produces no callback, so the view keeps waiting for
                                // a result that never comes.
                                if (commonResp != null) {
                                    if (commonResp.isSuccess()) {
                                        // The server's msg is what showVerCode receives on
                                        // success.
                                        mView.showVerCode(commonResp.msg);
                                    } else {
                                        mView.getVerCodeFail(commonResp.msg);
                                    }

                                }
                            }
                        })
        );
    }

    /**
     * Takes a parameter map rather than a request body and calls forgetPayPassword. Its callbacks
     * are the same as those of ForgetPasswordPresenter.forgetPassword.
     */
    public void forgetPassword(HashMap<String, String> params) {
        addSubscrebe(
                RetrofitService.forgetPayPassword(params)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                mView.showProgress();
                            }
                        })
                        .subscribe(new Subscriber<CommonResp>() {
                            @Override
                            public void onCompleted() {
                                // Reached after onNext on success, so the indicator is cleared
                                // even when onNext ignored a null body.
                                mView.hideProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.hideProgress();
                                // The view gets a fixed failure text before the exception is
                                // logged.
                                mView.requestFail("密码找回失败");
                                Logger.e(e.toString());
                            }

                            @Override
                            public void onNext(CommonResp commonResp) {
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
