/*
 * Pairs a portrait screen with a presenter that uploads an image from a local path.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;

public interface UpdatePortraitContract {

    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        /**
         * Receives the image URL string rather than the local path that was passed in.
         */
        void updateSuccess(String imgUrl);

        void updateFail(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void updatePortrait(String path);
    }

}
