/*
 * Submits company verification with two local image files as multipart parts and reports the
 * result to the view. The file paths are wrapped into request bodies before the request is built,
 * progress is shown on subscribe, and the subscriber hides it on error or on a failed response. On
 * success it shows a message and calls companyRealSuccess without hiding progress from here.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.CompanyRealContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * Presenter for company verification with an uploaded licence and company logo.
 */
public class CompanyRealPresenter extends RxPresenter<CompanyRealContract.View> implements CompanyRealContract.Presenter {

    private Context mContext;

    public CompanyRealPresenter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * companyLicense and companyLogo are local file paths. Each is wrapped as a
     * multipart/form-data request body.
     */
    @Override
    public void companyReal(String userId, String companyName, String companyCode, String companyLicense, String companyLogo) {
        // OkHttp reads the file when the request body is written, not here, so a missing or
        // unreadable path surfaces as a request error in onError.
        File licenseFile = new File(companyLicense);
        RequestBody companyLicenseRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), licenseFile);

        File logoFile = new File(companyLogo);
        RequestBody logoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), logoFile);

        addSubscrebe(RetrofitService.companyReal(userId, companyName, companyCode, companyLicenseRequestBody, logoRequestBody)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .subscribe(new Subscriber<CommonResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.hideProgress();
                        mView.showMessage("企业认证失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp resp) {
                        if (resp.isSuccess()) {
                            mView.showMessage("企业认证成功");
                            mView.companyRealSuccess();
                        } else {
                            mView.hideProgress();
                            // A failed verification shows the server's msg rather than fixed text.
                            mView.showMessage(resp.msg);
                        }
                    }
                }));
    }
}
