/*
 * Loads a company's practice listings and signs a student up for one, showing progress while each
 * request runs. Both subscribers hide progress on completion or error, and every error or message,
 * including the sign-up result, goes to getDiscoverListFail. Listings reach
 * showCompanyPracticeList only when the response is successful and carries a resultObject.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.CompanyPracticeContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.CompanyPracticeBean;

import rx.Subscriber;
import rx.functions.Action0;

public class CompanyPracticePresenter extends RxPresenter<CompanyPracticeContract.View> implements CompanyPracticeContract.Presenter {

    private Context mContext;

    public CompanyPracticePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getCompanyPracticeInfo(String companyId) {
        addSubscrebe(
                RetrofitService.getCompanyPracticeInfo(companyId)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Runs when subscribe is called, so the indicator is visible
                                // before any result arrives.
                                mView.showProgress();
                            }
                        })
                        .subscribe(new Subscriber<CompanyPracticeBean>() {
                            @Override
                            public void onCompleted() {
                                // onCompleted and onError are mutually exclusive in RxJava, so
                                // each request hides the indicator exactly once.
                                mView.hideProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.hideProgress();
                                Logger.e(e.toString());
                                // Network failures show a fixed message; server-reported failures
                                // arrive in onNext and show their own msg.
                                mView.getDiscoverListFail("请求失败，请检查您的网络");
                            }

                            @Override
                            public void onNext(CompanyPracticeBean bean) {
                                // Success with a null resultObject falls to the else branch, and
                                // bean.msg is shown.
                                if (bean.isSuccess() && bean.resultObject != null ) {
                                    if (bean.resultObject!=null){
                                        mView.showCompanyPracticeList(bean.resultObject);
                                    }
                                }else{
                                    mView.getDiscoverListFail(bean.msg);
                                }
                            }
                        })
        );

    }

    /**
     * Takes studentId then practiceId and forwards them unchanged to SignedCompanyPractice.
     */
    public void SignedCompanyPractice(String studentId, String practiceId) {
        addSubscrebe(
                RetrofitService.SignedCompanyPractice(studentId, practiceId)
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
                                // Uses the same fixed network text as the listing request, so the
                                // message alone does not say which call failed.
                                mView.getDiscoverListFail("请求失败，请检查您的网络");
                            }

                            @Override
                            public void onNext(CommonResp resp) {
                                // Both branches show the server's msg through getDiscoverListFail,
                                // so the wording of success or failure comes entirely from the
                                // response, and no success callback is called.
                                if (resp.isSuccess()) {
                                    mView.getDiscoverListFail(resp.msg);
                                } else {
                                    mView.getDiscoverListFail(resp.msg);
                                }


                            }
                        })
        );
    }
}
