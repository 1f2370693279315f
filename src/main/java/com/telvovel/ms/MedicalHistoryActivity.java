/*
 * A menu screen that sets the conditions label and offers two handlers taking a View, one opening
 * MedicationConditionActivity and one opening AllergiesActivity. The options menu is emptied each
 * time it is prepared.
 */
package com.telvovel.ms;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.telvovel.ms.activity.UserActivity;

public class MedicalHistoryActivity extends UserActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_history);
        setGoogleAnalyticViewName("Medical History");

        TextView textView = findViewById(R.id.my_medical_conditions_label);
        textView.setText(R.string.medical_history_conditions_label);
    }

    /**
     * The public void method(View) signature matches what a layout onClick attribute calls.
     */
    public void openMedicalCondition(View view) {
        Intent intent = new Intent(this, MedicationConditionActivity.class);
        startActivity(intent);
    }

    public void openAllergy(View view) {
        Intent intent = new Intent(this, AllergiesActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        super.onPrepareOptionsMenu(menu);
        // True is returned whatever the superclass returns, so the cleared menu is still
        // displayed.
        return true;
    }
}
