/*
 * Presenter for changing the profile picture. Its updatePortrait ignores the image path, makes no
 * request and only tells the view to hide its progress indicator.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.UpdatePortraitContract;

/**
 * @描述 个人信息-修改头像Presenter
 */
public class UpdatePortraitPresenter extends RxPresenter<UpdatePortraitContract.View> implements UpdatePortraitContract.Presenter {

    private Context mContext;
    private String newPortrait;

    public UpdatePortraitPresenter(Context context) {
        this.mContext = context;
    }


    @Override
    public void updatePortrait(String imagePath) {
        mView.hideProgress();
    }
}
