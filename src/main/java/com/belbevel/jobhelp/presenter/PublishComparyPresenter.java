/*
 * Loads a company's profile for a user and lets the user follow or unfollow that company. Each of
 * the three methods sends an RxJava request that shows progress on subscribe and hides it on
 * completion or error. onNext then branches on isSuccess. Company data reaches the view only
 * through getComparyInfoSuccess. Every other outcome goes to getComparyInfoFail: network errors,
 * server messages, and the follow and unfollow confirmations. mView comes from RxPresenter and is
 * used in every callback.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.PublishComparyContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.CompanyInfoBean;

import rx.Subscriber;
import rx.functions.Action0;

public class PublishComparyPresenter extends RxPresenter<PublishComparyContract.View> implements PublishComparyContract.Presenter {

    private Context mContext;
    public PublishComparyPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getComparyInfo(String companyId, String userId) {
        // The argument order here is companyId, userId. giveLoveCompany and unFollowCompany take
        // userId first.
        addSubscrebe(RetrofitService.getComparyInfo(companyId,userId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs when subscribe is called, so progress appears before the company
                        // info arrives.
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<CompanyInfoBean>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted runs after onNext, so progress is hidden only once the view
                        // has the data or the failure text.
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError replaces onCompleted, so progress is hidden here as well, before
                        // the fixed network message.
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.getComparyInfoFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CompanyInfoBean companyInfoBean) {
                        // The reply must report success and carry a non-null resultObject. For
                        // example, a success reply with no resultObject takes the else branch and
                        // shows msg instead of passing null to the view.
                        if (companyInfoBean.isSuccess() && companyInfoBean !=null && companyInfoBean.resultObject != null){
                            mView.getComparyInfoSuccess(companyInfoBean.resultObject);
                        }else{
                            mView.getComparyInfoFail(companyInfoBean.msg);
                        }
                    }
                }));
    }

    @Override
    public void giveLoveCompany(String userId, String companyId) {
        // Follows the company. The subscription is handed to addSubscrebe just like the info
        // request, with the same progress handling.
        addSubscrebe(RetrofitService.giveLoveCompany(userId, companyId)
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
                        mView.getComparyInfoFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp resp) {
                        if (resp.isSuccess() && resp != null){
                            // On success the confirmation text is shown through
                            // getComparyInfoFail. The profile is not reloaded here.
                            mView.getComparyInfoFail("关注成功");
                        }else{
                            mView.getComparyInfoFail(resp.msg);
                        }
                    }
                }));

    }

    public void unFollowCompany(String userId, String companyId) {
        // Unfollows the company with the same request and progress pattern as giveLoveCompany.
        addSubscrebe(RetrofitService.unFollowCompany(userId, companyId)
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
                        mView.getComparyInfoFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp resp) {
                        // Only isSuccess is checked. The confirmation text is shown on success,
                        // otherwise the server's msg.
                        if (resp.isSuccess()){
                            mView.getComparyInfoFail("取消关注成功");
                        }else{
                            mView.getComparyInfoFail(resp.msg);
                        }
                    }
                }));
    }
}
