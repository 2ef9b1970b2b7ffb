/*
 * Declares an empty class with no fields or methods.
 */
package com.belbevel.jobhelp.ui.mine.utils;

public class SelectPhotoUtil {
}
