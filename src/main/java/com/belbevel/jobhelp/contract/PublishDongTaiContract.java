/*
 * Pairs a post-publishing screen with a presenter that uploads images and submits a post body.
 * Progress, message and image-URL callbacks go to the view.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.requestbody.DongTaiBody;

import java.util.ArrayList;
import java.util.List;

public interface PublishDongTaiContract {

    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        void requestSuccess(String msg);

        void requestFail(String msg);

        void publishImageSuccess(List<String> imgUrls);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void submitDongTai(DongTaiBody params);

        /**
         * Takes local paths as an ArrayList, while the view's publishImageSuccess takes a List of
         * URL strings.
         */
        void uploadImages(ArrayList<String> imgPaths);
    }


}
