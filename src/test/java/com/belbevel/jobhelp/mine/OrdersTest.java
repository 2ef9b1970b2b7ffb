/*
 * Four tests of the order lists that Mine.orders opens from the mine tab, on jobs and online tasks
 * published and paid through Mine. They cover the action labels and detail intents of a person's
 * sign-ups and of the company's published list. They also cover cancelling a sign-up from its row,
 * a pull-to-refresh that adds a task row, and a task proof taken with the camera that the company
 * can then view. cameraAndCrop plays the camera and the crop screen for the proof test: it writes
 * the photo file, hands both results back to the host activity and returns the cropped bytes for
 * comparison with what the server serves.
 */
package com.belbevel.jobhelp.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.global.GlobalConstant;
import com.belbevel.jobhelp.ui.JobDetailActivity;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.OnlineTaskDetailActivity;
import com.belbevel.jobhelp.ui.mine.MyPublishActivity;
import com.belbevel.jobhelp.ui.mine.MySignJobActivity;
import com.belbevel.jobhelp.widget.clipimage.ClipImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.get;
import static com.belbevel.jobhelp.TestServer.row;
import static com.belbevel.jobhelp.TestServer.text;
import static com.belbevel.jobhelp.TestServer.waitRow;
import static com.belbevel.jobhelp.mine.Mine.waitToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 to 4: a person's sign-ups and a company's recruitment, cancelling and a task's proof. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Test
    public void theMineTabsEntriesListSignUpsAndRecruitmentAndRowsOpenTheirDetail() throws Exception {
        UserBean c = Mine.company("13300000201", "杭州列表科技有限公司");
        String job = Mine.publishJob(c, "商场促销", 2, 100);
        // Publishes a task for 3 people alongside a job for 2, so both kinds of row appear in the
        // person's lists.
        String task = Mine.publishTask(c, "下载试玩", 3, 5);
        UserBean p = Mine.person("13300000202");
        Mine.signUp(job, p);
        Mine.signUp(task, p);

        MainActivity main = Mine.mineTab(p);
        RecyclerView signed = Mine.orders(main, R.id.user_center_job_sign, null);
        View jobRow = waitRow(signed, "商场促销");
        assertEquals("签到", text(jobRow, R.id.tv_baoming));
        assertEquals("上传依据", text(waitRow(signed, "下载试玩"), R.id.tv_baoming));
        assertEquals("100元/天", text(jobRow, R.id.tv_payament));
        MySignJobActivity[] opened = new MySignJobActivity[1];
        RecyclerView all = Mine.orders(main, R.id.check_all_job, opened);
        click(waitRow(all, "商场促销").findViewById(R.id.sign_frame));
        // The job detail screen gets the job's code under the ptimeCode extra.
        assertEquals(job, Mine.intentOf(JobDetailActivity.class).getStringExtra("ptimeCode"));
        click(waitRow(all, "下载试玩").findViewById(R.id.sign_frame));
        // A task row also passes its code under ptimeCode, to the online task detail screen.
        assertEquals(task, Mine.intentOf(OnlineTaskDetailActivity.class).getStringExtra("ptimeCode"));
        // row looks up without waiting; the task row's label is read again after its detail was
        // opened.
        assertEquals("待审核", text(row(all, "下载试玩"), R.id.tv_baoming));

        MainActivity company = Mine.mineTab(c);
        RecyclerView published = Mine.orders(company, R.id.job_alread_publish, null);
        assertEquals("审核", text(waitRow(published, "商场促销"), R.id.tv_baoming));
        // One sign-up against the two people the job asked for.
        assertEquals("1/2", text(row(published, "商场促销"), R.id.tv_evalue_share));
    }

    @Test
    public void aSignUpIsCancelledFromItsRow() throws Exception {
        UserBean c = Mine.company("13300000211", "杭州取消科技有限公司");
        String job = Mine.publishJob(c, "展会引导", 1, 80);
        UserBean p = Mine.person("13300000212");
        Mine.signUp(job, p);

        RecyclerView signed = Mine.orders(Mine.mineTab(p), R.id.user_center_job_sign, null);
        click(waitRow(signed, "展会引导").findViewById(R.id.tv_baoming));
        waitToast("取消报名成功");
        TestServer.waitFor(() -> row(signed, "展会引导") == null);
        // The server's detail for this person must show the sign-up gone as well.
        assertEquals("0", get("job/getPtimeJobDetail.do?ptimeCode=" + job + "&userCode=" + p.resultObject.userCode)
                .getAsJsonObject("resultObject").get("isSignStatus").getAsString());
    }

    @Test
    public void aRefreshedRowShowsItsOwnAddress() throws Exception {
        UserBean c = Mine.company("13300000231", "杭州刷新科技有限公司");
        String job = Mine.publishJob(c, "超市理货", 1, 90);
        String task = Mine.publishTask(c, "应用评价", 1, 5);
        UserBean p = Mine.person("13300000232");
        Mine.signUp(job, p);

        RecyclerView signed = Mine.orders(Mine.mineTab(p), R.id.user_center_job_sign, null);
        // The job row's address is the city publishJob sent.
        assertEquals("杭州市", text(waitRow(signed, "超市理货"), R.id.tv_evalue_zan));
        // Signed up on the server only, after the list loaded, so the task row appears only after
        // the refresh.
        Mine.signUp(task, p); // from another device
        TestServer.pullToRefresh(signed);
        // publishTask sends no city, so the task row's address view is empty.
        assertEquals("", text(waitRow(signed, "应用评价"), R.id.tv_evalue_zan));
    }

    @Test
    public void aTaskProofTakenWithTheCameraReachesTheCompany() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserBean c = Mine.company("13300000221", "杭州依据科技有限公司");
        String task = Mine.publishTask(c, "注册截图", 2, 6);
        UserBean p = Mine.person("13300000222");
        Mine.signUp(task, p);

        MySignJobActivity[] opened = new MySignJobActivity[1];
        RecyclerView signed = Mine.orders(Mine.mineTab(p), R.id.user_center_job_sign, opened);
        click(waitRow(signed, "注册截图").findViewById(R.id.tv_baoming));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photo_choose_camera));
        // Grants the permission on the sign-up screen that opened the dialog, kept through the
        // opened array.
        Mine.answerPermission(opened[0], true);
        byte[] cropped = cameraAndCrop(opened[0]);
        waitToast("上传依据成功");

        // Opens the company's list; the opened array is reused, and its first slot now holds the
        // company's screen.
        RecyclerView all = Mine.orders(Mine.mineTab(c), R.id.check_all_job2, opened);
        click(waitRow(all, "注册截图").findViewById(R.id.sign_frame));
        MyPublishActivity signUps = Mine.next(MyPublishActivity.class);
        // The sign-up row is found by the person's phone, as the company's sign-up list shows it.
        View proof = waitRow(signUps.findViewById(R.id.load_main_layout), "13300000222").findViewById(R.id.check_yiju);
        assertEquals("查看依据", ((android.widget.TextView) proof).getText().toString());
        click(proof);
        String url = Mine.started(i -> i.hasExtra("big_picture_index")).getStringExtra("big_picture_index");
        // The picture served at the URL handed to the big-picture screen must be byte for byte the
        // cropped file.
        assertArrayEquals(cropped, TestServer.fetch(url));
    }

    /** The camera writes a photo where the app said, the crop screen confirms it; answers the crop. */
    static byte[] cameraAndCrop(Activity host) throws Exception {
        Intent camera = Mine.started(i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()));
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        img.getGraphics().fillRect(20, 20, 60, 60);
        // Only the Uri's last path segment is used; the file goes into the app's image cache
        // directory under that name.
        ImageIO.write(img, "jpg", new File(GlobalConstant.IMAGE_CACHE_DIR, output.getLastPathSegment()));
        // An empty result intent, since the photo already sits where the capture intent said.
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Running queued work lets the app handle the camera result and start the crop screen.
        TestServer.idle();
        Intent clip = Mine.intentOf(ClipImageActivity.class);
        ClipImageActivity crop = Robolectric.buildActivity(ClipImageActivity.class, clip).setup().get();
        click(crop, R.id.clip_image_confirm);
        Intent result = shadowOf(crop).getResultIntent();
        // The crop screen's result goes back to the host under the clip intent, as if that screen
        // had returned.
        shadowOf(host).receiveResult(clip, Activity.RESULT_OK, result);
        TestServer.idle();
        // The cropped file's path comes in the crop_image extra; its bytes are what the test
        // compares.
        return Files.readAllBytes(new File(result.getStringExtra("crop_image")).toPath());
    }
}
