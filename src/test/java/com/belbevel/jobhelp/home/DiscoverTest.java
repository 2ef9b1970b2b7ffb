/*
 * Prepares follows and a coupon through the stub server's endpoints, then opens the lists behind
 * the discover and mine tabs and checks their first rows. The open helper taps an entry, skips
 * queued starts until the DiscoverComonActivity list screen, and builds it from that Intent. Rows
 * are read with CityPickTest.text, and the screens their links start are checked with
 * HomeTabTest.assertOpens.
 */
package com.belbevel.jobhelp.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.DiscoverComonActivity;
import com.belbevel.jobhelp.ui.FriendContactActivity;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.PublishComparyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.belbevel.jobhelp.home.CityPickTest.text;
import static com.belbevel.jobhelp.home.HomeTabTest.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 7: the discover tab's system messages, followed users and followed companies, and the mine
 * tab's coupons; a user's row opens their notes, a company's row its page.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    @Test
    public void discoverListsShowWhatIsFollowedAndOpenIt() throws Exception {
        String boss = Server.register("13600000701");
        String company = Server.company(boss, "七号兼职公司");
        Server.publishJob(boss, "展会引导员", "广州市");
        String friend = Server.register("13600000702");
        String me = Server.login("13600000703");
        // The follows and the coupon are created by calling the server directly, so the lists
        // already hold them when the screens load.
        TestServer.get("interest/userToUser.do?userCode=" + me + "&connectUserCode=" + friend);
        TestServer.get("interest/userToCompany.do?userCode=" + me + "&companyCode=" + company);
        TestServer.get("coupon/receiveCoupon.do?userCode=" + me + "&couponTemplateId=1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_discover_layout).performClick();
        TestServer.idle();
        // The discover tab's fragment exists only after its button is tapped and the looper has
        // run.
        View discover = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_discover_layout)).getView();

        RecyclerView messages = open(main, discover.findViewById(R.id.ll_syste_info));
        // The system message list loads from the server, so the test waits for its first title.
        TestServer.waitFor(() -> "防骗提醒".equals(text(messages, 0, R.id.item_qa_title)));

        RecyclerView users = open(main, discover.findViewById(R.id.ll_friend_info));
        // The followed user is shown with the middle digits of the phone masked.
        TestServer.waitFor(() -> "136****0702".equals(text(users, 0, R.id.item_qa_username)));
        assertEquals("被点赞： 0次", text(users, 0, R.id.item_qa_time2));
        // Delete is tapped first; the next tap still finds the holder at position 0 and opens the
        // followed user's contact screen.
        users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_friend_to).performClick();
        // The list screen is the RecyclerView's context, so its queued start is checked there.
        assertOpens((android.app.Activity) users.getContext(), FriendContactActivity.class, "connect_id", friend);

        RecyclerView companies = open(main, discover.findViewById(R.id.ll_company_info));
        TestServer.waitFor(() -> "七号兼职公司".equals(text(companies, 0, R.id.tv_name)));
        // The company row shows one post from the published job, a recruited count of 0 and a wage
        // of 15.0.
        assertEquals("发帖：1篇", text(companies, 0, R.id.item_time1));
        assertEquals("招聘：0人", text(companies, 0, R.id.item_time2));
        assertEquals("工资：15.0元", text(companies, 0, R.id.item_time3));
        companies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        companies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_company).performClick();
        assertOpens((android.app.Activity) companies.getContext(), PublishComparyActivity.class, "company_id", company);

        main.findViewById(R.id.main_mine_layout).performClick();
        TestServer.idle();
        View mine = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_mine_layout)).getView();
        RecyclerView coupons = open(main, mine.findViewById(R.id.user_center_my_coupon));
        // The received coupon shows an amount of 5 and the platform coupon name.
        TestServer.waitFor(() -> "5".equals(text(coupons, 0, R.id.item_coupon_amount)));
        assertEquals("平台加薪券", text(coupons, 0, R.id.tv_name));
    }

    /** Taps an entry of a tab and opens the list screen it starts (past any screen the tab opened by itself). */
    static RecyclerView open(MainActivity main, View entry) {
        entry.performClick();
        // Taking starts one by one discards any screen the tab opened on its own before the list
        // screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        while (!DiscoverComonActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        DiscoverComonActivity list = Robolectric.buildActivity(DiscoverComonActivity.class, next).setup().get();
        // The screen's RecyclerView is the one with id load_main_layout.
        return list.findViewById(R.id.load_main_layout);
    }
}
