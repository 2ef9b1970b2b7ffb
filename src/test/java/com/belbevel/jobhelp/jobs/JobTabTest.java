/*
 * Drives the job tab of MainActivity against jobs published to TestServer for one city. It checks
 * what its three paged lists hold after the first load, loading more, county, type and settlement
 * filters, text search, sort order and pull-to-refresh. Counts come from Jobs.rows, which skips
 * the header and footer. Every action is followed by TestServer.waitFor because the lists reload
 * asynchronously.
 */
package com.belbevel.jobhelp.jobs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.MainActivity;
import com.example.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.belbevel.jobhelp.TestServer.pick;
import static com.belbevel.jobhelp.TestServer.row;
import static com.belbevel.jobhelp.jobs.Jobs.jobList;
import static com.belbevel.jobhelp.jobs.Jobs.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The job tab: banner, city, search, the three level tabs, filters, sort, paging and refresh. */
@RunWith(RobolectricTestRunner.class)
public class JobTabTest {

    @Test
    public void theTabsListFilterSearchAndPageTheCitysJobs() throws Exception {
        UserBean company = Jobs.company("13500000101", "海港人力");
        // Eleven ordinary jobs in one county, plus one senior job (ptimeLevel 1) in another county
        // with its own type and settleTyle 2, make twelve jobs in the city.
        for (int i = 1; i <= 11; i++) {
            Jobs.publishJob(company, "ptimeName", "海港促销" + i, "cityName", "秦皇岛市", "countyName", "海港区");
        }
        Jobs.publishJob(company, "ptimeName", "灯塔讲解员", "ptimeLevel", "1", "cityName", "秦皇岛市", "countyName", "山海关区",
                "ptimeTypeName", "礼仪模特", "settleTyle", "2");
        MainActivity main = Jobs.openJobTab("秦皇岛市", Jobs.person("13500000111"));
        View tab = Jobs.jobTab(main);
        XRecyclerView all = jobList(main, 0);
        // The first page holds ten rows: ten of the twelve on "all" and ten of the eleven on
        // "ordinary". "Senior" holds only the single ptimeLevel 1 job.
        TestServer.waitFor(() -> rows(all) == 10 && rows(jobList(main, 1)) == 10 && rows(jobList(main, 2)) == 1);
        assertEquals("秦皇岛市", TestServer.text(tab, R.id.home_location_address));
        assertEquals(1, ((LinearLayout) tab.findViewById(R.id.home_header_banner_layout)).getChildCount());
        assertNotNull(row(jobList(main, 2), "灯塔讲解员"));

        // One load-more brings "all" from ten to all twelve rows.
        Jobs.loadMore(all);
        TestServer.waitFor(() -> rows(all) == 12);
        View county = tab.findViewById(R.id.quanqu_select_view);
        pick(county, "山海关区");
        TestServer.waitFor(() -> rows(all) == 1 && row(all, "灯塔讲解员") != null);
        // Choosing the "all" option clears the county filter and reloads a fresh first page of
        // ten.
        pick(county, main.getString(R.string.sort_all));
        TestServer.waitFor(() -> rows(all) == 10);
        View type = tab.findViewById(R.id.job_select_view);
        pick(type, "礼仪模特");
        TestServer.waitFor(() -> rows(all) == 1 && row(all, "灯塔讲解员") != null);
        pick(type, main.getString(R.string.sort_job));
        TestServer.waitFor(() -> rows(all) == 10);
        Jobs.loadMore(all);
        TestServer.waitFor(() -> rows(all) == 12);
        // A search with empty text reloads the first page, going from twelve rows back to ten.
        tab.findViewById(R.id.tv_search).performClick();
        TestServer.waitFor(() -> rows(all) == 10);
        // "完工结" matches only the job published with settleTyle 2.
        pick(tab.findViewById(R.id.jiesuan_select_view), "完工结");
        TestServer.waitFor(() -> rows(all) == 1 && row(all, "灯塔讲解员") != null);

        ((EditText) tab.findViewById(R.id.et_search)).setText("海港促销1");
        tab.findViewById(R.id.tv_search).performClick();
        // "海港促销1" matches 海港促销1, 10 and 11, so three rows show on "all" and "ordinary" and none on
        // "senior". The search also resets the settlement filter to its default label.
        TestServer.waitFor(() -> rows(all) == 3 && rows(jobList(main, 1)) == 3 && rows(jobList(main, 2)) == 0);
        assertEquals(main.getString(R.string.sort_pay_type), TestServer.text(tab, R.id.jiesuan_select_view));
    }

    @Test
    public void sortOrderAndPullToRefresh() throws Exception {
        UserBean company = Jobs.company("13500000102", "宁波人力");
        Jobs.publishJob(company, "ptimeName", "宁波补贴岗", "cityName", "宁波市", "platformSubsidy", "5");
        // Waits over a second so the two jobs' publish times differ even at one-second resolution.
        Thread.sleep(1100);
        Jobs.publishJob(company, "ptimeName", "宁波新岗", "cityName", "宁波市", "settleTyle", "9");
        MainActivity main = Jobs.openJobTab("宁波市", Jobs.person("13500000112"));
        XRecyclerView all = jobList(main, 0);
        TestServer.waitFor(() -> rows(all) == 2);
        // By default the newer job is listed first.
        assertTrue(all.indexOfChild(row(all, "宁波新岗")) < all.indexOfChild(row(all, "宁波补贴岗")));
        pick(Jobs.jobTab(main).findViewById(R.id.more_select_view), "综合排序");
        // "综合排序" puts the job with the platform subsidy ahead of the newer one.
        TestServer.waitFor(() -> all.indexOfChild(row(all, "宁波补贴岗")) < all.indexOfChild(row(all, "宁波新岗")));

        Jobs.publishJob(company, "ptimeName", "宁波后来岗", "cityName", "宁波市", "platformSubsidy", "9");
        // A third job is published, then pull-to-refresh reloads the list to three rows.
        TestServer.pullToRefresh(all);
        TestServer.waitFor(() -> rows(all) == 3);
        // The row that showed 宁波新岗, which has no settle name, now shows 宁波补贴岗's.
        assertEquals(View.VISIBLE, row(all, "宁波补贴岗").findViewById(R.id.tag1).getVisibility());
    }
}
