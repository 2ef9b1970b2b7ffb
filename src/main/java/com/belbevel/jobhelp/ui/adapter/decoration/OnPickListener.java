package com.belbevel.jobhelp.ui.adapter.decoration;

import com.belbevel.jobhelp.bean.City;

/**
 * Callbacks of CityPicker.
 */
public interface OnPickListener {
    /**
     * A city was tapped; the picker is already closed. position is the index within the group the
     * city was listed in (0 for the located city).
     */
    void onPick(int position, City data);

    /**
     * The user asked to locate again; answer with CityPicker.from(fragment).locateComplete.
     */
    void onLocate();

    /**
     * The picker was closed without a pick.
     */
    void onCancel();
}
