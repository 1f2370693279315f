package com.telvovel.ms;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.fenvanor.sdk.models.PatientLabResult;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.databinding.ActivityLabResultsBinding;
import com.telvovel.ms.editactivities.EditLabResultActivity;
import com.telvovel.ms.util.UserRepository;

/**
 * Lab result list screen; its layout holds LabResultsListFragment. New results are added through
 * EditLabResultActivity.
 */
public class LabResultsActivity extends UserActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityLabResultsBinding.inflate(getLayoutInflater()).getRoot());
        setGoogleAnalyticViewName("Lab Results List");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than add is passed to the shared menu handler.
        if (item.getItemId() != R.id.add) {
            com.telvovel.ms.util.Menu.options(item.getItemId(), this);
        } else {
            Intent intent = new Intent(this, EditLabResultActivity.class);
            // A null id makes the editor insert a new lab result.
            PatientLabResult labResult = new PatientLabResult();
            labResult.setAppId(APP_ID);
            labResult.setPatientId(UserRepository.getLoggedInUser().getId());
            intent.putExtra("object", labResult);
            startActivity(intent);
        }
        return true;
    }
}
