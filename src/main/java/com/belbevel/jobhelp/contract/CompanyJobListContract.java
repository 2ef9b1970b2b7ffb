/*
 * Pairs a Presenter that requests a company's job list with a View that receives one TruckInfoBean
 * page or an error string.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.TruckInfoBean;

public interface CompanyJobListContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * The page number and page size are Strings, not ints.
         */
        void getCompanyJobList(String userCode, String companyCode, String page, String pageSize);


    }

    interface View extends BaseContract.BaseView {

        void showProgress();
        void hideProgress();
        void giveLoveSuccess();
        /**
         * The whole page object arrives here, not just its entries.
         */
        void showLastedInfoList(TruckInfoBean.ResultObjectBean result);
        void requestFail(String error);
    }
}
