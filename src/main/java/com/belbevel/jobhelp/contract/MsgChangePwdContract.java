/*
 * Pairs a screen with a presenter that takes a new password as a bare string. The view has a
 * no-argument success callback and a failure callback that carries a message.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;

public interface MsgChangePwdContract {
    interface View extends BaseContract.BaseView {
        void changPWDSuccess();

        void changPWDFail(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void changPWD(String password);
    }
}
