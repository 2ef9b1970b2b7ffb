/*
 * Loads the data behind a home screen and a paged friend-status list. getData subscribes to three
 * requests on every call: banner, city and hot city. When source is "home" it adds three more, for
 * hot items, social activities and a first page of friend statuses. getFriendsList fetches one
 * page using caller-supplied paging. Each request is its own subscription registered through
 * addSubscrebe, nothing orders their results, and each reports to the view on its own. One call
 * can therefore produce several showContent or requestFail calls: with the network down and source
 * "home", getData yields six requestFail calls.
 */
package com.belbevel.jobhelp.presenter;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.bean.BannerResopnBean;
import com.belbevel.jobhelp.bean.FriendsNewsBean;
import com.belbevel.jobhelp.bean.HomeCityBean;
import com.belbevel.jobhelp.contract.HomeContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.requestbody.FriendStatusBody;
import com.belbevel.jobhelp.http.response.CityResponBean;
import com.belbevel.jobhelp.http.response.HotNewsBean;
import com.belbevel.jobhelp.http.response.SociallListBean;

import rx.Observer;

/**
 * None of these requests shows or hides progress. Completion is signalled through showContent
 * instead.
 */
public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    @Override
    public void getFriendsList(String userCode, String currentPage,
                               String pageSize, String currentId) {

        // The caller's userCode, page and page size strings go into FriendStatusBody unchanged,
        // with "1" fixed in the second position. A successful reply without resultObject is
        // reported as a failure.
        addSubscrebe(RetrofitService.getFriendsList(new FriendStatusBody(userCode, "1", currentPage, pageSize, currentId))
                .subscribe(new Observer<FriendsNewsBean>() {

                    @Override
                    public void onCompleted() {
                        // Called once the page request finishes without error, after onNext has
                        // already called showConvenientList or requestFail.
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.requestFail("获取圈友列表失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(FriendsNewsBean bean) {
                        if (bean.isSuccess() && bean.resultObject != null) {
                            mView.showConvenientList(bean.resultObject);
                        } else {
                            mView.requestFail(bean.msg);
                        }
                    }
                }));
    }

    @Override
    public void getData(String currentId, String source) {
        // Banner, city and hot city load on every call, whatever the source.
        addSubscrebe(RetrofitService.getHomeBanner()
                .subscribe(new Observer<BannerResopnBean>() {
                    @Override
                    public void onCompleted() {
                        // Each of the three always-loaded requests calls showContent on its own
                        // completion. The view can receive it up to three times per getData call,
                        // in whatever order the responses finish.
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.requestFail("获取轮播失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(BannerResopnBean bean) {
                        if (bean.isSuccess()) {
                            mView.showBanner(bean.resultObject.datas);
                        } else {
                            mView.requestFail(bean.msg);
                        }
                    }
                }));

        addSubscrebe(RetrofitService.getHomeCity()
                .subscribe(new Observer<HomeCityBean>() {

                    @Override
                    public void onCompleted() {
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.requestFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(HomeCityBean bean) {
                        if (bean.isSuccess()) {
                            mView.showHomeCity(bean.resultObject);
                        } else {
                            mView.requestFail(bean.msg);
                        }
                    }
                }));

        addSubscrebe(RetrofitService.getCityInfo()
                .subscribe(new Observer<CityResponBean>() {

                    @Override
                    public void onCompleted() {
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.requestFail("请求失败，请检查您的网络");
                    }

                    @Override
                    public void onNext(CityResponBean bean) {
                        if (bean.isSuccess()) {
                            mView.showHotCity(bean.resultObject);
                        } else {
                            mView.requestFail(bean.msg);
                        }
                    }
                }));

        // The comparison is null-safe. Any source other than "home", null included, loads only
        // banner, city and hot city.
        if ("home".equals(source)) {
            addSubscrebe(RetrofitService.getRepairList()
                    .subscribe(new Observer<HotNewsBean>() {

                        // The three home-only requests leave onCompleted empty, so they never
                        // trigger showContent. Only their onNext and onError reach the view.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e.toString());
                            mView.requestFail("获取热门失败，请检查您的网络");
                        }

                        @Override
                        public void onNext(HotNewsBean bean) {

                            // The datas list is shown only when the success flag is set and
                            // resultObject is non-null. Otherwise bean.msg goes to requestFail.
                            if (bean.isSuccess() && bean.resultObject != null) {
                                mView.showHotList(bean.resultObject.datas);
                            } else {
                                mView.requestFail(bean.msg);
                            }
                        }
                    }));

            addSubscrebe(RetrofitService.getSociallyActivityList()
                    .subscribe(new Observer<SociallListBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e.toString());
                            mView.requestFail("获取公益失败，请检查您的网络");
                        }

                        @Override
                        public void onNext(SociallListBean bean) {

                            if (bean.isSuccess() && bean.resultObject != null) {
                                mView.showSociallList(bean.resultObject.datas);
                            } else {
                                mView.requestFail(bean.msg);
                            }
                        }
                    }));

            // The home page always asks for page "1" with page size "10" and an empty userCode,
            // independent of any earlier getFriendsList arguments.
            addSubscrebe(RetrofitService.getFriendsList(new FriendStatusBody("", "1", "1", "10", currentId))
                    .subscribe(new Observer<FriendsNewsBean>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e.toString());
                            mView.requestFail("获取圈友列表失败，请检查您的网络");
                        }

                        @Override
                        public void onNext(FriendsNewsBean bean) {
                            if (bean.isSuccess() && bean.resultObject != null) {
                                // This first page reaches the view through the same
                                // showConvenientList callback as a getFriendsList result.
                                mView.showConvenientList(bean.resultObject);
                            } else {
                                mView.requestFail(bean.msg);
                            }
                        }
                    }));
        }


    }
}
