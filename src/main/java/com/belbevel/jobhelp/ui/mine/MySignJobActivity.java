/*
 * Shows four OrderFragment pages in a tab bar. The titles depend on the logged-in user: userType
 * "1" gets the sign-up set and anyone else gets the recruiting set. Each fragment receives only
 * its tab index, and the intent's pageFrom chooses the tab that opens first.
 */
package com.belbevel.jobhelp.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.ui.adapter.TabFragmentPagerAdapter;
import com.belbevel.jobhelp.utils.CommonTitleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的报名 我的招聘
 */
public class MySignJobActivity extends BaseActivity {
    @BindView(R.id.common_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.common_view_pager)
    ViewPager viewPager;

    /**
     * Index of the tab to open, read from the intent and 0 when missing.
     */
    private int pageFrom = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.common_tab_viewpager_layout;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews is called here directly; the empty initInjector means this screen has no
        // presenter.
        initViews();
    }

    @Override
    protected void initViews() {
        List<String> titleList = new ArrayList<>();
        // A missing login user or resultObject falls into the else branch and gets the recruiting
        // titles.
        if (ESHApplication.getInstance().mLoginUser != null
                && ESHApplication.getInstance().mLoginUser.resultObject != null && "1".equals(ESHApplication.getInstance().mLoginUser.resultObject.userType)) {
            CommonTitleUtil.initCommonTitle(MySignJobActivity.this, "我的报名", R.mipmap.common_back_icon,
                    false, true);
            titleList.add("全部");
            titleList.add("已报名");
            titleList.add("进行中");
            titleList.add("待评价");
        } else {
            CommonTitleUtil.initCommonTitle(MySignJobActivity.this, "我的招聘", R.mipmap.common_back_icon,
                    false, true);
            titleList.add("全部");
            titleList.add("已发布");
            titleList.add("进行中");
            titleList.add("待考勤");
        }
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            // Both user types use the same fragment class, which gets the index "0" to "3" as a
            // string; that index is the only thing that tells the pages apart.
            fragmentList.add(OrderFragment.getInstance(i + ""));
        }
        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList));
        // A limit of 3 with four pages keeps every fragment alive once it has been created, so
        // switching tabs never rebuilds one.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        pageFrom = getIntent().getIntExtra("pageFrom",0);
        // ViewPager clamps an index outside 0 to 3 into range.
        viewPager.setCurrentItem(pageFrom);
    }

}
