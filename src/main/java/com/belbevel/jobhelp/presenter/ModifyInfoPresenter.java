/*
 * Updates three profile fields, nickname, contact and introduction, each with its own request body
 * and RetrofitService call. All three follow one pattern: show progress on subscribe and hide it
 * on completion or error. On a successful response the new value from the request body is copied
 * into local login data through LoginUtil, and then modifySuccess is called. Stored user data
 * changes only after the server reports success. A failed response reaches modifyFail as a fixed
 * prefix followed by the server's msg, while transport errors only hide progress and log.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.contract.ModifyUserInfoContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.requestbody.UpdateContactBody;
import com.belbevel.jobhelp.http.requestbody.UpdateIntroductionBody;
import com.belbevel.jobhelp.http.requestbody.UpdateUsernameBody;
import com.belbevel.jobhelp.utils.LoginUtil;

import rx.Subscriber;
import rx.functions.Action0;

public class ModifyInfoPresenter extends RxPresenter<ModifyUserInfoContract.View> implements ModifyUserInfoContract.Presenter {
    /**
     * Passed to LoginUtil, which needs a Context to write the updated user fields locally.
     */
    private Context mContext;

    public ModifyInfoPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void updapteUserName(final UpdateUsernameBody body) {
        addSubscrebe(RetrofitService
                .updateUserInfo(body)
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
                        // A transport error only hides progress and logs, and no failure callback
                        // reaches the view.
                        mView.hideProgress();

                        Logger.e(e.toString());
                    }

                    @Override
                    public void onNext(UserBean bean) {
                        if (bean.isSuccess() && bean != null) {
                            // The locally stored nickname comes from the request body, not from
                            // the returned UserBean.
                            LoginUtil.updateUsername(mContext, body.nickName);
                            mView.modifySuccess();
                        } else
                            mView.modifyFail("更新失败，" + bean.msg);
                    }
                })
        );
    }

    @Override
    public void updatePhone(final UpdateContactBody body) {
        addSubscrebe(RetrofitService
                .updatePhone(body)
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
                        // As in the nickname update, the view gets no failure callback here.
                        mView.hideProgress();
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onNext(UserBean bean) {
                        if (bean.isSuccess() && bean != null) {
                            LoginUtil.updatePhone(mContext, body.contact);
                            mView.modifySuccess();
                        } else
                            mView.modifyFail("更新失败，" + bean.msg);
                    }
                })
        );
    }

    @Override
    public void updateIntroduction(final UpdateIntroductionBody body) {
        addSubscrebe(RetrofitService
                .updateUserIntroduction(body)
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
                        // As in the other two updates, transport errors reach only the log.
                        mView.hideProgress();
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onNext(UserBean bean) {
                        if (bean.isSuccess() && bean != null) {
                            LoginUtil.updateIntroduction(mContext, body.profile);
                            mView.modifySuccess();
                        } else
                            mView.modifyFail("更新失败，" + bean.msg);
                    }
                })
        );
    }
}
