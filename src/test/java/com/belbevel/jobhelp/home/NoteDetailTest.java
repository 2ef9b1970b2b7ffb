/*
 * Two tests of FriendDetailActivity. The first publishes a note with one photo from another user
 * and opens it from the home feed. It then drives like, comment, each item of the "更多" popup menu,
 * four share targets and the photo. Each action is checked through the reloaded screen or its
 * toast, and follow and blacklist are also checked through stub server queries. The second test
 * opens a note id the server doesn't know and checks that tapping follow and blacklist brings no
 * toast after the "动态不存在" one. The menu and share helpers wait for a toast, so each check waits on
 * its own action's answer.
 */
package com.belbevel.jobhelp.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.BigPictureActivity;
import com.belbevel.jobhelp.ui.FriendDetailActivity;
import com.belbevel.jobhelp.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.belbevel.jobhelp.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4: a note opened from the feed is liked and commented (both show after the reload); its
 * menu follows, reports and blacklists the author; each share ends where its SDK ends it; a photo
 * opens big.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteDetailTest {

    @Test
    public void noteIsLikedCommentedSharedAndItsAuthorFollowedReportedBlacklisted() throws Exception {
        String author = Server.register("13600000401");
        // The photo sits on the stub server so the detail screen can load it; the same URL is
        // expected back as the big-picture extra.
        String photo = TestServer.get().baseUrl() + "images/note-401.png";
        Server.publishNote(author, "detail note", photo);
        String me = Server.login("13600000402");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_home_layout))
                .getView().findViewById(R.id.home_recyclerView);
        // Position 1 is the first note, since position 0 of the home feed is the header.
        TestServer.waitFor(() -> HomeTabTest.text(feed, 1).equals("detail note"));
        feed.findViewHolderForAdapterPosition(1).itemView.performClick();
        FriendDetailActivity detail = Robolectric.buildActivity(FriendDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> "detail note".equals(text(detail, R.id.tv_content)));
        // The author's name shows as the phone with its middle four digits masked.
        assertEquals("136****0401", text(detail, R.id.tv_name));

        detail.findViewById(R.id.give_love).performClick();
        // After the like, the count reads 1, the liker's masked phone is listed and the like
        // button is disabled.
        TestServer.waitFor(() -> "1".equals(text(detail, R.id.tv_evalue_zan)));
        assertEquals("136****0402", text(detail, R.id.love_friends));
        assertFalse(detail.findViewById(R.id.give_love).isEnabled());
        ((EditText) detail.findViewById(R.id.et_friend_input)).setText("写得真好");
        detail.findViewById(R.id.tv_search).performClick();
        RecyclerView comments = detail.findViewById(R.id.detail_recyclerView);
        // Both the comment count and the reloaded comment list must show the new comment.
        TestServer.waitFor(() -> "1".equals(text(detail, R.id.tv_evalue)) && CityPickTest.texts(comments, R.id.tv_content).contains("写得真好"));

        // The follow is checked on the server by looking for the author's userCode in the viewer's
        // followed list.
        menu(detail, R.id.concern_user, "关注成功");
        assertTrue(TestServer.get("interestQuery/queryInterestUserList.do?userCode=" + me).toString().contains(author));
        // Reporting is checked only through its toast.
        menu(detail, R.id.report_note, "举报成功，平台将在24小时内处理");
        menu(detail, R.id.add_black, "添加黑名单/屏蔽成功");
        assertTrue(TestServer.get("interestQuery/queryUserBlackList.do?userCode=" + me).toString().contains(author));

        // Every share goes through the same dialog, and each call resets toasts first so one
        // share's toast can't satisfy the next check.
        share(detail, R.id.share_wechat, "您还未安装微信客户端");
        share(detail, R.id.share_moments, "您还未安装微信客户端");
        share(detail, R.id.share_qq, "分享失败");
        share(detail, R.id.share_qzone, "分享失败");

        RecyclerView photos = detail.findViewById(R.id.home_evalule_recyclerView);
        // The photo cell at position 0 is the note's only photo.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.convenient_poster_image).performClick();
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(photo, big.getStringExtra("big_picture_index"));
        assertEquals(BigPictureActivity.class.getName(), big.getComponent().getClassName());
        // Building the big-picture screen from that Intent checks that it sets up without
        // throwing.
        Robolectric.buildActivity(BigPictureActivity.class, big).setup();
    }

    @Test
    public void anUnknownNotesMenuFollowsAndBlacklistsNobody() throws Exception {
        Server.login("13600000403");
        // The note id "gone" is unknown to the stub server, so the screen has no author to act on.
        FriendDetailActivity detail = Robolectric.buildActivity(FriendDetailActivity.class,
                new Intent().putExtra("note_id", "gone")).setup().get();
        TestServer.waitToast("动态不存在");
        // The title's right text is tapped again for each item, so each tap reaches a freshly
        // shown popup.
        for (int item : new int[]{R.id.concern_user, R.id.add_black}) {
            detail.findViewById(R.id.common_title_right_text).performClick();
            shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        }
        // Lingering gives any reply time to arrive, so a toast from follow or blacklist would have
        // replaced "动态不存在".
        TestServer.linger();
        assertEquals("动态不存在", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the "更多" menu and taps one of its items; waits for the answer's toast. */
    static void menu(FriendDetailActivity detail, int item, String toast) throws Exception {
        detail.findViewById(R.id.common_title_right_text).performClick();
        // The popup is found through the application's shadow as the latest one shown, and must be
        // showing before its item is tapped.
        PopupWindow popup = shadowOf(detail.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(item).performClick();
        TestServer.waitToast(toast);
        // The popup is closed so the next menu call starts from the title button again.
        popup.dismiss();
    }

    static void share(FriendDetailActivity detail, int target, String toast) throws Exception {
        // Clearing old toasts first means waitToast can only match this share's toast.
        ShadowToast.reset();
        detail.findViewById(R.id.give_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(target).performClick();
        // The share dialog must close as soon as a target is tapped, before any toast arrives.
        assertFalse(dialog.isShowing());
        TestServer.waitToast(toast);
    }
}
