/*
 * Covers the medical-history screens: ticking conditions and switching an allergy on. It checks
 * the records the stub server holds and what the screens show afterwards. Each test registers a
 * fresh account with chosen profile fields through newAccountsHome and reaches Medical History
 * from a Home tile. Results between separately started screens are routed back by hand with
 * receiveResult.
 */
package com.telvovel.ms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.telvovel.ms.util.UserRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.StubServer;

/**
 * The tall window lets lists lay out rows further down, so they can be found by their text without
 * scrolling.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class MedicalHistoryActivityTest extends AppTest {

    @Test
    public void conditionsTickedAndSavedAreStoredAndListed() {
        Activity home = newAccountsHome(new JsonObject());
        int user = UserRepository.getUserId(home);
        Activity history = medicalHistory(home);
        history.findViewById(R.id.my_medical_conditions_label).performClick();
        MedicationConditionActivity conditions = (MedicationConditionActivity) Screens.next(history);
        // Waits for the first load of the conditions list before adding.
        Screens.await(() -> conditions.fragment.getItems() != null);

        shadowOf(conditions).clickMenuItem(R.id.add);
        // Peeking keeps the intent so the selection's result can be routed back, while
        // Screens.next still builds the selection screen from it.
        Intent add = shadowOf(conditions).peekNextStartedActivityForResult().intent;
        Activity selection = Screens.next(conditions);
        // Seeing "Diabetes" shows the choices have loaded before any box is ticked.
        Screens.await(() -> withText(selection, "Diabetes") != null);
        ((CompoundButton) withText(selection, "Asthma")).setChecked(true);
        ((CompoundButton) withText(selection, "Diabetes")).setChecked(true);
        selection.findViewById(R.id.save).performClick();
        Screens.await(selection::isFinishing);

        // A set compares without order: 1 and 3 are the ids stored for the two ticked conditions.
        assertEquals(Set.of(1, 3), Screens.recordsOf("patient_medical_conditions", user).stream()
                .map(row -> row.get("medical_condition_id").getAsInt()).collect(Collectors.toSet()));
        // The selection screen's result is delivered by hand so the conditions list reloads and
        // shows both names.
        shadowOf(conditions).receiveResult(add, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        Screens.await(() -> Screens.texts(conditions).containsAll(List.of("Asthma", "Diabetes")));
    }

    @Test
    public void allergySwitchedOnIsSavedToTheProfileOnLeavingAndShownNextTime() {
        JsonObject profile = new JsonObject();
        // A seasonal allergy in the profile gives allergies() a switch to wait on as the sign the
        // profile has loaded.
        profile.addProperty("seasonal_allergies", true);
        Activity home = newAccountsHome(profile);
        int user = UserRepository.getUserId(home);
        Activity history = medicalHistory(home);

        ActivityController<AllergiesActivity> first = allergies(history);
        // Clicking turns the food switch from off to on.
        first.get().food.performClick();
        // Pausing saves the switches to the profile; the server's value may read as "1" or "true",
        // so either is accepted.
        first.pause();
        Screens.await(() -> StubServer.records("user_profiles").stream()
                .anyMatch(row -> row.get("id").getAsInt() == user && List.of("1", "true").contains(row.get("food_allergies").getAsString())));
        Screens.await(() -> first.get().isFinishing());

        // A second visit reads the saved profile: food is now on, and medication, never touched,
        // stays off.
        AllergiesActivity again = allergies(history).get();
        assertTrue(again.food.isChecked());
        assertFalse(again.medication.isChecked());
    }

    /** Opens the allergies screen from medical history, once its switches show the profile. */
    private static ActivityController<AllergiesActivity> allergies(Activity history) {
        Screens.tap(history, "Allergies");
        ActivityController<AllergiesActivity> allergies = Robolectric.buildActivity(
                AllergiesActivity.class, shadowOf(history).getNextStartedActivity()).setup();
        // The seasonal switch being on means the profile has reached the screen.
        Screens.await(() -> allergies.get().seasonal.isChecked());
        return allergies;
    }

    private static Activity medicalHistory(Activity home) {
        Screens.tapTile(home, "Medical History");
        Activity history = Screens.next(home);
        assertTrue(history instanceof MedicalHistoryActivity);
        return history;
    }

    /** Registers an account with the given profile fields on the server and logs it in: its Home. */
    static Activity newAccountsHome(JsonObject profile) {
        // Writes the names into the caller's object, so the profile passed in is changed too.
        profile.addProperty("first_name", "Hal");
        profile.addProperty("last_name", "History");
        return Screens.logIn(Screens.newAccount("history", "history-pass-1", profile), "history-pass-1");
    }

    /**
     * Searches the whole window, dialogs and toolbars excluded, for a view showing the text.
     */
    private static View withText(Activity activity, String text) {
        return Screens.viewWithText(activity.getWindow().getDecorView(), text);
    }
}
