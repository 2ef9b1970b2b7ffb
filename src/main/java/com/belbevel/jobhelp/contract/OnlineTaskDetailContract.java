package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.OnlineDetailBean;

public interface OnlineTaskDetailContract {

    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        void getOnlineDetailSuccess(OnlineDetailBean.ResultObjectBean practiseDetail);

        void getJobDetailFail(String msg);

        void signUpSuccess();

    }

    interface Presenter extends BaseContract.BasePresenter<OnlineTaskDetailContract.View> {
        /**
         * The user code is needed as well as the task's code. Success delivers only the
         * ResultObjectBean part.
         */
        void getOnlineTaskDetail(String userCode, String onlineCode);
    }

}
