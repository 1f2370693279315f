package com.fenvanor.ui.measurements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvanor.validatedmeasures.VMListActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovel.ms.AppTest;
import com.telvovel.ms.R;
import com.telvovel.ms.Screens;

import org.junit.Test;

import java.util.List;

public class MeasurementsActivityTest extends AppTest {

    @Test
    public void measuresTileShowsTheConfigsMeasuresAndOneOpensItsQuestionnaire() {
        Activity home = Screens.logIn("seed.patient@mail.example", "seed-pass-1");
        RecyclerView tiles = home.findViewById(R.id.home_recycler_view);
        Screens.await(() -> {
            if (tile(tiles, "Measures") == null) {
                tiles.scrollBy(0, 100);
            }
            return tile(tiles, "Measures") != null;
        });
        tile(tiles, "Measures").performClick();
        Activity measures = Screens.next(home);
        assertTrue(measures instanceof MeasurementsActivity);
        Screens.await(() -> Screens.texts(measures).containsAll(List.of("My Measures", "State of Mind", "About My MS")));

        tile(measures.getWindow().getDecorView(), "State of Mind").performClick();
        Activity questionnaire = Screens.next(measures);

        assertTrue(questionnaire instanceof VMListActivity);
        assertEquals("PHQ-4", questionnaire.getIntent().getStringExtra("code"));
        assertEquals(1, questionnaire.getIntent().getIntExtra("pid", -1));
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
