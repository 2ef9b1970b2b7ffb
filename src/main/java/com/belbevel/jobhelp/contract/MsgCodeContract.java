/*
 * Pairs a screen with a presenter that requests a verification code with a string map and compares
 * a code for a phone.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;

import java.util.HashMap;

public interface MsgCodeContract {

    interface View extends BaseContract.BaseView {
        void compareCodeSuccess();

        void showVerCode(String msg);

        void compareCodeFail(String msg);

        void showVerCodeFail(String msg);

    }

    interface Presenter extends BaseContract.BasePresenter<MsgCodeContract.View> {
        void getVerCode(HashMap<String,String>params);

        /**
         * Takes only a phone string, whereas getVerCode takes a string map.
         */
        void getComparedCode(String phone);
    }
}
