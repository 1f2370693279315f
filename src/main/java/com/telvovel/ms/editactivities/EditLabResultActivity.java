/*
 * Edits one lab result, the inherited item, through a form showing its test type, date, office and
 * hospital flags and result status. Tapping the test type opens a picker activity, and
 * onActivityResult writes the chosen id back into item. saveVerification rejects a missing test
 * type, a missing date, or a future date paired with a "Complete" result, showing an error dialog
 * for each. save then copies the widget values into item, and delete only flags item as archived.
 */
package com.telvovel.ms.editactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvanor.sdk.models.LabResultStat;
import com.fenvanor.sdk.models.PatientLabResult;
import com.fenvanor.sdk.models.TestType;
import com.telvovel.ms.R;
import com.telvovel.ms.TestTypeSelectionActivity;
import com.telvovel.ms.activity.EditActivity;
import com.telvovel.ms.view.AnyPresenceSpinner;
import com.telvovel.ms.view.DateTextView;
import com.telvovel.ms.view.ResultStatSpinner;
import com.telvovel.ms.view.YesNoSwitch;

import java.util.Date;
import java.util.List;

public class EditLabResultActivity extends EditActivity<PatientLabResult> {

  /**
   * Matched exactly against the selected status name, so a status with different spelling or case
   * skips the future-date check.
   */
  private static final String COMPLETE = "Complete";
  private static final int CODE_TEST_TYPE = 1001;

  TextView testType;
  DateTextView dateView;
  YesNoSwitch atOffice;
  YesNoSwitch atHospital;
  ResultStatSpinner result;

  @Override public void onCreate(Bundle savedInstanceState) {

    // Window features must be requested before content is set, so this call precedes
    // setContentView.
    requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_lab_result);
    setProgressBarIndeterminateVisibility(true);
    setGoogleAnalyticViewName("Lab Results Edit");

    testType = (TextView) findViewById(R.id.testType);
    testType.setText(item.getTestTypeDenormalized());
    testType.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getBaseContext(), TestTypeSelectionActivity.class);
        startActivityForResult(intent, CODE_TEST_TYPE);
      }
    });

    dateView = (DateTextView) findViewById(R.id.date);
    dateView.setDate(item.getLabResultOn());
    dateView.enableDateWarningMessage();

    atOffice = (YesNoSwitch) findViewById(R.id.at_office);
    // A null Boolean leaves the switch in its layout default instead of forcing it off.
    if (item.getClinicianOffice() != null) {
      atOffice.setChecked(item.getClinicianOffice());
    }
    atHospital = (YesNoSwitch) findViewById(R.id.at_hospital);
    if (item.getHospital() != null) {
      atHospital.setChecked(item.getHospital());
    }
    result = (ResultStatSpinner) findViewById(R.id.result);
    if (item.getLabResultStatId() != null) {
      // The stored stat id is passed as a string so the spinner can select the matching entry once
      // loaded.
      result.setItem(item.getLabResultStatId().toString());
    }

    result.setOnLoadListener(new AnyPresenceSpinner.OnLoadListener<LabResultStat>() {
      @Override public void onLoad(List<LabResultStat> items) {
        setProgressBarIndeterminateVisibility(false);
      }
    });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == CODE_TEST_TYPE) {
      if (resultCode == RESULT_OK) {
        TextView testType = (TextView) findViewById(R.id.testType);
        // The picker returns the chosen TestType as a Serializable extra under "test_type". Both
        // its id and display name are taken, so item and label stay in step.
        TestType type = (TestType) data.getExtras().getSerializable("test_type");
        item.setTestTypeId(type.getId());
        testType.setText(type.getName());
      }
    }
  }

  @Override public boolean saveVerification() {
    if (item.getTestTypeId() == null) {
      new AlertDialog.Builder(this, R.style.AlertDialogTheme)
          .setTitle(R.string.error_title_failed_to_save)
          .setMessage(R.string.error_missing_test_type)
          .setPositiveButton(R.string.option_ok,null)
          .show();
      return false;
    }

    if (dateView.getDate() == null) {
      new AlertDialog.Builder(this, R.style.AlertDialogTheme)
          .setTitle(R.string.error_title_failed_to_save)
          .setMessage(R.string.error_missing_date)
          .setPositiveButton(R.string.option_ok, null)
          .show();
      return false;
    }
    // A result dated after now cannot be marked complete. For example, tomorrow's date with status
    // "Complete" shows the invalid-result dialog and returns false, while the same date with
    // another status passes.
    if (dateView.getDate() != null && dateView.getDate().after(new Date())) {
      if (result.getItem() != null && result.getItem().getName().equals(COMPLETE)) {
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.error_title_failed_to_save)
            .setMessage(R.string.error_invalid_lab_result)
            .setPositiveButton(R.string.option_ok, null)
            .show();
        return false;
      }
    }
    return true;
  }

  @Override public void save() {
    item.setLabResultOn(dateView.getDate());
    item.setClinicianOffice(atOffice.isChecked());
    item.setHospital(atHospital.isChecked());
    // With no status selected, any earlier stat id is cleared to null.
    item.setLabResultStatId(result.getItem() == null ? null : result.getItem().getId());
    // Without a current user, the existing patient id is kept.
    item.setPatientId(user == null ? item.getPatientId() : user.getId());
  }

  @Override public void delete() {
    // Deleting only sets the archived flag, so the record itself stays in place.
    item.setArchived(true);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
