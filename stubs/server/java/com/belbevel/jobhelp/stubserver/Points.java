// Stand-in for the jobhelp app's backend, which can't be had here: a user's credit points and coupons.
package com.belbevel.jobhelp.stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's credit points (诚信积分) and the coupons redeemed with them, as the store keeps them
 * ({@link Store#points(String)} makes them the first time, with the seed's startHonestScore).
 * Redeeming lowers useScore; totalScore is what was earned, loseNum what was taken away.
 */
public final class Points {

    /** A coupon in the user's hands (CouponListBean.ResultObjectBean), from a seed couponTemplate. */
    public static final class Coupon {
        /** A whole number as text ("1", "2"...): JobPayActivity sends it back as an Integer. */
        public String couponId;
        public String couponTemplateId;
        public String couponAmount;
        /** "1" raise coupon (加薪券), "2" posting-fee coupon (发帖抵扣券). */
        public String couponType;
        public String useStartTime;
        public String useEndTime;
        /** The points it cost. */
        public int useScore;
        /** "yyyy-MM-dd HH:mm:ss". */
        public String receiveTime;
        /** Set when a payment used it; used coupons are no longer listed as usable. */
        public boolean used;
        /** Order of redeeming across all users, set by the store (the latest redemptions come first). */
        long seq;
    }

    public String userCode;
    public int totalScore;
    public int useScore;
    public int loseNum;
    public List<Coupon> coupons = new ArrayList<Coupon>();
}
