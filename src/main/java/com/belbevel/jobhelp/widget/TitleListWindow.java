package com.belbevel.jobhelp.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.utils.Util;

import java.util.List;

/**
 * Drop-down list of texts shown under a filter title. A tap closes the window and then passes the
 * entry's index to OnMainTabListChange; touching outside only closes it.
 */
public class TitleListWindow extends PopupWindow {
    private Activity mActivity;
    private OnMainTabListChange mOnMainTabListChange;

    public TitleListWindow(Activity activity, List<String> list) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_title_list, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.mActivity = activity;
        ListView listView = getContentView().findViewById(R.id.title_list_view);
        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.popup_title_list_item, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (mOnMainTabListChange != null) {
                    mOnMainTabListChange.mainListViewTabChange(position);
                }
            }
        });
        // Long lists scroll inside half the screen height.
        if (list != null && list.size() > 8) {
            setHeight(activity.getResources().getDisplayMetrics().heightPixels / 2);
        }
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setOnMainTabListChange(OnMainTabListChange onMainTabListChange) {
        this.mOnMainTabListChange = onMainTabListChange;
    }

    /**
     * The list is as wide as the title it drops from, but at least 120dp.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        setWidth(Math.max(anchor.getWidth(), Util.dpToPixel(mActivity, 120)));
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
