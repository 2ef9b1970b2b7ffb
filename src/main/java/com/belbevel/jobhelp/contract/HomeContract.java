/*
 * Pairs a Presenter with a View that has one callback per home-screen section: banners, hot news,
 * social updates, the convenience list, home cities and hot city names. The Presenter has a
 * getData request by user code and source, and a paged friends request.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.bean.BannerResopnBean;
import com.belbevel.jobhelp.bean.FriendsNewsBean;
import com.belbevel.jobhelp.bean.HomeCityBean;
import com.belbevel.jobhelp.http.response.HotNewsBean;
import com.belbevel.jobhelp.http.response.SociallListBean;

import java.util.List;

public interface HomeContract {

    interface Presenter extends BaseContract.BasePresenter<HomeContract.View> {

        void getData(String userCode, String source);

        /**
         * Paging values and both user codes are Strings.
         */
        void getFriendsList(String userCode, String pageNum,String pageSize,String loginUserCode);
    }

    interface View extends BaseContract.BaseView {

        //广告
        void showBanner(List<BannerResopnBean.ResultObjectBean.DatasBean> result);
        //热点
        void showHotList(List<HotNewsBean.ResultObjectBean.DatasBean> result);
        //社会动态
        void showSociallList(List<SociallListBean.ResultObjectBean.DatasBean> result);
        //便民列表
        void showConvenientList(FriendsNewsBean.ResultObjectBean result);
        //首页城市
        void showHomeCity(List<HomeCityBean.ResultObjectBean> result);
        //热门城市
        void showHotCity(List<String> result);

        /**
         * Every section shares this single failure callback.
         */
        void requestFail(String error);
    }
}
