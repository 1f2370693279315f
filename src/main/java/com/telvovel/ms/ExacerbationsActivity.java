package com.telvovel.ms;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.fenvanor.sdk.models.PatientExacerbation;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.databinding.ActivityExacerbationsBinding;
import com.telvovel.ms.editactivities.EditExacerbationActivity;
import com.telvovel.ms.util.UserRepository;

/**
 * Exacerbation list screen; its layout holds ExacerbationsListFragment. New exacerbations are
 * added through EditExacerbationActivity.
 */
public class ExacerbationsActivity extends UserActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityExacerbationsBinding.inflate(getLayoutInflater()).getRoot());
        setGoogleAnalyticViewName("Exacerbations List");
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
            Intent intent = new Intent(this, EditExacerbationActivity.class);
            // A null id makes the editor insert a new exacerbation. The list asks for this app
            // and patient.
            PatientExacerbation exacerbation = new PatientExacerbation();
            exacerbation.setAppId(APP_ID);
            exacerbation.setPatientId(UserRepository.getLoggedInUser().getId());
            intent.putExtra("object", exacerbation);
            startActivity(intent);
        }
        return true;
    }
}
