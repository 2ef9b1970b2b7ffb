/*
 * Binds the MainContracrt view to RxPresenter; getUnreadCount has an empty body and sends no
 * request.
 */
package com.belbevel.jobhelp.presenter;

import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.MainContracrt;

public class MainPresenter extends RxPresenter<MainContracrt.View> implements MainContracrt.Presenter{
    @Override
    public void getUnreadCount() {

    }
}
