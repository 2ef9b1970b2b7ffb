package com.belbevel.jobhelp.ui;

/**
 * Callback that receives a location as a single string.
 */
interface location {
    void setLocation(String location);
}
