/*
 * Pairs a user centre screen with a presenter that queries points, user detail and a customer
 * phone, and changes a user's role.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.http.response.HoneyBean;

public interface UserCenterContract {

    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        void uploadSuccess(String msg);

        void requestFail(String msg);

        void showHoney(HoneyBean honeyBean);

        void queryUserDetailSuccess(UserBean userBean);

        void showCustomerTelephone(String telephone);

        /**
         * Takes a full UserBean, the same type that queryUserDetailSuccess takes.
         */
        void changeSuccess(UserBean userBean);

    }

    interface Presenter extends BaseContract.BasePresenter<UserCenterContract.View> {
        void queryHoney(String userId);

        void queryUserDetail(String userId);

        /**
         * Takes no arguments, unlike the other queries, which take a user id.
         */
        void queryCustomeTelephone();

        /**
         * Both arguments are strings. The role is passed as text, not as a numeric code.
         */
        void userChangeRole(String userId, String userRole);
    }

}
