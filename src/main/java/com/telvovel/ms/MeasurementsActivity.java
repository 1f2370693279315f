/*
 * Shows the measures menu in one of two layouts, chosen from a stored preference each time the
 * screen resumes. The classic layout has fixed icons that get an image filter; the modern layout
 * builds a RecyclerView list of a header and three items whose clicks call this class's open
 * methods. Each open method starts an activity. All of them except openFatigue open VMListActivity
 * with the current user's id as pid and a questionnaire code.
 */
package com.telvovel.ms;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.ui.menu.MenuAdapter;
import com.fenvanor.ui.menu.MenuEntry;
import com.fenvanor.ui.menu.MenuEntryType;
import com.fenvanor.validatedmeasures.VMListActivity;
import com.telvovel.ms.activity.BaseActivity;
import com.telvovel.ms.util.ImageUtils;

import java.util.ArrayList;

public class MeasurementsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measurements);

        getSupportActionBar().setTitle(R.string.home_measures);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the preference on every resume means a style changed elsewhere takes effect when
        // the user returns here.
        refreshHomeLayout();
    }

    private void refreshHomeLayout() {
        SharedPreferences sharedPreferences = getSharedPreferences("UserPreferencesSettings", MODE_PRIVATE);

        ConstraintLayout modernLayout = findViewById(R.id.measurements_modern_constraint);
        LinearLayout classicLayout = findViewById(R.id.measurements_classic_root_layout);

        // An unset preference reads as 0, which falls to the default branch and shows the modern
        // list.
        int style = sharedPreferences.getInt("home_screen_style", 0);
        // Style 1 is the classic layout, anything else shows the modern list
        switch (style) {
            case 1:
                modernLayout.setVisibility(View.GONE);
                classicLayout.setVisibility(View.VISIBLE);
                // Only the classic layout's icons get the filter. It is applied again on each
                // resume to whatever bitmap the icon holds at that moment.
                applyIconFilters();
                break;
            default:
                // A new item list, layout manager and adapter are built on each resume and replace
                // the ones already set.
                ArrayList<MenuEntry> items = buildMenuItems();

                RecyclerView recyclerView = modernLayout.findViewById(R.id.measurements_modern_recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(MeasurementsActivity.this));

                MenuAdapter menuAdapter =
                        new MenuAdapter(items);

                recyclerView.setAdapter(menuAdapter);

                modernLayout.setVisibility(View.VISIBLE);
                classicLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every open method takes a View so it can act as a click handler. buildMenuItems passes three
     * of them as method references.
     */
    public void openStateOfMind(View v) {
        Intent intent = new Intent(this, VMListActivity.class);
        intent.putExtra("pid", currentUser.getId());
        intent.putExtra("code", "PHQ-4");
        startActivity(intent);
    }

    public void openFatigue(View v) {
        startActivity(new Intent(this, FatigueResultSelectionActivity.class));
    }

    public void openNausea(View v) {
        Intent intent = new Intent(this, VMListActivity.class);
        intent.putExtra("pid", currentUser.getId());
        intent.putExtra("code", "PROMIS-GNV-4A");
        startActivity(intent);
    }

    public void openCognition(View v) {
        Intent intent = new Intent(this, VMListActivity.class);
        intent.putExtra("pid", currentUser.getId());
        intent.putExtra("code", "PROMIS-COG");
        startActivity(intent);
    }

    public void openDepression(View v) {
        Intent intent = new Intent(this, VMListActivity.class);
        intent.putExtra("pid", currentUser.getId());
        intent.putExtra("code", "PHQ-9");
        startActivity(intent);
    }

    public void openBladder(View v) {
        Intent intent = new Intent(this, VMListActivity.class);
        intent.putExtra("pid", currentUser.getId());
        intent.putExtra("code", "BLCS");
        startActivity(intent);
    }

    /**
     * One header and three items: cognition, depression and bladder control. State of mind,
     * fatigue and nausea have no entry in the modern list.
     */
    private ArrayList<MenuEntry> buildMenuItems() {
        ArrayList<MenuEntry> result = new ArrayList<>();

        result.add(new MenuEntry(MenuEntryType.HEADER,
                getString(R.string.measures), -1, -1, -1));

        result.add(new MenuEntry(MenuEntryType.ITEM,
                getString(R.string.home_cognition), R.drawable.ic_home_cognitive, -1, this::openCognition, false));
        result.add(new MenuEntry(MenuEntryType.ITEM,
                getString(R.string.home_depression), R.drawable.ic_vm_depression, -1, this::openDepression, false));
        result.add(new MenuEntry(MenuEntryType.ITEM,
                getString(R.string.home_bladder_control), R.drawable.ic_vm_bladder, -1, this::openBladder, false));

        return result;
    }

    /**
     * Each icon's bitmap is read through ImageUtils. A null result leaves that icon unchanged;
     * otherwise the icon is replaced with the filtered copy.
     */
    private void applyIconFilters() {
        ImageView cognitionIcon = findViewById(R.id.main_ic_cognition);
        ImageView depressionIcon = findViewById(R.id.home_depression);
        ImageView bladderControlIcon = findViewById(R.id.main_ics_bladder_control);

        Bitmap cognitionBitmap = ImageUtils.getBitmap(cognitionIcon);
        if (cognitionBitmap != null) {
            cognitionIcon.setImageBitmap(ImageUtils.applyFilter(cognitionBitmap));
        }

        Bitmap depressionBitmap = ImageUtils.getBitmap(depressionIcon);
        if (depressionBitmap != null) {
            depressionIcon.setImageBitmap(ImageUtils.applyFilter(depressionBitmap));
        }

        Bitmap bladderBitmap = ImageUtils.getBitmap(bladderControlIcon);
        if (bladderBitmap != null) {
            bladderControlIcon.setImageBitmap(ImageUtils.applyFilter(bladderBitmap));
        }
    }
}
