package com.belbevel.jobhelp.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.JobDetailActivity;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.OnlineTaskDetailActivity;
import com.belbevel.jobhelp.ui.PractiseDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The main screen opened with link data "…code=<id>&type<n>" opens the matching detail screen. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void linkDataOpensTheJobTaskOrInternship() throws Exception {
        UserBean company = Jobs.company("13500000501", "滨江科技");
        Object[][] links = {
                {"1", Jobs.publishJob(company, "ptimeName", "链接兼职"), JobDetailActivity.class, "链接兼职"},
                {"2", Jobs.publishTask(company, "onlineTitle", "链接任务"), OnlineTaskDetailActivity.class, "链接任务"},
                {"3", Jobs.publishPractice(company, "fieldName", "链接实习"), PractiseDetailActivity.class, "链接实习"}};
        TestServer.login(Jobs.person("13500000511"));
        for (Object[] l : links) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.jobshare.example/share?code=" + l[1] + "&type" + l[0]));
            MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) l[2]).getName(), next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity detail = Robolectric.buildActivity((Class<? extends Activity>) l[2], next).setup().get();
            View v = detail.findViewById(android.R.id.content);
            TestServer.waitFor(() -> l[3].equals(TestServer.text(v, R.id.cuxiao_name)));
        }
    }
}
