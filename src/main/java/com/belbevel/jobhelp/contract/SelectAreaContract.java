/*
 * Pairs an area picker with a presenter that fetches cities for an id string and hands them to the
 * view as CityBean entries.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.bean.CityBean;

import java.util.List;

public interface SelectAreaContract {

    interface View extends BaseContract.BaseView {

        void showCities(List<CityBean.ResultObjectBean> cities);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * A single id string selects which cities are fetched.
         */
        void getCities(String id);

    }
}
