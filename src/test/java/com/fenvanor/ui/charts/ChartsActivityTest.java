/*
 * Logs in and opens Charts from its home tile. Picking a chart in the spinner must reload the web
 * view with that chart's name in the URL, and picking a range on the toggle must reload the same
 * chart with the new range.
 */
package com.fenvanor.ui.charts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Spinner;

import com.telvovel.ms.AppTest;
import com.telvovel.ms.R;
import com.telvovel.ms.Screens;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;
import org.junit.Test;

public class ChartsActivityTest extends AppTest {

    /**
     * The chart name and the range query are appended to this base, and the awaits compare the web
     * view's last loaded URL against the result.
     */
    private static final String CHART = "https://api.example/html/mycharts/2.0/index.php?patID=1&appID=1&chart=";

    @Test
    public void choosingAChartAndARangeLoadsThatChartForTheUser() {
        Activity home = Screens.logIn("seed.patient@mail.example", "seed-pass-1");
        Screens.tapTile(home, "Charts");
        Activity charts = Screens.next(home);
        assertTrue(charts instanceof ChartsActivity);
        Spinner picker = charts.findViewById(R.id.chart_title);
        WebView page = charts.findViewById(R.id.webview);
        // Waits until the spinner holds its three chart titles and shows a selection before the
        // test changes it.
        Screens.await(() -> picker.getAdapter() != null && picker.getAdapter().getCount() == 3
                && picker.getSelectedView() != null);

        // Passing false selects without animation. Before any range is picked, the expected URL
        // carries range=365.
        picker.setSelection(1, false);
        Screens.await(() -> (CHART + "dayRating&range=365").equals(shadowOf(page).getLastLoadedUrl()));

        ((MultiStateToggleButton) charts.findViewById(R.id.chart_range)).getChildAt(1).performClick();
        // Clicking the second toggle button keeps dayRating and changes only the range, to 30.
        Screens.await(() -> (CHART + "dayRating&range=30").equals(shadowOf(page).getLastLoadedUrl()));
    }
}
