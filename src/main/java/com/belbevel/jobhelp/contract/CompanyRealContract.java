package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;

public interface CompanyRealContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * All five values, the password included, are passed as plain strings.
         */
        void companyReal(String comanyName, String companyCode, String useName, String usermobile, String loginpwd);
    }

    interface View extends BaseContract.BaseView {

        void showProgress();
        void hideProgress();
        void companyRealSuccess();
        void showMessage(String error);
    }
}
