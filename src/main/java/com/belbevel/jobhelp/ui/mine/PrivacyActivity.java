package com.belbevel.jobhelp.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.utils.CommonTitleUtil;

/**
 * 用户协议与隐私政策. RegisterTwoActivity opens this screen from both of its links without an
 * extra, so the user agreement and the privacy policy are shown together.
 */
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.text_privacy)
    TextView text_privacy;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "用户协议与隐私政策", R.mipmap.common_back_icon, false, true);
        text_privacy.setText(getString(R.string.screen_user_agreement) + "\n\n" + getString(R.string.screen_privacy_policy));
    }

    @Override
    protected void initDatas() {

    }
}
