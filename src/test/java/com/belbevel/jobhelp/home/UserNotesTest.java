/*
 * Seeds twelve notes from one user and one from another, logs a third user in, and has that user
 * follow the first and blacklist the second through the stub server's endpoints. open() starts
 * DiscoverComonActivity with a page_type, waits for the expected masked phone in row 0, and taps
 * that row's ll_friend_to. It then builds FriendContactActivity from the Intent that tap started.
 * The followed user's notes load ten at a time, newest first, and each idle scroll state asks for
 * the next page. The blacklisted user's notes still open, and a row starts FriendDetailActivity.
 */
package com.belbevel.jobhelp.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.DiscoverComonActivity;
import com.belbevel.jobhelp.ui.FriendContactActivity;
import com.belbevel.jobhelp.ui.FriendDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5: a followed user's row and a blacklisted user's row open that user's notes, ten a page,
 * the next page loading at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class UserNotesTest {

    @Test
    public void followedAndBlacklistedUsersOpenTheirNotesPageByPage() throws Exception {
        String followed = Server.register("13600000501");
        // Twelve notes is a full ten-row page plus two, so page 2 holds notes 2 and 1.
        for (int i = 1; i <= 12; i++) {
            Server.publishNote(followed, "user note " + i);
        }
        String blocked = Server.register("13600000503");
        Server.publishNote(blocked, "blocked note");
        String me = Server.login("13600000502");
        TestServer.get("interest/userToUser.do?userCode=" + me + "&connectUserCode=" + followed);
        TestServer.get("interest/requestAddToBlackList.do?userCode=" + me + "&connectUserCode=" + blocked);

        RecyclerView notes = open("friend", "136****0501");
        // This list has no header, so exactly ten items means page 1 alone has loaded.
        TestServer.waitFor(() -> notes.getAdapter().getItemCount() == 10);
        assertEquals("user note 12", CityPickTest.text(notes, 0, R.id.item_qa_title));
        // Positions 0 to 9 hold notes 12 down to 3, so note 3 is the last row of page 1.
        assertEquals("user note 3", CityPickTest.text(notes, 9, R.id.item_qa_title));
        // Reporting an idle scroll state directly runs the list's end-of-list check, which asks
        // for page 2.
        notes.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        TestServer.waitFor(() -> CityPickTest.texts(notes, R.id.item_qa_title).containsAll(Arrays.asList("user note 2", "user note 1")));
        assertEquals("user note 1", CityPickTest.text(notes, 11, R.id.item_qa_title));
        // A third request finds no notes left, so only the end marker should be added.
        notes.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        TestServer.idle();
        // Position 12 is just after the twelve notes, where "没有更多了" is expected.
        assertEquals("没有更多了", CityPickTest.text(notes, 12, 0));

        RecyclerView blockedNotes = open("blackUser", "136****0503");
        TestServer.waitFor(() -> "blocked note".equals(CityPickTest.text(blockedNotes, 0, R.id.item_qa_title)));
        blockedNotes.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The list's context is the hosting activity, so its shadow holds the Intent started by
        // tapping the row.
        Intent detail = shadowOf((android.app.Activity) blockedNotes.getContext()).getNextStartedActivity();
        assertEquals(FriendDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** Opens a discover list, taps the user's row there, and opens the notes screen it starts. */
    static RecyclerView open(String pageType, String user) throws Exception {
        DiscoverComonActivity list = Robolectric.buildActivity(DiscoverComonActivity.class,
                new Intent().putExtra("page_type", pageType)).setup().get();
        RecyclerView rows = list.findViewById(R.id.load_main_layout);
        // Row 0 must show the expected user before it is tapped, because the first rows may still
        // be loading.
        TestServer.waitFor(() -> user.equals(CityPickTest.text(rows, 0, R.id.item_qa_username)));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_friend_to).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        FriendContactActivity notes = Robolectric.buildActivity(FriendContactActivity.class, next).setup().get();
        return notes.findViewById(R.id.load_main_layout);
    }
}
