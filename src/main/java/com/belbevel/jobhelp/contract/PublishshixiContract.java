/*
 * Pairs a shixi-publishing screen with a presenter that pulls, saves and publishes through one
 * bean type, PullShixiInfoBean.ResultObjectBean.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.PractiseReviewBean;
import com.belbevel.jobhelp.http.response.PullShixiInfoBean;

public interface PublishshixiContract {

    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        void pullshixiInfoSuccess(PullShixiInfoBean.ResultObjectBean taskDetail);

        void requestFail(String msg);

        /**
         * Receives a PractiseReviewBean.ResultObjectBean, which differs from the bean that was
         * sent.
         */
        void publishSuccess(PractiseReviewBean.ResultObjectBean msg);


    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void pullshixiInfo(String jobCode);

        /**
         * Same parameter type as publishShixiInfo and the pulled detail.
         */
        void saveShixiInfo(PullShixiInfoBean.ResultObjectBean params);

        void publishShixiInfo(PullShixiInfoBean.ResultObjectBean params);
    }


}
