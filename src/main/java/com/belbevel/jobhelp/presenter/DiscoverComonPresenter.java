/*
 * Loads several lists through RetrofitService (messages, friends, blacklisted users, companies,
 * coupons) and sends unfollow and unblock requests, each as one observable subscribed in its own
 * method. Every method has the same shape: doOnSubscribe shows the progress indicator, onCompleted
 * or onError hides it, and onNext hands a successful body to a view method for that kind of data.
 * Every failure goes to the single view callback getDiscoverListFail, whether it is a transport
 * error or a reply the server rejected. Each Subscription is passed to addSubscrebe from
 * RxPresenter, and mView is the view held by that base class.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.DiscoverComonContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.BlackUserListBean;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.CompanyListBean;
import com.belbevel.jobhelp.http.response.CouponListBean;
import com.belbevel.jobhelp.http.response.DisFriendListBean;
import com.belbevel.jobhelp.http.response.MsgInfoBean;

import rx.Subscriber;
import rx.functions.Action0;

public class DiscoverComonPresenter extends RxPresenter<DiscoverComonContract.View> implements DiscoverComonContract.Presenter {
    /**
     * Set once by the constructor; none of the requests below read it.
     */
    private Context mContext;

    public DiscoverComonPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void getMsgInfo(String pid) {
        // Calling subscribe starts the request at once, and the Subscription it returns goes to
        // addSubscrebe.
        addSubscrebe(
                RetrofitService.getMsgInfo(pid)
                        .doOnSubscribe(new Action0() {
                                           @Override
                                           public void call() {
                                               // doOnSubscribe runs when subscribe is called,
                                               // before any reply can arrive, so the indicator is
                                               // always up before onNext, onCompleted or onError
                                               // run.
                                               mView.showProgress();
                                           }
                                       }
                        )
                        .subscribe(new Subscriber<MsgInfoBean>() {
                            @Override
                            public void onCompleted() {
                                // In RxJava 1 a successful stream calls onNext and then
                                // onCompleted, so the indicator is hidden only after the list has
                                // been shown or the server's rejection reported.
                                mView.hideProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // onError takes the place of onCompleted as the final event, so
                                // the indicator must be hidden here too, or it would stay visible
                                // after a network failure.
                                mView.hideProgress();
                                Logger.e(e.toString());
                                // The view gets a fixed network-failure text; the exception detail
                                // goes only to the log.
                                mView.getDiscoverListFail("请求失败，请检查您的网络");
                            }

                            @Override
                            public void onNext(MsgInfoBean msgInfoBean) {
                                // A reply counts as usable only when isSuccess is true and
                                // resultObject is non-null. A success flag with a null list goes
                                // to the else branch and is reported with the server's msg.
                                if (msgInfoBean.isSuccess() && msgInfoBean != null && msgInfoBean.resultObject != null) {
                                    mView.showMsgList(msgInfoBean.resultObject);
                                } else {
                                    // The server's own msg text is shown, which may differ from
                                    // the fixed network message used in onError.
                                    mView.getDiscoverListFail(msgInfoBean.msg);
                                }
                            }
                        })
        );
    }

    @Override
    public void getFriendInfo(String pid) {
        // Same flow as getMsgInfo, with a DisFriendListBean reply shown through showFriendList.
        addSubscrebe(
                RetrofitService.getFriendInfo(pid)
                        .doOnSubscribe(new Action0() {
                                           @Override
                                           public void call() {
                                               mView.showProgress();
                                           }
                                       }
                        )
                        .subscribe(new Subscriber<DisFriendListBean>() {
                            @Override
                            public void onCompleted() {
                                mView.hideProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.hideProgress();
                                Logger.e(e.toString());
                                mView.getDiscoverListFail("请求失败，请检查您的网络");
                            }

                            @Override
                            public void onNext(DisFriendListBean disFriendListBean) {
                                // Both the success flag and a non-null resultObject are required
                                // before showFriendList is called; any other reply goes to
                                // getDiscoverListFail.
                                if (disFriendListBean.isSuccess() && disFriendListBean != null && disFriendListBean.resultObject != null) {
                                    mView.showFriendList(disFriendListBean.resultObject);
                                } else {
                                    mView.getDiscoverListFail(disFriendListBean.msg);
                                }
                            }
                        })
        );
    }

    @Override
    public void getUserBlackList(String pid) {
        // Same flow as the other list requests, with a BlackUserListBean reply.
        addSubscrebe(
                RetrofitService.getUserBlackList(pid)
                        .doOnSubscribe(new Action0() {
                                           @Override
                                           public void call() {
                                               mView.showProgress();
                                           }
                                       }
                        )
                        .subscribe(new Subscriber<BlackUserListBean>() {
                            @Override
                            public void onCompleted() {
                                mView.hideProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.hideProgress();
                                Logger.e(e.toString());
                                mView.getDiscoverListFail("请求失败，请检查您的网络");
                            }

                            @Override
                            public void onNext(BlackUserListBean blackUserListBean) {
                                // Only isSuccess is checked here, not resultObject, so a
                                // successful reply with a null list still reaches
                                // showBlackUserList, and the view must accept null.
                                if (blackUserListBean.isSuccess() && blackUserListBean != null) {
                                    mView.showBlackUserList(blackUserListBean.resultObject);
                                } else {
                                    mView.getDiscoverListFail(blackUserListBean.msg);
                                }
                            }
                        })
        );
    }

    @Override
    public void getCompanyInfo(String pid) {
        // Calls getComparyListInfo, whose reply is a CompanyListBean shown through
        // showComparyList.
        addSubscrebe(
                RetrofitService.getComparyListInfo(pid)
                        .doOnSubscribe(new Action0() {
                                           @Override
                                           public void call() {
                                               mView.showProgress();
                                           }
                                       }
                        )
                        .subscribe(new Subscriber<CompanyListBean>() {
                            @Override
                            public void onCompleted() {
                                mView.hideProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.hideProgress();
                                Logger.e(e.toString());
                                mView.getDiscoverListFail("请求失败，请检查您的网络");
                            }

                            @Override
                            public void onNext(CompanyListBean companyListBean) {
                                // A successful reply with a null resultObject goes to the else
                                // branch, the same rule as the message and friend lists.
                                if (companyListBean.isSuccess() && companyListBean != null && companyListBean.resultObject != null) {
                                    mView.showComparyList(companyListBean.resultObject);
                                } else {
                                    mView.getDiscoverListFail(companyListBean.msg);
                                }
                            }
                        })
        );
    }

    /**
     * 获取卡券列表
     */
    public void getCouponInfo(String pid) {
        // Same flow as the other list requests, with a CouponListBean reply shown through
        // showCouponList.
        addSubscrebe(
                RetrofitService.getCouponListInfo(pid)
                        .doOnSubscribe(new Action0() {
                                           @Override
                                           public void call() {
                                               mView.showProgress();
                                           }
                                       }
                        )
                        .subscribe(new Subscriber<CouponListBean>() {
                            @Override
                            public void onCompleted() {
                                mView.hideProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.hideProgress();
                                Logger.e(e.toString());
                                mView.getDiscoverListFail("请求失败，请检查您的网络");
                            }

                            @Override
                            public void onNext(CouponListBean couponListBean) {
                                // Needs isSuccess and a non-null resultObject; otherwise the
                                // server's msg goes to getDiscoverListFail.
                                if (couponListBean.isSuccess() && couponListBean != null && couponListBean.resultObject != null) {
                                    mView.showCouponList(couponListBean.resultObject);
                                } else {
                                    mView.getDiscoverListFail(couponListBean.msg);
                                }
                            }
                        })
        );
    }

    /**
     * Sends currentUserId and then friendUserId, in that order. The reply carries no list, so the
     * view learns of success only through unFollowSuccess, which has no arguments.
     */
    public void unFollowFriend(String currentUserId, String friendUserId) {
        addSubscrebe(
                RetrofitService.unFollowFriend(currentUserId, friendUserId)
                        .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    mView.showProgress();
                                }
                            }
                        )
                        .subscribe(new Subscriber<CommonResp>() {
                            @Override
                            public void onCompleted() {
                                mView.hideProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.hideProgress();
                                Logger.e(e.toString());
                                mView.getDiscoverListFail("请求失败，请检查您的网络");
                            }

                            @Override
                            public void onNext(CommonResp commonResp) {
                                // CommonResp has no resultObject to check, so isSuccess alone
                                // picks the branch.
                                if (commonResp.isSuccess()) {
                                    mView.unFollowSuccess();
                                } else {
                                    mView.getDiscoverListFail(commonResp.msg);
                                }
                            }
                        })
        );
    }

    /**
     * Uses the same unFollowSuccess and getDiscoverListFail callbacks as unFollowFriend, so a view
     * that starts both at once cannot tell from a callback which request it belongs to.
     */
    public void unFollowCompany(String currentUserId, String companyId) {
        addSubscrebe(
                RetrofitService.unFollowCompany(currentUserId, companyId)
                        .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    mView.showProgress();
                                }
                            }
                        )
                        .subscribe(new Subscriber<CommonResp>() {
                            @Override
                            public void onCompleted() {
                                mView.hideProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.hideProgress();
                                Logger.e(e.toString());
                                mView.getDiscoverListFail("请求失败，请检查您的网络");
                            }

                            @Override
                            public void onNext(CommonResp commonResp) {
                                // Only the success flag decides the branch; a rejected reply shows
                                // the server's msg.
                                if (commonResp.isSuccess()) {
                                    mView.unFollowSuccess();
                                } else {
                                    mView.getDiscoverListFail(commonResp.msg);
                                }
                            }
                        })
        );
    }

    /**
     * Removing a user from the blacklist also reports success through unFollowSuccess, the
     * callback the two unfollow requests use.
     */
    public void unUserBlack(String currentUserId, String blackUserId) {
        addSubscrebe(
                RetrofitService.unUserBlack(currentUserId, blackUserId)
                        .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    mView.showProgress();
                                }
                            }
                        )
                        .subscribe(new Subscriber<CommonResp>() {
                            @Override
                            public void onCompleted() {
                                mView.hideProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.hideProgress();
                                Logger.e(e.toString());
                                mView.getDiscoverListFail("请求失败，请检查您的网络");
                            }

                            @Override
                            public void onNext(CommonResp commonResp) {
                                // Same rule as the unfollow requests: isSuccess alone decides
                                // between unFollowSuccess and getDiscoverListFail.
                                if (commonResp.isSuccess()) {
                                    mView.unFollowSuccess();
                                } else {
                                    mView.getDiscoverListFail(commonResp.msg);
                                }
                            }
                        })
        );

    }
}
