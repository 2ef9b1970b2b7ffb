package com.belbevel.jobhelp.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;

/**
 * Attendance dialog: full attendance, absent or a custom salary, plus the blacklist flag and the
 * "settle offline with honey" flag with the pay password.
 * <p>
 * On confirm it reports, in this order, setBlankListFlag(0/1), setUseHoneyOffLineFlag(0/1, MD5 of
 * the pay password or ""), then check(type, text): type 2 full attendance, 3 absent, 4 custom
 * salary with the amount as text. When something is missing it calls only check(1, message) and
 * stays open. The caller closes it.
 */
public class CheckWorkDialog extends BaseDialog implements View.OnClickListener {
    private CheckCallBack mCallBack;
    private RadioGroup mTypeGroup;
    private EditText mSalaryEditText;
    private CheckBox mBlackListCheckBox;
    private CheckBox mHoneyCheckBox;
    private EditText mPasswordEditText;

    public CheckWorkDialog(Context context, CheckCallBack callBack) {
        super(context, R.layout.dialog_check_work);
        this.mCallBack = callBack;
    }

    public interface CheckCallBack {
        /**
         * @param type 1 a message to show (text), 2 full attendance, 3 absent, 4 custom salary
         *             (text is the amount)
         */
        void check(int type, String text);

        void setBlankListFlag(int flag);

        void setUseHoneyOffLineFlag(int flag, String password);
    }

    @Override
    protected void initViews() {
        mTypeGroup = findViewById(R.id.check_work_type);
        mSalaryEditText = findViewById(R.id.check_work_salary);
        mBlackListCheckBox = findViewById(R.id.check_work_black_list);
        mHoneyCheckBox = findViewById(R.id.check_work_use_honey);
        mPasswordEditText = findViewById(R.id.check_work_password);
        mSalaryEditText.setEnabled(false);
        mPasswordEditText.setVisibility(View.GONE);
    }

    @Override
    protected void bindListener() {
        findViewById(R.id.check_work_cancel).setOnClickListener(this);
        findViewById(R.id.check_work_confirm).setOnClickListener(this);
        mTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mSalaryEditText.setEnabled(checkedId == R.id.check_work_custom);
            }
        });
        mHoneyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPasswordEditText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.check_work_cancel) {
            dismiss();
            return;
        }
        if (mCallBack == null) {
            dismiss();
            return;
        }
        int checkedId = mTypeGroup.getCheckedRadioButtonId();
        String salary = mSalaryEditText.getText().toString().trim();
        String password = mPasswordEditText.getText().toString().trim();
        int type;
        if (checkedId == R.id.check_work_full) {
            type = 2;
            salary = "";
        } else if (checkedId == R.id.check_work_absent) {
            type = 3;
            salary = "";
        } else if (checkedId == R.id.check_work_custom) {
            type = 4;
            if (salary.length() == 0) {
                mCallBack.check(1, getContext().getString(R.string.widget_check_work_salary_empty));
                return;
            }
        } else {
            mCallBack.check(1, getContext().getString(R.string.widget_check_work_type_empty));
            return;
        }
        boolean useHoney = mHoneyCheckBox.isChecked();
        if (useHoney && password.length() == 0) {
            mCallBack.check(1, getContext().getString(R.string.widget_check_work_password_empty));
            return;
        }
        mCallBack.setBlankListFlag(mBlackListCheckBox.isChecked() ? 1 : 0);
        mCallBack.setUseHoneyOffLineFlag(useHoney ? 1 : 0, useHoney ? MD5Utils.md5Password(password) : "");
        mCallBack.check(type, salary);
    }
}
