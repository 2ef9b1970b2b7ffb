/*
 * Changes the payment password with the same flow as ModifyPasswrodPresenter, but the map goes to
 * RetrofitService.updatePayPWD and the response is a CommonResp. Progress is shown on subscribe
 * and hidden in onCompleted or onError. Success hands the whole CommonResp to modifySuccess, and
 * failure gives modifyFail the server's msg. A transport error gives a fixed message plus a log
 * entry.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.ModifyPayPWDConrtract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;

import java.util.HashMap;

import rx.Subscriber;
import rx.functions.Action0;

public class ModifyPayPWDPresenter extends RxPresenter<ModifyPayPWDConrtract.View> implements ModifyPayPWDConrtract.Presenter {

    private Context mContext;

    public ModifyPayPWDPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void modifyPassword(HashMap<String,String> parames) {
        addSubscrebe(RetrofitService
                .updatePayPWD(parames)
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
                        // This fixed text is identical to the one the login-password presenter
                        // shows.
                        mView.modifyFail("修改密码失败，请检查你的网络");
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onNext(CommonResp resp) {
                        if (resp.isSuccess()&&resp!=null)
                            mView.modifySuccess(resp);
                        else
                            mView.modifyFail(resp.msg);
                    }
                })
        );
    }
}
