/*
 * Shows the user's credit points screen: three totals, a coupon list, and three vertically
 * scrolling columns of recent point records. onCreate runs initViews and then initDatas, which
 * sends two presenter requests; their results come back through showHonestPointBean and
 * getLastestPointSuccess. The adapter calls back through AdapterCallback: replayCoupon forwards a
 * coupon id with the user id, and refushPointCoupon requests the point info again so the totals
 * and list are redrawn.
 */
package com.belbevel.jobhelp.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.example.xrecyclerview.XRecyclerView;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.bean.LastestPointBean;
import com.belbevel.jobhelp.contract.HonestPointContract;
import com.belbevel.jobhelp.http.response.HonestPointBean;
import com.belbevel.jobhelp.presenter.HonestPointPresenter;
import com.belbevel.jobhelp.ui.adapter.HonestPointAdapter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.ListUtil;
import com.belbevel.jobhelp.utils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用积分
 */
public class HonestPointActivity extends BaseActivity<HonestPointPresenter> implements HonestPointContract.View, HonestPointAdapter.AdapterCallback {


    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;
    @BindView(R.id.all_point)
    TextView allPoint;
    @BindView(R.id.use_score)
    TextView useScore;
    @BindView(R.id.lose_numb)
    TextView loseNumb;
    @BindView(R.id.show_honest_name)
    VerticalTextview showHonestName;
    @BindView(R.id.show_honest_phone)
    VerticalTextview showHonestPhone;
    @BindView(R.id.show_honest_point)
    VerticalTextview showHonestPoint;

    private HonestPointAdapter mAdapter;
    private List<HonestPointBean.ResultObjectBean.CouponListBean> mList = new ArrayList<>();


    @Override
    protected void initInjector() {
        mPresenter = new HonestPointPresenter(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be set up before initDatas, because the responses write into the adapter
        // and text views.
        initViews();
        initDatas();
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "信用积分", R.mipmap.common_back_icon,
                false, true);
        //配置RecyclerView
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Paging and pull-to-refresh are both off, since the whole coupon list arrives in one
        // response.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        mAdapter = new HonestPointAdapter(mContext, this);
        xRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        mPresenter.getHonestPointInfo(LoginUtil.getUserId(mContext));
        mPresenter.getLastestPointList();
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
    public void getDiscoverListFail(String msg) {
        showToast(msg);
    }

    @Override
    public void showHonestPointBean(HonestPointBean.ResultObjectBean resultObject) {
        //设置界面
        allPoint.setText(resultObject.totalScore);
        useScore.setText(resultObject.useScore);
        loseNumb.setText(resultObject.loseNum);
        // Clearing before the empty check means a null or empty couponList shows an empty list
        // rather than stale coupons.
        mList.clear();
        if (!ListUtil.isEmpty(resultObject.couponList)) {
            mList.addAll(resultObject.couponList);
        }
        mAdapter.setList(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refushPointCoupon() {
        // Asks for the point info again, which arrives through showHonestPointBean and redraws the
        // totals and coupons.
        mPresenter.getHonestPointInfo(LoginUtil.getUserId(mContext));
    }

    /** 以下是公共滚动部分 **/
    @Override
    public void getLastestPointSuccess(List<LastestPointBean.ResultObjectBean> resultObject) {
        // A null or empty result returns early and leaves any text already scrolling in place.
        if (resultObject == null || resultObject.size() == 0) {
            return;
        }
        ArrayList<String> nameList = new ArrayList<>();
        ArrayList<String> pointList = new ArrayList<>();
        ArrayList<String> phoneList = new ArrayList<>();
        // The three lists are filled in step, so index i in each column belongs to the same
        // record.
        for (LastestPointBean.ResultObjectBean bean : resultObject) {
            nameList.add(bean.realName);
            pointList.add(bean.couponAmount);
            phoneList.add(bean.useMobile);
        }
        setVerticalTextview(showHonestName, nameList);
        setVerticalTextview(showHonestPoint, pointList);
        setVerticalTextview(showHonestPhone, phoneList);
    }

    /**
     * All three columns get the same 2000 ms still time and 400 ms animation time, so they advance
     * at the same pace.
     */
    private void setVerticalTextview(VerticalTextview verticalTextview, ArrayList<String> list) {
        verticalTextview.setTextList(list);
        //设置停留时长间隔
        verticalTextview.setTextStillTime(2000);
        // 设置进入和退出的时间间隔
        verticalTextview.setAnimTime(400);
        // 开始轮播
        verticalTextview.startAutoScroll();
    }

    @Override
    public void replayCoupon(String couponId) {
        // The coupon id comes from the adapter and is sent with the logged-in user's id.
        mPresenter.replayCoupon(LoginUtil.getUserId(mContext), couponId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_honest_point;
    }
}
