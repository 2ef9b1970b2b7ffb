/*
 * Runs a bottom-anchored picker where the user chooses a province, then a city, then a district,
 * and returns the three choices to the caller. The `showType` field records which level is listed.
 * Tapping a row stores that pick, moves `showType` on, and asks the presenter for the children of
 * the picked id. The presenter answers through `showCities`, which files the list under whichever
 * level `showType` names at that moment. The three header labels step back to an earlier level,
 * and the confirm button returns codes and names as result extras.
 */
package com.belbevel.jobhelp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.bean.CityBean;
import com.belbevel.jobhelp.contract.SelectAreaContract;
import com.belbevel.jobhelp.global.GlobalVariable;
import com.belbevel.jobhelp.presenter.SelectAreaPresenter;
import com.belbevel.jobhelp.ui.adapter.BaseRecyclerViewAdapter;
import com.belbevel.jobhelp.ui.adapter.SelectAreaAdapter;
import com.belbevel.jobhelp.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaActivity extends BaseActivity<SelectAreaPresenter> implements SelectAreaContract.View {
    @BindView(R.id.choice_area_province_text)
    TextView mProvinceText;
    @BindView(R.id.choice_area_city_text)
    TextView mCityText;
    @BindView(R.id.choice_area_area_text)
    TextView mAreaText;
    @BindView(R.id.choice_area_recyclerView_text)
    XRecyclerView xRecyclerView;

    /**
     * One adapter serves all three levels; `setList` swaps which cached list it shows.
     */
    private SelectAreaAdapter mAdapter;

    /**
     * Current picks per level, where null means that level is not chosen yet; confirm needs all
     * three.
     */
    private CityBean.ResultObjectBean province;
    private CityBean.ResultObjectBean city;
    private CityBean.ResultObjectBean area;

    /**
     * Cached lists per level, so a header tap can redisplay a level without a new request; an
     * empty list is what makes a header tap fetch again.
     */
    private List<CityBean.ResultObjectBean> provinces = new ArrayList<>();
    private List<CityBean.ResultObjectBean> cities = new ArrayList<>();
    private List<CityBean.ResultObjectBean> areas = new ArrayList<>();

    // Level currently listed: "1" provinces, "2" cities, "3" areas
    private String showType = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this precedes
        // `super.onCreate`.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.BOTTOM);
        View view = findViewById(R.id.container);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        // The container takes 65% of the screen height, e.g. a 1920 px screen gives (int)(1920 *
        // 0.65) = 1248 px, and the full screen width.
        lp.height = (int) (GlobalVariable.screenHeight * 0.65);
        lp.width = GlobalVariable.screenWidth;
        view.setLayoutParams(lp);

        // A tap on the content root that no child consumes closes the picker without a result.
        findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initViews();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choice_area;
    }

    @Override
    protected void initViews() {

        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        mAdapter = new SelectAreaAdapter(mContext);
        xRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                if (item == null) return;
                final CityBean.ResultObjectBean selected = (CityBean.ResultObjectBean) item;
                // `showType` is advanced before `getCities` so the reply routed by `showCities`
                // lands in the next level's list; at level 3 the pick is only recorded.
                if ("1".equals(showType)) {
                    showType = "2";
                    province = selected;
                    mPresenter.getCities(selected.id);
                    mProvinceText.setText(selected.addressName);
                } else if ("2".equals(showType)) {
                    showType = "3";
                    city = selected;
                    mCityText.setText(selected.addressName);
                    mPresenter.getCities(selected.id);
                } else if ("3".equals(showType)) {
                    area = selected;
                    mAreaText.setText(selected.addressName);
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        // `showType` is still "1" here, so the reply fills `provinces`.
        mPresenter.getCities("");
    }

    @Override
    protected void initInjector() {
        // `mPresenter` must exist before `initDatas` runs, as that method calls it.
        mPresenter = new SelectAreaPresenter();
    }

    @Override
    public void showCities(List<CityBean.ResultObjectBean> cityBeans) {
        // A null or empty reply is ignored, leaving the previous level's rows on screen even
        // though `showType` may already point at the next level.
        if (ListUtil.isEmpty(cityBeans)) return;
        if ("1".equals(showType)) {
            provinces.clear();
            provinces.addAll(cityBeans);
            mAdapter.setList(provinces);
        } else if ("2".equals(showType)) {
            cities.clear();
            cities.addAll(cityBeans);
            mAdapter.setList(cities);
        } else if ("3".equals(showType)) {
            areas.clear();
            areas.addAll(cityBeans);
            mAdapter.setList(areas);
        }
    }

    /**
     * The header labels act as tabs back to a level, and each requires the levels above it to be
     * picked.
     */
    @OnClick({R.id.choice_area_province_text, R.id.choice_area_city_text, R.id.choice_area_area_text, R.id.choice_area_confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choice_area_area_text:
                if (province == null) {
                    showToast("请先选择省份");
                } else if (city == null) {
                    showToast("请先选择市");
                } else {
                    // With no cached districts the city's children are fetched; otherwise the
                    // cached list is reshown and only the district pick is cleared.
                    if (ListUtil.isEmpty(areas)) {
                        mPresenter.getCities(city.id);
                    } else {
                        mAdapter.setList(areas);
                        area = null;
                        mAreaText.setText("区");
                    }
                    showType = "3";
                }
                break;
            case R.id.choice_area_city_text:
                if (province == null) {
                    showToast("请先选择省份");
                } else {
                    // Reshowing cached cities clears the city and district picks and labels, but
                    // keeps the cached `areas` list.
                    if (ListUtil.isEmpty(cities)) {
                        mPresenter.getCities(province.id);
                    } else {
                        mAdapter.setList(cities);
                        mCityText.setText("市");
                        mAreaText.setText("区");
                        city = null;
                        area = null;
                    }
                    showType = "2";
                }
                break;
            // Extras carry `addressCode` as the ids, not the `id` used for fetching children, and
            // `RESULT_OK` is set only when all three levels are picked.
            case R.id.choice_area_confirm_btn:
                if (province == null) {
                    showToast("请先选择省份");
                } else if (city == null) {
                    showToast("请先选择市");
                } else if (area == null) {
                    showToast("请选择区");
                } else {
                    Intent data = new Intent();
                    data.putExtra("provinceId", province.addressCode);
                    data.putExtra("province", province.addressName);
                    data.putExtra("cityId", city.addressCode);
                    data.putExtra("city", city.addressName);
                    data.putExtra("areaId", area.addressCode);
                    data.putExtra("area", area.addressName);
                    SelectAreaActivity.this.setResult(RESULT_OK, data);
                    finish();
                }
                break;
            case R.id.choice_area_province_text:
                showType = "1";
                // Clearing `cities` and `areas` here forces the city and district tabs to fetch
                // afresh for the next province, since they refetch only when their list is empty.
                if (ListUtil.isEmpty(provinces)) {
                    mPresenter.getCities("");
                } else {
                    mAdapter.setList(provinces);
                    mProvinceText.setText("省");
                    mCityText.setText("市");
                    mAreaText.setText("区");
                    cities.clear();
                    areas.clear();
                    province = null;
                    city = null;
                    area = null;
                }
                break;
        }
    }
}
