/*
 * Changes the login password by sending a parameter map to RetrofitService.updatePassword, showing
 * progress on subscribe and hiding it in onCompleted or onError. A successful response passes the
 * whole UserBean to modifySuccess, and a failed one passes its msg to modifyFail. A transport
 * error passes a fixed message and logs the exception.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.contract.ModifyPasswordConrtract;
import com.belbevel.jobhelp.http.api.RetrofitService;

import java.util.HashMap;

import rx.Subscriber;
import rx.functions.Action0;

public class ModifyPasswrodPresenter extends RxPresenter<ModifyPasswordConrtract.View> implements ModifyPasswordConrtract.Presenter {
    private Context mContext;

    public ModifyPasswrodPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void modifyPassword(HashMap<String,String> parames) {
        // The map is sent unchanged, so its keys and values are set entirely by the caller.
        addSubscrebe(RetrofitService
        .updatePassword(parames)
        .doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        })
                .subscribe(new Subscriber<UserBean>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.modifyFail("修改密码失败，请检查你的网络");
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onNext(UserBean bean) {
                        // Unlike ModifyInfoPresenter, success hands the returned UserBean itself
                        // to the view.
                        if (bean.isSuccess()&&bean!=null)
                            mView.modifySuccess(bean);
                        else
                            mView.modifyFail(bean.msg);
                    }
                })
        );
    }
}
