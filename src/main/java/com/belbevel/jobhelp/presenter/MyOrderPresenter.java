/*
 * Drives an order-list screen: it loads the user's orders of one type, uploads a proof image for a
 * job, and cancels a sign-up. The user id comes from LoginUtil through the stored Context, and
 * type is fixed at construction, so every list request uses it. Every call is registered through
 * addSubscrebe and reports to the MyOrderContract view. The upload and cancel calls wrap the
 * request in showProgress and hideProgress, while the list load signals showContent or showError
 * instead.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.MyOrderContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.SignupListBean;
import com.belbevel.jobhelp.utils.LoginUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * description:我的订单
 */

public class MyOrderPresenter extends RxPresenter<MyOrderContract.View> implements MyOrderContract.Presenter {

    private Context mContext;
    /**
     * Order category sent with every getOrderList request. It is set once in the constructor and
     * never changed here.
     */
    private String type;

    public MyOrderPresenter(Context context, String type) {
        this.type = type;
        this.mContext = context;
    }

    /**
     * isLoadMore is only forwarded to showOrderList. The request sends the same user id and type
     * either way, so any paging state must be kept outside this method.
     */
    @Override
    public void getOrderList(final boolean isLoadMore) {
        addSubscrebe(RetrofitService.getMyOrderList(LoginUtil.getUserId(mContext), type).subscribe(new Subscriber<SignupListBean>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                mView.showError();
                mView.requestFail("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(SignupListBean respBody) {
                // A server rejection shows the error state along with the server's msg. A
                // transport error in onError does the same with fixed network text.
                if (respBody.isSuccess()) {
                    mView.showOrderList(respBody.resultObject, isLoadMore);
                } else {
                    mView.showError();
                    mView.requestFail(respBody.msg);
                }
            }
        }));
    }

    /**
     * imgUrl is treated as a local file path. The file is wrapped in a multipart/form-data
     * RequestBody and sent together with userCode and jobCode.
     */
    @Override
    public void proofImage(String imgUrl,String userCode,String jobCode) {
        File file = new File(imgUrl);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        addSubscrebe(RetrofitService.proofImage(requestBody,userCode,jobCode).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<CommonResp>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                mView.hideProgress();
                mView.requestFail("上传依据失败，请检查您的网络");
            }

            @Override
            public void onNext(CommonResp respBody) {
                if (respBody.isSuccess()) {
                    mView.requestFail("上传依据成功");
                } else {
                    mView.hideProgress();
                    mView.requestFail(respBody.msg);
                }
            }
        }));
    }

    /**
     * Cancels the current user's sign-up for jobCode with the given cancelType. On success the
     * view gets requestSuccess with the literal "2"; on a rejection it gets the server's msg
     * through requestFail.
     */
    public void cancleSign(String jobCode, String cancelType){
        addSubscrebe(RetrofitService.cancleSign(LoginUtil.getUserId(mContext),jobCode,cancelType)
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
                        mView.requestFail("请求失败，请检查您的网络");
                        Logger.e(e.toString());
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(CommonResp respBody) {
                        if (respBody.isSuccess()) {
                            mView.requestSuccess("2");
                        } else {
                            mView.requestFail(respBody.msg);
                        }
                    }
                }));
    }
}
