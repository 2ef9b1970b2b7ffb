/*
 * Shows everyone who signed up for one published job. The job code comes from the Intent, the
 * presenter is asked once from onCreate for the sign-ups, and getListSuccess copies them into the
 * list the adapter shows. Refresh and paging are switched off on the list view.
 */
package com.belbevel.jobhelp.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.MyPublishContract;
import com.belbevel.jobhelp.http.response.SignListBean;
import com.belbevel.jobhelp.presenter.MyPublishPresenter;
import com.belbevel.jobhelp.ui.mine.adapter.MyPublishActionAdapter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的: everybody who signed up for one published job (extra "jobCode"), with attendance,
 * salary and either the proof or a call button per row.
 */
public class MyPublishActivity extends BaseActivity<MyPublishPresenter> implements MyPublishContract.View {

    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;
    private MyPublishActionAdapter mAdapter;
    private String jobCode;
    /**
     * The adapter always holds this one instance; getListSuccess replaces its contents.
     */
    private List<SignListBean.ResultObjectBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.common_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews reads jobCode, so it must run before initDatas sends the request.
        initViews();
        initDatas();
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "报名人员", R.mipmap.common_back_icon, false, true);
        // A missing extra leaves jobCode null, and that null is passed to the presenter unchanged.
        jobCode = getIntent().getStringExtra("jobCode");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Both pull-to-refresh and load-more are off, so the XRecyclerView itself never asks for
        // more data.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        mAdapter = new MyPublishActionAdapter(mContext);
        mAdapter.setList(mList);
        xRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        mPresenter.getAllSignListByJobCode(jobCode);
    }

    @Override
    protected void initInjector() {
        mPresenter = new MyPublishPresenter(mContext);
    }

    @Override
    public void getListSuccess(List<SignListBean.ResultObjectBean> list) {
        // Clearing first keeps a repeated answer from adding the same sign-ups twice; an answer
        // that ListUtil counts as empty leaves the list empty and shows 暂无报名人员.
        mList.clear();
        if (!ListUtil.isEmpty(list)) {
            mList.addAll(list);
        } else {
            showToast("暂无报名人员");
        }
        // The same mList instance is handed over again before the redraw.
        mAdapter.setList(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }
}
