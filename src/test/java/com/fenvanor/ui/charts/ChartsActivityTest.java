package com.fenvanor.ui.charts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovel.ms.AppTest;
import com.telvovel.ms.R;
import com.telvovel.ms.Screens;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;
import org.junit.Test;

public class ChartsActivityTest extends AppTest {

    private static final String CHART = "https://api.example/html/mycharts/2.0/index.php?patID=1&appID=1&chart=";

    @Test
    public void choosingAChartAndARangeLoadsThatChartForTheUser() {
        Activity home = Screens.logIn("seed.patient@mail.example", "seed-pass-1");
        RecyclerView tiles = home.findViewById(R.id.home_recycler_view);
        Screens.await(() -> {
            if (tile(tiles, "Charts") == null) {
                tiles.scrollBy(0, 100);
            }
            return tile(tiles, "Charts") != null;
        });
        tile(tiles, "Charts").performClick();
        Activity charts = Screens.next(home);
        assertTrue(charts instanceof ChartsActivity);
        Spinner picker = charts.findViewById(R.id.chart_title);
        WebView page = charts.findViewById(R.id.webview);
        Screens.await(() -> picker.getAdapter() != null && picker.getAdapter().getCount() == 3
                && picker.getSelectedView() != null);

        picker.setSelection(1, false);
        Screens.await(() -> (CHART + "dayRating&range=365").equals(shadowOf(page).getLastLoadedUrl()));

        ((MultiStateToggleButton) charts.findViewById(R.id.chart_range)).getChildAt(1).performClick();
        Screens.await(() -> (CHART + "dayRating&range=30").equals(shadowOf(page).getLastLoadedUrl()));
    }

    /** The clickable row that holds the given title. */
    private static View tile(View view, String title) {
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row != null && !row.hasOnClickListeners()) {
                row = row.getParent() instanceof View ? (View) row.getParent() : null;
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tile(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
