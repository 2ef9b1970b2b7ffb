/*
 * Shows a paged list of entries for the circle named by the "connect_id" extra. initViews turns on
 * pull-to-refresh and load-more and requests page 1. A refresh resets pageNum to 1, and load-more
 * asks for the next page only while pageNum is below totalPage. showConvenientList records
 * totalPage from each answer, starts the list over when page 1 arrives and appends any later page
 * to mList. Tapping a row opens FriendDetailActivity with that row's noteId under the "note_id"
 * extra.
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
import com.belbevel.jobhelp.bean.FriendsNewsBean;
import com.belbevel.jobhelp.contract.FriendContactContract;
import com.belbevel.jobhelp.presenter.FriendContactPresenter;
import com.belbevel.jobhelp.ui.adapter.BaseRecyclerViewAdapter;
import com.belbevel.jobhelp.ui.adapter.FriendContactAdapter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.ListUtil;
import com.belbevel.jobhelp.utils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendContactActivity extends BaseActivity<FriendContactPresenter> implements FriendContactContract.View {


    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;
    private FriendContactAdapter mAdapter;
    private String connectId; //人脉圈Id
    /**
     * A 1-based number for the page most recently requested. The loading listener moves it up, and
     * requestFail moves it back down.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Stays zero until the first answer arrives, so a load-more before that hits noMoreLoading,
     * because 1 < 0 is false.
     */
    private int totalPage;
    private List<FriendsNewsBean.ResultObjectBean.DatasBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.common_activity;
    }

    @Override
    protected void initInjector() {
        mPresenter = new FriendContactPresenter(mContext);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(FriendContactActivity.this, "关注的圈友"
                , R.mipmap.common_back_icon, false, true);

        connectId = getIntent().getStringExtra("connect_id");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        mAdapter = new FriendContactAdapter(mContext);
        xRecyclerView.setAdapter(mAdapter);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // pageNum is reset before the request so that showConvenientList clears mList when
                // page 1 comes back.
                pageNum =1;
                mPresenter.getFriendsList(connectId, "" + pageNum, "" + pageSize, LoginUtil.getUserId(mContext));
            }

            @Override
            public void onLoadMore() {
                // For example, with totalPage 3 and pageNum 2, page 3 is requested. At pageNum 3
                // the test 3 < 3 fails and noMoreLoading is called.
                if (pageNum < totalPage) {
                    pageNum ++;
                    mPresenter.getFriendsList(connectId, "" + pageNum, "" + pageSize, LoginUtil.getUserId(mContext));
                } else {
                    xRecyclerView.noMoreLoading();
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object obj, int position) {
                // obj is cast to DatasBean, so the adapter must hand back row objects of that
                // type.
                if (obj != null) {
                    FriendsNewsBean.ResultObjectBean.DatasBean mBean = (FriendsNewsBean.
                            ResultObjectBean.DatasBean) obj;
                    Intent mIntent = new Intent(mContext, FriendDetailActivity.class);
                    mIntent.putExtra("note_id", mBean.noteId);
                    startActivity(mIntent);
                }
            }
        });

        // This is the first load, and pageNum is still 1 here.
        mPresenter.getFriendsList(connectId, "" + pageNum, "" + pageSize, LoginUtil.getUserId(mContext));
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
    public void showConvenientList(FriendsNewsBean.ResultObjectBean bean) {
        // Called on every answer, whether it came from a refresh or from a load-more.
        xRecyclerView.refreshComplete();
        totalPage = bean.totalPage;
        // On page 1 the old rows are dropped and the adapter is given the emptied list, so a
        // refresh that returns nothing shows an empty list.
        if (pageNum == 1) {
            mList.clear();
            mAdapter.setList(mList);
        }
        List<FriendsNewsBean.ResultObjectBean.DatasBean> mDatas = bean.datas;//获取列表
        // An empty page adds no rows.
        if (!ListUtil.isEmpty(mDatas)) {
            mList.addAll(mDatas);
            mAdapter.setList(mList);
        }
    }

    @Override
    public void requestFail(String msg) {
        showToast(msg);
        // A failed page is asked for again by the next load-more, and the spinner stops.
        if (pageNum > 1) pageNum--;
        xRecyclerView.refreshComplete();
    }
}
