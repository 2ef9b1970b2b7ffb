package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.SignupListBean;

import java.util.List;

public interface MyOrderContract {

    interface View extends BaseContract.BaseView {
        void showOrderList(List<SignupListBean.ResultObjectBean> orders, boolean hasMore);

        void requestFail(String msg);

        void showProgress();

        void hideProgress();

        void requestSuccess(String msg);
    }

    /**
     * getOrderList takes only a clear flag, so any paging position must be held by the presenter.
     */
    interface Presenter extends BaseContract.BasePresenter<MyOrderContract.View> {
        void getOrderList(boolean clear);

        /**
         * Images and videos are passed as single strings rather than lists.
         */
        void proofImage(String imgs, String name, String videos);
    }

}
