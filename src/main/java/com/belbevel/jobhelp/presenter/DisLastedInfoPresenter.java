/*
 * Loads a job list from an AllJobBody, signs a user up for a job, and loads the job-type list and
 * the areas of a city, passing each result to the view. Every request except the job list shows
 * progress on subscribe and hides it on completion or error; the job list instead switches the
 * view between content and error states. Sign-up, type and area failures all go to showFailInfo,
 * which also carries the sign-up success text. Unlike the other presenters, it holds no Context
 * and has only the default constructor.
 */
package com.belbevel.jobhelp.presenter;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.DisLastedInfoContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.requestbody.AllJobBody;
import com.belbevel.jobhelp.http.response.AreaListBean;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.PtimeTypeNameBean;
import com.belbevel.jobhelp.http.response.TruckInfoBean;
import com.belbevel.jobhelp.utils.ListUtil;

import rx.Subscriber;
import rx.functions.Action0;

public class DisLastedInfoPresenter extends RxPresenter<DisLastedInfoContract.View> implements DisLastedInfoContract.Presenter {


    @Override
    public void getJobInfoList(AllJobBody allJobBody) {
        addSubscrebe(
                RetrofitService.getJobInfoList(allJobBody)
                        .subscribe(new Subscriber<TruckInfoBean>() {
                            @Override
                            public void onCompleted() {
                                // Runs after onNext on a normal finish, whichever branch onNext
                                // took, so showError from an unsuccessful response is followed by
                                // showContent.
                                mView.showContent();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport errors switch to the error state without a message;
                                // the exception is only logged.
                                mView.showError();
                                Logger.e(e.toString());
                            }

                            @Override
                            public void onNext(TruckInfoBean bean) {
                                if (bean.isSuccess()){
                                    // A successful response passes resultObject on as is, with no
                                    // null check.
                                    mView.showLastedInfoList(bean.resultObject);
                                }else{
                                    mView.showError();
                                }
                            }
                        })
        );
    }


    /**
     * Signs up for a job through signUpJob. userId and jobId are passed as given.
     */
    public void giveLove(String userId, String jobId) {
        addSubscrebe(RetrofitService.signUpJob(userId,jobId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Shown on subscribe; onCompleted or onError hides it, and RxJava calls
                        // only one of them.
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
                        mView.showFailInfo("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp resp) {

                        if (resp.isSuccess() && resp != null) {
                            // The success text goes through showFailInfo before giveLoveSuccess is
                            // called.
                            mView.showFailInfo("报名成功");
                            mView.giveLoveSuccess();

                        } else {
                            mView.showFailInfo(resp.msg);
                        }
                    }
                })
        );

    }

    /**
     * Takes no arguments; the type list comes entirely from the server.
     */
    public void queryPubJobType() {
        addSubscrebe(RetrofitService.queryPubJobType()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<PtimeTypeNameBean>() {
                    @Override
                    public void onCompleted() {
                            mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.showFailInfo("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(PtimeTypeNameBean resp) {

                        // A successful response whose list ListUtil.isEmpty reports empty is
                        // handled as a failure, showing resp.msg.
                        if (resp.isSuccess() && !ListUtil.isEmpty(resp.resultObject) ) {
                            mView.showTypeList(resp.resultObject);
                        } else {
                            mView.showFailInfo(resp.msg);
                        }
                    }
                })
        );

    }



    /**
     * Loads areas for cityName. A successful response passes resultObject to showAreaList without
     * a null check.
     */
    public void getAreaList(String cityName) {
        addSubscrebe(RetrofitService.getAreaList(cityName)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<AreaListBean>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.showFailInfo("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(AreaListBean bean) {
                        if (bean.isSuccess() ) {
                            mView.showAreaList(bean.resultObject);
                        } else {
                            // Unsuccessful area responses show the server's msg, while network
                            // errors above show fixed text.
                            mView.showFailInfo(bean.msg);
                        }
                    }
                })
        );

    }
}
