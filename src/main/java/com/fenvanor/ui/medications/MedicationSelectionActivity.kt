package com.fenvanor.ui.medications

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvanor.sdk.models.Medication
import com.fenvanor.sdk.models.PatientTreatment
import com.fenvanor.sdk.models.TreatmentSchedule
import com.fenvanor.sdk.models.TreatmentType
import com.fenvanor.util.HeaderItemDecoration
import com.fenvanor.util.fastscroll.FastScrollRecyclerView
import com.fenvanor.util.fastscroll.FastScrollRecyclerViewItemDecoration
import com.telvovel.ms.R
import com.telvovel.ms.activity.AnyPresenceActivity
import com.telvovel.ms.util.UserRepository

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Activity that displays a list of medications that the user can choose from
 */
@AndroidEntryPoint
class MedicationSelectionActivity : Hilt_MedicationSelectionActivity() {

    private lateinit var viewModel: MedicationSelectionViewModel
    private lateinit var recyclerView: FastScrollRecyclerView
    private lateinit var medicationSelectionAdapter: MedicationSelectionFilteredSectionedAdapter
    private lateinit var progressBar : ProgressBar
    private lateinit var headerItemDecoration: HeaderItemDecoration
    private lateinit var addUnlistedMedConstraintLayout: ConstraintLayout
    private var isCreatingPatientTreatment: Boolean = false
    private var fastScrollDecoration: FastScrollRecyclerViewItemDecoration=FastScrollRecyclerViewItemDecoration(
        this)

