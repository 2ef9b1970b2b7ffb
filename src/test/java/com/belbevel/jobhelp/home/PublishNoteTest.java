/*
 * Two tests of the note form, PublishDongTaiActivity, reached through main_pub_layout and then
 * publish_dongtai. The first grants storage permission and answers the ACTION_PICK request with a
 * temp file as the photo, then submits text. It checks that the server stored the content and a
 * photo URL whose body equals the file's bytes. It then checks that the note shows in the home
 * feed after a pull and in the author's FriendContactActivity list. The second test submits, then
 * backs out of the dialog and the form and destroys the activity, and checks that the server holds
 * no note for the user.
 */
package com.belbevel.jobhelp.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.FriendContactActivity;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.PublishDongTaiActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6: the publish menu opens the note form; a picked photo is uploaded, the note submitted
 * with its URL, and it shows in the home feed and among the author's notes.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishNoteTest {

    @Test
    public void noteWithAPhotoIsPublishedAndShownInTheFeedAndTheUsersNotes() throws Exception {
        String me = Server.login("13600000601");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_pub_layout).performClick();
        main.findViewById(R.id.publish_dongtai).performClick();
        PublishDongTaiActivity form = Robolectric.buildActivity(PublishDongTaiActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        // Permission is granted before the photo tap, so choosing a local photo can go straight to
        // the picker.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.dongtai_add_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_choose_local).performClick();
        // The picker request is the next started activity, and it must use ACTION_PICK.
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = File.createTempFile("street", ".png");
        byte[] bytes = "a street photo".getBytes("UTF-8");
        Files.write(picture.toPath(), bytes);
        // receiveResult answers the pick as a gallery would, with the temp file's URI as data.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The photo layout must have two children once the picked photo is added.
        assertEquals(2, ((LinearLayout) form.findViewById(R.id.dongtai_photo_layout)).getChildCount());

        ((EditText) form.findViewById(R.id.dongtai_content)).setText("街角的咖啡店招人了");
        form.findViewById(R.id.common_title_right_text).performClick();
        TestServer.waitToast("发布成功");
        // A successful publish must also finish the form.
        assertTrue(form.isFinishing());
        // The viewer's newest note is expected at index 0 of the author's note list.
        JsonObject note = TestServer.post("noteQuery/queryNoteList.do", "{\"userCode\":\"" + me + "\"}")
                .getAsJsonObject("resultObject").getAsJsonArray("datas").get(0).getAsJsonObject();
        assertEquals("街角的咖啡店招人了", note.get("content").getAsString());
        String url = note.getAsJsonArray("photoList").get(0).getAsString();
        // Stripping the base URL leaves the path for TestServer.call; the text is ASCII, so its
        // UTF-8 bytes must equal the bytes written to the file.
        assertArrayEquals(bytes, TestServer.call(url.substring(TestServer.get().baseUrl().length())).getBytes("UTF-8"));

        RecyclerView feed = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_home_layout))
                .getView().findViewById(R.id.home_recyclerView);
        // The feed loaded before the publish, so only a pull-down reload can show the new note at
        // position 1.
        HomeTabTest.pull(feed);
        TestServer.waitFor(() -> "街角的咖啡店招人了".equals(HomeTabTest.text(feed, 1)));
        FriendContactActivity mine = Robolectric.buildActivity(FriendContactActivity.class,
                new Intent().putExtra("connect_id", me)).setup().get();
        RecyclerView notes = mine.findViewById(R.id.load_main_layout);
        // The author's notes row shows the photo count as "共1张", matching the one uploaded photo.
        TestServer.waitFor(() -> "共1张".equals(CityPickTest.text(notes, 0, R.id.item_qa_comment_count)));
        assertEquals("街角的咖啡店招人了", CityPickTest.text(notes, 0, R.id.item_qa_title));
    }

    @Test
    public void leavingTheFormWhileItsPhotoUploadsPublishesNothing() throws Exception {
        String me = Server.login("13600000602");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_pub_layout).performClick();
        main.findViewById(R.id.publish_dongtai).performClick();
        // The controller is kept so the test can later pause, stop and destroy the form itself.
        ActivityController<PublishDongTaiActivity> screen = Robolectric.buildActivity(PublishDongTaiActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        PublishDongTaiActivity form = screen.get();
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.dongtai_add_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_choose_local).performClick();
        File picture = File.createTempFile("shop", ".png");
        Files.write(picture.toPath(), "a shop photo".getBytes("UTF-8"));
        // The pick is answered straight from the next started activity, just as in the first test.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));

        ((EditText) form.findViewById(R.id.dongtai_content)).setText("书店周末招店员");
        form.findViewById(R.id.common_title_right_text).performClick();
        // The dialog shown on submit is backed out first, so the next back press reaches the form
        // itself.
        ShadowDialog.getLatestDialog().onBackPressed();
        form.onBackPressed();
        // Destroying the activity while its work may still be running is the case under test.
        screen.pause().stop().destroy();
        // Lingering gives any upload or publish still in flight time to reach the server before
        // the notes are counted.
        TestServer.linger();
        assertEquals(0, TestServer.post("noteQuery/queryNoteList.do", "{\"userCode\":\"" + me + "\"}")
                .getAsJsonObject("resultObject").getAsJsonArray("datas").size());
    }
}
