/*
 * Drives the home tab of MainActivity against the stub server under Robolectric. The test seeds
 * eleven notes from one user and logs a second user in as the viewer. It waits until the banner,
 * hot activities, social block and feed have all loaded, then taps each one and checks the Intent
 * it starts. It also checks paging: a pull-down reload brings a newer note to the top, and an idle
 * scroll state at the end appends page 2. The package-visible helpers pull and text are reused by
 * other home tests. Because assertOpens pops the next started activity, each check must follow its
 * own tap.
 */
package com.belbevel.jobhelp.home;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.ActiviDetailActivity;
import com.belbevel.jobhelp.ui.FriendDetailActivity;
import com.belbevel.jobhelp.ui.HomeBannerActivity;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.widget.banner.HomeBannerView;
import com.example.xrecyclerview.XRecyclerView;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1: the home tab shows the banner, the hot activities, the social activity and the notes
 * feed (pull to refresh, load more), and each opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void homeShowsItsBlocksAndFeedAndOpensThem() throws Exception {
        // The author is registered but not logged in, so these notes belong to someone other than
        // the viewer logged in below.
        String author = Server.register("13600000101");
        // Eleven notes is one more than a ten-row page, so a second page exists from the start and
        // position 1, after the header, should show note 11.
        for (int i = 1; i <= 11; i++) {
            Server.publishNote(author, "home note " + i);
        }
        // The viewer logs in before MainActivity is built, so the home tab loads as this user.
        Server.login("13600000102");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment's tag is the string form of its layout id, so the same tag finds it in
        // the fragment manager.
        View home = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_home_layout)).getView();
        XRecyclerView feed = home.findViewById(R.id.home_recyclerView);
        // Polls until all four loads have landed: the newest note at position 1, a visible social
        // block, three hot activities and one banner view added to the header layout.
        TestServer.waitFor(() -> text(feed, 1).equals("home note 11") && home.findViewById(R.id.ll_sociall).isShown()
                && ((RecyclerView) home.findViewById(R.id.home_horizon_recyclerView)).getChildCount() == 3
                && ((ViewGroup) home.findViewById(R.id.home_header_banner_layout)).getChildCount() == 1);
        // findViewById on the home root returns the first tv_content in the tree, which is
        // expected to be the social block's title.
        assertEquals("图书馆读书分享会", ((TextView) home.findViewById(R.id.tv_content)).getText().toString());

        // The banner: a tap opens its picture.
        HomeBannerView banner = (HomeBannerView) ((ViewGroup) home.findViewById(R.id.home_header_banner_layout)).getChildAt(0);
        // Both events share one down time and the up comes 50 ms later, so the pager reads them as
        // a single tap at the same point.
        long t = SystemClock.uptimeMillis();
        banner.mGalleryViewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        banner.mGalleryViewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        // Idling the main looper past the double-tap timeout, plus a 100 ms margin, lets a tap
        // handler that waits to rule out a double tap run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The extra must be the banner's detail image URL on the stub server, not the picture
        // shown in the banner itself.
        assertEquals(TestServer.get().baseUrl() + "images/banner-1-detail.png", next.getStringExtra("big_picture_index"));
        HomeBannerActivity picture = Robolectric.buildActivity(HomeBannerActivity.class, next).setup().get();
        // The picture screen is built from that same Intent, and the test waits until its
        // ImageView has a drawable loaded.
        TestServer.waitFor(() -> ((ImageView) picture.findViewById(R.id.login_logo_btn)).getDrawable() != null);

        // A hot activity and the social activity open their details.
        ((RecyclerView) home.findViewById(R.id.home_horizon_recyclerView)).getChildAt(0).performClick();
        // The expected activityCode is read from the stub server's own hot list, and its first
        // entry should match the row at child 0.
        JsonArray hot = TestServer.get("activity/getActivityListForIndex.do").getAsJsonObject("resultObject").getAsJsonArray("datas");
        assertOpens(main, ActiviDetailActivity.class, "activity_code", hot.get(0).getAsJsonObject().get("activityCode").getAsString());
        home.findViewById(R.id.rl_sociall).performClick();
        // The social block's code is fixed in the stub data rather than read back from an
        // endpoint.
        assertOpens(main, ActiviDetailActivity.class, "activity_code", "f6c5b7a9d1e3464f8b9c0d2e4f5a6b7c");

        // Pulling the list down loads page 1 again, with a note published since.
        Server.publishNote(author, "home note 12");
        // Note 12 appears only after the first load, so only a real refresh can put it at position
        // 1.
        pull(feed);
        TestServer.waitFor(() -> text(feed, 1).equals("home note 12"));
        // Page 1 holds ten rows, so positions 1 to 10 now hold notes 12 down to 3, and note 2 has
        // moved to page 2.
        assertEquals("home note 3", text(feed, 10));

        // Reaching the end loads page 2 below page 1.
        feed.scrollToPosition(10);
        // Scrolling to the last row of page 1 binds it, and idling lets the layout settle before
        // the list is told it stopped.
        TestServer.idle();
        // The idle state is reported directly so the list runs its end-of-list check and asks for
        // page 2.
        feed.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // One header plus twelve notes makes 13 items, so a count above 12 shows page 2 arrived,
        // with note 2 at position 11 and note 1 at 12.
        TestServer.waitFor(() -> feed.getAdapter().getItemCount() > 12 && text(feed, 11).equals("home note 2"));
        assertEquals("home note 1", text(feed, 12));

        // A note opens its detail.
        feed.scrollToPosition(0);
        // findViewHolderForAdapterPosition returns null for rows that are not bound, so the list
        // must be back at the top and idle before row 1 is tapped.
        TestServer.idle();
        feed.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The author's newest note, index 0 here, should be note 12, which is the one shown at
        // position 1.
        JsonArray notes = TestServer.post("noteQuery/queryNoteList.do", "{\"userCode\":\"" + author + "\"}")
                .getAsJsonObject("resultObject").getAsJsonArray("datas");
        assertOpens(main, FriendDetailActivity.class, "note_id", notes.get(0).getAsJsonObject().get("noteId").getAsString());
    }

    /** Drags a list down from its top, as a finger pulling to refresh. */
    static void pull(RecyclerView list) {
        // The drag has to start at the top of the list, or it would scroll the list rather than
        // pull it to refresh.
        list.scrollToPosition(0);
        TestServer.idle();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Ten moves go from y 150 to 600 in 50 px steps; each event time is offset by its y, so
        // the times keep rising after the down at t.
        for (int y = 150; y <= 600; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The release at y 600 ends a 500 px drag, which is what lets the list start its reload.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    /** The content of the feed row at an adapter position (the header is position 0), or "". */
    static String text(RecyclerView list, int position) {
        // Scrolling and idling first makes sure the row is bound; a missing holder or a row
        // without tv_content gives "" instead of an exception.
        list.scrollToPosition(position);
        TestServer.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        TextView content = holder == null ? null : holder.itemView.findViewById(R.id.tv_content);
        return content == null ? "" : content.getText().toString();
    }

    /**
     * Pops the next started activity from the shadow, so calling it twice after one tap fails; it
     * checks both the target class and one string extra.
     */
    static void assertOpens(android.app.Activity from, Class<?> screen, String key, String value) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(key));
    }
}
