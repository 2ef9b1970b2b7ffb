package com.belbevel.jobhelp.global;

import android.os.Environment;

public class GlobalConstant {

    /**
     * Where photos taken with the camera are kept before they are cropped and uploaded.
     */
    public static String IMAGE_CACHE_DIR = Environment.getExternalStorageDirectory().getPath()
            + "/jobhelp/image/";
}
