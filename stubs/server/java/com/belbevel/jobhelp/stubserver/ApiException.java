// Stand-in for the jobhelp app's backend, which can't be had here: a business failure.
package com.belbevel.jobhelp.stubserver;

/**
 * Thrown by a handler to answer with a failure envelope: HTTP 200,
 * {"resultCode": code, "message": message}. The app shows the message to the user, so it is
 * written in Chinese.
 */
public class ApiException extends Exception {

    private static final long serialVersionUID = 1L;

    public static final String FAIL = "999999";

    private final String code;

    public ApiException(String message) {
        this(FAIL, message);
    }

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String code() {
        return code;
    }
}
