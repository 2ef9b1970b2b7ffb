/*
 * Logs a user in by sending a parameter map through RetrofitService.login, showing progress when
 * the request starts. Progress is hidden only on the failure paths. On success the UserBean goes
 * to loginSuccess and the indicator is not hidden here, and onCompleted is empty.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.contract.LoginContract;
import com.belbevel.jobhelp.http.api.RetrofitService;

import java.util.HashMap;

import rx.Subscriber;
import rx.functions.Action0;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    private Context mContext;

    public LoginPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void login(HashMap<String,String> parames) {
        // The map is sent as given, so its keys and values come entirely from the caller.
        addSubscrebe(RetrofitService
                .login(parames)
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
                        // Transport errors show the view a fixed message, and the exception text
                        // only goes to the log.
                        mView.loginFail("登录失败，请检查您的网络");
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onNext(UserBean bean) {
                        // When isSuccess is false, the server's msg is logged, progress is hidden
                        // and the same msg is forwarded to loginFail.
                        if(bean.isSuccess()){
                            mView.loginSuccess(bean);

                        }else {
                            Logger.e(bean.msg);
                            mView.hideProgress();
                            mView.loginFail(bean.msg);
                        }
                    }
                })
        );
    }

}
