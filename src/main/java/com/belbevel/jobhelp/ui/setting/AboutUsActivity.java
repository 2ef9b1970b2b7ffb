/*
 * Shows an about screen with a common title bar and a version label that reads "(V" plus the
 * installed package's versionName plus ")". onCreate calls initViews right after the base
 * onCreate. tv_verson is assigned by AboutUsActivity_ViewBinding.
 */
package com.belbevel.jobhelp.ui.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.utils.CommonTitleUtil;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_verson)
    TextView tv_verson;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only initViews runs here, because this screen loads no data.
        initViews();
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "关于我们", R.mipmap.common_back_icon, false, true);

        PackageManager packageManager = mContext.getPackageManager();
        String versionName;
        try {
            // Flags 0 asks for no extra package details; only versionName is read.
            PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the app's own package is not found, the label falls back to "(V1.0.0)".
            versionName = "1.0.0";
        }
        // For a versionName of "2.3" this shows "(V2.3)".
        tv_verson.setText("(V" + versionName + ")");
    }

    @Override
    protected void initDatas() {

    }
}
