/*
 * Drives a payment through three separate requests, payBefore, payHoney and payBack, each
 * subscribed with no progress indicator and handed to addSubscrebe. Every failure funnels into the
 * single view method requestFail, whether it is a transport error or a response whose isSuccess is
 * false. From that callback alone the view cannot tell which of the three requests failed.
 * Successes go to payBeforeSuccess with the whole PayBeforeBean, or to the argument-less
 * payHoneySuccess and payBackSuccess. The onCompleted of each subscriber only writes an info log
 * line.
 */
package com.belbevel.jobhelp.presenter;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.JobPayContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.requestbody.pay.PayBeforeBody;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.PayBeforeBean;

import rx.Subscriber;

public class JobPayPresenter extends RxPresenter<JobPayContract.View> implements JobPayContract.Presenter {
    @Override
    public void payHoney(String payPassword, Integer honeyFlowId, Integer prepareFlowId, String userCode, Integer couponId) {
        // All five arguments are forwarded unchanged, in the same order, to
        // RetrofitService.payHoney.
        addSubscrebe(
                RetrofitService
                        .payHoney(payPassword,honeyFlowId,prepareFlowId,userCode,couponId)
                        .subscribe(new Subscriber<CommonResp>() {
                            @Override
                            public void onCompleted() {
                                Logger.i("卧槽，这是什么情况");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.e(e.toString());
                                // Transport errors get a fixed message, and the exception text
                                // only reaches the log.
                                mView.requestFail("请求失败，请检查您的网络");

                            }

                            @Override
                            public void onNext(CommonResp resp) {
                                // Success here needs both a non-null response and isSuccess,
                                // checked in that order. Any other response reports the server's
                                // msg through requestFail.
                                if (resp !=null&&resp.isSuccess())
                                    mView.payHoneySuccess();
                                else {
                                    mView.requestFail(resp.msg);
                                }
                            }
                        })
        );

    }

    @Override
    public void payBefore(PayBeforeBody body) {
        // The whole PayBeforeBean, not just one of its fields, is handed to payBeforeSuccess.
        addSubscrebe(
                RetrofitService
                        .payBefore(body)
                        .subscribe(new Subscriber<PayBeforeBean>() {
                            @Override
                            public void onCompleted() {
                                Logger.i("卧槽，这是什么情况");

                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.e(e.toString());
                                // The fixed text is the same one payHoney and payBack use for
                                // transport errors.
                                mView.requestFail("请求失败，请检查您的网络");

                            }

                            @Override
                            public void onNext(PayBeforeBean bean) {
                                if (bean != null && bean.isSuccess())
                                    mView.payBeforeSuccess(bean);
                                else
                                    mView.requestFail(bean.msg);
                            }
                        }))
                ;
    }

    /**
     * honeyFlowId and prepareFlowId are the same Integer ids that payHoney sends.
     */
    @Override
    public void payBack(Integer honeyFlowId, Integer prepareFlowId) {
        // Only the two flow ids are sent. A failed response reports a fixed message instead of the
        // server's msg, so the server's reason for this step shows up neither in the view nor in
        // the log.
        addSubscrebe(RetrofitService
                .payBack(honeyFlowId,prepareFlowId)
                .subscribe(new Subscriber<CommonResp>() {
                    @Override
                    public void onCompleted() {
                        Logger.i("卧槽，这是什么情况");

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.requestFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp commonResp) {
                        // The check order matches payHoney: null first, then isSuccess.
                        if (commonResp != null && commonResp.isSuccess())
                            mView.payBackSuccess();
                        else
                            mView.requestFail("支付后回调失败，请联系客服");
                    }
                })
                );
    }
}
