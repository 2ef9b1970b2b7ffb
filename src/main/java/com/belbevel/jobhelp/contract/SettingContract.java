/*
 * Pairs a settings screen with a presenter that queries a version and logs a user out by id. The
 * view receives the version as a string.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;

public interface SettingContract {
    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        void getVersionCallback(String msg);

        void logOutSucess();

        void logOutFail(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getVersion();
        /**
         * Takes the user id string, and its outcome maps to logOutSucess or logOutFail.
         */
        void logOut(String userId);
    }
}