    companion object {
        private val TAG = javaClass.simpleName
        const val PATIENT_TREATMENT = "patient_treatment"
        const val CREATE_PATIENT_TREATMENT_INTENT = "IS_CREATING_ITEM"
        /**
         * Utility method to create basic Patient Treatment for later customisation
         */
        @JvmStatic
        fun createNewTreatmentWithMedication(med: Medication) : PatientTreatment {
            // sets up a default treatment object to hand back to the intent

            val patientTreatment = PatientTreatment()

            // use the current date time as a default for start, end and schedule dates
            val now = Calendar.getInstance()


            patientTreatment.appId = 1
            // A logged-in user is required, because the treatment is tied to that user's id.
            patientTreatment.patientId = UserRepository.getLoggedInUser().id
            patientTreatment.medicationId = med.id
            patientTreatment.archived=false

            // Zero counts and start, end and schedule dates all set to now are defaults for later
            // customisation.
            patientTreatment.treatmentsPerCycle = 0
            patientTreatment.treatmentCycle = 0
            patientTreatment.treatmentDuration = 0
            patientTreatment.startOn = now.time
            patientTreatment.endOn = now.time
            patientTreatment.calendarOn = false

            // placeholder cycle values
            patientTreatment.cycleStart = .25f
            patientTreatment.cycleEnd = .875f

            patientTreatment.treatmentName = ""
            patientTreatment.treatmentDuration = 0
            patientTreatment.treatmentScheduleDenormalized = null
            patientTreatment.currentScheduleOn = now.time
            patientTreatment.nextScheduleOn = now.time
            val treatmentSchedule = TreatmentSchedule()
            treatmentSchedule.inactive = false
            treatmentSchedule.reminderInterval = 0
            treatmentSchedule.sortOrder = 0
            treatmentSchedule.timesPerDay = 0

            val treatmentType = TreatmentType()
            // treatmentType.id, treatmentTypeId and the "Medication" name strings are set together
            // and must stay in step.
            treatmentType.id=1
            treatmentType.inactive = false
            treatmentType.appId = 1
            treatmentType.name = "Medication"
            patientTreatment.treatmentTypeDenormalized = "Medication"
            patientTreatment.treatmentType = treatmentType
            patientTreatment.treatmentTypeId = 1

            // A new Medication is built, and only the id, name and category of the selected one
            // are carried over.
            patientTreatment.medication = Medication()
            patientTreatment.medication.id=med.id
            patientTreatment.medication.inactive=false
            patientTreatment.medication.name = med.name
            patientTreatment.medication.medicationCat = med.medicationCat

            patientTreatment.medication.appId = 1
            patientTreatment.medicationDenormalized = med.name
            patientTreatment.medicationId = med.id

            return patientTreatment
        }

        /**
         * Utility method to create basic Patient Treatment from an unlisted Medication
         */
        @JvmStatic
        fun createNewUnlistedTreatmentWithName(name: String) : PatientTreatment {
            val patientTreatment = PatientTreatment()
            val now = Calendar.getInstance()

            patientTreatment.appId = 1
            patientTreatment.patientId = UserRepository.getLoggedInUser().id
            patientTreatment.archived=false
            patientTreatment.treatmentsPerCycle = 0
            patientTreatment.treatmentCycle = 0
            patientTreatment.treatmentDuration = 0
            patientTreatment.startOn = now.time
            patientTreatment.endOn = now.time
            patientTreatment.calendarOn = false

            // placeholder cycle values
            patientTreatment.cycleStart = .25f
            patientTreatment.cycleEnd = .875f

            patientTreatment.treatmentName= name

            patientTreatment.treatmentDuration = 0
            patientTreatment.treatmentScheduleDenormalized = null
            patientTreatment.currentScheduleOn = now.time
            patientTreatment.nextScheduleOn = now.time
            val treatmentSchedule = TreatmentSchedule()
            treatmentSchedule.inactive = false
            treatmentSchedule.reminderInterval = 0
            treatmentSchedule.sortOrder = 0
            treatmentSchedule.timesPerDay = 0

            patientTreatment.treatmentType = TreatmentType()
            patientTreatment.treatmentType.id=1
            patientTreatment.treatmentType.inactive = false
            patientTreatment.treatmentType.appId = 1
            patientTreatment.treatmentType.name = "Medication"
            patientTreatment.treatmentTypeDenormalized = "Medication"
            patientTreatment.treatmentTypeId = 1

            // unlisted medication: no medication id
            patientTreatment.medication = Medication()
            // Id 0 on both medication and medicationId marks the treatment as unlisted; the typed
            // name goes only into treatmentName, not into the medication.
            patientTreatment.medication.id = 0
            patientTreatment.medication.medicationCat = "Unknown"
            patientTreatment.medication.inactive = false
            patientTreatment.medication.name = "Custom"
            patientTreatment.medication.subCategory = "Unknown"
            patientTreatment.medication.appId = 1
            patientTreatment.medicationDenormalized = "Custom"
            patientTreatment.medicationId = 0;

            return patientTreatment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_medication_selection)

        // Register Analytics
        setGoogleAnalyticViewName("Medications List")

        // If user cancels we will receive result cancelled and intent data with be null
        setResult(Activity.RESULT_CANCELED)


        // When true, the add button posts the unlisted treatment to the web service itself; when
        // false, it hands the treatment back to the caller as the activity result.
        isCreatingPatientTreatment = intent.getBooleanExtra(CREATE_PATIENT_TREATMENT_INTENT, false)


        recyclerView = findViewById(R.id.medication_selection_recycler)
        progressBar =  findViewById(R.id.progressBar)



        //--- Set up views to add unlisted Med

        addUnlistedMedConstraintLayout = findViewById(R.id.add_unlisted_medication_constraint)
        val cancelBtn: TextView = findViewById(R.id.unlisted_medication_cancel)
        cancelBtn.setOnClickListener {
            addUnlistedMedConstraintLayout.visibility = View.GONE
        }
        val nameEditText: EditText = findViewById(R.id.unlisted_med_name_edit_text)

        val addBtn:Button = findViewById(R.id.unlisted_medication_add_btn)

        // Placeholder that marks no header positions, so the search listener can add or remove a
        // decoration before any medications arrive; renderMedications replaces it.
        headerItemDecoration = HeaderItemDecoration(recyclerView, false) {
            // no position is a header until the medications are rendered
            false
        }
        addBtn.setOnClickListener {
            // The entered text is used as is for treatmentName.
            val newTreatment : PatientTreatment = createNewUnlistedTreatmentWithName(nameEditText.text.toString())
            // if this is configured for creating new patient treatment
            if (isCreatingPatientTreatment) {
                var call = AnyPresenceActivity.webService.setPatientTreatments(newTreatment)

                call.enqueue(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        Timber.d("response: ${response.code()}")

                        // Only 201 counts as success. The activity finishes after any response,
                        // and also on failure, so the user is not left on this screen.
                        if (response.code() != 201) {
                            Toast.makeText(this@MedicationSelectionActivity, "Sorry, medication record failed to be added. Please try again later", Toast.LENGTH_SHORT).show()
                        }

                        finish()
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        // there was a failure with the web service
                        Timber.e(t, "failed to create new Medication")
                        Toast.makeText(this@MedicationSelectionActivity, "Sorry, medication record failed to be added. Please try again later", Toast.LENGTH_SHORT).show()
                        finish()
                    }

                })
            }
            else {
                val data = Bundle()
                // The caller reads the treatment under PATIENT_TREATMENT and its medication under
                // the "medication" key.
                data.putParcelable(PATIENT_TREATMENT, newTreatment)
                data.putParcelable("medication", newTreatment.medication)

                val intent = Intent()
                intent.putExtras(data)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }



        }


        //-- Bind the Medication view model

        viewModel = ViewModelProvider(this).get(MedicationSelectionViewModel::class.java)
        viewModel.medications.observe(this,
            Observer { medications ->
                // When we get a valid list of medications
                renderMedications(medications)
            })



        val searchView: SearchView = findViewById(R.id.medication_selection_search_view)
        // Expands the search field without giving it focus, so the keyboard does not open when the
        // screen starts.
        searchView.isIconified = false
        searchView.clearFocus()
        searchView.setOnCloseListener { // When the users presses the X to "cancel" the search
            // Restore the fast scroll decoration
            if (::recyclerView.isInitialized) {
                recyclerView.removeItemDecoration(fastScrollDecoration)
                recyclerView.addItemDecoration(fastScrollDecoration)
            }

            // Reset the adapter to original all items sections
            if (::medicationSelectionAdapter.isInitialized) {
                medicationSelectionAdapter.removeAllSections()
                // allMedSections holds every section built by renderMedications, so this restores the
                // full unfiltered list.
                for (i in medicationSelectionAdapter.allMedSections.indices) {
                    val medicationSelectionSection: MedicationSelectionSection = medicationSelectionAdapter.allMedSections.get(i)
                    medicationSelectionAdapter.addSection(medicationSelectionSection)
                }
                medicationSelectionAdapter.notifyDataSetChanged()
            }

            val view = this.currentFocus
            if (view != null) {
                // Hide soft keyboard
                val imm = getSystemService(INPUT_METHOD_SERVICE)
                // If the service is not an InputMethodManager, the keyboard is left as it is.
                val systemService = if (imm is InputMethodManager) imm else null
                systemService?.hideSoftInputFromWindow(view.windowToken, 0)
            }
            // Returning true overrides SearchView's default of clearing the text and collapsing
            // itself.
            true
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {

                // The adapter only exists after the first non-empty medication list, so queries
                // typed earlier are ignored.
                if (this@MedicationSelectionActivity::medicationSelectionAdapter.isInitialized) {
                    medicationSelectionAdapter.getFilter().filter(query)

                }
                // Returning false keeps SearchView's default handling of the submit.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {


                // Headers and side letters follow section positions, which no longer match once
                // the list is filtered, so they are shown only while the query is empty.
                if (this@MedicationSelectionActivity::recyclerView.isInitialized) {
                    // While text in the search query is populated, remove the decorations
                    if (newText.isNullOrEmpty()) {
                        // Display headers and side letters when there's no text
                        recyclerView.addItemDecoration(headerItemDecoration)
                        recyclerView.addItemDecoration(fastScrollDecoration)

                    } else {
                        recyclerView.removeItemDecoration(headerItemDecoration)
                        recyclerView.removeItemDecoration(fastScrollDecoration)
                    }
                }


                if (this@MedicationSelectionActivity::medicationSelectionAdapter.isInitialized) {
                    medicationSelectionAdapter.getFilter().filter(newText)
                }
                return false
            }
        })

    }


    /**
     * Once we have our list of medications, set the list to the adapter on the ui
     */
    private fun renderMedications(medications: List<Medication>) {
        // An empty list is treated as not loaded yet: the spinner stays visible and no adapter is
        // built, so the search listeners' isInitialized checks still fail.
        if (medications.isEmpty()) {
            progressBar.visibility=View.VISIBLE
            return
        }

        progressBar.visibility=View.GONE

        // Sections are cut whenever the uppercase first letter changes, so this ordering must keep
        // names with the same first letter next to each other; otherwise one letter would produce
        // several sections and mapIndex would keep only the last.
        val medSortedList = medications.sorted()
        Timber.d("DISPLAYING: ${medSortedList.map { it.name }}")

        // Layout manager, adapter and index map are rebuilt from scratch on every non-empty
        // emission.
        val mLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = mLayoutManager

        val sectionPositions = ArrayList<Int>()
        val mapIndex = HashMap<String, Int>()
        medicationSelectionAdapter = MedicationSelectionFilteredSectionedAdapter(this, mapIndex,  isCreatingPatientTreatment)
        var wordsForSection = ArrayList<Medication>()

        // first letter of the first medication
        val firstMedName = medSortedList.first().name
        // Every medication name must be non-null and non-empty: !! throws on null and first()
        // throws NoSuchElementException on an empty string.
        var prevChar = Character.toUpperCase(firstMedName!!.first())
        // When the first section is flushed, 0 is recorded again; the duplicate does no harm
        // because the list is only read through contains().
        sectionPositions.add(0);

        // this assumes we are always ordered properly
        for (medication in medSortedList){

            // get the uppercase char of the medication name
            val firstChar = Character.toUpperCase(medication.name!!.first())

            // if we have reach a new char we must be changing section letters, well get the list so far and create a section
            if(firstChar != prevChar){

                // add that section begins at the current item count
                sectionPositions.add(medicationSelectionAdapter.getItemCount());

                // Stores the first char as the key along with the index position as the values so we can
                // scroll the side fast scroll with the correct header position
                mapIndex[prevChar.toString()] = medicationSelectionAdapter.getItemCount()

                // create the section and append to adapter
                val medSection = MedicationSelectionSection(this@MedicationSelectionActivity, prevChar.toString(), wordsForSection, isCreatingPatientTreatment)
                medicationSelectionAdapter.addSection(medSection)

                // create the adapter items for the section and reset wordsForSection name container
                medicationSelectionAdapter.allMedSections.add(medSection)
                wordsForSection = ArrayList()

                // set the current char to be first to compare against next group of words
                prevChar = firstChar;
            }

            // add the current word to the the list
            wordsForSection.add(medication)
        }

        // add the section of the last letter
        if (wordsForSection.isNotEmpty()) {
            sectionPositions.add(medicationSelectionAdapter.getItemCount())
            mapIndex[prevChar.toString()] = medicationSelectionAdapter.getItemCount()
            val medSection = MedicationSelectionSection(this@MedicationSelectionActivity, prevChar.toString(), wordsForSection, isCreatingPatientTreatment)
            medicationSelectionAdapter.addSection(medSection)
            medicationSelectionAdapter.allMedSections.add(medSection)
        }

        // set the indexes (letter => stick header position) for the fast scroll side list
        medicationSelectionAdapter.mapIndex = mapIndex

        // Set the recycler view adapter to be the words sectioned one
        recyclerView.adapter = medicationSelectionAdapter


        // headers are at the section start positions
        recyclerView.removeItemDecoration(headerItemDecoration)
        headerItemDecoration = HeaderItemDecoration(recyclerView, false, sectionPositions::contains)
        recyclerView.addItemDecoration(headerItemDecoration )
        // Setup the side jump scroll based on the sections
        recyclerView.removeItemDecoration(fastScrollDecoration)
        fastScrollDecoration = FastScrollRecyclerViewItemDecoration(this)
        recyclerView.addItemDecoration(fastScrollDecoration)
        recyclerView.itemAnimator = DefaultItemAnimator()

        medicationSelectionAdapter.notifyDataSetChanged()

        recyclerView.adapter?.notifyDataSetChanged()

        recyclerView.invalidate()

    }



    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)

        val inflater = menuInflater
        inflater.inflate(R.menu.add_unlisted_med, menu)
        // Returning true lets the menu containing the add-unlisted item be shown.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Send ActionBar home icon back to calling activity
                onBackPressed()
                return true
            }
            R.id.add_unlisted -> {
                // Show the view that allows the user to input the unlisted Medication
                // only bring up the UI for an unlisted Medication if we are not already looking at it
                if (addUnlistedMedConstraintLayout.visibility != View.VISIBLE) {
                    addUnlistedMedConstraintLayout.visibility = View.VISIBLE
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

}
