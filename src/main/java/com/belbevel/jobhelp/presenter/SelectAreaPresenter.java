/*
 * Loads the areas under a given code and hands them to the view. The request from RetrofitService
 * is registered through addSubscrebe. Each result goes to showCities, completion switches the view
 * to its content state, and an error switches it to the error state and is logged.
 */
package com.belbevel.jobhelp.presenter;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.bean.CityBean;
import com.belbevel.jobhelp.contract.SelectAreaContract;
import com.belbevel.jobhelp.http.api.RetrofitService;

import rx.Subscriber;

/**
 * @描述 选择省市区Presenter
 */
public class SelectAreaPresenter extends RxPresenter<SelectAreaContract.View> implements SelectAreaContract.Presenter {

    @Override
    public void getCities(String code) {
        addSubscrebe(RetrofitService.getCities(code)
                .subscribe(new Subscriber<CityBean>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onNext(CityBean resp) {
                        // resultObject is passed through with no isSuccess check, so the view gets
                        // whatever list the response carries.
                        mView.showCities(resp.resultObject);
                    }
                }));
    }
}
