/*
 * Pairs a Presenter that asks for an unread count with no arguments with a View that receives the
 * count as a single int.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;

public interface MainContracrt {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getUnreadCount();
    }

    interface View extends BaseContract.BaseView {


        void showUnReadCount(int sum);
    }
}
