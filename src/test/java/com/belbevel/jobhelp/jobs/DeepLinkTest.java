/*
 * Checks that share links reach the right detail screen in two stages: the package manager must
 * resolve a browsable VIEW link to MainActivity, and MainActivity, set up with that link, must
 * start the detail activity for the link's type, which then loads and shows the item from
 * TestServer. The items are published through Jobs and note/publish.do, and a separate person logs
 * in before any link is opened. The second test gives MainActivity links that lack the code or the
 * type, and expects it to start nothing.
 */
package com.belbevel.jobhelp.jobs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.FriendDetailActivity;
import com.belbevel.jobhelp.ui.JobDetailActivity;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.OnlineTaskDetailActivity;
import com.belbevel.jobhelp.ui.PractiseDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share links that the detail screens write ("http://<host>/share?code=<id>&type=<n>") resolve
 * to the main screen, which opens the matching detail screen with the item.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void sharedLinksOpenTheJobTaskInternshipOrNote() throws Exception {
        UserBean company = Jobs.company("13500000501", "滨江科技");
        JsonObject note = new JsonObject();
        note.addProperty("userCode", company.resultObject.userCode);
        note.addProperty("content", "链接动态");
        TestServer.post("note/publish.do", note.toString());
        // The reply to note/publish.do isn't read. The note's id is taken from the last note in
        // the server's store, so this post must be the latest note added.
        String noteId = TestServer.get().store().notes().get(TestServer.get().store().notes().size() - 1).noteId;
        Object[][] links = {
                {"www.sample-host.example", "1", Jobs.publishJob(company, "ptimeName", "链接兼职"), JobDetailActivity.class, R.id.cuxiao_name, "链接兼职"},
                {"www.jobshare.example", "2", Jobs.publishTask(company, "onlineTitle", "链接任务"), OnlineTaskDetailActivity.class, R.id.cuxiao_name, "链接任务"},
                {"www.jobshare.example", "3", Jobs.publishPractice(company, "fieldName", "链接实习"), PractiseDetailActivity.class, R.id.cuxiao_name, "链接实习"},
                {"www.share.example", "4", noteId, FriendDetailActivity.class, R.id.tv_content, "链接动态"}};
        TestServer.login(Jobs.person("13500000511"));
        for (Object[] l : links) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + l[0] + "/share?code=" + l[2] + "&type=" + l[1]));
            // With this category, resolution only matches intent filters that accept browsable
            // links, as a browser's tap would.
            link.addCategory(Intent.CATEGORY_BROWSABLE);
            ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
            assertEquals(MainActivity.class.getName(), handler.activityInfo.name);
            // Makes the link explicit to the resolved component so Robolectric can build
            // MainActivity with the same data.
            link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
            // Pops the intent that MainActivity started during setup. It is handed unchanged to
            // the detail activity below.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) l[3]).getName(), next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity detail = Robolectric.buildActivity((Class<? extends Activity>) l[3], next).setup().get();
            View v = detail.findViewById(android.R.id.content);
            // The detail loads asynchronously, so this polls until the view id in l[4] shows the
            // text in l[5].
            TestServer.waitFor(() -> l[5].equals(TestServer.text(v, (Integer) l[4])));
        }
    }

    @Test
    public void linksWithoutTheCodeOrTheTypeOpenOnlyTheMainScreen() {
        // The three queries lack the code, lack the type, and give an empty type.
        for (String query : new String[]{"type=1", "code=5", "code=5&type="}) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.share.example/share?" + query));
            // The class is set directly, skipping resolution, so only MainActivity's handling of
            // the query is tested.
            link.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }
}
