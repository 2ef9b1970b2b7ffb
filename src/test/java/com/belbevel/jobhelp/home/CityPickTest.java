/*
 * Checks the city picker that both the home and job tabs open from their city label. A location
 * fix is fed straight into MainActivity.onLocationChanged after the coarse-location permission is
 * granted and GPS is enabled. The helpers below reopen the picker until its server data has
 * loaded, read the rows of a RecyclerView by scrolling each into view, and tap a row by its text.
 * A pick is expected to close the picker, be saved for LocationUtils, appear on both tabs and
 * reload the job list for that city.
 */
package com.belbevel.jobhelp.home;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.utils.LocationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2: a location fix fills the located city; the picker of either tab lists it, the hot cities
 * and every city from the server; a pick is saved, shown on both tabs and reloads the job list.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickTest {

    @Test
    public void pickedCityIsSavedShownOnBothTabsAndReloadsTheJobs() throws Exception {
        // The job is published in the city the test picks last, so it appearing in the job list
        // proves the list was reloaded for the pick.
        String boss = Server.register("13600000201");
        Server.company(boss, "杭州城选科技");
        Server.publishJob(boss, "西湖导览员", "杭州市");
        Server.login("13600000202");
        Application app = RuntimeEnvironment.getApplication();
        // Permission and an enabled GPS provider are set before MainActivity is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_home_layout));

        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setCity("广州市");
        main.onLocationChanged(fix);
        TextView homeCity = home.getView().findViewById(R.id.home_location_address);
        assertEquals("广州市", homeCity.getText().toString());

        List<String> rows = openPicker(home);
        // Row 1 holds the located city and row 3 the first hot city.
        assertEquals("广州市", rows.get(1));
        assertEquals("北京市", rows.get(3));
        // lastIndexOf compares positions in the full-city section, since a city can also appear
        // earlier among the hot cities.
        assertTrue(rows.toString(), rows.lastIndexOf("宁波市") > rows.lastIndexOf("杭州市"));
        // The first row with this text is tapped; the pick is shown on home and saved.
        click(picker(home), "深圳市", false);
        assertEquals("深圳市", homeCity.getText().toString());
        assertEquals("深圳市", LocationUtils.queryCityName(main));

        // Switching to the job tab shows the city saved from the home tab.
        main.findViewById(R.id.main_job_layout).performClick();
        TestServer.idle();
        Fragment job = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_job_layout));
        TextView jobCity = job.getView().findViewById(R.id.home_location_address);
        assertEquals("深圳市", jobCity.getText().toString());
        RecyclerView jobs = job.getView().findViewById(R.id.load_main_layout);
        assertEquals("深圳市", openPicker(job).get(1));
        // The last matching row is tapped, which is the one in the full-city section, and the pick
        // shows on both tabs.
        click(picker(job), "杭州市", true);
        assertEquals("杭州市", jobCity.getText().toString());
        assertEquals("杭州市", homeCity.getText().toString());
        TestServer.waitFor(() -> texts(jobs, R.id.tv_name).contains("西湖导览员"));
    }

    /** Taps the city label until the picker shows the hot cities (loaded with the tab); answers its rows. */
    static List<String> openPicker(Fragment tab) throws Exception {
        // Each attempt dismisses a picker still open and runs the pending transactions so the tag
        // lookup no longer finds it. It then taps the label, and succeeds only when both section
        // headers are among the rows.
        final List<String> rows = new ArrayList<>();
        TestServer.waitFor(() -> {
            if (picker(tab) != null) {
                picker(tab).dismiss();
                tab.getChildFragmentManager().executePendingTransactions();
            }
            tab.getView().findViewById(R.id.home_location_address).performClick();
            TestServer.idle();
            rows.clear();
            rows.addAll(texts(list(picker(tab)), 0));
            return rows.contains("热门城市") && rows.contains("全部城市");
        });
        return rows;
    }

    static DialogFragment picker(Fragment tab) {
        // The picker is a DialogFragment added to the tab's child fragment manager under the tag
        // "CityPicker".
        return (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("CityPicker");
    }

    static RecyclerView list(DialogFragment picker) {
        return picker.getView().findViewById(R.id.city_picker_list);
    }

    /** Taps the first (or last) row with this text, scrolling to it. */
    static void click(DialogFragment picker, String text, boolean last) {
        RecyclerView list = list(picker);
        // found keeps the first match, or with last set moves on to each later match.
        int found = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text.equals(text(list, i, 0)) && (found < 0 || last)) {
                found = i;
            }
        }
        // Only rows that have been laid out have a ViewHolder, so the list scrolls to the row
        // first.
        list.scrollToPosition(found);
        TestServer.idle();
        list.findViewHolderForAdapterPosition(found).itemView.performClick();
        TestServer.idle();
        // A tap on a city closes the picker.
        assertFalse(picker.isAdded());
    }

    /** The texts of every row of a list (the row itself when id is 0, else its view of that id). */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // A list with no adapter yields an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(list, i, id));
        }
        return texts;
    }

    static String text(RecyclerView list, int position, int id) {
        // Scrolling and idling lay the row out before its holder is looked up.
        list.scrollToPosition(position);
        TestServer.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // With id 0 the row view itself is read; a missing holder or a view that is not a TextView
        // gives "".
        View view = holder == null ? null : id == 0 ? holder.itemView : holder.itemView.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }
}
