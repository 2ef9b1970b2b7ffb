/*
 * Screen where the user binds a phone number: they request an SMS code for a number, then submit
 * the phone, code and password, and on success MainActivity is started. onClick validates the
 * input and calls the presenter. The presenter answers through the CodeLoginContract.View methods,
 * which show toasts or navigate. The number a code was requested for is kept in telPhone, and a
 * submission is refused unless the phone field still matches it. The password passes through
 * MD5Utils.md5Password before it is sent.
 */
package com.belbevel.jobhelp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.CodeLoginContract;
import com.belbevel.jobhelp.http.requestbody.CodeLoginBody;
import com.belbevel.jobhelp.presenter.CodeLoginPresenter;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.StringUtil;
import com.belbevel.jobhelp.utils.Util;
import com.belbevel.jobhelp.utils.VerifyCodeCount;

import java.util.HashMap;

public class CodeLoginActivity extends BaseActivity<CodeLoginPresenter> implements CodeLoginContract.View {


    @BindView(R.id.register_phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.register_ver_code_edit)
    EditText mVerCodeEdit;
    @BindView(R.id.register_get_ver_code_btn)
    Button mGetVerCodeBtn;
    @BindView(R.id.login_password_edit)
    EditText mPasswordEdit;
    @BindView(R.id.login_password_show_or_hide)
    CheckBox mPasswordCheckBox;

    /**
     * Created in initViews with the get-code button and started after each code request.
     */
    private VerifyCodeCount mVerifyCodeCount;
    /**
     * Sent as the type value of every code request; nothing in this class changes it.
     */
    private String type="2";
    /**
     * Read from the starting intent's extras; it stays null when there are none and is then passed
     * as null into CodeLoginBody.
     */
    private String userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent().getExtras()!=null){
            userId=getIntent().getExtras().getString("userId");
        }
        initViews();
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this,"绑定手机号", R.mipmap.common_back_icon,false,true);
        mVerifyCodeCount = new VerifyCodeCount(45*1000, 100, mGetVerCodeBtn);
        hideSoftInputFromWindow(mPhoneEdit);
        hideSoftInputFromWindow(mVerCodeEdit);
        hideSoftInputFromWindow(mPasswordEdit);
        mPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text and unchecked masks it; the cursor is
                // moved to the end in both cases because replacing the transformation method
                // resets the selection.
                if(isChecked){
                    mPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPasswordEdit.setSelection(mPasswordEdit.getText().length());
                }    //如果选中，显示密码
                else {
                    mPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPasswordEdit.setSelection(mPasswordEdit.getText().length());
                } //否则隐藏密码
            }
        });
    }

    @Override
    protected void initInjector() {
        mPresenter=new CodeLoginPresenter(mContext);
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
    public void showVerCode(String msg) {
        // msg is ignored; the toast names the number stored in telPhone when the request was made.
        showToast("验证码已发送至："+telPhone);
    }

    @Override
    public void showVerCodeFail(String msg) {
        showToast(msg);
        mVerifyCodeCount.onFinish();
    }

    @Override
    public void registerSuccess() {
        // Request code 1000 is passed, but this class does not override onActivityResult.
        startActivityForResult(new Intent(mContext,MainActivity.class),1000);
    }

    @Override
    public void registerFail(String msg) {
        showToast(msg);
    }
    private String telPhone;
    @OnClick({R.id.register_btn, R.id.register_get_ver_code_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_get_ver_code_btn:
                // telPhone is overwritten on every tap before validation, so an invalid entry
                // still replaces the number the last code was sent to.
                telPhone = mPhoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(telPhone)) {
                    showToast("请输入手机号码");
                } else if (!Util.isPhoneNumber(telPhone)) {
                    showToast("请输入正确的手机号码");
                } else {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("username", telPhone);
                    map.put("type", type);
                    mPresenter.getVerCode(map);
                    // The countdown starts right after the request is sent, without waiting for
                    // the presenter's answer.
                    mVerifyCodeCount.start();
                }
                break;
            case R.id.register_btn:
                 // The checks run in order: empty phone, phone format, empty code, phone matching
                 // telPhone, empty password; the first failure shows its toast and nothing is
                 // sent.
                 String phone = mPhoneEdit.getText().toString().trim();
                String vercode = mVerCodeEdit.getText().toString().trim();
                String passWord= mPasswordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                } else if (!Util.isPhoneNumber(phone)) {
                    showToast("请输入正确的手机号码");
                } else if (StringUtil.isEmpty(vercode)) {
                    showToast("短信验证码不能为空");
                    return;
                }else if(!phone.equals(telPhone)){
                    showToast("当前手机号码与获取验证码的手机号码不匹配，请重新获取短信验证码");
                    return;
                }
                 else if (TextUtils.isEmpty(passWord)) {
                    showToast("请输入密码");
                }else{
                    CodeLoginBody body=new CodeLoginBody(userId,phone,vercode,MD5Utils.md5Password(passWord));
                    mPresenter.codeLogin(body);
                }
                break;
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
}
