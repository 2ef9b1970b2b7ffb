/*
 * Fetches the detail of one internship and signs the user up for it, each as an RxJava request
 * whose subscriber updates the view. Each request calls showProgress on subscribe and hideProgress
 * on completion or error. onNext branches on the response's isSuccess flag. Success goes to
 * getPractiseDetailSuccess or signUpSuccess. Failures and the fixed network-error text reach the
 * view through getJobDetailFail. mView comes from RxPresenter and is dereferenced in every
 * callback.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.PractiseDetailContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.PractiseDetailBean;

import rx.Subscriber;
import rx.functions.Action0;

public class PractiseDetailPresenter extends RxPresenter<PractiseDetailContract.View> implements PractiseDetailContract.Presenter {
    private Context mContext;

    public PractiseDetailPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getPractiseDetail(String userId, String internshipId) {
        // The Observable is subscribed here and the subscription is passed to the inherited
        // addSubscrebe.
        addSubscrebe(RetrofitService.getPractiseDetail(userId,internshipId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs when subscribe is called, so the spinner shows while the request is
                        // in flight.
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<PractiseDetailBean>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext on a normal stream, so progress is hidden
                        // after the view has received the detail or the failure text.
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError is called instead of onCompleted, so progress must be hidden
                        // here too or the spinner would remain after a failed request.
                        mView.hideProgress();
                        Logger.e(e.toString());
                        // The fixed text covers transport errors. Replies the server marks as
                        // failed show the server's msg in the else branch below.
                        mView.getJobDetailFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(PractiseDetailBean bean) {
                        // The branch depends on isSuccess, and resultObject is forwarded without
                        // its own null check.
                        if (bean.isSuccess() && bean !=null){
                            mView.getPractiseDetailSuccess(bean.resultObject);
                        }else{
                            mView.getJobDetailFail(bean.msg);
                        }
                    }
                })

        );
    }

    /**
     * This signs the user up for the internship through SignedCompanyPractice.
     */
    public void giveLove(final String userId, String internshipId) {
        // Same flow as getPractiseDetail, but the request posts to SignedCompanyPractice and
        // yields a CommonResp. The final modifier on userId has no effect on the code shown.
        addSubscrebe(RetrofitService.SignedCompanyPractice(userId, internshipId)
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
                        Logger.e(e.toString());
                        mView.getJobDetailFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp commonResp) {
                        if (commonResp.isSuccess() && commonResp != null){
                            // On success the confirmation text is shown through getJobDetailFail
                            // first, then signUpSuccess is called.
                            mView.getJobDetailFail("报名成功");
                            mView.signUpSuccess();
                        }else{
                            mView.getJobDetailFail(commonResp.msg);
                        }
                    }
                }));
    }
}
