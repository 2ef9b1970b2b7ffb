/*
 * Collects feedback text from the user and submits it through SurgestbackPresenter. The submit
 * button checks that the suggestion is not empty, builds a map holding the user code and the text,
 * and calls SurgestCall. The presenter drives showProgress and hideProgress and ends with
 * SurgestSucess or SurgestFail.
 */
package com.belbevel.jobhelp.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.SurgestbackContract;
import com.belbevel.jobhelp.presenter.SurgestbackPresenter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.LoginUtil;

import java.util.HashMap;

public class SurgestCallbackActivity extends BaseActivity<SurgestbackPresenter> implements SurgestbackContract.View {


    @BindView(R.id.my_surgistion)
    EditText my_surgistion;
    @BindView(R.id.myphone_or_mail)
    EditText myphone_or_mail;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_suegest_callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initDatas() {


    }

    @Override
    protected void initInjector() {
        // The presenter gets the activity itself as its context.
        mPresenter = new SurgestbackPresenter(this);

    }

    @Override
    protected void initViews() {
        //初始化标题
        CommonTitleUtil.initCommonTitle(this, "用户反馈", 0, false, true);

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
    public void SurgestSucess() {
        // On success a thank-you toast is shown and the screen closes; on failure the screen stays
        // open with the error shown.
        showToast("提交成功，谢谢您宝贵的反馈");
        finish();
    }

    @Override
    public void SurgestFail(String errMsg) {
        showToast(errMsg);
    }


    @OnClick({R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok://提交
                String mysurgestion = my_surgistion.getText().toString().trim();
                String phoneOrMail = myphone_or_mail.getText().toString().trim();
                // Text is trimmed first, so input made only of spaces counts as empty and nothing
                // is sent.
                if (TextUtils.isEmpty(mysurgestion)) {
                    showToast("建议或意见不能为空");
                    return;
                } else {
                    HashMap<String, String> map = new HashMap<String, String>();
                    // userCode is read from LoginUtil at the moment of submitting.
                    map.put("userCode", LoginUtil.getUserId(mContext));
                    map.put("content", mysurgestion);
                    mPresenter.SurgestCall(map);

                }

                break;
        }
    }
}
