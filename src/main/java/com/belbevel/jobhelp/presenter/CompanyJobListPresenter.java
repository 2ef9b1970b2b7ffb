/*
 * Lists a company's published jobs and signs a user up for one, passing each result to the view.
 * The list request runs without a progress indicator and needs both a success flag and a non-null
 * resultObject before showLastedInfoList is called; anything else goes to requestFail with the
 * server's msg. The sign-up shows progress while it runs and reports its success text through
 * requestFail before calling giveLoveSuccess, so requestFail is the shared message channel.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.CompanyJobListContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.TruckInfoBean;

import rx.Observer;
import rx.Subscriber;
import rx.functions.Action0;

public class CompanyJobListPresenter extends RxPresenter<CompanyJobListContract.View> implements CompanyJobListContract.Presenter {

    private Context mContext;

    public CompanyJobListPresenter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * page and size are passed unchanged as strings to the request.
     */
    @Override
    public void getCompanyJobList(String userId, String companyId, String page, String size) {
        addSubscrebe(
                RetrofitService.getCompanyJobList(userId, companyId, page, size)
                        .subscribe(new Observer<TruckInfoBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.e(e.toString());
                                mView.requestFail("请求失败，请检查您的网络");
                            }

                            @Override
                            public void onNext(TruckInfoBean bean) {
                                // A successful response with a null resultObject is treated as a
                                // failure and shows bean.msg.
                                if (bean.isSuccess() && bean.resultObject != null) {
                                    mView.showLastedInfoList(bean.resultObject);
                                } else {
                                    mView.requestFail(bean.msg);
                                }
                            }
                        })
        );

    }

    /**
     * userId and jobId go to signUpJob in that order.
     */
    public void giveLove(String userId, String jobId) {
        addSubscrebe(RetrofitService.signUpJob(userId,jobId)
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
                        mView.requestFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp resp) {

                        if (resp.isSuccess() && resp != null) {
                            // The success text goes through requestFail first, then
                            // giveLoveSuccess is called.
                            mView.requestFail("报名成功");
                            mView.giveLoveSuccess();

                        } else {
                            mView.requestFail(resp.msg);
                        }
                    }
                })
        );

    }
}
