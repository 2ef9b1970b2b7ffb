/*
 * Pairs a feedback screen with a presenter that submits a string map. The view has progress hooks,
 * a no-argument success callback and a failure callback with a message.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;

import java.util.HashMap;

public interface SurgestbackContract {
    interface View extends BaseContract.BaseView {


        void showProgress();

        void hideProgress();
        void SurgestSucess();

        void SurgestFail(String msg);
    }

    /**
     * The type argument is the fully qualified name of this contract's own nested View.
     */
    interface Presenter extends BaseContract.BasePresenter<com.belbevel.jobhelp.contract.SurgestbackContract.View> {
        void SurgestCall(HashMap<String, String> params);
    }
}
