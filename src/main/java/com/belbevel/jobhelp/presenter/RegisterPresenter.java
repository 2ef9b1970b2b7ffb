/*
 * Runs the sign-up flow: requesting a verification code and registering with the filled-in form,
 * both sent as string maps through RetrofitService. Results reach the view as
 * showVerCode/showVerCodeFail and registerSuccess/registerFail. Neither call drives a progress
 * indicator, and both leave onCompleted empty. A successful registration also stores the returned
 * user on the application object.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.contract.RegisterContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;

import java.util.HashMap;

import rx.Subscriber;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {

    private Context context;

    public RegisterPresenter(Context context) {
        this.context = context;
    }

    /**
     * Requests a verification code with the given parameters. On success, showVerCode receives the
     * server's msg text rather than a dedicated code field.
     */
    @Override
    public void getVerCode(HashMap<String, String> map) {
        addSubscrebe(RetrofitService.getVerCode(map).subscribe(new Subscriber<CommonResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showVerCodeFail("获取验证码失败，请检查您的网络");
            }

            @Override
            public void onNext(CommonResp resp) {
                // A null response is dropped without any callback, so the view gets neither
                // success nor failure for it.
                if(resp == null)return;
                if (resp.isSuccess()) {
                    mView.showVerCode(resp.msg);
                } else {
                    mView.showVerCodeFail(resp.msg);
                }

            }
        }));
    }



    @Override
    public void register(HashMap<String, String> map) {
        addSubscrebe(RetrofitService.register(map).subscribe(new Subscriber<UserBean>() {
            @Override
            public void onCompleted() {
            }

            // The user sees a fixed registration-failure message, while the log keeps the
            // exception's own message.
            @Override
            public void onError(Throwable e) {
                mView.registerFail("注册失败，请检查您的网络");
                Logger.e("注册失败:" + e.getMessage());
            }

            @Override
            public void onNext(UserBean mLoginUser) {
                if(mLoginUser == null)return;
                // Registration counts as successful only when the server reports success and also
                // returns a resultObject.
                if (mLoginUser.isSuccess() && mLoginUser.resultObject != null) {
                    // The UserBean is stored on the ESHApplication singleton before
                    // registerSuccess runs, so code reacting to success can already read the
                    // logged-in user from there.
                    ESHApplication.getInstance().mLoginUser = mLoginUser;
                    mView.registerSuccess();
                } else {
                    mView.registerFail(mLoginUser.msg);
                }
            }
        }));
    }
}
