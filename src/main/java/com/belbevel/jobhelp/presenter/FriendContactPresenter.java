/*
 * Requests one page of the friend list through RetrofitService.getFriendsList and passes it to the
 * view's showConvenientList. The request body is a FriendStatusBody built from the caller's
 * userCode, page, page size and current id, with a fixed "1" as its second argument. No progress
 * indicator is shown. Both transport errors and rejected replies go to requestFail, and the
 * subscription is handed to addSubscrebe.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.bean.FriendsNewsBean;
import com.belbevel.jobhelp.contract.FriendContactContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.requestbody.FriendStatusBody;

import rx.Observer;

/**
 * Presenter for the paged friend list.
 */
public class FriendContactPresenter extends RxPresenter<FriendContactContract.View> implements FriendContactContract.Presenter {
    /**
     * Set once by the constructor; getFriendsList does not read it.
     */
    private Context mContext;

    public FriendContactPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void getFriendsList(String userCode, String currentPage, String pageSize, String currentId) {
        // Page number and page size pass through as strings without checks; the constant "1" sits
        // between userCode and currentPage in the constructor call.
        addSubscrebe(
                RetrofitService.getFriendsList(new FriendStatusBody(userCode, "1", currentPage, pageSize, currentId))
                        .subscribe(new Observer<FriendsNewsBean>() {
                            // Nothing to clean up here because no progress indicator was shown.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.e(e.toString());
                                // The exception is logged, and the view gets a fixed
                                // network-failure text.
                                mView.requestFail("获取圈友列表失败，请检查您的网络");
                            }

                            @Override
                            public void onNext(FriendsNewsBean friendsNewsBean) {
                                // Uses Observer rather than Subscriber. A page is shown only when
                                // isSuccess is true and resultObject is non-null; otherwise the
                                // server's msg goes to requestFail.
                                if (friendsNewsBean.isSuccess() && friendsNewsBean.resultObject != null) {
                                    mView.showConvenientList(friendsNewsBean.resultObject);
                                } else {
                                    mView.requestFail(friendsNewsBean.msg);
                                }
                            }
                        })
        );

    }
}
