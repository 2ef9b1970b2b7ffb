/*
 * Pairs a basic-info screen with a presenter that sends one UserInfoBody. The view has a single
 * message callback and a no-argument success callback.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.requestbody.UserInfoBody;

public interface UserInfoContract {
    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        /**
         * Shared message callback, since the view has no separate failure method.
         */
        void showMessage(String msg);

        void updateBaseInfoSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void updateBaseInfo(UserInfoBody params);
    }


}
