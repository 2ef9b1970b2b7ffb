/*
 * Pairs a registration screen with a presenter that requests a verification code and then
 * registers. Both requests take string maps.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;

import java.util.HashMap;

public interface RegisterContract {
    interface View extends BaseContract.BaseView {
        void registerSuccess();

        void registerFail(String msg);

        /**
         * Receives a message string, not a structured response.
         */
        void showVerCode(String msg);

        void showVerCodeFail(String msg);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getVerCode(HashMap<String,String>params);

        void register(HashMap<String,String>params);
    }
}
