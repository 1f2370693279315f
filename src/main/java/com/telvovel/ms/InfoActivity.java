/*
 * Shows an information screen with the action bar hidden. The OK button closes it, and the
 * education link closes it and opens PatientEducationActivity. Each time the screen resumes it may
 * show a welcome dialog, and leaving it plays a slide-out animation.
 */
package com.telvovel.ms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.telvovel.ms.activity.UserActivity;

public class InfoActivity extends UserActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        Button infoButton = findViewById(R.id.info_activity_function_ok);
        infoButton.setOnClickListener(view -> finish());

        TextView educationTextview = findViewById(R.id.info_activity_patient_edu_view_now);
        educationTextview.setOnClickListener(view -> {
            finish();
            // finish() only marks this screen to close, so the education screen still starts, and
            // this screen is not left under it in the back stack.
            startActivity(new Intent(getBaseContext(), PatientEducationActivity.class));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        displayWelcomeDialog();
    }

    private void displayWelcomeDialog() {
        SharedPreferences sp = getSharedPreferences("app_preference", Context.MODE_PRIVATE);
        // The flag defaults to false, so the dialog appears only when setup has stored true under
        // "login_from_setup".
        if (sp.getBoolean("login_from_setup", false)) {
            new AlertDialog.Builder(this,R.style.AlertDialogTheme)
                    .setTitle(R.string.welcome)
                    .setMessage(R.string.completed_setup_important_features)
                    .setPositiveButton(R.string.option_ok, null)
                    .show();
            // The flag is cleared right after the dialog is shown, so later resumes skip it and
            // the welcome appears once per setup login.
            sp.edit().putBoolean("login_from_setup", false).apply();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The 0 means no enter animation for the next screen, while this screen slides out toward
        // the bottom.
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }
}
