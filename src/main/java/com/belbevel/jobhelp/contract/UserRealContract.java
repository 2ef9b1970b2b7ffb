package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;

public interface UserRealContract {
    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        void showMessage(String msg);

        void userRealNameSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * The token is passed in explicitly together with the id card and name.
         */
        void userRealName(String idCard, String name, String token);
    }
}
