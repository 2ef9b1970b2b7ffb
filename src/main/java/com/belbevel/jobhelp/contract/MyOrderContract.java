/*
 * Pairs an order list screen with a presenter that loads orders and uploads a proof image for one
 * online task, identified by a user code and an online code.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.SignupListBean;

import java.util.List;

public interface MyOrderContract {

    interface View extends BaseContract.BaseView {
        /**
         * Each delivery pairs the list of orders with a hasMore flag.
         */
        void showOrderList(List<SignupListBean.ResultObjectBean> orders, boolean hasMore);

        void requestFail(String msg);

        void showProgress();

        void hideProgress();

        void requestSuccess(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<MyOrderContract.View> {
        /**
         * Only the boolean clear flag is passed, with no page number or user code in the
         * signature.
         */
        void getOrderList(boolean clear);

        /**
         * The image is passed as a single path string rather than a list.
         */
        void proofImage(String imagePath, String userCode, String onlineCode);
    }

}
