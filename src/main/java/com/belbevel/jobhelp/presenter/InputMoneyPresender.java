/*
 * Backs a money-entry screen with two requests. One fetches a ScaleBean, which the messages call
 * the recharge ratio. The other submits a PayBeforeBody and passes the resulting PayBeforeBean to
 * the view. Neither request shows progress. Network errors go to getJobDetailFail, while a null or
 * unsuccessful reply goes to showGetScaleError, so the view has two separate failure callbacks to
 * handle.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.InputMoneyContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.requestbody.pay.PayBeforeBody;
import com.belbevel.jobhelp.http.response.PayBeforeBean;
import com.belbevel.jobhelp.http.response.ScaleBean;

import rx.Subscriber;

public class InputMoneyPresender extends RxPresenter<InputMoneyContract.View> implements InputMoneyContract.Presenter {

    private Context mContext;

    public InputMoneyPresender(Context context) {
        this.mContext = context;
    }

    @Override
    public void queryScale() {
        addSubscrebe(RetrofitService.queryScale()
                .subscribe(new Subscriber<ScaleBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.getJobDetailFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(ScaleBean bean) {
                        // A null bean and a false success flag both end in the else branch with a
                        // fixed message, not the server's msg.
                        if (bean != null && bean.isSuccess()) {
                            mView.setScale(bean);
                        } else {
                            mView.showGetScaleError("查询充值比例失败");
                        }
                    }
                }));
    }

    @Override
    public void payBefore(PayBeforeBody body) {
        addSubscrebe(RetrofitService.payBefore(body)
                .subscribe(new Subscriber<PayBeforeBean>() {
                    @Override
                    public void onCompleted() {
                        // Completion only logs an informational line. The view hears only through
                        // onNext or onError.
                        Logger.i("卧槽，这是什么情况");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.getJobDetailFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(PayBeforeBean bean) {
                        // On rejection the server's msg is shown through showGetScaleError, the
                        // same callback queryScale uses for its failures.
                        if (bean != null && bean.isSuccess()) {
                            mView.inputMoneySuccess(bean);
                        } else {
                            mView.showGetScaleError(bean.msg);
                        }
                    }
                }));
    }
}
