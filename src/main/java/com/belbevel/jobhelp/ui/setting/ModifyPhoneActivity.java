/*
 * Changes the account's phone number in two steps. The code-request button validates the typed
 * number, stores it in telPhone, asks the presenter for an SMS code and starts a countdown on that
 * button. The submit button checks the input again, requires a code, and insists that the current
 * number equals telPhone before it sends a ModifyPhoneBody. Presenter callbacks show toasts, end
 * the countdown when the code request fails, and close the screen once the change succeeds. The
 * current login number appears masked at the top.
 */
package com.belbevel.jobhelp.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.ModifyPhoneContract;
import com.belbevel.jobhelp.http.requestbody.ModifyPhoneBody;
import com.belbevel.jobhelp.presenter.ModifyPhonePresenter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.StringUtil;
import com.belbevel.jobhelp.utils.Util;
import com.belbevel.jobhelp.utils.VerifyCodeCount;

import java.util.HashMap;

public class ModifyPhoneActivity extends BaseActivity<ModifyPhonePresenter> implements ModifyPhoneContract.View {
    /**
     * Sent as the "type" value with every code request, and never changed in this class.
     */
    private String type = "2";
    /**
     * The number from the latest tap on the code button. It stays null until that button is
     * tapped, so submitting before any request fails the match check further down.
     */
    private String telPhone;
    @BindView(R.id.register_phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.register_ver_code_edit)
    EditText mVerCodeEdit;
    @BindView(R.id.register_get_ver_code_btn)
    Button mGetVerCodeBtn;
    private VerifyCodeCount mVerifyCodeCount;
    @BindView(R.id.tv_old_phone)
    TextView tv_old_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "修改手机号", R.mipmap.common_back_icon, false, true);
        // A countdown of 60 000 ms ticking every 100 ms and driving mGetVerCodeBtn. It must exist
        // before any click or onDestroy uses it.
        mVerifyCodeCount = new VerifyCodeCount(60 * 1000L, 100L, mGetVerCodeBtn);
        hideSoftInputFromWindow(mPhoneEdit);
        hideSoftInputFromWindow(mVerCodeEdit);
        // Masks the middle four digits of each run of eleven digits, e.g. 13812345678 shows as
        // 138****5678; text without eleven consecutive digits is shown unchanged.
        String oldPhone = LoginUtil.getLoginPhone(mContext).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        tv_old_phone.setText(oldPhone);
    }
    @Override
    protected void initInjector() {
        mPresenter = new ModifyPhonePresenter(mContext);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVerifyCodeCount.onFinish();
    }

    @Override
    public void showVerCode(String code) {
        // The code argument is not used; the toast names telPhone, the number the request was sent
        // for.
        showToast("验证码已发送至：" + telPhone);
    }

    @Override
    public void showVerCodeFail(String msg) {
        showToast(msg);
        // The countdown was started as soon as the request was handed off, so the failure callback
        // ends it here.
        mVerifyCodeCount.onFinish();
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
    public void registerSuccess() {
        showToast("手机号修改成功");
        finish();
    }

    @Override
    public void registerFail(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.register_btn, R.id.register_get_ver_code_btn})
    public void onClick(View v) {
        if (v.getId() == R.id.register_get_ver_code_btn) {
            // telPhone is assigned before validation, so even a rejected entry replaces the
            // earlier requested number and forces a new request before submitting.
            telPhone = mPhoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(telPhone)) {
                showToast("请输入手机号码");
                return;
            }
            if (!Util.isPhoneNumber(telPhone)) {
                showToast("请输入正确的手机号码");
                return;
            }

            HashMap<String, String> map = new HashMap<>();
            map.put("username", telPhone);
            map.put("type", type);
            mPresenter.getVerCode(map);

            // The countdown starts right after the request is handed to the presenter, without
            // waiting for its reply.
            mVerifyCodeCount.start();
            return;
        }

        if (v.getId() == R.id.register_btn) {
            String phone = mPhoneEdit.getText().toString().trim();
            String verCode = mVerCodeEdit.getText().toString().trim();

            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号码");
                return;
            }
            if (!Util.isPhoneNumber(phone)) {
                showToast("请输入正确的手机号码");
                return;
            }
            if (StringUtil.isEmpty(verCode)) {
                showToast("短信验证码不能为空");
                return;
            }
            // Ties the submission to the number the code was sent to: requesting for 13800000000
            // and then editing the field to 13900000000 is rejected here.
            if (!phone.equals(telPhone)) {
                showToast("当前手机号码与获取验证码的手机号码不匹配，请重新获取短信验证码");
                return;
            }

            // The body combines the stored user id and user name with the typed code and the new
            // number; codeLogin is the presenter call that submits the change.
            ModifyPhoneBody modifyPhoneBody = new ModifyPhoneBody(LoginUtil.getUserId(mContext),LoginUtil.getUserName(mContext),verCode,phone);
            mPresenter.codeLogin(modifyPhoneBody);
        }
    }
}
