package com.belbevel.jobhelp.widget;

/**
 * Reports the index of the entry picked in a TitleListWindow.
 */
public interface OnMainTabListChange {
    void mainListViewTabChange(int position);
}
