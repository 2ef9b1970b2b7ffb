// Stand-in for the jobhelp app's backend, which can't be had here: what a handler answers.
package com.belbevel.jobhelp.stubserver;

/**
 * A handler's answer: either the envelope the app's CommonResp reads,
 * {"resultCode":"000000","message":"...","resultObject":...}, or raw bytes (a served file).
 */
public final class Result {

    public static final String SUCCESS = "000000";

    final int status;
    final String code;
    final String message;
    final Object resultObject;
    final byte[] raw;
    final String contentType;

    private Result(int status, String code, String message, Object resultObject, byte[] raw, String contentType) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.resultObject = resultObject;
        this.raw = raw;
        this.contentType = contentType;
    }

    /** Success; resultObject is serialised with Gson (a bean, a Map, a List, a JsonElement, a String...). */
    public static Result ok(Object resultObject) {
        return ok(resultObject, "成功");
    }

    /** Success with a message; some screens show the message on success too. */
    public static Result ok(Object resultObject, String message) {
        return new Result(200, SUCCESS, message, resultObject, null, null);
    }

    /** Business failure: HTTP 200, resultCode "999999", message shown by the app. */
    public static Result fail(String message) {
        return fail(ApiException.FAIL, message);
    }

    public static Result fail(String code, String message) {
        return new Result(200, code, message, null, null, null);
    }

    /** Failure envelope with another HTTP status (404, 405, 500...). */
    public static Result error(int status, String message) {
        return new Result(status, ApiException.FAIL, message, null, null, null);
    }

    /** Raw body, e.g. an uploaded file served back. */
    public static Result raw(byte[] body, String contentType) {
        return new Result(200, null, null, null, body, contentType);
    }

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }
}
