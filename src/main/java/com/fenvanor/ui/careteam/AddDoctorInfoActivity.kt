/*
 * Lets the user add a clinician by hand. Intent extras can prefill the form, and the add button
 * checks that a first or last name is present. The entered values are then posted to the server
 * asynchronously with Retrofit. A successful reply opens CareTeamActivity, while an error status
 * or a network failure keeps the user on the form and shows a message. Callers build the launch
 * intent with getIntent and attach the FIRST_NAME, LAST_NAME and CITY_OR_ZIP extras themselves.
 */
package com.fenvanor.ui.careteam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.fenvanor.sdk.api.EvergladesInterface
import com.fenvanor.sdk.api.EvergladesServiceGenerator
import com.fenvanor.sdk.models.PatientCliniciansAddParameters
import com.telvovel.ms.CareTeamActivity
import com.telvovel.ms.R
import com.telvovel.ms.databinding.ActivityAddDoctorInfoBinding
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

@AndroidEntryPoint
class AddDoctorInfoActivity : Hilt_AddDoctorInfoActivity() {

    private lateinit var binding: ActivityAddDoctorInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddDoctorInfoBinding.inflate(layoutInflater)
        setGoogleAnalyticViewName("Clinician Manual Add")
        setContentView(binding.getRoot())

        // Each extra is applied only when its key is present, and a null value becomes an empty
        // field.
        intent.extras?.let { extras ->
            if (extras.containsKey(FIRST_NAME)) {
                val firstName = extras.getString(FIRST_NAME)
                binding.addDrFirstName.setText(
                    if (firstName != null) firstName else ""
                )
            }

            if (extras.containsKey(LAST_NAME)) {
                val lastName = extras.getString(LAST_NAME)
                binding.addDrLastName.setText(
                    if (lastName != null) lastName else ""
                )
            }

            if (extras.containsKey(CITY_OR_ZIP)) {
                var cityOrZip = extras.getString(CITY_OR_ZIP)
                // After the null value becomes empty, the check below routes it: "32801" fills the
                // zip field, while "Orlando" or an 11-digit string fills the city field. An empty
                // value counts as digits-only, so it goes to the zip field.
                cityOrZip = if (cityOrZip != null) cityOrZip else ""
                // A digits-only value of up to 10 characters is taken as a zip code
                if (TextUtils.isDigitsOnly(cityOrZip) && cityOrZip.length <= 10) {
                    binding.addDrZip.setText(cityOrZip)
                } else {
                    binding.addDrCity.setText(cityOrZip)
                }
            }
        }

        // Nothing is sent unless validation passes, and the error text that validation sets stays
        // visible.
        binding.addNewDrBtn.setOnClickListener {
            if (areTextFieldsValid()) {
                addClinician(
                        binding.addDrFirstName.text.toString(),
                        binding.addDrLastName.text.toString(),
                        binding.addDrSpecialty.text.toString(),
                        binding.addDrCity.text.toString(),
                        binding.addDrZip.text.toString(),
                        binding.addDrState.text.toString()
                )
            }
        }
    }

    /**
     * Clears the previous error first, then fails only when both name fields are empty; specialty,
     * city, zip and state may all be blank.
     */
    private fun areTextFieldsValid(): Boolean {
        binding.addNewDrErrorTxt.setText("")

        if (binding.addDrFirstName.text.toString().isEmpty()
                && binding.addDrLastName.text.toString().isEmpty()) {
            binding.addNewDrErrorTxt.setText(getString(R.string.first_or_last_required))
            return false
        }

        return true
    }

    private fun addClinician(
            firstName: String,
            lastName: String,
            specialty: String,
            city: String,
            zip: String,
            state: String
    ) {
        val service: EvergladesInterface = EvergladesServiceGenerator.createService(
                EvergladesInterface::class.java
        )
        // Besides the form values, the request carries the inherited user's id and the fixed
        // values "unfound_clinicians" and "Physician". State goes before zip, following the
        // constructor's positional order.
        val call: Call<Void?>? = service.addClinician(
                PatientCliniciansAddParameters(
                        user.id.toString(),
                        "unfound_clinicians",
                        firstName,
                        lastName,
                        "Physician",
                        specialty,
                        city,
                        state,
                        zip
                )
        )
        // enqueue returns at once, and on Android Retrofit runs these callbacks on the main
        // thread, which the view updates inside them rely on.
        call!!.enqueue(object : Callback<Void?> {
            override fun onResponse(
                    call: Call<Void?>,
                    response: Response<Void?>
            ) {
                // Retrofit calls onResponse for any HTTP reply, error statuses included, so the
                // care team screen opens only when the server reports success.
                if (!response.isSuccessful) {
                    Timber.e("add clinician failed: %d", response.code())
                    binding.addNewDrErrorTxt.setText("Unable to add clinician. Please try again.")
                    return
                }
                val addClinicianIntent = Intent(
                        this@AddDoctorInfoActivity,
                        CareTeamActivity::class.java
                )
                // This activity is not finished, so it stays on the back stack beneath the care
                // team screen.
                startActivity(addClinicianIntent)
            }

            override fun onFailure(
                    call: Call<Void?>,
                    t: Throwable
            ) {
                // On a network failure the error is logged and shown, and the user stays on the form.
                Timber.e(t, "failed")
                binding.addNewDrErrorTxt.setText("Unable to add clinician. Please try again.")
            }
        })
    }

    /**
     * Keys under which callers put the prefill values into the launch intent's extras.
     */
    companion object {
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val CITY_OR_ZIP = "city_or_zip"

        /**
         * Returns an intent with no extras, which opens an empty form.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, AddDoctorInfoActivity::class.java)
        }
    }
}
