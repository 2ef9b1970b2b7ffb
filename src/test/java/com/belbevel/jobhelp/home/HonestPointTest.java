/*
 * Opens the credit points screen from the home tab's credit_score view and checks it against the
 * stub server. Another user redeems coupon template 1 first, so the ticker's latest redemption
 * shows that user's phone with its middle digits masked. The viewer then redeems the coupon at
 * position 1. Points should drop from 25 to 5, the button should read "已领取", and its remaining
 * count should fall by one. Redeeming the coupon at position 0 must then fail with "积分不足", and the
 * server's score must stay at 5.
 */
package com.belbevel.jobhelp.home;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.HonestPointActivity;
import com.belbevel.jobhelp.ui.MainActivity;
import com.paradoxie.autoscrolltextview.VerticalTextview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.belbevel.jobhelp.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 8: the credit points screen opened from the home tab shows the user's points and the latest
 * redemption; redeeming a coupon lowers the points and marks it taken, and the server refuses
 * one the points no longer cover.
 */
@RunWith(RobolectricTestRunner.class)
public class HonestPointTest {

    @Test
    public void redeemingACouponLowersThePointsUntilTheyRunShort() throws Exception {
        String other = Server.register("13600000801");
        // This redemption by another user is what the ticker shows as the latest one.
        TestServer.get("coupon/receiveCoupon.do?userCode=" + other + "&couponTemplateId=1");
        // The viewer is a fresh user, expected to start with 25 usable and 25 total points.
        String me = Server.login("13600000802");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_home_layout))
                .getView().findViewById(R.id.credit_score).performClick();
        HonestPointActivity points = Robolectric.buildActivity(HonestPointActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView coupons = points.findViewById(R.id.load_main_layout);
        VerticalTextview ticker = points.findViewById(R.id.show_honest_phone);
        // Waits for all three loads: the score, both coupon rows and the ticker text, which is
        // read from its current child view.
        TestServer.waitFor(() -> "25".equals(text(points, R.id.use_score)) && coupons.getChildCount() == 2
                && "136****0801".equals(((TextView) ticker.getCurrentView()).getText().toString()));
        assertEquals("25", text(points, R.id.all_point));
        assertEquals("10", CityPickTest.text(coupons, 1, R.id.item_coupon_amount));
        // The remaining count is captured before redeeming, so the check below can work without
        // knowing the stub's stock.
        String left = CityPickTest.text(coupons, 1, R.id.charge_num);

        // The coupon at position 1 is worth 10 and costs 20 points, going by the 25 to 5 drop
        // checked next.
        coupons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_replay).performClick();
        TestServer.waitFor(() -> "5".equals(text(points, R.id.use_score)));
        assertEquals("已领取", CityPickTest.text(coupons, 1, R.id.tv_replay));
        // replaceAll("\\D", "") keeps only digits, so a count of "剩余 8 张" becomes 8 and the row
        // must now read "剩余 7 张".
        assertEquals("剩余 " + (Integer.parseInt(left.replaceAll("\\D", "")) - 1) + " 张", CityPickTest.text(coupons, 1, R.id.charge_num));
        // The server side must now list a usable coupon worth 10 for the viewer.
        assertEquals("10", TestServer.get("couponQuery/queryUseableCoupon.do?userCode=" + me)
                .getAsJsonArray("resultObject").get(0).getAsJsonObject().get("couponAmount").getAsString());

        // The coupon at position 0 costs more than the 5 points left.
        coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_replay).performClick();
        TestServer.waitToast("积分不足");
        // The failed redemption is checked on the server too, where useScore must still be 5.
        assertEquals("5", TestServer.get("coupon/getHonestPointListForIndex.do?userCode=" + me)
                .getAsJsonObject("resultObject").get("useScore").getAsString());
    }
}
