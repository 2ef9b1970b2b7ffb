/*
 * Shows internships at well-known companies as a single, unpaged list. initViews turns off refresh
 * and load-more, sets the adapter and asks the presenter once for the current user's list.
 * showCompanyPracticeList replaces mList with each result. Tapping a row opens
 * PractiseDetailActivity for that row, and the adapter's sign-up callback goes straight to the
 * presenter with the program code.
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
import com.belbevel.jobhelp.contract.CompanyPracticeContract;
import com.belbevel.jobhelp.http.response.CompanyPracticeBean;
import com.belbevel.jobhelp.presenter.CompanyPracticePresenter;
import com.belbevel.jobhelp.ui.adapter.BaseRecyclerViewAdapter;
import com.belbevel.jobhelp.ui.adapter.CompanyPracticeAdapter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.ListUtil;
import com.belbevel.jobhelp.utils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

/*
* 实习生
*
* */
public class CompanyPracticeActivity extends BaseActivity<CompanyPracticePresenter> implements CompanyPracticeContract.View, CompanyPracticeAdapter.AdapterCallback {

    @BindView(R.id.load_main_layout)
    XRecyclerView xRecyclerView;

    private CompanyPracticeAdapter mAdapter;
    private List<CompanyPracticeBean.ResultObjectBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {return R.layout.common_activity;}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initInjector() {mPresenter = new CompanyPracticePresenter(mContext);}

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "名企实习", R.mipmap.common_back_icon, false, true);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With both turned off, the list changes only when the single request made below returns.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
         mAdapter = new CompanyPracticeAdapter(mContext, this);
        xRecyclerView.setAdapter(mAdapter);
        mPresenter.getCompanyPracticeInfo(LoginUtil.getUserId(mContext));
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object value, int position) {
         // The row value is cast directly to the bean type. Its fieldCode is sent under the
         // "ptimeCode" key.
         CompanyPracticeBean.ResultObjectBean bean= (CompanyPracticeBean.ResultObjectBean)value;
                Intent intent = new Intent(mContext, PractiseDetailActivity.class);
                intent.putExtra("ptimeCode", bean.fieldCode);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void initDatas() {}

    @Override
    public void showProgress() {showProgressDialog();}

    @Override
    public void hideProgress() {dismissProgressDialog();}

    @Override
    public void getDiscoverListFail(String error) {showToast(error);}

    @Override
    public void showCompanyPracticeList(List<CompanyPracticeBean.ResultObjectBean> datas) {
        // The list is cleared before the emptiness check, so a null or empty result empties the
        // screen instead of keeping the old rows.
        mList.clear();
        if (!ListUtil.isEmpty(datas)) {
            mList.addAll(datas);
        }
        mAdapter.setList(mList);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void jobBaoming(String code) {mPresenter.SignedCompanyPractice(LoginUtil.getUserId(mContext), code);}
}
