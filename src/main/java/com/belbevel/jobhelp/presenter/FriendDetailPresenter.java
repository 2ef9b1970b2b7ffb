/*
 * Drives a friend-post detail screen. Each public method starts one RetrofitService request and
 * hands the subscription to addSubscrebe from RxPresenter. The view then shows progress while the
 * request runs and hides it on whichever terminal event arrives first: completion or error.
 * Loading the detail ends in getFriendDetailSuccess or getFriendDetailFail. The like, comment,
 * follow, report and blacklist actions have no success callback of their own, so they pass both
 * their success text and any failure text to getFriendDetailFail. A transport error in any of the
 * six methods shows the same fixed network-error message.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.FriendDetailContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.requestbody.EvalueBody;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.FriendDetailBean;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * mView and addSubscrebe come from RxPresenter, and every callback below calls mView directly.
 */
public class FriendDetailPresenter extends RxPresenter<FriendDetailContract.View> implements FriendDetailContract.Presenter {

    private Context mContext;

    public FriendDetailPresenter(Context context) {
        this.mContext = context;
    }


    @Override
    public void getFriendDetail(String noteId, String selfId) {
        // The service takes selfId before noteId, the reverse of this method's parameter order.
        addSubscrebe(RetrofitService.mFriendDetail(selfId, noteId).doOnSubscribe(new Action0() {
            // doOnSubscribe runs when subscribe is called below, so the progress indicator is
            // shown before any result of the request can arrive.
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<FriendDetailBean>() {
            @Override
            public void onCompleted() {
                // In RxJava 1 a subscriber receives either onCompleted or onError, never both, so
                // exactly one of these two hides the progress shown in call.
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // Progress is hidden before the failure message is passed on, so the indicator
                // does not stay up behind the error.
                mView.hideProgress();
                Logger.e(e.toString());
                mView.getFriendDetailFail("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(FriendDetailBean bean) {

                // Success needs both the server's flag and a non-null resultObject. A successful
                // reply with no resultObject falls to the else branch, and its bean.msg is shown
                // as a failure.
                if (bean.isSuccess() && bean != null && bean.resultObject != null) {
                    mView.getFriendDetailSuccess(bean.resultObject);
                } else {
                    mView.getFriendDetailFail(bean.msg);
                }

            }
        }));
    }

    /**
     * Uses the same progress and error handling as getFriendDetail, but expects only a CommonResp
     * status with no payload.
     */
    public void giveLove(String selfId, String noteId) {
        // Unlike the detail call, this method takes selfId first.
        addSubscrebe(RetrofitService.giveLove(selfId, noteId).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<CommonResp>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                Logger.e(e.toString());
                mView.getFriendDetailFail("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(CommonResp bean) {

                // On success the view's fail callback is reused to show a fixed "like succeeded"
                // notice. A non-success reply shows the server's msg instead.
                if (bean.isSuccess()) {
                    if (bean != null)
                        mView.getFriendDetailFail("点赞成功");
                } else {
                    mView.getFriendDetailFail(bean.msg);
                }

            }
        }));
    }

    /**
     * 文字评论
     */
    public void evalueText(EvalueBody body) {
        // Sends the comment body exactly as given. Success shows a fixed "comment succeeded"
        // notice through getFriendDetailFail.
        addSubscrebe(RetrofitService.evalueText(body).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<CommonResp>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                Logger.e(e.toString());
                mView.getFriendDetailFail("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(CommonResp bean) {

                if (bean.isSuccess()) {
                    if (bean != null)
                        mView.getFriendDetailFail("评论成功");
                } else {
                    mView.getFriendDetailFail(bean.msg);
                }

            }
        }));
    }

    /**
     * 关注用户
     */
    public void interestUserToUser(String selfId, String friendId) {
        // Passes selfId first, then friendId. The result handling matches giveLove, with a fixed
        // "follow succeeded" notice on success.
        addSubscrebe(RetrofitService.interestUserToUser(selfId, friendId).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<CommonResp>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                Logger.e(e.toString());
                mView.getFriendDetailFail("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(CommonResp bean) {

                if (bean.isSuccess()) {
                    if (bean != null)
                        mView.getFriendDetailFail("关注成功");
                } else {
                    mView.getFriendDetailFail(bean.msg);
                }

            }
        }));
    }

    /**
     * The reporting user's id goes first, then the note id.
     */
    public void reportNote(String userId, String noteId) {
        // On success the view shows a notice that the platform will handle the report within 24
        // hours. The presenter itself schedules nothing.
        addSubscrebe(RetrofitService.reportNote(userId, noteId).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<CommonResp>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                Logger.e(e.toString());
                mView.getFriendDetailFail("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(CommonResp bean) {

                if (bean.isSuccess()) {
                    if (bean != null)
                        mView.getFriendDetailFail("举报成功，平台将在24小时内处理");
                } else {
                    mView.getFriendDetailFail(bean.msg);
                }

            }
        }));

    }

    /**
     * 添加到黑名单
     */
    public void requestAddToBlackList(String selfId, String friendId) {
        // Follows the same pattern as the other actions, and success shows a fixed "added to
        // blacklist/blocked" notice.
        addSubscrebe(RetrofitService.requestAddToBlackList(selfId, friendId).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showProgress();
            }
        }).subscribe(new Subscriber<CommonResp>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                Logger.e(e.toString());
                mView.getFriendDetailFail("请求失败，请检查您的网络");
            }

            @Override
            public void onNext(CommonResp bean) {

                if (bean.isSuccess()) {
                    if (bean != null)
                        mView.getFriendDetailFail("添加黑名单/屏蔽成功");
                } else {
                    mView.getFriendDetailFail(bean.msg);
                }

            }
        }));

    }
}
