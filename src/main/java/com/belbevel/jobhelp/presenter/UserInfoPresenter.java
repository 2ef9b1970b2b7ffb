/*
 * Sends the edited basic user information to the server and reports back to the view. A successful
 * response calls updateBaseInfoSuccess. A non-success response or a transport error shows the same
 * fixed failure message. Completion moves the view to its content state, and no progress indicator
 * is shown or hidden here.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.UserInfoContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.requestbody.UserInfoBody;
import com.belbevel.jobhelp.http.response.CommonResp;

import rx.Subscriber;

/**
 * @描述 个人信息的Presenter
 */
public class UserInfoPresenter extends RxPresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    private Context mContext;

    public UserInfoPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void updateBaseInfo(UserInfoBody userInfoBody) {
        addSubscrebe(RetrofitService.updateUserBaseInfo(userInfoBody)
                .subscribe(new Subscriber<CommonResp>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage("修改用户信息失败");
                    }

                    @Override
                    public void onNext(CommonResp commonResp) {
                        // Null is checked before isSuccess, so a missing response takes the
                        // failure branch rather than throwing.
                        if (commonResp != null && commonResp.isSuccess()) {
                            mView.updateBaseInfoSuccess();
                        } else {
                            mView.showMessage("修改用户信息失败");
                        }
                    }
                }));
    }
}
