/*
 * Pairs a screen listing sign-ups for one published job with a presenter that fetches them by a
 * job code string.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.SignListBean;

import java.util.List;

public interface MyPublishContract {

    interface View extends BaseContract.BaseView {
        void getListSuccess(List<SignListBean.ResultObjectBean> sg);

        /**
         * A single message callback covers whatever text the presenter reports, since this view
         * has no separate failure method.
         */
        void showMessage(String msg);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends BaseContract.BasePresenter<MyPublishContract.View> {
        void getAllSignListByJobCode(String id);
    }
}
