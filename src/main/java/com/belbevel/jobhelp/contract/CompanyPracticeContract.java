package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.CompanyPracticeBean;

import java.util.List;

public interface CompanyPracticeContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * size is passed as a String, as in the other list requests.
         */
        void getCompanyPracticeInfo(String size);
    }

    interface View extends BaseContract.BaseView {

        void showProgress();
        void hideProgress();
        void showCompanyPracticeList(List<CompanyPracticeBean.ResultObjectBean> result);
        void getDiscoverListFail(String error);
    }
}
