/*
 * Pairs a Presenter that only requests a verification code from a String map with a View that
 * receives the code, progress, success and two kinds of failure.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;

import java.util.HashMap;

public interface ForgetPayPasswrodContract {


    interface Presenter extends BaseContract.BasePresenter<ForgetPayPasswrodContract.View> {

        void getVerCode(HashMap<String,String> body);

    }

    interface View extends BaseContract.BaseView {

        void showVerCode(String verCode);

        void showProgress();

        void hideProgress();

        void requestSuccess();

        void requestFail(String errorString);

        /**
         * Code failures come here, separate from requestFail.
         */
        void getVerCodeFail(String errorString);
    }
}
