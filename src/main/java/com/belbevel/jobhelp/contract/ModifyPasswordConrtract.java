/*
 * Pairs a Presenter that changes a password from a String map with a View that receives a UserBean
 * on success or an error string, with progress callbacks around the request.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.bean.UserBean;

import java.util.HashMap;

public interface ModifyPasswordConrtract {

    interface Presenter extends BaseContract.BasePresenter<ModifyPasswordConrtract.View> {

        void modifyPassword(HashMap<String, String> body);
    }

    interface View extends BaseContract.BaseView {

        void showProgress();

        void hideProgress();

        /**
         * The whole UserBean response is handed over on success.
         */
        void modifySuccess(UserBean result);

        void modifyFail(String error);
    }
}
