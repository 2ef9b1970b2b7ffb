package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;

public interface UserRealContract {
    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        void showMessage(String msg);

        void userRealNameSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * The user code is passed in explicitly together with the name and id card.
         */
        void userRealName(String realName, String cardId, String userCode);
    }
}
