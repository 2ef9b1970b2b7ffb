/*
 * Shows one of three lists chosen by the "page_type" intent extra: followed companies, followed
 * circle friends, or blacklisted users. initViews picks the matching title, adapter and presenter
 * fetch, then attaches an ItemTouchHelper built around that adapter. The presenter answers through
 * the show*List methods, which copy the result into this activity's list and hand it to the
 * adapter. Adapters report a removal through unFollow, which sends the matching presenter request,
 * and unFollowSuccess then refetches the same list rather than editing rows locally. pageType is
 * the shared switch that every branch keys on.
 */
package com.belbevel.jobhelp.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.DiscoverComonContract;
import com.belbevel.jobhelp.http.response.BlackUserListBean;
import com.belbevel.jobhelp.http.response.CompanyListBean;
import com.belbevel.jobhelp.http.response.CouponListBean;
import com.belbevel.jobhelp.http.response.DisFriendListBean;
import com.belbevel.jobhelp.http.response.MsgInfoBean;
import com.belbevel.jobhelp.presenter.DiscoverComonPresenter;
import com.belbevel.jobhelp.ui.adapter.BaseRecyclerViewAdapter;
import com.belbevel.jobhelp.ui.adapter.BlackUserAdapter;
import com.belbevel.jobhelp.ui.adapter.CompanyAdapter;
import com.belbevel.jobhelp.ui.adapter.FriendsAdapter;
import com.belbevel.jobhelp.ui.mine.itemtouchhelper.ItemTouchHelper;
import com.belbevel.jobhelp.ui.mine.itemtouchhelper.ItemTouchHelperCallback;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.ListUtil;
import com.belbevel.jobhelp.utils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the presenter's view and the adapters' FollowCallBack, so loading and removal
 * both pass through this class.
 */
public class MyFollowActivity extends BaseActivity<DiscoverComonPresenter> implements DiscoverComonContract.View, FollowCallBack {
    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;
    /**
     * Read once from the intent in initViews; only "company", "friend" and "blackUser" select
     * behaviour here.
     */
    private String pageType;
    /**
     * Holds whichever concrete adapter initViews created; the show*List methods call setList on it
     * without checking its type.
     */
    private BaseRecyclerViewAdapter mAdapter;
    /**
     * These lists are refilled in place, so each reload passes the same list object to setList.
     */
    private List<DisFriendListBean.ResultObjectBean> mFriendList = new ArrayList<>();
    private List<BlackUserListBean.ResultObjectBean> mBlackUserList = new ArrayList<>();
    private List<CompanyListBean.ResultObjectBean> mCompanyList = new ArrayList<>();

    @Override
    protected void initInjector() {
        mPresenter = new DiscoverComonPresenter(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_activity;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initViews() {
        // Each comparison below calls equals on the constant, so a missing extra (null) matches no
        // branch instead of throwing.
        pageType = getIntent().getStringExtra("page_type");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Paging and pull-to-refresh are turned off; the list is reloaded only after a successful
        // removal.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        ItemTouchHelperCallback callback = null;
        if ("company".equals(pageType)) {
            CommonTitleUtil.initCommonTitle(this, "关注的公司", R.mipmap.common_back_icon, false, true);
            mAdapter = new CompanyAdapter(mContext);
            // The fetch is asynchronous from this method's point of view; its result arrives
            // through showComparyList.
            mPresenter.getCompanyInfo(LoginUtil.getUserId(mContext));
            // The touch callback and the follow callback are both wired to the same adapter
            // instance that setAdapter receives below.
            callback = new ItemTouchHelperCallback(3, (CompanyAdapter) mAdapter);
            ((CompanyAdapter) mAdapter).setFollowCallBack(this);
        } else if ("friend".equals(pageType)) {
            CommonTitleUtil.initCommonTitle(this, "关注的圈友", R.mipmap.common_back_icon, false, true);
            mAdapter = new FriendsAdapter(mContext);
            mPresenter.getFriendInfo(LoginUtil.getUserId(mContext));
            callback = new ItemTouchHelperCallback(3, (FriendsAdapter) mAdapter);
            ((FriendsAdapter) mAdapter).setFollowCallBack(this);
        } else if ("blackUser".equals(pageType)) {
            CommonTitleUtil.initCommonTitle(this, "黑名单用户", R.mipmap.common_back_icon, false, true);
            mAdapter = new BlackUserAdapter(mContext);
            mPresenter.getUserBlackList(LoginUtil.getUserId(mContext));
            callback = new ItemTouchHelperCallback(3, (BlackUserAdapter) mAdapter);
            ((BlackUserAdapter) mAdapter).setFollowCallBack(this);
        }
        // The adapter is set on the view before the touch helper is attached to it.
        xRecyclerView.setAdapter(mAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(xRecyclerView);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showCouponList(List<CouponListBean.ResultObjectBean> list) {

    }

    @Override
    public void showMsgList(List<MsgInfoBean.ResultObjectBean> list) {

    }

    @Override
    public void getDiscoverListFail(String msg) {
        showToast(msg);
    }

    @Override
    public void unFollowSuccess() {
        // After any successful removal, the list for the current pageType is fetched again, and
        // the matching show*List method redraws it.
        showToast("移除成功");
        if ("company".equals(pageType)) {
            mPresenter.getCompanyInfo(LoginUtil.getUserId(mContext));
        } else if ("friend".equals(pageType)) {
            mPresenter.getFriendInfo(LoginUtil.getUserId(mContext));
        } else if ("blackUser".equals(pageType)) {
            mPresenter.getUserBlackList(LoginUtil.getUserId(mContext));
        }
    }

    @Override
    public void showComparyList(List<CompanyListBean.ResultObjectBean> list) {
        // Clearing first means an empty result empties the screen instead of leaving the previous
        // rows; ListUtil.isEmpty guards the copy.
        mCompanyList.clear();
        if (!ListUtil.isEmpty(list)) {
            mCompanyList.addAll(list);
        }
        mAdapter.setList(mCompanyList);
        // notifyDataSetChanged redraws every row, since no per-item change is tracked.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFriendList(List<DisFriendListBean.ResultObjectBean> list) {
        // Same clear-then-copy pattern as the company list, for friends.
        mFriendList.clear();
        if (!ListUtil.isEmpty(list)) {
            mFriendList.addAll(list);
        }
        mAdapter.setList(mFriendList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBlackUserList(List<BlackUserListBean.ResultObjectBean> list) {
        // Same clear-then-copy pattern, for blacklisted users.
        mBlackUserList.clear();
        if (!ListUtil.isEmpty(list)) {
            mBlackUserList.addAll(list);
        }
        mAdapter.setList(mBlackUserList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void unFollow(String userId, String aimId) {
        if ("company".equals(pageType)) {
            mPresenter.unFollowCompany(LoginUtil.getUserId(mContext), aimId);
        } else if ("friend".equals(pageType)) {
            mPresenter.unFollowFriend(LoginUtil.getUserId(mContext), aimId);
        } else if ("blackUser".equals(pageType)) {
            mPresenter.unUserBlack(LoginUtil.getUserId(mContext), aimId);
        }
    }
}
