/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which no registry here serves.
 * Written from the app's calls only (BaseUiListener implements it).
 */
package com.tencent.tauth;

/** Result callback of a QQ operation (share, login). */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
