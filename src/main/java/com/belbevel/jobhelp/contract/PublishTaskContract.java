/*
 * Pairs a task-publishing screen with a presenter that pulls, saves and publishes a task using
 * PullTaskInfoBean.ResultStringBean. The view also has callbacks for city names and an uploaded
 * URL.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.PubTaskBean;
import com.belbevel.jobhelp.http.response.PullTaskInfoBean;

import java.util.List;

public interface PublishTaskContract {

    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        void pullTaskInfoSuccess(PullTaskInfoBean.ResultStringBean taskDetail);

        void requestFail(String msg);

        /**
         * Publishing delivers a PubTaskBean.ResultObjectBean, a type distinct from the
         * ResultStringBean that is saved and published.
         */
        void PubTaskSuccess(PubTaskBean.ResultObjectBean msg);

        void getCityInfoSuccess(List<String> cityNames);

        void uploadSuccess(String url);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void pullTaskInfo(String jobCode);

        /**
         * Shares its parameter type with pullTaskInfoSuccess and publishTaskInfo.
         */
        void saveTaskInfo(PullTaskInfoBean.ResultStringBean params);

        void publishTaskInfo(PullTaskInfoBean.ResultStringBean params);
    }


}
