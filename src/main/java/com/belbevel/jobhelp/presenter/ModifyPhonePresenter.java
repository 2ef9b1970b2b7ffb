/*
 * Handles changing the phone number in two steps. getVerCode requests a verification code without
 * showing progress. codeLogin then submits a ModifyPhoneBody and, on success, replaces the stored
 * login with the returned user. The first step reports through showVerCode or showVerCodeFail, and
 * the second through registerSuccess or registerFail. The progress that codeLogin shows is hidden
 * only on its failure paths.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.contract.ModifyPhoneContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.requestbody.ModifyPhoneBody;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.SharedPreferencesUtil;

import java.util.HashMap;

import rx.Subscriber;
import rx.functions.Action0;

public class ModifyPhonePresenter extends RxPresenter<ModifyPhoneContract.View> implements ModifyPhoneContract.Presenter {
    private Context context;
    public ModifyPhonePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getVerCode(HashMap<String,String> params) {
        addSubscrebe(
                RetrofitService
                        .getVerCode(params)
                        .subscribe(new Subscriber<CommonResp>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The exception is neither logged nor forwarded, so the view only
                                // gets a fixed message.
                                mView.showVerCodeFail("获取验证码失败，请检查您的网络");

                            }

                            @Override
                            public void onNext(CommonResp resp) {
                                // The else belongs to the inner if. A null response calls nothing,
                                // a successful one passes resp.msg to showVerCode, and an
                                // unsuccessful one passes resp.msg to showVerCodeFail.
                                if (resp!=null)
                                    if(resp.isSuccess())
                                      mView.showVerCode(resp.msg);
                                else {
                                    mView.showVerCodeFail(resp.msg);
                                }
                            }
                        })

        );

    }

    @Override
    public void codeLogin(ModifyPhoneBody body) {
        addSubscrebe(RetrofitService
                .codeLogin(body)

                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<UserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        // Transport errors hide progress and report a fixed message, and the
                        // exception itself is dropped.
                        mView.registerFail("请检查您的网络");
                    }

                    @Override
                    public void onNext(UserBean bean) {
                        // A null bean returns early, without hiding the progress shown on
                        // subscribe and without any view callback.
                        if (bean==null) return;
                        if (bean.isSuccess()) {
                            // The stored "production_filter_data" preference is overwritten with
                            // an empty string, and then the returned UserBean is saved as the
                            // login. Both happen before registerSuccess is called.
                            SharedPreferencesUtil.saveSharedPreferences(context, "production_filter_data", "");
                            LoginUtil.saveLoginInfo(context, bean);
                            mView.registerSuccess();
                        }else {
                            mView.hideProgress();
                            mView.registerFail(bean.msg);
                        }
                    }
                })
        );
    }
}
