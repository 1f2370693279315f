/*
 * Displays the journal adherence log layout and adds no logic of its own. Toolbar home acts like
 * back, and every other menu item goes to Menu.options, whose return value is passed back.
 */
package com.telvovel.ms;

import android.os.Bundle;
import android.view.MenuItem;

import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.util.Menu;

public class TreatmentTakenActivity extends UserActivity {
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_journal_adherence_log);
        setGoogleAnalyticViewName("Journal Treatments Log");
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        else
            return Menu.options(item.getItemId(), this);
    }
    
    public void onStop() {
        super.onStop();
    }
}
