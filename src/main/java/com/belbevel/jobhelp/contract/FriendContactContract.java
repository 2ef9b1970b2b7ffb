package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.bean.FriendsNewsBean;

public interface FriendContactContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Codes and paging values are all Strings, and the view gets the whole page object.
         */
        void getFriendsList(String userCode, String pageNum,String pageSize,String loginUserCode);
    }

    interface View extends BaseContract.BaseView {

        void showProgress();

        void hideProgress();

        void showConvenientList(FriendsNewsBean.ResultObjectBean result);

        void requestFail(String error);
    }
}
