/*
 * Lets a company user edit the company description. When data is initialised it reads the
 * logged-in user's companyCode, and it closes the screen at once for users who have none. On the
 * OK button it passes that code and the typed text to the presenter. The presenter reports back
 * through the view callbacks, and a successful update closes the screen.
 */
package com.belbevel.jobhelp.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.CompanyDescContract;
import com.belbevel.jobhelp.presenter.CompanyDescPresenter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.StringUtil;

/**
 * 公司描述
 */
public class CompanyDescActivity extends BaseActivity<CompanyDescPresenter> implements CompanyDescContract.View {


    @BindView(R.id.my_surgistion)
    EditText my_surgistion;

    /**
     * Empty until initDatas fills it from the login user. The click handler sends whatever value
     * it holds at that moment.
     */
    String companyCode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_desc;
    }

    @Override
    protected void initInjector() {
        mPresenter = new CompanyDescPresenter(this);
    }


    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "公司描述", 0, false, true);
    }

    @Override
    protected void initDatas() {
        companyCode=LoginUtil.getLoginUser(mContext).resultObject.companyCode;
        // An empty code means the account is not a company account. The toast is shown and
        // finish() ends the screen, but initDatas itself returns normally.
        if(StringUtil.isEmpty(companyCode)){
            showToast("您不是公司用户，无法操作");
            finish();
        }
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
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void updateCompanyDescSucess() {
        finish();
    }

    @OnClick(R.id.btn_ok)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_ok:
                // The text is sent exactly as typed, with no trim and no emptiness check, so an
                // empty description still reaches the presenter.
                String desc=my_surgistion.getText().toString();
                mPresenter.updateCompanyDesc(companyCode,desc);
                break;
        }
    }
}
