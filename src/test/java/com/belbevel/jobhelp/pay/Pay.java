package com.belbevel.jobhelp.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alipay.sdk.app.PayTask;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.JobPayBean;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.global.GlobalConstant;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.stubserver.StubServer;
import com.belbevel.jobhelp.ui.JobPreviewActivity;
import com.belbevel.jobhelp.ui.PublishJobActivity;
import com.belbevel.jobhelp.ui.SelectAreaActivity;
import com.belbevel.jobhelp.ui.money.InputMoneyActivity;
import com.belbevel.jobhelp.ui.money.JobPayActivity;
import com.belbevel.jobhelp.ui.setting.InputPayPWDActivity;
import com.belbevel.jobhelp.ui.setting.NumberPwdActivity;
import com.belbevel.jobhelp.widget.clipimage.ClipImageActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.ShadowedObject;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.idle;
import static com.belbevel.jobhelp.TestServer.type;
import static com.belbevel.jobhelp.TestServer.waitRow;
import static com.belbevel.jobhelp.TestServer.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The payment tests' users (made through the server's endpoints: registration, company
 * verification) and the moves a user makes on the app's screens.
 */
final class Pay {

    static final String PASSWORD = "pay1234";

    private Pay() {
    }

    /** A registered user, logged in as LoginActivity stores it. */
    static UserBean person(String phone) throws Exception {
        serverOfThisSandbox();
        TestServer.register(phone, PASSWORD);
        return login(phone);
    }

    /** A registered user whose company is verified (apply/applyCompanyAuth.do), logged in. */
    static UserBean company(String phone, String name) throws Exception {
        TestServer.verifyCompany(person(phone).resultObject.userCode, name, "9144" + phone.substring(5));
        return login(phone);
    }

    /**
     * The tests that register AlipayPaid run in a Robolectric sandbox of their own (shadowing a
     * class from outside Android changes what Robolectric instruments), with their own copy of
     * TestServer. Its server must not take the port of the other sandbox's, so it listens at a free
     * one and this sandbox's RetrofitService is pointed at it; the setting is then put back.
     */
    private static synchronized void serverOfThisSandbox() {
        if (!ShadowedObject.class.isAssignableFrom(PayTask.class)) return;
        String setting = System.getProperty(StubServer.PROPERTY);
        try {
            System.setProperty(StubServer.PROPERTY, "http://127.0.0.1:0/");
            System.setProperty(StubServer.PROPERTY, TestServer.get().baseUrl());
            RetrofitService.queryScale();
        } finally {
            if (setting == null) System.clearProperty(StubServer.PROPERTY);
            else System.setProperty(StubServer.PROPERTY, setting);
        }
    }

    static UserBean login(String phone) throws Exception {
        return TestServer.login(TestServer.normalLogin(phone, PASSWORD));
    }

    /** The wallet as honey/queryHoney.do answers it. */
    static JsonObject wallet(UserBean u) throws Exception {
        return TestServer.get("honey/queryHoney.do?userCode=" + u.resultObject.userCode).getAsJsonObject("resultObject");
    }

    // ---------------------------------------------------------------- on the screens

    /** The screen the activity started last, which must be of this class, opened. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Waits until the activity has started a screen of this class (on an answer it waited for), then opens it. */
    static <T extends Activity> T await(Activity from, Class<T> type) throws Exception {
        TestServer.waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
        return next(from, type);
    }

    /** The screen of this class among those the activity started (others are passed over), opened. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                return Robolectric.buildActivity(type, i).setup().get();
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** The publish forms' title menu: 草稿箱, 保存草稿 or 重置. */
    static void menu(Activity form, int item) {
        click(form, R.id.common_title_right_icon);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
    }

