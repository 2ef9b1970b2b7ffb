/*
 * Lets the logged-in user edit one profile field in a single EditText. The "type" intent extra
 * picks the field: "1" for the nickname (name), "2" for the introduction (showname) and "3" for
 * the contact (mobile). onCreate turns the extra into type and title, loads the user from
 * ESHApplication's mLoginUser, and then prefills the field from the matching property. The save
 * button trims the text and sends it, with the user's userCode, to the matching
 * ModifyInfoPresenter method. The presenter answers through modifySuccess or modifyFail and drives
 * the dialog through showProgress and hideProgress.
 */
package com.belbevel.jobhelp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.contract.ModifyUserInfoContract;
import com.belbevel.jobhelp.http.requestbody.UpdateContactBody;
import com.belbevel.jobhelp.http.requestbody.UpdateIntroductionBody;
import com.belbevel.jobhelp.http.requestbody.UpdateUsernameBody;
import com.belbevel.jobhelp.presenter.ModifyInfoPresenter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.Util;

public class ModifyUserInfoActivity extends BaseActivity<ModifyInfoPresenter> implements ModifyUserInfoContract.View {


    @BindView(R.id.nickname_edit)
    EditText mNickname;

    /**
     * Raw "type" extra, compared again in initViews, onClick and modifySuccess. A value other than
     * "1", "2" or "3" leaves title null and prefills nothing, and save then makes no presenter
     * call.
     */
    private String type;
    private String title;
    /**
     * Profile of the logged-in user, set once in initDatas. initViews uses it for the prefill and
     * onClick uses it for the userCode.
     */
    private UserBean.ResultObjectBean mUserBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dealIntent must run before initViews, because initViews reads both title and type.
        // initViews reads the user that initDatas loads, so the data comes first.
        dealIntent(getIntent());
        initDatas();
        initViews();

    }

    /**
     * Only these three exact strings match, so a missing extra (null) leaves title null rather
     * than failing here.
     */
    private void dealIntent(Intent intent) {
        type = intent.getStringExtra("type");
        if ("1".equals(type)) {
            title = "昵称";
        } else if ("2".equals(type)) {
            title = "介绍";
        } else if ("3".equals(type)) {
            title = "联系方式";
        }
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this,title,0,false,true);
        if ("1".equals(type)){
            mNickname.setHint("请输入昵称");
            String name = mUserBean.name;
            if (!TextUtils.isEmpty(name)){
                mNickname.setText(name);
                // Puts the cursor after the prefilled text, e.g. a 5-character name places it at
                // position 5.
                mNickname.setSelection(name.length());
            }
        }else if ("2".equals(type)){
            //介绍
            mNickname.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = mNickname.getLayoutParams();
                    layoutParams.height = Util.dpToPixel(mContext, 200);
                    mNickname.setGravity(Gravity.START);
                    mNickname.setLayoutParams(layoutParams);
                }
            });
            mNickname.setHint("请输入介绍");
            String showname = mUserBean.showname;
            if (!TextUtils.isEmpty(showname)){
                mNickname.setText(showname);
                mNickname.setSelection(showname.length());
            }
        }else if ("3".equals(type)){
            mNickname.setHint("请输入联系方式");
            String mobile = mUserBean.mobile;
            if (!TextUtils.isEmpty(mobile)){
                mNickname.setText(mobile);
                mNickname.setSelection(mobile.length());
            }
        }
        hideSoftInputFromWindow(mNickname);
    }

    @Override
    protected void initDatas() {
        // initViews and onClick dereference this value without a check, so a login user with a
        // resultObject must exist before this screen opens.
        mUserBean = ESHApplication.getInstance().mLoginUser.resultObject;
    }

    @Override
    protected void initInjector() {
        mPresenter = new ModifyInfoPresenter(mContext);
    }

    @OnClick(R.id.modify_user_info_button)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modify_user_info_button:

                // Trimming makes whitespace-only input count as empty: "  " becomes "" and the
                // field's hint is shown as the toast instead of sending a request.
                String content = mNickname.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast(mNickname.getHint().toString());
                    return;
                }
                // Each type goes to its own presenter method and request body, but all of them are
                // keyed by the same userCode.
                if ("1".equals(type)){
                    mPresenter.updapteUserName(new UpdateUsernameBody(mUserBean.userCode,content));
                }else if ("2".equals(type)){
                    mPresenter.updateIntroduction(new UpdateIntroductionBody(mUserBean.userCode,content));
                }else if ("3".equals(type)){
                    mPresenter.updatePhone(new UpdateContactBody(mUserBean.userCode,content));
                }
                break;
        }
    }


    @Override
    public void modifySuccess() {
        if ("1".equals(type)){
            showToast("修改昵称成功");
        }else if ("2".equals(type)){
            showToast("修改介绍成功");
        }else if ("3".equals(type)){
            showToast("修改联系方式成功");
        }
        // RESULT_OK is set before finish, so an activity that started this one for a result
        // receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void modifyFail(String msg) {
        // The screen stays open on failure, so the typed text is still there for another try.
        showToast(msg);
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
