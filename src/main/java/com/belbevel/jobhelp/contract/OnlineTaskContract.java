package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.OnlineTaskBean;

import java.util.List;

public interface OnlineTaskContract {

    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        void showOnlineTaskList(List<OnlineTaskBean.ResultObjectBean> discoverList);

        void getDiscoverListFail(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * The user code is a String. Results go to showOnlineTaskList, and errors go to
         * getDiscoverListFail.
         */
        void getOnlineTaskInfo(String userCode);
    }

}