    /** Picks a date in the layout_dataselect dialog showing. */
    static void date(int year, int month, int day) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((DatePicker) d.findViewById(R.id.datepicker1)).updateDate(year, month - 1, day);
        click(d.findViewById(android.R.id.button1));
    }

    /** Picks a time in the layout_timeselect dialog showing. */
    static void time(int hour, int minute) {
        Dialog d = ShadowDialog.getLatestDialog();
        TimePicker picker = d.findViewById(R.id.timepicker1);
        picker.setHour(hour);
        picker.setMinute(minute);
        click(d.findViewById(android.R.id.button1));
    }

    /** The form's address: SelectAreaActivity, province then city then county, confirmed. */
    static void area(Activity form, String province, String city, String county) throws Exception {
        click(form, R.id.job_address);
        Intent pickIntent = shadowOf(form).getNextStartedActivity();
        SelectAreaActivity pick = Robolectric.buildActivity(SelectAreaActivity.class, pickIntent).setup().get();
        RecyclerView levels = pick.findViewById(R.id.choice_area_recyclerView_text);
        for (String name : new String[]{province, city, county}) click(waitRow(levels, name));
        click(pick, R.id.choice_area_confirm_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        shadowOf(form).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        idle();
    }

    /** Types digits on a pay password view's own number pad; '<' is its delete key. */
    static void pad(View passwordView, String digits) {
        String delete = passwordView.getResources().getString(R.string.view_pwd_delete);
        for (char d : digits.toCharArray()) {
            click(key((ViewGroup) passwordView, d == '<' ? delete : String.valueOf(d)));
        }
    }

    private static View key(ViewGroup g, String label) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof TextView && v.hasOnClickListeners() && label.equals(((TextView) v).getText().toString())) {
                return v;
            }
            if (v instanceof ViewGroup) {
                View found = key((ViewGroup) v, label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A job of the logged-in company published through the job form (its name, 2 people at 120 a
     * day) and confirmed: the pay screen the confirmation opened.
     */
    static JobPayActivity jobToPay(String name) throws Exception {
        PublishJobActivity form = Robolectric.buildActivity(PublishJobActivity.class).setup().get();
        type(form, R.id.pub_job_name, name);
        type(form, R.id.job_person_numb, "2");
        type(form, R.id.et_pub_job_danwei, "120");
        click(form, R.id.tv_publish);
        JobPreviewActivity confirm = await(form, JobPreviewActivity.class);
        click(confirm, R.id.tv_publish);
        return next(confirm, JobPayActivity.class);
    }

    static String jobCode(JobPayActivity pay) {
        return ((JobPayBean) pay.getIntent().getSerializableExtra("jobPayBean")).getJobCode();
    }

    /** The pay password screen a pay button opened: digits typed, its answer handed back. */
    static void payPassword(Activity host, String digits) {
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(InputPayPWDActivity.class.getName(), open.getComponent().getClassName());
        InputPayPWDActivity pwd = Robolectric.buildActivity(InputPayPWDActivity.class, open).setup().get();
        pad(pwd.findViewById(R.id.pwd_view), digits);
        assertEquals(Activity.RESULT_OK, shadowOf(pwd).getResultCode());
        shadowOf(host).receiveResult(open, Activity.RESULT_OK, shadowOf(pwd).getResultIntent());
        idle();
    }

    /**
     * The camera, as a step's photo asks for it: it writes a photo where the app said, the crop
     * screen confirms it, and its answer goes back to the host.
     */
    static void photo(Activity host) throws Exception {
        Intent camera = shadowOf(host).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(GlobalConstant.IMAGE_CACHE_DIR, output.getLastPathSegment());
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        img.getGraphics().fillRect(20, 20, 60, 60);
        ImageIO.write(img, "jpg", photo);
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, new Intent());
        idle();
        Intent clip = shadowOf(host).getNextStartedActivity();
        ClipImageActivity crop = Robolectric.buildActivity(ClipImageActivity.class, clip).setup().get();
        click(crop, R.id.clip_image_confirm);
        shadowOf(host).receiveResult(clip, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        idle();
    }

    /** Sets the pay password on NumberPwdActivity as the mine tab opens it. */
    static void setPayPassword(String digits) throws Exception {
        NumberPwdActivity set = Robolectric.buildActivity(NumberPwdActivity.class).setup().get();
        pad(set.findViewById(R.id.pwd_view), digits);
        click(set, R.id.view_pwd_btn);
        waitToast("设置密码成功");
    }

    /** A recharge through InputMoneyActivity paid with Alipay (the test's AlipayPaid). */
    static void recharge(int yuan) throws Exception {
        InputMoneyActivity input = Robolectric.buildActivity(InputMoneyActivity.class).setup().get();
        idle();
        type(input, R.id.input_money_amount, String.valueOf(yuan));
        click(input, R.id.alipay_input_touch);
        click(input, R.id.input_money_btn);
        waitToast("支付成功");
        shadowOf(input).clearNextStartedActivities();
    }
}
