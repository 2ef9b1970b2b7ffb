/*
 * Handles two settings actions against the server: logging a user out and fetching a version
 * string. Each method builds a request from RetrofitService, registers it through addSubscrebe and
 * routes the single response to the view. Both share the view's progress and failure callbacks. A
 * failed version lookup is therefore also reported through logOutFail, with either the server
 * message or a fixed network message.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.SettingContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.CommonStringResp;

import rx.Subscriber;
import rx.functions.Action0;

public class SettingPresenter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter {

    private Context mContext;

    public SettingPresenter(Context context){
        this.mContext=context;
    }

    @Override
    public void logOut(String userCode) {
        // The progress indicator is shown only when the logout subscription starts. onCompleted
        // and onError both hide it, and RxJava ends a stream with just one of the two.
        addSubscrebe(RetrofitService.logOut(userCode)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                }).subscribe(new Subscriber<CommonResp>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.logOutFail("网络请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp commonResp) {
                        // A response whose isSuccess is true leads to logOutSucess; otherwise the
                        // server's msg is shown through logOutFail.
                        if (commonResp.isSuccess()&&commonResp!=null){
                            mView.logOutSucess();
                        }else {
                            mView.logOutFail(commonResp.msg);
                        }
                    }
                }));
    }

    @Override
    public void getVersion() {
        // There is no doOnSubscribe here, so this request shows no progress indicator of its own,
        // yet both terminal callbacks still call hideProgress.
        addSubscrebe(RetrofitService.getVersion()
                .subscribe(new Subscriber<CommonStringResp>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.logOutFail("网络请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonStringResp commonStringResp) {
                        if (commonStringResp!=null&&commonStringResp.isSuccess()){
                            mView.getVersionCallback(commonStringResp.getResultObject());
                        }else {
                            mView.logOutFail(commonStringResp.msg);
                        }
                    }
                }));
    }
}
