/*
 * Small helpers: a mainland mobile number check, the external storage state, creating a directory
 * tree, dp to pixel conversion and turning null into "".
 */
package com.belbevel.jobhelp.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.regex.Pattern;

public class Util {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneNumber(String phone) {
        // Spaces around the number are trimmed before matching, and null answers false.
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isHasSDcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static File makeDirs(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static int dpToPixel(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
        // 0.5 = 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String checkNull(String str) {
        return str == null ? "" : str;
    }
}
