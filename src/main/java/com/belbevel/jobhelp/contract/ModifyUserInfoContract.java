/*
 * Pairs a profile-editing screen with a presenter that can update the introduction, the user name
 * or the contact details, each through its own request body type.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.requestbody.UpdateContactBody;
import com.belbevel.jobhelp.http.requestbody.UpdateIntroductionBody;
import com.belbevel.jobhelp.http.requestbody.UpdateUsernameBody;

public interface ModifyUserInfoContract {
    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        /**
         * All three update requests share this no-argument callback and modifyFail, so the
         * callback alone does not tell the view which field changed.
         */
        void modifySuccess();

        void modifyFail(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void updateIntroduction(UpdateIntroductionBody body);

        void updapteUserName(UpdateUsernameBody body);

        void updatePhone(UpdateContactBody body);
    }
}
