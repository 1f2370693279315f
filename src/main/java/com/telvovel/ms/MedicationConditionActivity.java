/*
 * Shows the patient's medical conditions through the MedicalConditionsListFragment found in the
 * layout. The add item starts MedicalConditionSelectionActivity with the fragment's current items.
 * When that screen returns, the fragment reloads its list. Home acts as back, and other items go
 * to the shared Menu.options handler.
 */
package com.telvovel.ms;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.fragment.MedicalConditionsListFragment;

public class MedicationConditionActivity extends UserActivity {

    /**
     * Pairs the selection screen started on add with the refresh in onActivityResult.
     */
    private static final int CODE_MEDICAL_CONDITION = 1001;

    MedicalConditionsListFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_condition);
        setGoogleAnalyticViewName("Medical Conditions");
        // The fragment comes from the layout, so this lookup must come after setContentView.
        fragment = (MedicalConditionsListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.add_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.add:
                Intent intent = new Intent(this, MedicalConditionSelectionActivity.class);
                // The selection screen reads these items as its starting medicalConditions under
                // the same "medical_conditions" key it uses for its result.
                intent.putExtra("medical_conditions",fragment.getItems());
                startActivityForResult(intent,CODE_MEDICAL_CONDITION);
                break;
            default:
                com.telvovel.ms.util.Menu.options(item.getItemId(),this);
                break;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CODE_MEDICAL_CONDITION) {
            // The list reloads for any result code, including RESULT_CANCELED when the save did
            // not go through.
            fragment.refreshList();
        }
    }
}
