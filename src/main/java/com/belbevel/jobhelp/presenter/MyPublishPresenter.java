/*
 * Loads every sign-up for one published job and hands the list to a MyPublishContract view. The
 * request is registered through addSubscrebe. Progress shows on subscribe and hides when the
 * stream completes or fails.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.MyPublishContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.SignListBean;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * description:我发布的出单
 */

public class MyPublishPresenter extends RxPresenter<MyPublishContract.View> implements MyPublishContract.Presenter {

    private Context mContext;

    public MyPublishPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void getAllSignListByJobCode(String jobCode){
        // The list reaches getListSuccess only when the response is marked successful and carries
        // a non-null resultObject. Any other response, including a success with no list, shows a
        // fixed response-failed message instead of the server's msg. A transport error shows fixed
        // network text.
        addSubscrebe(RetrofitService.getAllSignList(jobCode)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                }).subscribe(new Subscriber<SignListBean>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.showMessage("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(SignListBean respBody) {
                            if (respBody.isSuccess()&&respBody!=null&&respBody.resultObject!=null) {
                                mView.getListSuccess(respBody.resultObject);
                            } else {
                                mView.showMessage("网络响应失败");
                            }
                        }
                    })
        );
    }
}
