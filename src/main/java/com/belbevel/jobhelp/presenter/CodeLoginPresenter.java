/*
 * Requests a verification code and logs in with one, reporting each outcome to the view.
 * getVerCode runs with no progress indicator, while codeLogin shows progress on subscribe. A
 * successful login first resets a stored preference, then saves the returned user through
 * LoginUtil, and only then tells the view, so the view acts on a login that is already stored.
 * Login failures go to registerFail with either a fixed network text or a fixed prefix plus the
 * server's msg.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.contract.CodeLoginContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.requestbody.CodeLoginBody;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.SharedPreferencesUtil;

import java.util.HashMap;

import rx.Subscriber;
import rx.functions.Action0;

public class CodeLoginPresenter extends RxPresenter<CodeLoginContract.View> implements CodeLoginContract.Presenter {

    private Context context;
    public CodeLoginPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void getVerCode(HashMap<String,String> params) {
        // There is no doOnSubscribe here, so fetching a code shows no progress indicator and
        // onCompleted has nothing to undo.
        addSubscrebe(RetrofitService.getVerCode(params)
                .subscribe(new Subscriber<CommonResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        mView.showVerCodeFail("获取验证码失败，请检查您的网络");

                    }

                    @Override
                    public void onNext(CommonResp resp) {
                        // A null response is dropped without any view call.
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // On success the server's msg is the text handed to showVerCode.
                                mView.showVerCode(resp.msg);
                            } else {
                                mView.showVerCodeFail(resp.msg);
                            }
                        }
                    }
                })
        );

    }
    @Override
    public void codeLogin(CodeLoginBody loginBody) {
        addSubscrebe(
                RetrofitService.codeLogin(loginBody)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                mView.showProgress();
                            }
                        })
                        .subscribe(
                                new Subscriber<UserBean>() {
                                    // Progress is not hidden here; onError and the failure branch
                                    // hide it themselves, and the success branch does not call
                                    // hideProgress before registerSuccess.
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        mView.hideProgress();
                                        mView.registerFail("登录失败，请检查您的网络");
                                    }

                                    @Override
                                    public void onNext(UserBean bean) {
                                        // A null user ends the call with no view update, and since
                                        // onCompleted is empty the progress indicator is not
                                        // hidden.
                                        if (bean == null) {
                                            return;
                                        }
                                        if (bean.isSuccess()) {
                                            // Replaces whatever was stored under
                                            // "production_filter_data" with an empty string before
                                            // the new user's data is saved.
                                            SharedPreferencesUtil.saveSharedPreferences(context, "production_filter_data", "");
                                            LoginUtil.saveLoginInfo(context,bean);
                                            // Called after both saves, so the stored login is in
                                            // place when the view reacts.
                                            mView.registerSuccess();
                                        } else {
                                            mView.hideProgress();
                                            // The server's msg is appended to a fixed login-failed
                                            // prefix.
                                            mView.registerFail("登录失败," + bean.msg);
                                        }
                                    }
                                }
                        )
        );
    }




}
