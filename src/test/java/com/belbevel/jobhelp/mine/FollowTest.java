/*
 * Sets up, through the interest endpoints, one followed company, one followed user and one blocked
 * user for a fourth person, then opens that person's mine tab. Each row of the pages table drives
 * one pass of the same loop: open the entry, find the row by its shown text, swipe it left until
 * its delete button shows, and delete. The loop then waits for the toast, for the row to leave the
 * list and for the server's list to come back empty. swipeLeft feeds raw touch events to the
 * RecyclerView and then runs the main looper so the slide can settle before offsets are read.
 */
package com.belbevel.jobhelp.mine;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.mine.MyFollowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.get;
import static com.belbevel.jobhelp.TestServer.ok;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: followed companies, followed users and the blacklist, each row swiped open and deleted. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    @Test
    public void aSwipedRowRevealsItsDeleteWhichUnfollowsOrUnblocks() throws Exception {
        UserBean c = Mine.company("13300000601", "杭州关注科技有限公司");
        UserBean friend = Mine.person("13300000602");
        UserBean blocked = Mine.person("13300000603");
        String p = Mine.person("13300000604").resultObject.userCode;
        ok(get("interest/userToCompany.do?userCode=" + p + "&companyCode=" + c.resultObject.companyCode));
        ok(get("interest/userToUser.do?userCode=" + p + "&connectUserCode=" + friend.resultObject.userCode));
        ok(get("interest/requestAddToBlackList.do?userCode=" + p + "&connectUserCode=" + blocked.resultObject.userCode));
        MainActivity main = Mine.mineTab(Mine.person("13300000604"));

        // Columns: the mine tab entry, the view holding the row's name, its expected text, the
        // view that slides aside, and the endpoint listing what is left.
        Object[][] pages = {
                {R.id.user_center_follow_company, R.id.tv_name, "杭州关注科技有限公司", R.id.ll_company, "interestQuery/queryInterestCompanyList.do"},
                {R.id.user_center_follow_user, R.id.item_qa_username, "133****0602", R.id.ll_friend_to, "interestQuery/queryInterestUserList.do"},
                {R.id.black_user, R.id.item_qa_username, "133****0603", R.id.ll_friend_to, "interestQuery/queryUserBlackList.do"}};
        for (Object[] page : pages) {
            click(main, (int) page[0]);
            MyFollowActivity follow = Mine.next(MyFollowActivity.class);
            RecyclerView list = follow.findViewById(R.id.load_main_layout);
            View row = TestServer.waitRow(list, (int) page[1], (String) page[2]);
            swipeLeft(list, row);
            // The sliding content must have moved left by exactly the delete button's width,
            // within half a pixel.
            assertEquals(-row.findViewById(R.id.delete).getWidth(), row.findViewById((int) page[3]).getTranslationX(), 0.5f);
            click(row.findViewById(R.id.delete));
            Mine.waitToast("移除成功");
            TestServer.waitFor(() -> TestServer.row(list, (int) page[1], (String) page[2]) == null);
            assertEquals(0, get(page[4] + "?userCode=" + p).getAsJsonArray("resultObject").size());
        }
    }

    /** A finger dragged from the row's right edge to its left, then the slide left to settle. */
    private static void swipeLeft(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 460, y, 0));
        // Moves from 420 down to 60 in steps of 40, which is ten events, so with the press at 460
        // the finger travels 400 pixels.
        for (int x = 420; x >= 60; x -= 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, y, 0));
        // Half a second of main-looper time lets the release settle the row before its translation
        // is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
