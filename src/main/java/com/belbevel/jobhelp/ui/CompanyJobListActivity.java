/*
 * Lists the job postings of one followed company page by page and lets the user open a posting or
 * sign up for it. The company code comes from the "company_id" extra. initViews sets up the list
 * and requests page 1, and pull-to-refresh or load-more request further pages through the
 * presenter. Every response arrives in showLastedInfoList, which rebuilds mList on page 1, appends
 * on later pages and records totalPage for the next load-more check. A sign-up from the adapter
 * remembers the posting in item so that giveLoveSuccess can mark it as signed.
 */
package com.belbevel.jobhelp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.CompanyJobListContract;
import com.belbevel.jobhelp.http.response.TruckInfoBean;
import com.belbevel.jobhelp.presenter.CompanyJobListPresenter;
import com.belbevel.jobhelp.ui.adapter.BaseRecyclerViewAdapter;
import com.belbevel.jobhelp.ui.job.JobListItemInfoAdapter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.ListUtil;
import com.belbevel.jobhelp.utils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的公司的招聘信息列表
 * 点击职位 item 显示该职位的详细信息
 */
public class CompanyJobListActivity extends BaseActivity<CompanyJobListPresenter> implements CompanyJobListContract.View, JobListItemInfoAdapter.AdapterCallback {

    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;

    /**
     * Page the next response belongs to. It starts at 1 and is reset to 1 on refresh; both page
     * number and size go to the presenter as strings.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String companyCode;
    /**
     * Taken from the last response. Before any response it is 0, so load-more reports no more
     * pages.
     */
    private int totalPage;
    private JobListItemInfoAdapter mAdapter;
    /**
     * Backing list for the adapter; click positions index into it.
     */
    private List<TruckInfoBean.ResultObjectBean.DatasBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {return R.layout.common_activity;}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initInjector() {mPresenter = new CompanyJobListPresenter(mContext);}

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "关注的公司", R.mipmap.common_back_icon, false, true);
        companyCode = getIntent().getStringExtra("company_id");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        mAdapter = new JobListItemInfoAdapter(mContext, this);
        xRecyclerView.setAdapter(mAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                mPresenter.getCompanyJobList(LoginUtil.getUserId(mContext), companyCode, pageNum + "", pageSize + "");
            }

            @Override
            public void onLoadMore() {
                // Example: with totalPage 3, two load-mores fetch pages 2 and 3, and the next one
                // shows no more.
                if (pageNum < totalPage) {
                    pageNum++;
                    mPresenter.getCompanyJobList(LoginUtil.getUserId(mContext), companyCode, pageNum + "", pageSize + "");
                } else {
                    xRecyclerView.noMoreLoading();
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object value, int position) {
                if (value != null) {
                    Intent intent = new Intent(mContext, JobDetailActivity.class);
                    // The posting code is read from mList at the clicked position, not from value;
                    // value only has to be non-null.
                    intent.putExtra("ptimeCode", mList.get(position).ptimeCode);
                    startActivity(intent);

                }
            }
        });
        mPresenter.getCompanyJobList(LoginUtil.getUserId(mContext), companyCode, pageNum + "", pageSize + "");
    }

    @Override
    protected void initDatas() {


    }

    @Override
    public void showProgress() {showProgressDialog();}

    @Override
    public void hideProgress() {dismissProgressDialog();}

    @Override
    public void requestFail(String error) {showToast(error);}

    /**
     * Sets alreadySign to "1" on the stored posting only; the adapter is not handed a new list
     * here.
     */
    @Override
    public void giveLoveSuccess() {item.alreadySign = "1";}

    @Override
    public void showLastedInfoList(TruckInfoBean.ResultObjectBean data) {
        // Runs for every response: the first load, a refresh or a load-more.
        xRecyclerView.refreshComplete();
        // Page 1 replaces the rows: the list is emptied and handed to the adapter before the new
        // rows are appended.
        if (pageNum == 1) {
            mList.clear();
            mAdapter.setList(mList);
        }
        totalPage = data.totalPage;
        List<TruckInfoBean.ResultObjectBean.DatasBean> datas = data.datas;
        // An empty page adds nothing and shows a toast.
        if (!ListUtil.isEmpty(datas)) {
            mList.addAll(datas);
            mAdapter.setList(mList);
        } else {
            showToast("您查询的结果为空");
        }
    }

    /**
     * Set by jobBaoming to the last posting a sign-up was sent for.
     */
    TruckInfoBean.ResultObjectBean.DatasBean item;//报名的职位

    /**
     * 职位报名
     *
     * @param item
     */
    @Override
    public void jobBaoming(TruckInfoBean.ResultObjectBean.DatasBean item) {
        mPresenter.giveLove(LoginUtil.getUserId(mContext), item.ptimeCode);
        this.item = item;
    }

}
