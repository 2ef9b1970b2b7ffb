/*
 * Callbacks for refreshing a category list and for a tap on one category grid item.
 */
package com.belbevel.jobhelp.widget.banner;

import com.belbevel.jobhelp.bean.CommonBean;

import java.util.ArrayList;

public interface IHomeCatgoryListener {
    void refreshCatgoryCallBack(ArrayList<CommonBean> list);

    void onClickGridItem(CommonBean catgoryItemBean);

}
