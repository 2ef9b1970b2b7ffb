/*
 * Shows the signed-in user's online tasks as a single list that cannot be pulled to refresh or
 * paged, and opens a task's detail screen when a row is tapped. initViews sets up the list and
 * adapter, then asks the presenter for the tasks of the user id that LoginUtil returns. Results
 * come back through the contract callbacks: showOnlineTaskList refills the list, and
 * getDiscoverListFail shows a toast. The adapter calls jobBaoming with a task code, and the
 * activity forwards it to the presenter's sign-up request along with the user id.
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
import com.belbevel.jobhelp.contract.OnlineTaskContract;
import com.belbevel.jobhelp.http.response.OnlineTaskBean;
import com.belbevel.jobhelp.presenter.OnlineTaskPresenter;
import com.belbevel.jobhelp.ui.adapter.BaseRecyclerViewAdapter;
import com.belbevel.jobhelp.ui.adapter.OnlineTaskAdapter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.ListUtil;
import com.belbevel.jobhelp.utils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class OnlineTaskActivity extends BaseActivity<OnlineTaskPresenter> implements OnlineTaskContract.View, OnlineTaskAdapter.AdapterCallback{

    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;
    /**
     * Backing list owned by the activity. showOnlineTaskList refills it in place and hands this
     * same instance to the adapter.
     */
    private List<OnlineTaskBean.ResultObjectBean> mTaskList = new ArrayList<>();
    private OnlineTaskAdapter mAdapter;

    @Override
    protected void initInjector() {
        // initViews dereferences mPresenter, so this has to run before initViews does.
        mPresenter = new OnlineTaskPresenter(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews reads xRecyclerView and mPresenter, so it runs only after super.onCreate has
        // returned.
        initViews();
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this,"线上任务",R.mipmap.common_back_icon,false,true);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerView.setLoadingMoreEnabled(false);//设置不支持加载更多
        xRecyclerView.setPullRefreshEnabled(false);//设置不支持下拉刷新
        mAdapter = new OnlineTaskAdapter(mContext,this);
        xRecyclerView.setAdapter(mAdapter);
        // Loads the tasks once per initViews call. Refresh and load-more are turned off above, so
        // nothing else in this class reloads the list.
        mPresenter.getOnlineTaskInfo(LoginUtil.getUserId(mContext));
        //设置每个item的点击事件
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {

                Intent taskdetailintent = new Intent(mContext,OnlineTaskDetailActivity.class);
                // The item is cast to ResultObjectBean, and its onlineCode goes under the key
                // "ptimeCode", which OnlineTaskDetailActivity reads back as its jobId.
                taskdetailintent.putExtra("ptimeCode",((OnlineTaskBean.ResultObjectBean)item).onlineCode);
                mContext.startActivity(taskdetailintent);
            }
        });
    }

    @Override
    protected void initDatas() {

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
    public void showOnlineTaskList(List<OnlineTaskBean.ResultObjectBean> list) {
        // Clearing first means a null or empty result leaves an empty list, not the rows from the
        // last load.
        mTaskList.clear();
        if(!ListUtil.isEmpty(list)){
            mTaskList.addAll(list);
        }
        // The adapter gets the same mTaskList instance on every load. It needs the notify call to
        // redraw.
        mAdapter.setList(mTaskList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void jobBaoming(String taskCode) {

        // The user id is read again from LoginUtil on each tap rather than cached.
        mPresenter.SignedOnlineTask(LoginUtil.getUserId(mContext),taskCode);
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain load_main_layout, because the binding requires that view.
        return R.layout.common_activity;
    }
}
