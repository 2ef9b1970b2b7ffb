/*
 * Shows a list of drafts that MydraftListPresenter fetches for the logged-in user's company code
 * and the "pageType" intent extra, then returns the chosen draft's id to the caller as the
 * activity result. The presenter calls back into showDragList with the list, into updateSignList
 * after a delete, and into getDiscoverListFail with an error message. The adapter calls back into
 * jobDelete and jobUse. Pull refresh and load more are both off, so the list reloads only on start
 * and after a deletion.
 */
package com.belbevel.jobhelp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.MydraftListContract;
import com.belbevel.jobhelp.http.response.DragftListBean;
import com.belbevel.jobhelp.presenter.MydraftListPresenter;
import com.belbevel.jobhelp.ui.mine.adapter.MydraftListAdapter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class MydraftListActivity extends BaseActivity<MydraftListPresenter>
		implements MydraftListContract.View, MydraftListAdapter.AdapterCallback {

	private MydraftListAdapter mAdapter;

	@BindView(R.id.load_main_layout)
	XRecyclerView xRecyclerView;

	
	private String pageType;
	/**
	 * The adapter is given this same list object each time; showDragList clears and refills it in
	 * place.
	 */
	private List<DragftListBean.ResultObjectBean> mList = new ArrayList<>();

	@Override
	protected void initInjector() {
		mPresenter = new MydraftListPresenter(mContext);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews uses xRecyclerView at once, so the view must already be bound when this runs
		// after super.onCreate.
		initViews();
	}

	@Override
	protected void initDatas() {
	}

	@Override
	protected void initViews() {

		CommonTitleUtil.initCommonTitle(this, "草稿箱",
				R.mipmap.common_back_icon, false, true);
		xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		xRecyclerView.setLoadingMoreEnabled(false);
		xRecyclerView.setPullRefreshEnabled(false);
		mAdapter = new MydraftListAdapter(mContext, this);
		xRecyclerView.setAdapter(mAdapter);
		
		// This is null when the caller passes no "pageType" extra; the stored value is reused by
		// updateSignList so a reload asks for the same draft type.
		pageType = getIntent().getStringExtra("pageType");
		
		// This assumes a logged-in user: mLoginUser and its resultObject are read directly to get
		// the company code.
		mPresenter.getDragftList(ESHApplication.getInstance().mLoginUser.resultObject.companyCode, pageType);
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
	public void updateSignList() {
		showToast("删除成功");
		// Fetches again with the same company code and pageType, so the deleted draft disappears
		// from the list.
		mPresenter.getDragftList(ESHApplication.getInstance().mLoginUser.resultObject.companyCode, pageType);
	}



	@Override
	protected int getLayoutResId() {
		return R.layout.common_activity;
	}

	@Override
	public void showDragList(List<DragftListBean.ResultObjectBean> list) {
		// The list is cleared before the empty check, so a null or empty result leaves an empty
		// list instead of the old rows.
		mList.clear();
		if (!ListUtil.isEmpty(list)) {
			mList.addAll(list);
		}
		mAdapter.setList(mList);
		mAdapter.notifyDataSetChanged();
	}
	
	
	@Override
	public void jobDelete(String jobId) {
		// 删除草稿箱
		mPresenter.deleteJobDragft(jobId);
	}

	@Override
	public void jobUse(String jobId) {
		// Hands the draft id back under "ptimeTemplateId" with RESULT_OK, and then closes this
		// screen so the caller's onActivityResult can read it.
		Intent intent = new Intent();
		intent.putExtra("ptimeTemplateId", jobId);
		setResult(RESULT_OK, intent);
		finish();

	}

}
