/*
 * Pairs a Presenter that makes four user-code requests (blacklist, company, friend and message
 * info) with a View that has one list callback per kind of entry, plus progress, unfollow and
 * failure callbacks.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.BlackUserListBean;
import com.belbevel.jobhelp.http.response.CompanyListBean;
import com.belbevel.jobhelp.http.response.CouponListBean;
import com.belbevel.jobhelp.http.response.DisFriendListBean;
import com.belbevel.jobhelp.http.response.MsgInfoBean;

import java.util.List;

public interface DiscoverComonContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Each request takes only the user code.
         */
        void getUserBlackList(String userCode);

        void getCompanyInfo(String userCode);

        void getFriendInfo(String userCode);

        /**
         * Takes a user code, like the other three requests.
         */
        void getMsgInfo(String userCode);


    }

    interface View extends BaseContract.BaseView {

        //显示用户
        void showBlackUserList(List<BlackUserListBean.ResultObjectBean> result);

        //显示优惠券
        void showCouponList(List<CouponListBean.ResultObjectBean> result);

        //显示企业
        void showComparyList(List<CompanyListBean.ResultObjectBean> result);

        //显示好友
        void showFriendList(List<DisFriendListBean.ResultObjectBean> result);

        //显示消息
        void showMsgList(List<MsgInfoBean.ResultObjectBean> result);


        void showProgress();

        void hideProgress();

        void unFollowSuccess();

        /**
         * All requests share this one failure callback, so the error string alone shows what
         * failed.
         */
        void getDiscoverListFail(String errorString);

    }
}
