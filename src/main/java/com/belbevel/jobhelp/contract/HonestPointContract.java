/*
 * Pairs a Presenter that fetches point info for a user and a latest-points list with no arguments
 * with a View that receives each result, a refresh signal and an error string.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.bean.LastestPointBean;
import com.belbevel.jobhelp.http.response.HonestPointBean;

import java.util.List;

public interface HonestPointContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getHonestPointInfo(String userCode);

        /**
         * Takes no user code, unlike getHonestPointInfo.
         */
        void getLastestPointList();
    }

    interface View extends BaseContract.BaseView {

        void getLastestPointSuccess(List<LastestPointBean.ResultObjectBean> result);
        void showProgress();
        void hideProgress();
        void showHonestPointBean(HonestPointBean.ResultObjectBean result);
        /**
         * Signals a refresh and carries no data.
         */
        void refushPointCoupon();
        void getDiscoverListFail(String error);
    }
}
