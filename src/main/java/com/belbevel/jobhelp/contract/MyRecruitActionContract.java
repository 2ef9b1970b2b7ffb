/*
 * Pairs a recruiter's action screen with a presenter that fetches a job's sign-up list, fetches
 * sign-ups still waiting, and verifies several sign-ups in one body.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.bean.WaitingSingBeanList;
import com.belbevel.jobhelp.http.requestbody.VerifyJobBody;
import com.belbevel.jobhelp.http.response.SignListBean;

import java.util.List;

public interface MyRecruitActionContract {

    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        /**
         * Waiting sign-ups arrive as WaitingSingBean items, a different type from the SignListBean
         * entries that showSignList takes.
         */
        void showWaitSign(List<WaitingSingBeanList.WaitingSingBean> discoverList);

        void showSignList(List<SignListBean.ResultObjectBean> discoverList);

        void getDiscoverListFail(String msg);

        /**
         * Carries no data, unlike the two list callbacks.
         */
        void updateSignList();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getSignList(String jobId);

        void batchVerifyJobSigned(VerifyJobBody body);

        void waitSign(String jobCode);
    }

}
