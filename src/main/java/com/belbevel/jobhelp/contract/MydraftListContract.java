/*
 * Pairs a draft list screen with a presenter that fetches drafts for a company code and a type
 * string, delivering DragftListBean entries to the view.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.DragftListBean;

import java.util.List;

public interface MydraftListContract {

    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        void showDragList(List<DragftListBean.ResultObjectBean> discoverList);

        void getDiscoverListFail(String msg);

        /**
         * Takes no arguments, so it signals a change without carrying the updated list.
         */
        void updateSignList();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * The company code and the draft type are both Strings.
         */
        void getDragftList(String companyCode,String type);
    }

}
