/*
 * Pairs a Presenter that logs in with a String map with a View that receives the whole UserBean on
 * success or an error string.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.bean.UserBean;

import java.util.HashMap;

public interface LoginContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void login(HashMap<String, String> body);
    }

    interface View extends BaseContract.BaseView {

        void showProgress();

        void hideProgress();

        /**
         * The full response object arrives, not just its result object.
         */
        void loginSuccess(UserBean result);

        void loginFail(String error);
    }
}
