/*
 * Sends a RefundBody through RetrofitService.refund and tells the view whether the cash withdrawal
 * went through. It calls setRefundSuccessResult on success and getRefundDetailFail with a message
 * otherwise. Unlike the publish presenters it shows no progress indicator, and its onCompleted
 * only writes a log line.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.PushCashContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.requestbody.pay.RefundBody;
import com.belbevel.jobhelp.http.response.CommonResp;

import rx.Subscriber;
import rx.Subscription;

public class PushCashPresender extends RxPresenter<PushCashContract.View> implements PushCashContract.Presenter {

    private Context mContext;

    public PushCashPresender(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void refund(RefundBody body) {
        Subscription subscription = RetrofitService.refund(body).subscribe(new Subscriber<CommonResp>(){

            @Override
            public void onCompleted() {
                Logger.i("卧槽，这是什么情况");
            }

            // Network or conversion errors are logged and replaced by a fixed message saying the
            // withdrawal request failed.
            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                mView.getRefundDetailFail("提现请求失败，请检查您的网络");
            }

            @Override
            public void onNext(CommonResp resp) {
                // Any response that does not report success goes to getRefundDetailFail with its
                // msg, and the return keeps setRefundSuccessResult from also running.
                if(!(resp != null && resp.isSuccess()) ){
                    mView.getRefundDetailFail(resp.msg);
                    return;
                }
                mView.setRefundSuccessResult();
            }
        });
        addSubscrebe(subscription);

    }
}
