/*
 * Submits a feedback form, given as a map of field names to values, and reports the result to the
 * view. Subscribing shows a progress indicator, and both terminal callbacks hide it. A successful
 * response calls SurgestSucess. Any other response, or a transport error, calls SurgestFail with
 * the server message or a fixed network message.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.SurgestbackContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;

import java.util.HashMap;

import rx.Subscriber;
import rx.functions.Action0;

public class SurgestbackPresenter extends RxPresenter<SurgestbackContract.View> implements SurgestbackContract.Presenter {


    private Context mContext;

    public SurgestbackPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void SurgestCall(HashMap<String, String> map) {
        // The map goes to RetrofitService.SurgestCall unchanged; this class adds no fields of its
        // own.
        addSubscrebe(RetrofitService.SurgestCall(map)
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
                        // hideProgress runs before SurgestFail, so the indicator is gone by the
                        // time the failure message appears.
                        mView.hideProgress();
                        Logger.e(e.toString());
                        mView.SurgestFail("网络请求失败，请检查您的网络");
                    }


                    @Override
                    public void onNext(CommonResp commonResp) {
                        if (commonResp.isSuccess()&&commonResp!=null){
                            mView.SurgestSucess();
                        }else {
                            mView.SurgestFail(commonResp.msg);
                        }

                    }
                }));
    }
}
