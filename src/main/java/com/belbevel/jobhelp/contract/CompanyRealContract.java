package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;

public interface CompanyRealContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * All five values are passed as plain strings; the last two are paths of local image files.
         */
        void companyReal(String userCode, String companyName, String companyCode, String licensePath, String logoPath);
    }

    interface View extends BaseContract.BaseView {

        void showProgress();
        void hideProgress();
        void companyRealSuccess();
        void showMessage(String error);
    }
}
