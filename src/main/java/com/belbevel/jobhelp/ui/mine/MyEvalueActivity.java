/*
 * Evaluation screen for a job. It reads jobCode and companyCode from the intent, lets the user
 * pick a grade of 1 to 5 stars and type a description, and on confirm sends a PushEvalueBody
 * through MyEvaluePresenter. The presenter answers through logOutSucess, which shows a toast and
 * closes the screen, or through logOutFail, which shows the error. A text watcher keeps a
 * character counter next to the input up to date.
 */
package com.belbevel.jobhelp.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.MyEvalueContract;
import com.belbevel.jobhelp.http.requestbody.PushEvalueBody;
import com.belbevel.jobhelp.presenter.MyEvaluePresenter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.StringUtil;

public class MyEvalueActivity extends BaseActivity<MyEvaluePresenter> implements MyEvalueContract.View {

    @BindView(R.id.iv_star1)
    ImageView iv_star1;
    @BindView(R.id.iv_star2)
    ImageView iv_star2;
    @BindView(R.id.iv_star3)
    ImageView iv_star3;
    @BindView(R.id.iv_star4)
    ImageView iv_star4;
    @BindView(R.id.iv_star5)
    ImageView iv_star5;
    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.et_tip)
    TextView et_tip;

    private String jobCode;
    private String companyCode;

    /**
     * Empty until a star is tapped, so confirming before any tap sends an empty grade.
     */
    private String grade = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_evalue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initInjector() {
        mPresenter = new MyEvaluePresenter(mContext);
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "评价", R.mipmap.common_back_icon, false, true);
        jobCode = getIntent().getStringExtra("jobCode");
        companyCode = getIntent().getStringExtra("companyCode");

        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against a fixed 100; for example, "hello" shows
                // "5/100". The 100 is display text only, and this watcher enforces no limit.
                if (!StringUtil.isEmpty(s.toString())) {
                    et_tip.setText(s.toString().length() + "/" + "100");
                } else {
                    et_tip.setText("0/100");
                }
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
    public void logOutSucess() {
        showToast("评价成功");
        finish();
    }

    @Override
    public void logOutFail(String message) {
        showToast(message);
    }

    @OnClick({R.id.iv_star1, R.id.iv_star2, R.id.iv_star3, R.id.iv_star4, R.id.iv_star5, R.id.comfirm_push})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping star n sets grade to n, selects stars 1 to n and deselects the rest, so the
            // row shows the stored grade. For example, star 3 sets "3" and lights three stars.
            case R.id.iv_star1:
                grade = "1";

                iv_star1.setSelected(true);
                iv_star2.setSelected(false);
                iv_star3.setSelected(false);
                iv_star4.setSelected(false);
                iv_star5.setSelected(false);
                break;
            case R.id.iv_star2:
                grade = "2";

                iv_star1.setSelected(true);
                iv_star2.setSelected(true);
                iv_star3.setSelected(false);
                iv_star4.setSelected(false);
                iv_star5.setSelected(false);
                break;
            case R.id.iv_star3:
                grade = "3";

                iv_star1.setSelected(true);
                iv_star2.setSelected(true);
                iv_star3.setSelected(true);
                iv_star4.setSelected(false);
                iv_star5.setSelected(false);
                break;
            case R.id.iv_star4:
                grade = "4";

                iv_star1.setSelected(true);
                iv_star2.setSelected(true);
                iv_star3.setSelected(true);
                iv_star4.setSelected(true);
                iv_star5.setSelected(false);
                break;
            case R.id.iv_star5:
                grade = "5";

                iv_star1.setSelected(true);
                iv_star2.setSelected(true);
                iv_star3.setSelected(true);
                iv_star4.setSelected(true);
                iv_star5.setSelected(true);
                break;

            case R.id.comfirm_push:
                // The description is trimmed before sending, and grade is whichever star was
                // tapped last.
                String desc = et_text.getText().toString().trim();
                PushEvalueBody body = new PushEvalueBody();
                body.companyCode = companyCode;
                body.discussDesc = desc;
                body.discussGrade = grade;
                body.ptimeCode = jobCode;
                // The user code comes from the stored login rather than from the intent.
                body.userCode = LoginUtil.getUserId(mContext);
                mPresenter.pushEvalue(body);
                break;

        }

    }
}
