/*
 * Pairs a Presenter that requests company practice data for a user code with a View that receives
 * the entries as a list or an error string, with progress callbacks around the request.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.CompanyPracticeBean;

import java.util.List;

public interface CompanyPracticeContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Takes the user code, as the other list requests do.
         */
        void getCompanyPracticeInfo(String userCode);
    }

    interface View extends BaseContract.BaseView {

        void showProgress();
        void hideProgress();
        /**
         * The View receives the unwrapped list of result entries.
         */
        void showCompanyPracticeList(List<CompanyPracticeBean.ResultObjectBean> result);
        void getDiscoverListFail(String error);
    }
}
