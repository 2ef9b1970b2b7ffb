/*
 * Pairs a Presenter that requests a verification code from a String map and logs in with a
 * CodeLoginBody with a View that receives the code, the login result and the failures.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.requestbody.CodeLoginBody;

import java.util.HashMap;

public interface CodeLoginContract {

    interface Presenter extends BaseContract.BasePresenter<CodeLoginContract.View> {

        void getVerCode(HashMap<String,String> body);

        void codeLogin(CodeLoginBody body);
    }

    interface View extends BaseContract.BaseView {

        /**
         * The verification code arrives as a String, and its own failure callback is separate from
         * registerFail.
         */
        void showVerCode(String verCode);

        void showVerCodeFail(String error);

        void showProgress();

        void hideProgress();

        void registerSuccess();

        void registerFail(String error);
    }
}
