/*
 * Checks that each of the statistics screen's eight chart blocks matches the backend's stats
 * object for the signed-in user. The expected values come from the backend's own computation, so
 * the test compares presentation, not arithmetic. Each block is a LinearLayout: child 0 is a
 * header with title and total, child 1 holds the period label, and child 2 is the BarChart.
 */
package tests.home;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvelor.therapist.Home.Statistics.StatisticsActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    @Test
    public void eightChartsFromTheSessionsAndSlots() {
        AppDriver app = SignIn.home().click("tab4").click("statistics");
        app.activity(StatisticsActivity.class);
        JsonObject stats = AppDriver.backend().home.stats(SignIn.me());
        // Index i maps the view chart(i+1)View to the stats key order[i], so this array must stay
        // in the screen's chart order.
        String[] order = {"finishedSessions", "numOfClientsOneSession", "numOfClientsTwoSessions", "numOfClientsThreePlusSessions",
                "retentionRate", "durationDistrib", "currencyDistrib", "tSlotCount"};
        for (int i = 0; i < 8; i++) {
            JsonObject expected = stats.getAsJsonObject(order[i]);
            LinearLayout chart = (LinearLayout) app.view("chart" + (i + 1) + "View");
            LinearLayout head = (LinearLayout) chart.getChildAt(0);
            assertEquals(expected.get("titleEn").getAsString(), ((TextView) head.getChildAt(0)).getText().toString());
            assertEquals(expected.get("totalNumber").getAsString(), ((TextView) head.getChildAt(1)).getText().toString());
            assertEquals(expected.get("periodEn").getAsString(), ((TextView) ((LinearLayout) chart.getChildAt(1)).getChildAt(0)).getText().toString());
            BarChart bars = (BarChart) chart.getChildAt(2);
            // A chart whose stats have variableNamesEn needs one data set per name; without that
            // key, one set is expected. For example, three names means three data sets.
            int sets = expected.has("variableNamesEn") ? expected.getAsJsonArray("variableNamesEn").size() : 1;
            // order[i] is the failure message, so a mismatch names the chart that failed.
            assertEquals(order[i], sets, bars.getData().getDataSetCount());
            // Only the first data set's entry count is compared with the length of data.
            assertEquals(expected.getAsJsonArray("data").size(), bars.getData().getDataSetByIndex(0).getEntryCount());
        }
    }
}
