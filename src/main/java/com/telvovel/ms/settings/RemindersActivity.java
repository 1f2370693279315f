/*
 * Shows the patient's reminder switches and keeps them in step with their profile on the server.
 * onResume calls loadDataFromServer, which fetches the profile list for the current user id, keeps
 * the first profile in userProfile, sets the switches from its non-null alert values and then
 * attaches the switch listeners. Each listener writes its switch state into that shared
 * userProfile and saves it at once; a failed save shows a toast and runs the load again. The
 * listeners need userProfile to be set, which is why they are only attached after a successful
 * load.
 */
package com.telvovel.ms.settings;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.fenvanor.sdk.models.UserProfile;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.databinding.ActivityReminderPreferenceBinding;
import com.telvovel.ms.util.UserRepository;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Reminders activity allows the patient to set their reminder and alert configurations.
 */

public class RemindersActivity extends UserActivity {
    private static final String TAG = "RemindersActivity";

    /**
     * Holds the first profile from the last successful load; it stays null until then, and the
     * switch listeners change and save this same object.
     */
    UserProfile userProfile;
    private ActivityReminderPreferenceBinding mBinding;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // View binding inflates the layout so the switches and progress bar are reached as fields
        // of mBinding.
        mBinding = ActivityReminderPreferenceBinding.inflate (getLayoutInflater ());
        setContentView (mBinding.getRoot ());
        mGAName = "Reminders";
    }

    private void setListeners () {
        // Each toggle sends the whole userProfile in its own save request; there is no batching of
        // changes.
        mBinding.lastLoginSwitch.setOnCheckedChangeListener (
                (buttonView, isChecked) -> {
                    userProfile.setLastLoginAlert (isChecked);
                    saveUserProfile ();
                }
        );
        mBinding.educationalMaterialsSwitch.setOnCheckedChangeListener (
                (buttonView, isChecked) -> {
                    userProfile.setEducationalReadingsAlter (isChecked);
                    saveUserProfile ();
                }
        );
        mBinding.emailOutreachSwitch.setOnCheckedChangeListener (
                (buttonView, isChecked) -> {

                }
        );
    }

    @Override
    public void onResume () {
        super.onResume ();
        // Loading on every resume, not only in onCreate, refreshes the switches each time the user
        // comes back to this screen.
        loadDataFromServer ();
    }

    private void loadDataFromServer () {
        mBinding.reminderProgressBar.setVisibility (View.VISIBLE);
        // The profile is looked up with the "my_profile" value and the stored user id turned into
        // a string; the call runs asynchronously and answers on one of the two callbacks below.
        webService.getUserProfiles ("my_profile", String.valueOf (UserRepository.getUserId (getBaseContext ()))).enqueue (new Callback<List<UserProfile>> () {
            @Override
            public void onResponse (Call<List<UserProfile>> call, Response<List<UserProfile>> response) {
                int code = response.code ();
                mBinding.reminderProgressBar.setVisibility (View.GONE);
                // Only a 200 or 201 with at least one profile counts as success, and the first
                // entry is taken as this user's profile.
                if (((code == 200) || (code == 201)) && !response.body ().isEmpty ()) {
                    userProfile = response.body ().get (0);
                    // A null alert value leaves the switch as it is, since passing null to
                    // setChecked would fail when unboxed to boolean.
                    if (userProfile.getLastLoginAlert () != null) {
                        mBinding.lastLoginSwitch.setChecked (userProfile.getLastLoginAlert ());
                    }
                    if (userProfile.getEducationalReadingsAlter () != null) {
                        mBinding.educationalMaterialsSwitch.setChecked (userProfile.getEducationalReadingsAlter ());
                    }
                    // On the first load the switches are set before any listener exists, so
                    // showing the stored values does not send a save.
                    setListeners ();
                } else {
                    Timber.e ("Failed to query my_profile for reminders");
                }
            }

            @Override
            public void onFailure (Call<List<UserProfile>> call, Throwable t) {
                mBinding.reminderProgressBar.setVisibility (View.GONE);
                Timber.e (t, "Failed to query my_profile");
                // Unlike the error-code branch above, which only logs, a network failure also
                // tells the user.
                Toast.makeText (getBaseContext (), R.string.failed_to_get_profile, Toast.LENGTH_SHORT).show ();
            }
        });
    }

    /**
     * If the save fails, the user is told and the switches are reloaded from the server so they
     * show the stored settings.
     */
    private void saveUserProfile () {
        // On success nothing more is done, because the switch already shows the value that was
        // saved.
        userProfile.update (new Callback<Void> () {
            @Override
            public void onResponse (Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful ()) {
                    Timber.e ("Failed to save my_profile for reminders, code %d", response.code ());
                    onSaveFailed ();
                }
            }

            @Override
            public void onFailure (Call<Void> call, Throwable t) {
                Timber.e (t, "Failed to save my_profile for reminders");
                onSaveFailed ();
            }
        });
    }

    private void onSaveFailed () {
        Toast.makeText (getBaseContext (), "Could not save reminder settings", Toast.LENGTH_SHORT).show ();
        loadDataFromServer ();
    }

    /**
     * Default back action
     *
     * @param menuItem
     *
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected (MenuItem menuItem) {
        // The action bar's up button behaves like the back button.
        if (menuItem.getItemId () == android.R.id.home) {
            onBackPressed ();
            return true;
        } else {
            // default behavior if we don't encapsulate this menu item
            return super.onOptionsItemSelected (menuItem);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu (Menu menu) {
        // Clearing before calling super starts this screen from an empty options menu; returning
        // true lets the menu be shown.
        menu.clear ();
        super.onPrepareOptionsMenu (menu);
        return true;
    }
}
