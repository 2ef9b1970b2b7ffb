/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which no registry here serves.
 * Written from the app's calls only: the error handed to IUiListener.onError.
 */
package com.tencent.tauth;

/** Why a QQ operation failed. */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "UiError(" + errorCode + ", " + errorMessage + ", " + errorDetail + ")";
    }
}
