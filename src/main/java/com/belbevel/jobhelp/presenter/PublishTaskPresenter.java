/*
 * Backs the task-publishing screen: it loads a task by bizId, saves and publishes the edited task
 * bean, fetches the city list and uploads a picture, passing each RetrofitService result to the
 * attached view. The four request methods share one pattern: progress is shown when subscription
 * starts and hidden on the terminal event. In each, onNext branches on isSuccess to a specific
 * success callback or to requestFail with the server's msg. upload differs because it builds a
 * file request body first and hides progress itself when the server rejects the upload. All
 * subscriptions go to addSubscrebe on the RxPresenter base, whose mView must be set before these
 * calls.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.PublishTaskContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CityResponBean;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.PicResponBean;
import com.belbevel.jobhelp.http.response.PubTaskBean;
import com.belbevel.jobhelp.http.response.PullTaskInfoBean;
import com.belbevel.jobhelp.utils.ListUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class PublishTaskPresenter extends RxPresenter<PublishTaskContract.View> implements PublishTaskContract.Presenter {

    private Context mContext;
    public PublishTaskPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Fetches the task stored under bizId and passes its resultObject to pullTaskInfoSuccess; a
     * non-success response shows its msg through requestFail.
     */
    @Override
    public void pullTaskInfo(String bizId) {
        // Subscribing fires this Action0 first, so the progress indicator stays visible for the
        // whole request.
        Subscription subscription = RetrofitService.pullTaskInfo(bizId).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<PullTaskInfoBean>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            // Errors from the network or from response conversion land here. The exception is
            // logged and replaced by a fixed network-failure message for the user.
            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                Logger.e(e.toString());
                mView.requestFail("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(PullTaskInfoBean detailBean) {
               if(detailBean.isSuccess() && detailBean != null){
                   mView.pullTaskInfoSuccess(detailBean.resultObject);
               }else {
                   mView.requestFail(detailBean.msg);
               }
            }
        });
        addSubscrebe(subscription);
    }



    /**
     * Posts the task bean to RetrofitService.saveTaskInfo; the msg of the returned CommonResp
     * reaches the user through requestFail.
     */
    @Override
    public void saveTaskInfo(PullTaskInfoBean.ResultStringBean bean) {
        Subscription subscription = RetrofitService.saveTaskInfo(bean).doOnSubscribe(new Action0() {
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
                mView.hideProgress();
                Logger.e(e.toString());
                mView.requestFail("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(CommonResp resp) {
                if(resp.isSuccess() ){
                    mView.requestFail(resp.msg);
                }else {
                    mView.requestFail(resp.msg);
                }
            }
        });
        addSubscrebe(subscription);
    }

    /**
     * Publishes the task. Success needs both isSuccess and a non-null resultObject, and only that
     * resultObject is passed to PubTaskSuccess.
     */
    @Override
    public void publishTaskInfo(PullTaskInfoBean.ResultStringBean bean) {
        Subscription subscription = RetrofitService.publishTaskInfo(bean).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<PubTaskBean>() {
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
            public void onNext(PubTaskBean pubTaskBean) {
                if(pubTaskBean.isSuccess() && pubTaskBean.resultObject != null){
                    mView.PubTaskSuccess(pubTaskBean.resultObject);
                }else {
                    mView.requestFail(pubTaskBean.msg);
                }
            }
        });
        addSubscrebe(subscription);
    }

    /**
     * 获取城市列表信息
     */
    public void getCityInfo() {
        // Follows the same show-on-subscribe, hide-on-terminal-event pattern as the other
        // requests; the city list reaches getCityInfoSuccess only when it is non-empty.
        Subscription subscription = RetrofitService.getCityInfo().doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<CityResponBean>() {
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
            public void onNext(CityResponBean bean) {
                // A successful response with an empty city list is treated like a failure, so the
                // view receives msg through requestFail instead of an empty list.
                if(bean.isSuccess() && !ListUtil.isEmpty(bean.resultObject) ){
                    mView.getCityInfoSuccess(bean.resultObject);
                }else {
                    mView.requestFail(bean.msg);
                }
            }
        });
        addSubscrebe(subscription);
    }

    /**
     * Uploads the picture at filePath as the request body and hands the server's resultObject to
     * uploadSuccess.
     */
    public void upload(String filePath) {
        // Progress is shown before the File and body are built, so it is already visible while the
        // request is being prepared.
        mView.showProgress();
        // new File only wraps the path; nothing is read from disk until OkHttp writes the body
        // during the request.
        File file = new File(filePath);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        addSubscrebe(RetrofitService.updatePic(requestFile).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        })
                .subscribe(new Subscriber<PicResponBean>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    // Upload failures get their own message, saying the picture failed to upload,
                    // after the exception is logged.
                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.hideProgress();
                        mView.requestFail("上传图片失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(PicResponBean bean) {
                        // When the upload is rejected, progress is hidden here. On success it
                        // stays up until onCompleted runs after this onNext.
                        if(bean.isSuccess() ){
                            mView.uploadSuccess(bean.resultObject);
                        }else {
                            mView.hideProgress();
                            mView.requestFail(bean.msg);
                        }
                    }
                }));
    }

}
