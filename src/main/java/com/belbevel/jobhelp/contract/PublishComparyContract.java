package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.CompanyInfoBean;

public interface PublishComparyContract {

    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        /**
         * Success delivers only the ResultObjectBean part of CompanyInfoBean.
         */
        void getComparyInfoSuccess(CompanyInfoBean.ResultObjectBean jobDetail);

        void getComparyInfoFail(String msg);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getComparyInfo(String companyId, String userId);

        /**
         * Both requests take the company and the user, but this one takes the user first.
         */
        void giveLoveCompany(String userId, String companyId);
    }

}
