// Stand-in for the jobhelp app's backend, which can't be had here: one endpoint's work.
package com.belbevel.jobhelp.stubserver;

/**
 * One endpoint. Return {@link Result#ok(Object)} (or another Result); throw {@link ApiException}
 * for a business failure whose Chinese message the app shows to the user.
 */
public interface Handler {
    Result handle(Request req) throws Exception;
}
