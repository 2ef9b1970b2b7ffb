package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.FriendDetailBean;

public interface FriendDetailContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Identifies the note by its id and the viewer by a user code.
         */
        void getFriendDetail(String noteId,String userCode);
    }

    interface View extends BaseContract.BaseView {

        void showProgress();

        void hideProgress();

        /**
         * Receives the inner result only, not the whole FriendDetailBean.
         */
        void getFriendDetailSuccess(FriendDetailBean.ResultObjectBean result);

        void getFriendDetailFail(String errorString);
    }
}
