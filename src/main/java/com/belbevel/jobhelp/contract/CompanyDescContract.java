/*
 * Pairs a Presenter that updates a company description by company code with a View that gets
 * progress, success and message callbacks.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;

public interface CompanyDescContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void updateCompanyDesc(String comanyCode, String desc);
    }

    interface View extends BaseContract.BaseView {

        void showProgress();
        void hideProgress();
        void updateCompanyDescSucess();
        /**
         * The error text arrives as a String through this callback.
         */
        void showMessage(String error);
    }
}
