/*
 * Pairs a screen that posts an evaluation with its presenter, plus progress show and hide hooks.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.requestbody.PushEvalueBody;

public interface MyEvalueContract {


    interface View extends BaseContract.BaseView {
        void logOutSucess();

        void logOutFail(String msg);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends BaseContract.BasePresenter<MyEvalueContract.View> {
        /**
         * Takes a typed PushEvalueBody. The view's callbacks carry no result data, only a message
         * on failure.
         */
        void pushEvalue(PushEvalueBody params);
    }

}
