/*
 * Lists and deletes job drafts for a MydraftListContract view. Both calls go through addSubscrebe,
 * show progress on subscribe, and hide it when the stream completes or fails. Failures go to
 * getDiscoverListFail with fixed network text or the server's msg.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.MydraftListContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.DragftListBean;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * description: 草稿箱
 */

public class MydraftListPresenter extends RxPresenter<MydraftListContract.View> implements MydraftListContract.Presenter {

    private Context mContext;

    public MydraftListPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Loads drafts for companyCode and type. Progress shows on subscribe and hides on
     * completion or error.
     */
    @Override
    public void getDragftList(String companyCode,String type) {
        // companyCode and type are passed unchanged to RetrofitService.getDragftList. This method
        // does not validate them.
        addSubscrebe(RetrofitService.getDragftList(companyCode,type)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<DragftListBean>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.getDiscoverListFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(DragftListBean respBody) {
                        // Only a successful response with a non-null resultObject reaches
                        // showDragList. A success with no list is reported through
                        // getDiscoverListFail, carrying the server's msg.
                        if (respBody.isSuccess()&&respBody.resultObject!=null) {
                            mView.showDragList(respBody.resultObject);
                        } else {
                            mView.getDiscoverListFail(respBody.msg);
                        }
                    }
                }));
    }

    /**
     * Deletes the draft with this id. The response carries no list, so success only signals
     * updateSignList, and a rejection shows the server's msg.
     */
    public void deleteJobDragft(String id) {
        addSubscrebe(RetrofitService.deleteJobDragft(id)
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
                        mView.getDiscoverListFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp respBody) {
                        if (respBody.isSuccess()) {
                            mView.updateSignList();
                        } else {
                            mView.getDiscoverListFail(respBody.msg);
                        }
                    }
                }));
    }
}
