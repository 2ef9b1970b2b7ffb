/*
 * Shows one of five lists (messages, followed friends, followed companies, coupons or blocked
 * users), chosen by the "page_type" string extra. initViews reads that extra and sets up the list
 * with paging and pull-to-refresh both turned off. On every onResume the screen sets its title,
 * builds the matching adapter and asks the presenter for that list with the logged-in user id. The
 * presenter answers through one of the show...List callbacks, and each callback copies the result
 * into its own field list and hands it to the shared mAdapter. Because the adapter and the request
 * are rebuilt on every resume, coming back to the screen reloads the list from scratch.
 */
package com.belbevel.jobhelp.ui;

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
import com.belbevel.jobhelp.ui.adapter.CouponAdapter;
import com.belbevel.jobhelp.ui.adapter.FriendsAdapter;
import com.belbevel.jobhelp.ui.adapter.MsgAdapter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.ListUtil;
import com.belbevel.jobhelp.utils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscoverComonActivity extends BaseActivity<DiscoverComonPresenter> implements DiscoverComonContract.View{

    /**
     * Read once in initViews and compared in onResume against the five fixed strings "msg",
     * "friend", "company", "coupon" and "blackUser".
     */
    private String pageType;
    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;
    /**
     * Holds whichever adapter the last onResume built, and every show callback writes into this
     * one adapter.
     */
    private BaseRecyclerViewAdapter mAdapter;

    /**
     * There is one backing list per page type, and each callback clears and refills only its own
     * list.
     */
    private List<MsgInfoBean.ResultObjectBean> mMsgList = new ArrayList<>();
    private List<DisFriendListBean.ResultObjectBean> mFriendList = new ArrayList<>();
    private List<CompanyListBean.ResultObjectBean> mCompanyList = new ArrayList<>();
    private List<CouponListBean.ResultObjectBean> mCouponList = new ArrayList<>();
    private List<BlackUserListBean.ResultObjectBean> mBlackUserList = new ArrayList<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.common_activity;
    }

    @Override
    protected void initInjector() {
        mPresenter = new DiscoverComonPresenter(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have bound xRecyclerView, because
        // initViews uses that view at once.
        initViews();
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initViews() {
        pageType = getIntent().getStringExtra("page_type");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With load-more and pull-refresh both off, each list arrives in a single request and no
        // loading listener is needed.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // If pageType matches none of the five strings, or is null, no branch runs and mAdapter
        // keeps its earlier value, which is null on the first resume.
        if ("msg".equals(pageType)) {
            CommonTitleUtil.initCommonTitle(DiscoverComonActivity.this, "系统通知"
                    , R.mipmap.common_back_icon, false, true);
            mAdapter = new MsgAdapter(mContext);
            mPresenter.getMsgInfo(LoginUtil.getUserId(mContext));
        } else if ("friend".equals(pageType)) {
            CommonTitleUtil.initCommonTitle(DiscoverComonActivity.this, "关注的圈友"
                    , R.mipmap.common_back_icon, false, true);
            mAdapter = new FriendsAdapter(mContext);
            mPresenter.getFriendInfo(LoginUtil.getUserId(mContext));
        } else if ("company".equals(pageType)) {
            CommonTitleUtil.initCommonTitle(DiscoverComonActivity.this, "关注的公司"
                    , R.mipmap.common_back_icon, false, true);
            mAdapter = new CompanyAdapter(mContext);
            mPresenter.getCompanyInfo(LoginUtil.getUserId(mContext));
        }else if ("coupon".equals(pageType)){
            CommonTitleUtil.initCommonTitle(DiscoverComonActivity.this, "我的平台券"
                    , R.mipmap.common_back_icon, false, true);
            mAdapter = new CouponAdapter(mContext);
            mPresenter.getCouponInfo(LoginUtil.getUserId(mContext));
        }else if ("blackUser".equals(pageType)){
            CommonTitleUtil.initCommonTitle(DiscoverComonActivity.this, "黑名单用户"
                    , R.mipmap.common_back_icon, false, true);
            mAdapter = new BlackUserAdapter(mContext);
            mPresenter.getUserBlackList(LoginUtil.getUserId(mContext));
        }

        // Runs after the branch so the adapter just built replaces any adapter from an earlier
        // resume.
        xRecyclerView.setAdapter(mAdapter);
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
    public void showComparyList(List<CompanyListBean.ResultObjectBean> mDatas) {
        // Clearing first means an empty or null result shows an empty list rather than the old
        // rows.
        mCompanyList.clear();
        if (!ListUtil.isEmpty(mDatas)) {
            mCompanyList.addAll(mDatas);
        }
        mAdapter.setList(mCompanyList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFriendList(List<DisFriendListBean.ResultObjectBean> mDatas) {
        mFriendList.clear();
        if (!ListUtil.isEmpty(mDatas)) {
            mFriendList.addAll(mDatas);
        }
        mAdapter.setList(mFriendList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBlackUserList(List<BlackUserListBean.ResultObjectBean> mDatas) {
        mBlackUserList.clear();
        // Unlike the company, friend and message lists, the blacklist touches the adapter only
        // when data came back. An empty result shows a toast and leaves the rows already on
        // screen.
        if (!ListUtil.isEmpty(mDatas)) {
            mBlackUserList.addAll(mDatas);
            mAdapter.setList(mBlackUserList);
            mAdapter.notifyDataSetChanged();

        } else {
            showToast("暂无数据");
        }
    }

    @Override
    public void showCouponList(List<CouponListBean.ResultObjectBean> mDatas) {
        mCouponList.clear();
        // Follows the same rule as the blacklist: an empty result keeps the shown rows and only
        // shows a toast.
        if (!ListUtil.isEmpty(mDatas)) {
            mCouponList.addAll(mDatas);
            mAdapter.setList(mCouponList);
            mAdapter.notifyDataSetChanged();

        } else {
            showToast("暂无数据");
        }
    }


    @Override
    public void showMsgList(List<MsgInfoBean.ResultObjectBean> mDatas) {
        mMsgList.clear();
        if (!ListUtil.isEmpty(mDatas)) {
            mMsgList.addAll(mDatas);
        }
        mAdapter.setList(mMsgList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void unFollowSuccess() {

    }

    @Override
    public void getDiscoverListFail(String msg) {
        // Only the message is shown, and the list keeps whatever it displayed before.
        showToast(msg);
    }
}
