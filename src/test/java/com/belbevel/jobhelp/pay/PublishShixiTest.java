/*
 * Publishes an internship and pays for it from the wallet. The company is first given a 500
 * balance and a pay password; the form then goes to a review screen, and the review's publish
 * button opens the payment screen. No payment channel is touched, and the button leads to the
 * pay-password pad instead, so the balance pays.
 */
package com.belbevel.jobhelp.pay;

import android.view.ViewGroup;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.PractiseDetailActivity;
import com.belbevel.jobhelp.ui.PractiseReviewActivity;
import com.belbevel.jobhelp.ui.PublishShixiActivity;
import com.belbevel.jobhelp.ui.money.JobPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.text;
import static com.belbevel.jobhelp.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An internship from the publish menu through its form with tags, its review and a payment from the wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlipayPaid.class)
public class PublishShixiTest {

    @Test
    public void anInternshipPaidFromTheWalletShowsAndTheFormCloses() throws Exception {
        UserBean boss = Pay.company("13400000201", "昌黎果业");
        // The recharge and the password must exist before the form is opened, since the payment
        // below draws on them.
        Pay.recharge(500);
        Pay.setPayPassword("246810");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_pub_layout);
        click(main, R.id.publish_shixi);
        PublishShixiActivity form = Pay.next(main, PublishShixiActivity.class);
        type(form, R.id.pub_shixi_name, "果园管理实习生");
        type(form, R.id.shixi_person_numb, "2");
        type(form, R.id.pay_amount, "200");
        TestServer.pick(form.findViewById(R.id.pub_shixi_danwei), "元/天");
        ViewGroup tags = form.findViewById(R.id.id_flowlayout);
        // The fourth tag in the flow layout is selected; the review shows its label as the first
        // tag.
        click(tags.getChildAt(3));
        click(form, R.id.pub_shixi_start_time);
        Pay.time(8, 30);
        click(form, R.id.pub_shixi_end_time);
        Pay.time(17, 0);
        Pay.area(form, "河北省", "秦皇岛市", "昌黎县");
        type(form, R.id.et_contact, "孙主任");
        type(form, R.id.et_phone, "13400008888");

        click(form, R.id.tv_publish);
        PractiseReviewActivity review = Pay.await(form, PractiseReviewActivity.class);
        assertEquals("团队氛围好", text(review, R.id.tag1));
        // The review joins the two picked times into one range.
        assertEquals("08:30~17:00(不可调整)", text(review, R.id.ptime_type));
        click(review, R.id.tv_publish);
        JobPayActivity pay = Pay.next(review, JobPayActivity.class);
        // Two interns at 200 a day make 400.00.
        assertEquals("400.00", text(pay, R.id.pay_total_money));
        click(pay, R.id.input_money_btn);
        Pay.payPassword(pay, "246810");
        TestServer.waitToast("发布成功");
        assertTrue(pay.isFinishing());
        assertTrue(form.isFinishing());
        PractiseDetailActivity shown = Pay.next(pay, PractiseDetailActivity.class);
        TestServer.waitFor(() -> "果园管理实习生".equals(text(shown, R.id.cuxiao_name)));
        // The wallet drops from 500 by the 400 paid, leaving 100.00 available.
        assertEquals("100.00", Pay.wallet(boss).get("enableHoneyAmount").getAsString());
    }
}
