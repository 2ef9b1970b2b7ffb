/*
 * Submits a real-name verification request made of a name, an ID card number and the user code,
 * and reports the result to the view. Subscribing shows a progress indicator. A successful
 * response shows a fixed confirmation message and then calls userRealNameSuccess. A non-success
 * response or a transport error hides the progress and shows the server message or a fixed network
 * message.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.UserRealContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * @描述 实名认证的Presenter
 */
public class UserRealPresenter extends RxPresenter<UserRealContract.View> implements UserRealContract.Presenter {

    private Context mContext;

    public UserRealPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void userRealName(String realName, String cardId, String userCode) {
        RetrofitService.userRealName(realName, cardId, userCode)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<CommonResp>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.hideProgress();
                        mView.showMessage("提交实名认证申请失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp commonResp) {
                        if (commonResp.isSuccess()) {
                            // The confirmation message goes out before userRealNameSuccess, while
                            // the progress indicator is still showing.
                            mView.showMessage("已提交实名认证申请");
                            mView.userRealNameSuccess();
                        } else {
                            mView.hideProgress();
                            mView.showMessage(commonResp.msg);
                        }
                    }
                });
    }
}
