/*
 * Pairs a Presenter that requests job info filtered by an AllJobBody with a View that receives a
 * TruckInfoBean page, area entries, type names as Strings, or an error.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.requestbody.AllJobBody;
import com.belbevel.jobhelp.http.response.AreaListBean;
import com.belbevel.jobhelp.http.response.TruckInfoBean;

import java.util.List;

public interface DisLastedInfoContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * All filter values travel in the single body object.
         */
        void getJobInfoList(AllJobBody body);
    }

    interface View extends BaseContract.BaseView {

        void showProgress();

        void hideProgress();

        void giveLoveSuccess();

        void showLastedInfoList(TruckInfoBean.ResultObjectBean result);

        void showFailInfo(String error);

        /**
         * Area entries and type names each have their own callback, separate from the job page.
         */
        void showAreaList(List<AreaListBean.ResultObjectBean> result);
        void showTypeList(List<String> types);

    }
}
