/*
 * Loads the current user's unarchived treatments, groups them by their denormalized type name, and
 * shows each group as a section of rows with a name and start date. The medication group is moved
 * to the top. Tapping a row opens EditAdherenceLogActivity for that treatment with an empty log.
 * The add menu item opens EditTreatmentActivity with a new treatment. Both are started for result
 * with their own request codes, and onActivityResult uses the code to choose the game-point
 * context, store points and possibly show a raffle badge.
 */
package com.telvovel.ms;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvanor.games.models.GamePointContext;
import com.fenvanor.gamification.GameUtilities;
import com.fenvanor.sdk.models.PatientAdherenceLog;
import com.fenvanor.sdk.models.PatientTreatment;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.editactivities.EditAdherenceLogActivity;
import com.telvovel.ms.editactivities.EditTreatmentActivity;
import com.telvovel.ms.util.SortUtils;
import com.telvovel.ms.util.UserRepository;

import java.io.Serializable;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TreatmentSelectionActivity extends UserActivity {

    private LinearLayout treatmentsLayout;

    /**
     * A plain HashMap, so group order is not fixed apart from the medication group placed first.
     */
    private Map<String, List<PatientTreatment>> map;

    /**
     * Start dates are formatted as abbreviated month, two-digit day and four-digit year in the
     * device locale.
     */
    private final Format dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

    /**
     * Treatment type id whose group is treated as the medication group.
     */
    private static final int MEDICATION = 1;
    /**
     * Request codes checked in onActivityResult. Adherence maps to GamePointContext.TYPES and
     * treatment to GamePointContext.TREATMENT.
     */
    public static final int ADHERENCE_GAMIFICATION_REQUEST_CODE = 12345;
    public static final int TREATMENT_GAMIFICATION_REQUEST_CODE = 66755;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatments);
        setGoogleAnalyticViewName("Treatments Pick");

        treatmentsLayout = findViewById(R.id.treatments);
        View progressBar = findViewById(R.id.progressBar);

        Map<String, String> query = new HashMap<>();
        // The query carries the user id under "p" and the app id under "a".
        query.put("p", String.valueOf(UserRepository.getUserId(this)));
        query.put("a", String.valueOf(APP_ID));
        webService.getPatientTreatments("my_unarchived_treatments", null, null, query).enqueue(new Callback<List<PatientTreatment>>() {
            public void onResponse(Call<List<PatientTreatment>> call, Response<List<PatientTreatment>> response) {
                if (response.code() == 200) {
                    List<PatientTreatment> webTreatments = response.body();
                    map = new HashMap<>();
                    String medicationTitle = null;
                    for (final PatientTreatment item : webTreatments) {
                        String type = item.getTreatmentTypeDenormalized();
                        // medicationTitle ends up holding the type name of the last
                        // medication-type item seen. Only a group with exactly that name is moved
                        // to the top.
                        if (item.getTreatmentTypeId() == MEDICATION)
                            medicationTitle = type;
                        if (map.containsKey(type))
                            map.get(type).add(item);
                        else {
                            List<PatientTreatment> list = new LinkedList<>();
                            list.add(item);
                            map.put(type, list);
                        }
                    }

                    // HashMap iteration order is unspecified, so the remaining sections are
                    // appended in no fixed order.
                    for (Map.Entry<String, List<PatientTreatment>> entry : map.entrySet()) {
                        View view = View.inflate(getBaseContext(), R.layout.view_treatment, null);

                        // The medication group is always shown first
                        if (entry.getKey().equals(medicationTitle))
                            treatmentsLayout.addView(view, 0);
                        else
                            treatmentsLayout.addView(view);

                        TextView title = view.findViewById(R.id.title);
                        title.setText(entry.getKey());

                        LinearLayout itemsLayout = view.findViewById(R.id.items);
                        List<PatientTreatment> list = entry.getValue();
                        SortUtils.insertionPatientTreatmentSort(list);
                        for (final PatientTreatment item : list) {
                            View itemView = View.inflate(getBaseContext(), R.layout.list_item_treatment, null);
                            itemsLayout.addView(itemView);
                            TextView title1 = itemView.findViewById(R.id.title);
                            TextView date = itemView.findViewById(R.id.date);
                            // Schedule text is set first and the medication name overrides it when
                            // present. If both are null, the title keeps its layout text.
                            if (item.getTreatmentScheduleDenormalized() != null)
                                title1.setText(item.getTreatmentScheduleDenormalized());
                            if (item.getMedicationDenormalized() != null)
                                title1.setText(item.getMedicationDenormalized());
                            // getStartOn() must return a Date, because Format.format rejects null
                            // with an IllegalArgumentException.
                            date.setText(dateFormat.format(item.getStartOn()));
                            itemView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    onItemClick(item);
                                }
                            });
                        }
                    }
                }
                else
                    Log.e("PIK", "failed to query patient treatments");
                progressBar.setVisibility(View.GONE);
            }

            public void onFailure(Call<List<PatientTreatment>> call, Throwable t) {
                Log.e("PIK", "failed to query patient treatments", t);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from either editor can award points.
        if (resultCode == RESULT_OK) {
            if (requestCode == TREATMENT_GAMIFICATION_REQUEST_CODE) {
                // A true return from checkRaffleAndStoreGamePoints is what leads to a badge being
                // displayed.
                if (GameUtilities.checkRaffleAndStoreGamePoints(this, user, gameStatus, GamePointContext.TREATMENT)) {
                    View view = getWindow().getDecorView().getRootView();
                    // displayRaffleBadge takes a FrameLayout. When the window's root view is not
                    // one, it is placed inside a new FrameLayout before the call.
                    if (view instanceof FrameLayout) {
                        GameUtilities.displayRaffleBadge(this, (FrameLayout) view, user, gameStatus, GamePointContext.TREATMENT);
                    } else {
                        FrameLayout frame = new FrameLayout(this);
                        frame.addView(view);
                        GameUtilities.displayRaffleBadge(this, frame, user, gameStatus, GamePointContext.TREATMENT);
                    }
                }
            } else if (requestCode == ADHERENCE_GAMIFICATION_REQUEST_CODE) {
                // Same flow as the treatment branch but with the TYPES context, for logs saved
                // from onItemClick.
                if (GameUtilities.checkRaffleAndStoreGamePoints(this, user, gameStatus, GamePointContext.TYPES)) {
                    View view = getWindow().getDecorView().getRootView();
                    if (view instanceof FrameLayout) {
                        GameUtilities.displayRaffleBadge(this, (FrameLayout) view, user, gameStatus, GamePointContext.TYPES);
                    } else {
                        FrameLayout frame = new FrameLayout(this);
                        frame.addView(view);
                        GameUtilities.displayRaffleBadge(this, frame, user, gameStatus, GamePointContext.TYPES);
                    }
                }
            }
        }
    }

    protected void onItemClick(PatientTreatment treatment) {
        // Passes the treatment id and a fresh PatientAdherenceLog under "object". The result
        // returns under ADHERENCE_GAMIFICATION_REQUEST_CODE.
        Intent intent = new Intent(this, EditAdherenceLogActivity.class);
        intent.putExtra(EditAdherenceLogActivity.PATIENT_TREATMENT_ID, treatment.getId());
        intent.putExtra("object", new PatientAdherenceLog());
        startActivityForResult(intent, ADHERENCE_GAMIFICATION_REQUEST_CODE);
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        // Empties the menu before the base class prepares it.
        menu.clear();
        return super.onPrepareOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.add:
                Intent intent = new Intent(this, EditTreatmentActivity.class);
                // A runtime instanceof test on a fresh PatientTreatment picks which putExtra
                // overload receives the new object.
                if (new PatientTreatment() instanceof Parcelable)
                    intent.putExtra("object", (Parcelable) new PatientTreatment());
                else
                    intent.putExtra("object", (Serializable) new PatientTreatment());
                startActivityForResult(intent, TREATMENT_GAMIFICATION_REQUEST_CODE);
                break;
            default:
                // Every other item is passed to the shared menu handler. This method reports every
                // item as handled.
                com.telvovel.ms.util.Menu.options(item.getItemId(), this);
                break;
        }

        return true;
    }
}
