package com.belbevel.jobhelp.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.global.GlobalConstant;
import com.belbevel.jobhelp.stubserver.Company;
import com.belbevel.jobhelp.stubserver.User;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.belbevel.jobhelp.widget.clipimage.ClipImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.idle;
import static com.belbevel.jobhelp.TestServer.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the account tests: a user registered and logged in as the app stores it, and the
 * camera / gallery / crop steps driven as the device would.
 */
final class AccountSupport {

    private AccountSupport() {
    }

    /** Registers through the server and stores the login as LoginActivity does; returns the stored user. */
    static UserBean loggedIn(String phone, String password) throws Exception {
        TestServer.register(phone, password);
        return storeLogin(phone, password);
    }

    /** Logs a registered user in through the server and stores the login as LoginActivity does. */
    static UserBean storeLogin(String phone, String password) throws Exception {
        UserBean user = TestServer.normalLogin(phone, password);
        user.resultObject.password = password;
        return TestServer.login(user);
    }

    static User serverUser(String phone) {
        User u = TestServer.get().store().userByUsername(phone);
        return u != null ? u : TestServer.get().store().userByMobile(phone);
    }

    /** Gives a server user a verified company directly in the store (for jobs that need one). */
    static Company giveCompany(String phone, String name) {
        User u = serverUser(phone);
        Company c = new Company();
        c.userCode = u.userCode;
        c.companyName = name;
        c.companyBusinessNo = "91440101MA5ABCDE1X";
        c.companyBusinessUrl = "";
        c.companyLogo = "";
        TestServer.get().store().addCompany(c);
        u.companyCode = c.companyCode;
        return c;
    }

    static boolean passwordWorks(String phone, String password) throws Exception {
        String json = TestServer.call("loginManager/normalLogin.do?username=" + phone + "&password="
                + MD5Utils.md5Password(password));
        return json.contains("\"000000\"");
    }

    /** Storage mounted and camera/storage permissions granted, as on a device where the user allowed them. */
    static void deviceWithCameraAndStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Clicks a row of the PhotoChooseDialog that is showing. */
    static void choosePhotoRow(int rowId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no photo dialog shown", dialog);
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(rowId));
    }

    /** A small real JPEG. */
    static byte[] jpeg(int w, int h, Color color) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.fillOval(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    /**
     * The camera: the app started ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT; the camera writes a
     * photo there and answers RESULT_OK. Returns the crop screen's answer, fed back to the host.
     */
    static String takePhotoAndCrop(Activity host) throws Exception {
        Intent camera = shadowOf(host).getNextStartedActivity();
        assertNotNull("the camera was not started", camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        assertEquals("com.belbevel.jobhelp.fileprovider", output.getAuthority());
        // EXTRA_OUTPUT is content://com.belbevel.jobhelp.fileprovider/image_cache/NAME, which
        // FileProvider maps to GlobalConstant.IMAGE_CACHE_DIR/NAME (res/xml file paths).
        assertEquals("image_cache", output.getPathSegments().get(0));
        File photo = new File(GlobalConstant.IMAGE_CACHE_DIR, output.getLastPathSegment());
        Files.write(photo.toPath(), jpeg(320, 240, new Color(30, 120, 200)));
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, new Intent());
        idle();
        return crop(host);
    }

    /** The gallery: the app started ACTION_PICK; the user picks a picture file. */
    static String pickPhotoAndCrop(Activity host) throws Exception {
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertNotNull("the gallery was not started", pick);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery-" + System.nanoTime() + ".jpg");
        Files.write(picture.toPath(), jpeg(200, 200, new Color(200, 60, 40)));
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        return crop(host);
    }

    /** ClipImageActivity as started by the host: confirm the crop and hand its answer back. */
    static String crop(Activity host) {
        Intent clip = shadowOf(host).getNextStartedActivity();
        assertNotNull("the crop screen was not started", clip);
        assertEquals(ClipImageActivity.class.getName(), clip.getComponent().getClassName());
        ClipImageActivity crop = Robolectric.buildActivity(ClipImageActivity.class, clip).setup().get();
        assertTrue("crop screen failed to load the picture: " + latestToast(), !crop.isFinishing());
        click(crop, R.id.clip_image_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent data = shadowOf(crop).getResultIntent();
        String path = data.getStringExtra("crop_image");
        assertTrue(path, new File(path).length() > 0);
        shadowOf(host).receiveResult(clip, Activity.RESULT_OK, data);
        idle();
        return path;
    }
}
