/*
 * Pairs a screen with a presenter for changing a pay password. The presenter takes the request as
 * a string map. The view's success callback takes the whole CommonResp, and its failure callback
 * takes only a message.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.CommonResp;

import java.util.HashMap;

public interface ModifyPayPWDConrtract {

    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        void modifySuccess(CommonResp msg);

        void modifyFail(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<ModifyPayPWDConrtract.View> {
        void modifyPassword(HashMap<String, String> params);
    }
}
