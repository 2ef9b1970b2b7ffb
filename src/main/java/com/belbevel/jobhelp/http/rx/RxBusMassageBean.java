/*
 * Event passed over an Rx bus: an int code saying what happened and an untyped payload the
 * receiver must cast. Both are set only through the constructor, and there are no setters.
 */
package com.belbevel.jobhelp.http.rx;

public class RxBusMassageBean {
    private int code;
    private Object object;

    public RxBusMassageBean(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    /**
     * Leaves code at 0 and object null; 0 is also RxCode.BindWechatSuccess, so receivers cannot
     * tell an empty event from that one.
     */
    public RxBusMassageBean() {
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
