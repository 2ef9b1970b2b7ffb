/*
 * Shows and edits the logged-in user's profile: phone, birthday, school, display name and sex. On
 * creation it fills a UserInfoBody from ESHApplication's mLoginUser and mirrors it into the views,
 * or sends the user to LoginActivity when no user code is present. Sex radio clicks keep the sex
 * field and the button states in step, and the birthday row opens a date dialog. Save copies
 * non-empty view text back into the same body before UserInfoPresenter.updateBaseInfo sends it,
 * and the presenter reports back through the progress, message and success callbacks.
 */
package com.belbevel.jobhelp.ui.mine;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.contract.UserInfoContract;
import com.belbevel.jobhelp.http.requestbody.UserInfoBody;
import com.belbevel.jobhelp.presenter.UserInfoPresenter;
import com.belbevel.jobhelp.ui.login.LoginActivity;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.StringUtil;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /**
     * Created in initDatas and reused on save, so fields left empty in the views keep the values
     * loaded from the login user.
     */
    UserInfoBody userInfoBody;
    /**
     * 1 means male and 0 female; starts at 0 and is set by initUserInfo and by the radio clicks.
     */
    int sex = 0;
    @BindView(R.id.user_info_brithday)
    TextView user_info_brithday;
    @BindView(R.id.user_info_school)
    TextView user_info_school;
    @BindView(R.id.user_info_sex_man)
    RadioButton user_info_sex_man;
    @BindView(R.id.user_info_sex_woman)
    RadioButton user_info_sex_woman;
    @BindView(R.id.user_info_phone)
    TextView user_info_phone;
    @BindView(R.id.save_user_info_btn)
    TextView save_user_info_btn;
    @BindView(R.id.user_info_showname)
    TextView user_info_showname;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Loading user data may start LoginActivity and finish this screen when no user is logged
        // in.
        initDatas();
    }

    @Override
    protected void initViews() {
        //初始化标题
        CommonTitleUtil.initCommonTitle(this, "个人信息", 0, false, true);
    }

    @Override
    protected void initDatas() {
        userInfoBody = new UserInfoBody();
        initUserInfo(userInfoBody);
    }

    @Override
    protected void initInjector() {
        mPresenter = new UserInfoPresenter(mContext);
    }


    @OnClick({R.id.user_info_sex_woman, R.id.user_info_sex_man, R.id.user_info_brithday, R.id.save_user_info_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_info_sex_woman://选择女
                // Both radio buttons are set by hand on each click, keeping one checked and sex
                // matching it.
                user_info_sex_woman.setChecked(true);
                user_info_sex_man.setChecked(false);
                sex = 0;
                break;
            case R.id.save_user_info_btn://保存用户信息
                String birthday, school, mobile;
                // A null text becomes "", other text is turned into a String with + ""; an empty
                // result leaves the birthday loaded from mLoginUser in the body, and school,
                // mobile and showname below follow the same rule.
                if (user_info_brithday.getText() == null) {
                    birthday = "";
                } else {
                    birthday = (user_info_brithday.getText() + "");
                }
                if (StringUtil.isNotEmpty(birthday)) {
                    userInfoBody.birthday = birthday;
                }
                if (user_info_school.getText() == null) {
                    school = "";
                } else {
                    school = (user_info_school.getText() + "");
                }
                if (StringUtil.isNotEmpty(school)) {
                    userInfoBody.school = school;
                }
                if (user_info_phone.getText() == null) {
                    mobile = "";
                } else {
                    mobile = (user_info_phone.getText() + "");
                }
                if (StringUtil.isNotEmpty(mobile)) {
                    userInfoBody.mobile = mobile;
                }
                // Sex is always written, unlike the text fields, as "0" or "1".
                userInfoBody.sex = String.valueOf(sex);
                String showName;
                if (user_info_showname.getText() == null) {
                    showName = "";
                } else {
                    showName = (user_info_showname.getText() + "");
                }
                if (StringUtil.isNotEmpty(showName)) {
                    userInfoBody.showname = showName;
                }
                // The whole body is sent, including userCode and username copied in initUserInfo,
                // which this screen never edits.
                mPresenter.updateBaseInfo(userInfoBody);
                break;
            case R.id.user_info_sex_man://选择男
                user_info_sex_woman.setChecked(false);
                user_info_sex_man.setChecked(true);
                sex = 1;
                break;
            case R.id.user_info_brithday://选择生日
                selectdate(user_info_brithday);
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

    @Override
    public void updateBaseInfoSuccess() {
        showToast("修改用户信息成功");
        // Closes the screen once the presenter reports success.
        finish();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Opens a dialog holding the layout_dataselect DatePicker and writes the chosen date into tv
     * only on the positive button; cancel leaves tv unchanged.
     */
    private void selectdate(final TextView tv) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择日期");
        @SuppressLint("InflateParams") final LinearLayout layout_alert = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_dataselect, null);
        builder.setView(layout_alert);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                DatePicker dp = (DatePicker) layout_alert.findViewById(R.id.datepicker1);

                int year = dp.getYear();
                // DatePicker months count from 0, so index 2 becomes 3.
                int month = dp.getMonth() + 1;//月从0算起
                int day = dp.getDayOfMonth();
                // Parts are joined with dashes and not zero-padded, so month 3 and day 5 appear as
                // 3 and 5 rather than 03 and 05.
                tv.setText(year + "-" + month + "-" + day);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void initUserInfo(UserInfoBody userInfoBody) {
        final UserBean mLoginUser = ESHApplication.getInstance().mLoginUser;
        // A missing user, a missing resultObject or an empty userCode counts as not logged in: a
        // toast is shown, LoginActivity opens, and the screen finishes without touching the views.
        if (mLoginUser == null || mLoginUser.resultObject == null
                || StringUtil.isEmpty(mLoginUser.resultObject.userCode)) {//没有登录
            showToast("请先登录再操作");
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        // Each profile field in the body starts as the login user's value, which is what save
        // falls back to for empty views.
        userInfoBody.userCode = mLoginUser.resultObject.userCode;
        userInfoBody.username = mLoginUser.resultObject.username;
        userInfoBody.showname = mLoginUser.resultObject.showname;
        userInfoBody.mobile = mLoginUser.resultObject.mobile;
        userInfoBody.sex = mLoginUser.resultObject.sex;
        userInfoBody.birthday = mLoginUser.resultObject.birthday;
        userInfoBody.school = mLoginUser.resultObject.school;
        //sex =1 男性   0女性
        if ("0".equals(userInfoBody.sex) || StringUtil.isEmpty(userInfoBody.sex)) {
            // Reached for an empty or "0" sex; any other value, such as "1", takes the male
            // branch.
            sex = 0;
            user_info_sex_woman.setChecked(true);
            user_info_sex_man.setChecked(false);
        } else {
            sex = 1;
            user_info_sex_woman.setChecked(false);
            user_info_sex_man.setChecked(true);
        }
        // setText gets the raw values, so a null field shows as empty text.
        user_info_phone.setText(userInfoBody.mobile);
        user_info_brithday.setText(userInfoBody.birthday);
        user_info_school.setText(userInfoBody.school);
        user_info_showname.setText(userInfoBody.showname);


    }
}
