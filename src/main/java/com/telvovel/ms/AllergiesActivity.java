/*
 * Lets the user view and edit three yes/no allergy flags (food, medication, seasonal) held on a
 * server-side user profile. onCreate fetches the profile list for the stored user id
 * asynchronously and copies the first profile's flags into the switches. onPause writes the switch
 * states back into that profile and sends an update, finishing the activity on a success code or
 * showing a toast on failure. The userProfile field is the shared state: it stays null until the
 * fetch succeeds, and while it is null no update is sent. A menu item opens a notes screen.
 */
package com.telvovel.ms;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import com.fenvanor.notes.NotesActivity;
import com.fenvanor.sdk.models.UserProfile;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.view.YesNoSwitch;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllergiesActivity extends UserActivity {

    YesNoSwitch food;
    YesNoSwitch medication;
    YesNoSwitch seasonal;
    UserProfile userProfile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView adds content, or the platform
        // throws; it enables the title-bar spinner shown while the profile loads.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allergies);
        setProgressBarIndeterminateVisibility(true);

        food = (YesNoSwitch) findViewById(R.id.food);
        medication = (YesNoSwitch) findViewById(R.id.medication);
        seasonal = (YesNoSwitch) findViewById(R.id.seasonal);

        String userId = String.valueOf(UserRepository.getUserId(this));

        // The callback arrives later on the main thread; if the activity is paused before then,
        // save runs with a null profile and sends nothing.
        webService.getUserProfiles("my_profile", userId).enqueue(new Callback<List<UserProfile>>() {
            @Override
            public void onResponse(Call<List<UserProfile>> call, Response<List<UserProfile>> response) {
                // Only an exact 200 is handled here; any other status leaves the spinner visible
                // and the profile null, so later saves are skipped.
                if(response.code() == 200){
                    List<UserProfile> profiles = response.body();
                    // A null or empty body gives a null profile; when several profiles come back
                    // only the first is used.
                    UserProfile userProfile = profiles != null && !profiles.isEmpty() ? profiles.get(0) : null;
                    AllergiesActivity.this.userProfile = userProfile;

                    if(AllergiesActivity.this.userProfile != null) {
                        food.setChecked(AllergiesActivity.this.userProfile.getFoodAllergies());
                        medication.setChecked(AllergiesActivity.this.userProfile.getMedicationAllergies());
                        seasonal.setChecked(AllergiesActivity.this.userProfile.getSeasonalAllergies());
                    }

                    setProgressBarIndeterminateVisibility(false);
                }
            }

            @Override
            public void onFailure(Call<List<UserProfile>> call, Throwable t) {
                setProgressBarIndeterminateVisibility(false);
                Log.e("PIK","failed to get user profile",t);
            }
        });

        setGoogleAnalyticViewName("Allergy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(userProfile == null){
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        save();
    }

    private void save() {
        // Switch changes made before the profile arrives are dropped here.
        if(userProfile == null) return;
        userProfile.setFoodAllergies(food.isChecked());
        userProfile.setMedicationAllergies(medication.isChecked());
        userProfile.setSeasonalAllergies(seasonal.isChecked());
        // The profile is changed in place before sending, so the field keeps the new flags even
        // when the request fails.
        webService.updateUserProfile(userProfile.getId(),userProfile)
                  .enqueue(new Callback<Void>() {
                      @Override
                      public void onResponse(Call<Void> call, Response<Void> response) {
                          // 200, 201 and 204 all count as success and close the screen; any other
                          // status keeps it open and shows the failed-to-save toast.
                          if(response.code() == 200 || response.code() == 201 || response.code() == 204){
                              AllergiesActivity.this.finish();
                          } else {
                              Log.e("PIK", "failed to saver user profile");
                              Toast.makeText(getBaseContext(),R.string.failed_to_save,Toast.LENGTH_SHORT).show();

                          }
                      }

                      @Override
                      public void onFailure(Call<Void> call, Throwable t) {
                          Log.e("PIK", "failed to saver user profile",t);
                          Toast.makeText(getBaseContext(),R.string.failed_to_save,Toast.LENGTH_SHORT).show();
                      }
                  });
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Only the notes item is inflated; the up arrow is handled through android.R.id.home
        // below.
        getMenuInflater().inflate(R.menu.notes_menu, menu);
        return true;
    }

    private void launchNotes() {
        Intent intent = new Intent(this, NotesActivity.class);
        intent.putExtra("NOTES_NAME_KEY", "allergy_notes");
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.notes:
                launchNotes();
                return true;

            // Up navigation goes through onBackPressed, so it reaches the same pause-and-save path
            // as the back key.
            case android.R.id.home:
                this.onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
