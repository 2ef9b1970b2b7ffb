/*
 * Carries an id together with a key and a label string, all set in the constructor.
 */
package com.belbevel.jobhelp.http.requestbody;

public class SConfirmAcceptBody {
    String id;
    String key;
    String label;

    public SConfirmAcceptBody(String id, String key, String label) {
        this.id = id;
        this.key = key;
        this.label = label;
    }
}
