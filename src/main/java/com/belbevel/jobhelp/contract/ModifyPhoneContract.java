/*
 * Pairs a screen with a presenter for changing a phone number. One request asks for a verification
 * code using a string map, and the other submits a typed body.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.requestbody.ModifyPhoneBody;

import java.util.HashMap;

public interface ModifyPhoneContract {
    interface View extends BaseContract.BaseView {
        void registerSuccess();

        void registerFail(String msg);

        void showVerCode(String msg);

        void showVerCodeFail(String msg);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getVerCode(HashMap<String,String>params);

        /**
         * Takes a typed ModifyPhoneBody, unlike getVerCode, which takes a loose string map.
         */
        void codeLogin(ModifyPhoneBody params);
    }
}
