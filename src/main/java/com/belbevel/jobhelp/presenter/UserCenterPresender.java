/*
 * Drives the user-centre screen: it queries a user's wallet, uploads a new head picture, loads
 * user details, fetches the customer-service phone number and switches the user's role. Each
 * method builds one request through RetrofitService and subscribes a Subscriber. Where its onNext
 * checks isSuccess, the matching view method is called on success. Where onError reports, it gives
 * requestFail a fixed message. Requests that show progress do so from doOnSubscribe and hide it on
 * error or on a non-success response. Most subscriptions are registered through addSubscrebe.
 */
package com.belbevel.jobhelp.presenter;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.contract.UserCenterContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonStringResp;
import com.belbevel.jobhelp.http.response.HoneyBean;
import com.belbevel.jobhelp.http.response.PicResponBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.functions.Action0;

public class UserCenterPresender extends RxPresenter<UserCenterContract.View> implements UserCenterContract.Presenter {

    @Override
    public void queryHoney(String userCode) {
        // No progress indicator is involved here. Completion moves the view to its content state,
        // and an error or a non-success response goes to requestFail.
        addSubscrebe(RetrofitService.queryUserHoney(userCode)
                .subscribe(new Subscriber<HoneyBean>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.requestFail("查询钱包失败，请联系客服");
                    }

                    @Override
                    public void onNext(HoneyBean honeyBean) {
                        if (honeyBean != null && honeyBean.isSuccess()) {
                            mView.showHoney(honeyBean);
                        } else {
                            mView.requestFail(honeyBean.msg);
                        }
                    }
                }));
    }

    /**
     * Builds a multipart upload. The file at filePath becomes the file part with type
     * multipart/form-data, and userCode is sent as a separate text part in the map.
     */
    public void upload(String userCode, String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"), file);
        Map<String, RequestBody> map = new HashMap<>();
        // With a null media type OkHttp encodes the string as UTF-8, and the part carries no
        // content type of its own.
        map.put("userCode", RequestBody.create(null, userCode));
        RetrofitService.updateHeadPic(map, requestFile)
                .doOnSubscribe(new Action0() {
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

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.hideProgress();
                        mView.requestFail("上传头像失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(PicResponBean responBean) {
                        // On success only uploadSuccess is called, with resultObject. Progress is
                        // then hidden by onCompleted, while the failure branch hides it itself.
                        if (responBean.isSuccess()) {
                            mView.uploadSuccess(responBean.resultObject);
                        } else {
                            mView.hideProgress();
                            mView.requestFail(responBean.msg);
                        }
                    }
                });
    }

    @Override
    public void queryUserDetail(String userCode) {
        addSubscrebe(RetrofitService.queryUserDetail(userCode)
                .subscribe(new Subscriber<UserBean>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                    }

                    // Errors are only logged and a non-success response is ignored, so the view
                    // gets no callback when this lookup fails.
                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onNext(UserBean resp) {
                        if (resp != null && resp.isSuccess()) {
                            mView.queryUserDetailSuccess(resp);
                        }
                    }
                }));
    }

    @Override
    public void queryCustomeTelephone() {
        addSubscrebe(RetrofitService.queryCustomeTelephone()
                .subscribe(new Subscriber<CommonStringResp>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.requestFail("网络请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonStringResp commonStringResp) {
                        if (commonStringResp != null && commonStringResp.isSuccess()) {
                            // The text from getResultObject is handed straight to
                            // showCustomerTelephone.
                            mView.showCustomerTelephone(commonStringResp.getResultObject());
                        } else {
                            mView.requestFail(commonStringResp.msg);
                        }
                    }
                }));
    }

    @Override
    public void userChangeRole(String userCode, String userType) {
        // The raw HashMap holds exactly two entries, userCode and userType, and these are all this
        // method passes to userChange.
        HashMap map = new HashMap<>();
        map.put("userCode", userCode);
        map.put("userType", userType);
        addSubscrebe(RetrofitService.userChange(map)
                .doOnSubscribe(() -> mView.showProgress())
                .subscribe(new Subscriber<UserBean>() {
                    // onCompleted is empty, so on success the progress indicator is not hidden
                    // here, and changeSuccess receives the bean while progress is still shown.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.requestFail("切换用户失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(UserBean bean) {
                        if (bean.isSuccess()) {
                            mView.changeSuccess(bean);
                        } else {
                            Logger.e(bean.msg);
                            mView.hideProgress();
                            mView.requestFail(bean.msg);
                        }
                    }
                }));
    }
}
