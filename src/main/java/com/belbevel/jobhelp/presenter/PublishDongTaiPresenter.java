/*
 * Uploads a list of image files one at a time and collects the server's result string for each,
 * then separately submits a post. uploadImages stores the paths and starts upload. Each successful
 * reply appends a result, advances index and starts the next upload from inside onNext. When index
 * reaches the end, the view receives all results at once. index and imgResult are fields that keep
 * their values between calls to uploadImages. The view is told of failures through requestFail,
 * and submitDongTai reports through requestSuccess or requestFail.
 */
package com.belbevel.jobhelp.presenter;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.PublishDongTaiContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.requestbody.DongTaiBody;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.CommonStringResp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.functions.Action0;

public class PublishDongTaiPresenter extends RxPresenter<PublishDongTaiContract.View> implements PublishDongTaiContract.Presenter {

    /**
     * Position in images of the next file to send. It is advanced only after a successful upload.
     */
    private int index = 0;
    /**
     * Set by uploadImages. upload reads its size first, so it must be set before upload runs.
     */
    private ArrayList<String> images = null;
    /**
     * Server results in upload order, one entry for each image uploaded so far.
     */
    private List<String> imgResult = new ArrayList<>();
    // Uploads the images one after another, then hands all returned results to the view
    private void upload(){
        // Example with three paths: upload runs with index 0, 1 and 2, each starting one request.
        // The call with index 3 takes the else branch and hands over three results. An empty list
        // goes straight to the else branch.
        if (index<images.size()){
            mView.showProgress();
            File file = new File(images.get(index));
            // Each file is wrapped as a multipart/form-data RequestBody and sent through
            // updatePortrait.
            addSubscrebe(RetrofitService.updatePortrait(RequestBody.create(MediaType.parse("multipart/form-data"),file))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            mView.showProgress();
                        }
                    })
                    .subscribe(new Subscriber<CommonStringResp>() {
                        // Nothing is done here because the next upload is already started from
                        // onNext. Only the failure paths below hide progress.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e.toString());
                            mView.hideProgress();
                            mView.requestFail("上传图片失败，请检查您的网络");
                        }

                        @Override
                        public void onNext(CommonStringResp model) {
                            if (model.isSuccess()) {
                                // The result is stored before index advances, so imgResult stays
                                // in the same order as images.
                                imgResult.add(model.resultObject);
                                index++;
                                // The next file is requested from inside this callback, so uploads
                                // never overlap.
                                upload();
                            }else {
                                // A failed reply stops the chain. index stays on the failed image,
                                // and the results gathered so far remain in imgResult.
                                mView.hideProgress();
                                mView.requestFail(model.msg);
                            }
                        }
                    }));
        }else{
            mView.publishImageSuccess(imgResult);
        }
    }

    @Override
    public void uploadImages(ArrayList<String> path) {
        // The list is stored, not copied, before upload reads it. A null path would throw at the
        // size check in upload.
        images =path;
        upload();
    }

    @Override
    public void submitDongTai(DongTaiBody bean) {
        // There is no doOnSubscribe here, so this request shows no progress of its own. It only
        // hides progress when it ends.
        addSubscrebe(RetrofitService.submitDongTai(bean)
                .subscribe(new Subscriber<CommonResp>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.hideProgress();
                        mView.requestFail("请检查您的网络");
                    }

                    @Override
                    public void onNext(CommonResp resp) {
                        if (resp.isSuccess()) {
                            mView.requestSuccess("10");
                        }else {
                            // A failed reply passes the server's msg, while transport errors above
                            // show a fixed text.
                            mView.requestFail(resp.msg);
                        }
                    }
                })
        );
    }
}
