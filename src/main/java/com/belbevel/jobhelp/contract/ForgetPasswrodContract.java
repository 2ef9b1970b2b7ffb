/*
 * Pairs a Presenter that requests a verification code from a String map and resets a password with
 * a RegisterBody with a View for progress, outcome and separate code failures.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.requestbody.RegisterBody;

import java.util.HashMap;

public interface ForgetPasswrodContract {


    interface Presenter extends BaseContract.BasePresenter<View> {

        void getVerCode(HashMap<String, String> body);

        /**
         * The reset reuses the registration body type.
         */
        void forgetPassword(RegisterBody body);
    }

    interface View extends BaseContract.BaseView {

        void showVerCode(String verCode);


        void showProgress();

        void hideProgress();

        void requestSuccess();

        void requestFail(String errorString);

        /**
         * A failed code request is reported here, not through requestFail.
         */
        void getVerCodeFail(String errorString);
    }
}
