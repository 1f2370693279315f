/*
 * Edits the signed-in user's profile, with no save button: each resume hides the content behind a
 * progress dialog and fetches the profile into the form, and each pause validates the form and, if
 * it is valid, writes every field back into the loaded UserProfile and sends an update. When no
 * user id is stored, login is launched instead of loading. A failed load shows a toast and closes
 * the activity. A separate button opens a results screen, passing a timestamp kept in shared
 * preferences when one exists.
 */
package com.telvovel.ms.settings;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fenvanor.sdk.models.UserProfile;
import com.fenvanor.validatedmeasures.VMResultActivity;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.view.DateTextView;
import com.telvovel.ms.view.HeightTextView;
import com.telvovel.ms.view.StringSpinner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MyProfileActivity extends UserActivity {
	/**
	 * Form widgets bound in onCreate; the load fills them and saveUserProfile reads them back.
	 */
	private EditText email;
	private EditText mobile;
	private EditText firstName;
	private EditText lastName;
	private DateTextView birthday;
	private HeightTextView height;
	private EditText weight;
	private EditText zip;
	private EditText city;
	private StringSpinner state;
	private EditText yearDiagnosed;
	private StringSpinner gender;
	private LinearLayout msEdit;
	private MultiStateToggleButton agaType;

	/**
	 * Record from the last successful load; saveUserProfile edits and sends this same object, so a
	 * load must have completed before a save.
	 */
	private UserProfile profile;
	private boolean loadingUserProfile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_profile);
		getSupportActionBar().setTitle(R.string.my_profile);

		email = findViewById(R.id.email);
		mobile = findViewById(R.id.mobile);
		firstName = findViewById(R.id.first_name);
		lastName = findViewById(R.id.last_name);
		birthday = findViewById(R.id.birthdate);
		height = findViewById(R.id.height);
		// The height picker only offers values from 1 to 9 feet.
		height.setMinFeet(1);
		height.setMaxFeet(9);
		weight = findViewById(R.id.weight);
		zip = findViewById(R.id.zip);
		city = findViewById(R.id.city);
		state = findViewById(R.id.state);
		yearDiagnosed = findViewById(R.id.year_diagnosed);
		gender = findViewById(R.id.gender);

		// Pick birthday no later than now
		birthday.setMaxDate(new Date());

		// List of genders
		String[] genderArray = getResources().getStringArray(R.array.gender_array);
		// The load maps the stored gender string to a spinner position through this same array, so
		// both places must read the same resource.
		List<String> gendars = Arrays.asList(genderArray);
		if (gendars != null) {
			gender.setItems(gendars);
		}

		// List of states
		state = findViewById(R.id.state);
		String[] stateArray = getResources().getStringArray(R.array.states_array);
		List<String> states = Arrays.asList(stateArray);
		if (states != null) {
			state.setItems(states);
		}

		msEdit = findViewById(R.id.ms_type_layout);
		Button msSecondaryButton = findViewById(R.id.ms_secondary_button);
		msSecondaryButton.setOnClickListener(view -> {
			// Read the results of the vm
			SharedPreferences sp = getSharedPreferences("profile_vm_prefs", MODE_PRIVATE);
			// Read and use the last known timestamp if available
			int timestamp = sp.getInt("profile_vm", -1);
			// The stored timestamp defaults to -1 when none was saved; 0 or more selects the
			// overload that takes it, and anything else uses the other overload with 0 and two
			// flags.
			Intent intent;
			if (timestamp > -1) {
				intent = VMResultActivity.createInstance(MyProfileActivity.this, "SVY-PAT-SEG-MS",
						user.getId().intValue(), timestamp);
			} else {
				intent = VMResultActivity.createInstance(MyProfileActivity.this, "SVY-PAT-SEG-MS",
						user.getId().intValue(), 0, true, false );
			}
			startActivity(intent);
		});

		msEdit.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The form is refilled from the server on every resume.
		loadDataFromServer();
	}

	@Override
	public void onPause() {
		// Saving on pause makes leaving the screen, by back or any other route, the save action;
		// an invalid form only shows a toast and nothing is sent.
		saveUserProfile();
		super.onPause();
	}

	// User actions
	private void loadDataFromServer() {
		// Show some loading
		final View content = findViewById(android.R.id.content);
		// The content stays hidden until a load callback restores it, or the activity finishes.
		content.setVisibility(View.GONE);
		final ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.loading_please_wait), true);
		dialog.show();
		this.loadingUserProfile = true;

		// A negative stored user id means nobody is signed in.
		if (UserRepository.getUserId(this) < 0) {
			// Launch for logging in
			this.loadingUserProfile = false;
			dialog.dismiss();
			content.setVisibility(View.VISIBLE);
			UserRepository.launchLogin(this);
		} else {
			webService.getUserProfiles("my_profile", String.valueOf(UserRepository.getUserId(this))).enqueue(new Callback<List<UserProfile>>() {
				@Override
				public void onResponse(Call<List<UserProfile>> call, Response<List<UserProfile>> response) {
					// Success needs code 200 and at least one profile; only the first profile is
					// used.
					if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) // Success
					{
						profile = response.body().get(0);

						// Update the UI
						if (email != null) {
							email.setText(profile.getEmail());
						}
						if (mobile != null) {
							mobile.setText(profile.getPhone());
						}
						if (firstName != null) {
							firstName.setText(profile.getFirstName());
						}
						if (lastName != null) {
							lastName.setText(profile.getLastName());
						}

						if (birthday != null && profile != null && profile.getDob() != null) {
							Calendar c = Calendar.getInstance();
							c.setTime(profile.getDob());
							c.add(Calendar.DATE, -1);
							birthday.setDate(profile.getDob());
						}
						if (height != null && profile.getHeight() != null) {
							height.setHeight(profile.getHeight());
						}
						if (weight != null && profile.getWeight() != null) {
							weight.setText(String.valueOf(profile.getWeight()));
						}
						if (city != null) city.setText(profile.getCity());
						if (state != null) state.setItem(profile.getState());
						if (zip != null) zip.setText(profile.getZipcode());
						// Years of 1800 or less are treated as unset and leave the field empty;
						// for example a stored 0 shows nothing.
						if (yearDiagnosed != null && profile.getYearDiagnosed() != null && profile.getYearDiagnosed() > 1800) {
							yearDiagnosed.setText(String.valueOf(profile.getYearDiagnosed()));
						}
						if (gender != null) {
							// Get position of current gender in list by its index
							String[] genderArray = getResources().getStringArray(R.array.gender_array);
							List<String> genderList = Arrays.asList(genderArray);
							if (genderList != null) {
								// indexOf gives -1 when the stored gender is null or not in the
								// array.
								gender.setSelection(genderList.indexOf(profile.getGender()));
							}
						}

					} else { // There was some error
						// The activity finishes, but the shared cleanup after this branch still
						// runs.
						dialog.dismiss();
						Toast.makeText(getBaseContext(), "Failed to load profile, try again later", Toast.LENGTH_SHORT).show();
						finish();
					}
					// Runs after both the success and the error branch.
					loadingUserProfile = false;
					dialog.dismiss();
					content.setVisibility(View.VISIBLE);
				}

				@Override
				public void onFailure(Call<List<UserProfile>> call, Throwable t) {
					// Network or conversion failure: the activity is closed rather than left with
					// an empty form.
					Log.e("PIK", "failed", t);
					loadingUserProfile = false;
					dialog.dismiss();
					Toast.makeText(getBaseContext(), "Failed to load profile, try again later", Toast.LENGTH_SHORT).show();
					finish();
				}
			});
		}
	}

	// Method to validate the edit fields.
	private boolean isProfileValid() {
		String emailAddress = email.getText().toString();
		// Check for a valid email section
		if (TextUtils.isEmpty(emailAddress) || !emailAddress.contains("@")) {
			Toast.makeText(this, "Failed to save profile. Invalid email", Toast.LENGTH_LONG).show();
			return false;
		}
		// Check for phone - make sure phone number has at least 6 characters
		if (mobile != null && mobile.getText() != null) {
			String userPhone = mobile.getText().toString();
			if (TextUtils.isEmpty(userPhone) || userPhone.length() < 6) {
				Toast.makeText(this, "Failed to save profile. Phone number required", Toast.LENGTH_LONG).show();
				return false;
			}
		}
		// Check for user first name
		String name = firstName.getText().toString();
		if (TextUtils.isEmpty(name) || name.isEmpty()) {
			Toast.makeText(this, "Failed to save profile. First name required.", Toast.LENGTH_LONG).show();
			return false;
		}
		// Check for user last name
		name = lastName.getText().toString();
		if (TextUtils.isEmpty(name) || name.isEmpty()) {
			Toast.makeText(this, "Failed to save profile. Last name required.", Toast.LENGTH_LONG).show();
			return false;
		}
		// Check for user birthday
		Date date = birthday.getDate();
		// Fails when no date is picked or the date is after the current time.
		if (date == null || date.after(new Date())) {
			Toast.makeText(this, "Failed to save profile. Birthday required.", Toast.LENGTH_LONG).show();
			return false;
		}
		// Check that user selected a gender
		if (gender.getSelectedItem() == null) {
			Toast.makeText(this, "Failed to save profile. Gender required.", Toast.LENGTH_LONG).show();
			return false;
		}
		return true;
	}

	/**
	 * Needs profile to be loaded; the fields go into that object and the whole object is sent.
	 */
	private void saveUserProfile() {
		if (isProfileValid()) {
			profile.setEmail(email.getText().toString());
			profile.setPhone(mobile.getText().toString());
			profile.setFirstName(firstName.getText().toString());
			profile.setLastName(lastName.getText().toString());
			profile.setDob(birthday.getDate());
			// The widget converts its value to inches before it is stored.
			profile.setHeight(height.getHeightInInches());
			try {
				String pWeight = weight.getText().toString();
				// Check if weight is "valid" (ie, greater than 0)
				if (pWeight != null && !pWeight.isEmpty() && Integer.parseInt(pWeight) > 0) {
					profile.setWeight(Integer.parseInt(pWeight));
				}
			} catch (NumberFormatException e) {
				Timber.e("Failed to save weight, invalid weight");
			}

			String pYearDiagnosed = yearDiagnosed.getText().toString();
			// A year is stored only when it parses to 1900 or later; 1899, empty text or the
			// literal "null" keep the previous value.
			if (pYearDiagnosed != null && !pYearDiagnosed.isEmpty() &&
					!pYearDiagnosed.equalsIgnoreCase("null")) {
				try {
					if (Integer.parseInt(pYearDiagnosed) >= 1900) {
						profile.setYearDiagnosed(Integer.parseInt(pYearDiagnosed));
					}
				} catch (NumberFormatException e) {
					Log.e("PIK", "invalid number", e);
				}

			}

			profile.setZipcode(zip.getText().toString());
			profile.setCity(city.getText().toString());
			profile.setState(state.getItem());
			// Validation already required a selected gender, so getSelectedItem is not null here.
			profile.setGender(gender.getSelectedItem().toString());
			// Initialize default values for a new patient
			profile.setAppId(1);
			profile.setRole("patient");

			// Default for new patients
			if (profile.getEducationalReadingsAlter() == null) {
				profile.setEducationalReadingsAlter(false);
			}

			// Update repo, which should update record on server
			profile.update(new Callback<Void>() {
				@Override
				public void onResponse(Call<Void> call, Response<Void> response) {
					if (!response.isSuccessful()) {
						Toast.makeText(getApplicationContext(), "Failed to save profile, try again later", Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onFailure(Call<Void> call, Throwable t) {
					Log.e("PIK", "failed", t);
					Toast.makeText(getApplicationContext(), "Failed to save profile, try again later", Toast.LENGTH_SHORT).show();
				}
			});
		} else {
			Log.e("PIK", "Failed to validate profile, not saving");
		}
	}
}
