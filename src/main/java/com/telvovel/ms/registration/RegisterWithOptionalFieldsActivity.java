/*
 * Collects optional profile details after registration (height, weight, city, state, zip code and
 * year first diagnosed) and writes them into the signed-in user's server profile. On creation it
 * fills the state spinner from a string array resource and starts an asynchronous fetch of the
 * current profile into userProfile. The Create menu action depends on that fetch having finished
 * and refuses to continue while the field is still null. If no optional field has input it goes
 * straight home; otherwise it copies the parsed, non-empty values and the user's account fields
 * into the fetched profile, sends an update, and navigates home whether the update succeeds or
 * fails.
 */
package com.telvovel.ms.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.fenvanor.sdk.models.UserProfile;
import com.fenvanor.ui.home.HomeActivity;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.interfaces.IHomeActivityInterface;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.view.StringSpinner;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class RegisterWithOptionalFieldsActivity extends UserActivity implements IHomeActivityInterface {
    private StringSpinner mStates;
    private EditText mHeight;
    private EditText mWeight;
    private EditText mZipCode;
    private EditText mCity;
    private EditText mYearFirstDiagnosed;

    /**
     * Set only by a successful profile fetch; it stays null while the request is in flight or
     * after it fails, and that blocks the Create action.
     */
    private UserProfile userProfile = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_with_optional);

        if(getSupportActionBar() != null) {
            // The up arrow is hidden, so leaving this screen normally goes through onBackPressed,
            // which also routes to the home screen.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }


        mStates = findViewById(R.id.state);

        mHeight = findViewById(R.id.height);
        mWeight = findViewById(R.id.weight);
        mZipCode = findViewById(R.id.zip);
        mCity = findViewById(R.id.city);
        mYearFirstDiagnosed = findViewById(R.id.year_diagnosed);

        String [] states = getResources().getStringArray(R.array.states_array);

        // A spinner value equal to "Tap to add" (ignoring case) is treated later as no selection,
        // both here and in isOptionalFieldSet.
        mStates.setItems(Arrays.asList(states));

        // Runs after the views are bound; the result arrives later on the callback, so the user
        // can press Create before userProfile is filled.
        queryMyProfile();
    }

    private void queryMyProfile() {
        // Asks for profiles with the "my_profile" filter for the stored user id, passed as a
        // string.
        Call<List<UserProfile>> call = webService.getUserProfiles("my_profile", String.valueOf(UserRepository.getUserId(this)));

        call.enqueue(new Callback<List<UserProfile>>() {
            @Override
            public void onResponse(Call<List<UserProfile>> call, Response<List<UserProfile>> response) {
                int code = response.code();
                // Because && binds tighter than ||, the body size is only checked when the status
                // is 200 or 201; any other status, or an empty list, is treated as a failed load.
                if(code != 200 && code != 201 || response.body().size() <= 0) {
                    Timber.e("Failed to load user profile");
                    Toast.makeText(getBaseContext(), getString(R.string.error_failed_to_load), Toast.LENGTH_SHORT).show();
                } else {
                    // Only the first profile in the list is used.
                    UserProfile userProfileToLoad = response.body().get(0);
                    if(userProfileToLoad != null) {
                        userProfile = userProfileToLoad;
                    } else {
                        Timber.e("User profile failed to be loaded");
                    }
                }
            }

            @Override
            public void onFailure(Call<List<UserProfile>> call, Throwable t) {
                Timber.e(t, "Failed to load user profile");
                Toast.makeText(getBaseContext(), getString(R.string.error_failed_to_load), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean superResult = super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.register_menu, menu);
        return superResult;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The superclass runs first, and its result is what most branches return.
        boolean superResult = super.onOptionsItemSelected(item);

        switch(item.getItemId()) {
            case R.id.create: {
                // Guards against pressing Create before the profile fetch succeeds, because every
                // later step writes into userProfile.
                if(userProfile == null) {
                    Log.e("PIK", "Failed to load user profile");
                    Toast.makeText(this, R.string.fail_account_message, Toast.LENGTH_SHORT).show();
                    return superResult;
                }

                // With nothing entered there is nothing to save, so the update request is skipped
                // entirely.
                if(!isOptionalFieldSet()) {
                    startHomeActivity();
                    return superResult;
                }

                String height = mHeight.getText().toString();

                if(height != null  && !height.isEmpty()) {
                    // Removes every non-digit, so "170 cm" becomes "170" and 5'10 becomes "510";
                    // input with no digits becomes empty, parseInt throws, and the whole save is
                    // abandoned.
                    height = height.replaceAll("[^\\d]", "");

                    Integer value = null;
                    try {
                        value = Integer.parseInt(height);
                    } catch(NumberFormatException e) {
                        Timber.e(e, "Failed to parse height with value");
                        Toast.makeText(getBaseContext(), R.string.invalid_height, Toast.LENGTH_SHORT).show();
                        return superResult;
                    }

                    // Zero parses without error but is silently ignored rather than stored.
                    if(value != null && value > 0) {
                        userProfile.setHeight(value);
                    }
                }

                String w = mWeight.getText().toString();

                if(w != null && !w.isEmpty()) {
                    // Same digit-only cleanup as height: "80kg" becomes 80, and input with no
                    // digits aborts the save.
                    w = w.replaceAll("[^\\d]", "");

                    Integer value = null;
                    try {
                        value = Integer.parseInt(w);
                    } catch(NumberFormatException e ) {
                        Timber.e(e, "failed to parse weight with value:");
                        Toast.makeText(getBaseContext(), R.string.invalid_height, Toast.LENGTH_SHORT).show();
                        return superResult;
                    }

                    if(value != null && value > 0) {
                        userProfile.setWeight(value);
                    }
                }

                String value = mCity.getText().toString();

                if(value != null && !value.isEmpty()) {
                    userProfile.setCity(value);
                }

                value = mStates.getItem();

                if(value != null && !value.isEmpty() && !value.equalsIgnoreCase("Tap to add")) {
                    userProfile.setState(value);
                }

                value = mZipCode.getText().toString();

                if(value != null && !value.isEmpty()) {
                    userProfile.setZipcode(value);
                }

                // A non-numeric year leaves year at -1, which falls into the reject branch. The
                // year must be strictly above 1900, so "1900" is rejected and "1985" accepted;
                // there is no upper bound.
                if(mYearFirstDiagnosed != null && mYearFirstDiagnosed.getText() != null) {
                    value = mYearFirstDiagnosed.getText().toString();

                    if(value != null && !value.isEmpty()) {
                        int year = -1;

                        try {
                            year = Integer.parseInt(value);
                        } catch(NumberFormatException e) {
                            Timber.e(e, "invalid year");
                        }

                        if (year > 1900) {
                            userProfile.setYearDiagnosed(year);
                        } else {
                            Toast.makeText(getBaseContext(), R.string.invalid_year, Toast.LENGTH_SHORT).show();
                            return superResult;
                        }
                    }
                }

                // Account fields are copied from the inherited user object, and the login counter
                // is fixed at 1, before the profile is sent.
                userProfile.setAppId(APP_ID);
                userProfile.setLogInCounter(Integer.valueOf(1));
                userProfile.setRole(user.getRole());
                userProfile.setEmail(user.getEmail());
                userProfile.setEvergladesPatientId(user.getEvergladesPatientId());

                // The update is addressed by the id of the fetched profile, so it overwrites that
                // record on the server.
                Call<Void> call = webService.updateUserProfile(userProfile.getId(), userProfile);
                call.enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        int code = response.code();

                        // 200, 201 and 204 count as success. Any other status only adds a toast,
                        // and the user is still sent home.
                        if(code != 204 && code != 201 && code != 200) {
                            Timber.e("Failed to update user profile");
                            Toast.makeText(getBaseContext(), R.string.fail_account_message, Toast.LENGTH_SHORT).show();
                        }

                        startHomeActivity();
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Timber.e(t, "Failed to update user profile");
                        Toast.makeText(getBaseContext(), R.string.error_title_failed_to_save, Toast.LENGTH_SHORT).show();
                        startHomeActivity();
                    }
                });

                // Leaves the switch and returns the superclass result, even though the save is
                // still running in the background.
                break;
            }
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                // Other menu items are handled by the shared Menu helper, and its result replaces
                // the superclass result.
                superResult = com.telvovel.ms.util.Menu.options(item.getItemId(), this);
                break;
        }
        return superResult;
    }

    private void startHomeActivity() {
        // Hides the soft keyboard before leaving, so it does not stay open over the home screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();
        // If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        final Intent intent = getHomeActivity();
        // These flags clear the existing task, so the registration screens do not stay on the back
        // stack behind the home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * Returns true if any one field has text or the spinner has a real state. It checks presence
     * only, not validity, so a height of "abc" counts as set and then fails parsing in the Create
     * handler.
     */
    private boolean isOptionalFieldSet() {
        String value = mHeight.getText().toString();
        boolean isSet = false;

        if(value != null && !value.isEmpty()) {
            isSet = true;
        }

        if (mWeight.getText().toString() != null && !mWeight.getText().toString().isEmpty()) {
            isSet = true;
        }

        value = mCity.getText().toString();

        if(value != null && !value.isEmpty()) {
            isSet = true;
        }

        value = mStates.getItem();

        if(value != null && !value.isEmpty() && !value.equalsIgnoreCase("Tap to add")) {
            isSet = true;
        }

        value = mZipCode.getText().toString();

        if(value != null && !value.isEmpty()) {
            isSet = true;
        }

        value = mYearFirstDiagnosed.getText().toString();

        if(value != null && !value.isEmpty()) {
            isSet = true;
        }

        return isSet;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the home screen is launched in a fresh task.
        super.onBackPressed();
        startHomeActivity();
    }

    @Override
    public Intent getHomeActivity() {
        return new Intent(this, HomeActivity.class);
    }
}
