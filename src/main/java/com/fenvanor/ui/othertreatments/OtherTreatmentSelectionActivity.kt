/*
 * Fetches the active treatment types from the server, drops Medication, and lists the rest so the
 * user can pick one to start a new patient treatment. onCreate shows the spinner and queues the
 * request. The callback hides the spinner and, when a body arrives, gives the filtered list to the
 * adapter. When a row is tapped, the adapter calls the companion factory to build a
 * PatientTreatment tied to the chosen type, then posts it. The RecyclerView gets its layout
 * manager and adapter only after a body arrives, so until then it shows nothing.
 */
package com.fenvanor.ui.othertreatments

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvanor.repository.EvergladesRepository
import com.fenvanor.sdk.api.EvergladesInterface
import com.fenvanor.sdk.api.EvergladesServiceGenerator
import com.fenvanor.sdk.models.PatientTreatment
import com.fenvanor.sdk.models.TreatmentSchedule
import com.fenvanor.sdk.models.TreatmentType
import com.telvovel.ms.R
import com.telvovel.ms.activity.AnyPresenceActivity
import com.telvovel.ms.util.UserRepository
import java.util.Calendar
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtherTreatmentSelectionActivity : AnyPresenceActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var otherTreatmentSelectionAdapter: OtherTreatmentSelectionAdapter
    private lateinit var progressBar: ProgressBar
    @Inject
    lateinit var repo: EvergladesRepository
    private lateinit var viewModel: OtherTreatmentSelectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_treatment_selection)
        recyclerView = findViewById(R.id.other_treatment_recycler)
        progressBar = findViewById(R.id.other_treatment_progress)

        // The spinner stays up until one of the two callbacks hides it, on success or failure
        // alike.
        progressBar.visibility = View.VISIBLE
        val ei: EvergladesInterface = EvergladesServiceGenerator.createService(EvergladesInterface::class.java, 1)
        val updatedSince = HashMap<String, String>()
        updatedSince["a"] = "1"
        val call: Call<List<TreatmentType>> = ei.getTreatmentTypes("active_treatment_types", null, null, updatedSince)
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, which is why they can touch views directly.
        call.enqueue(object : Callback<List<TreatmentType>> {
            override fun onResponse(call: Call<List<TreatmentType>>, response: Response<List<TreatmentType>>) {
                progressBar.visibility = View.GONE
                // A null body, as from a non-2xx response, leaves the list unset even though the
                // spinner is already hidden.
                val treatmentTypes = response.body()
                if (null != treatmentTypes) {
                    // Medication has its own screen, so it is left out of this list
                    val compactTreatmentTypes: List<TreatmentType> = ArrayList(treatmentTypes.filter { tt -> !tt.name.equals("Medication", true) })
                    val mLayoutManager = LinearLayoutManager(this@OtherTreatmentSelectionActivity)
                    recyclerView.layoutManager = mLayoutManager
                    otherTreatmentSelectionAdapter =
                        OtherTreatmentSelectionAdapter(this@OtherTreatmentSelectionActivity, compactTreatmentTypes)
                    recyclerView.adapter = otherTreatmentSelectionAdapter
                }
            }

            override fun onFailure(call: Call<List<TreatmentType>>, t: Throwable) {
                progressBar.visibility = View.GONE
                // TODO: show error to the user
            }
        })
    }

    companion object {

        @JvmStatic
        fun createNewTreatmentWithTreatmentType(tt: TreatmentType): PatientTreatment {
            val patientTreatment = PatientTreatment()
            // One Calendar instance supplies the same instant to startOn, endOn, currentScheduleOn
            // and nextScheduleOn.
            val today: Calendar = Calendar.getInstance()
            patientTreatment.appId = 1
            patientTreatment.patientId = UserRepository.getLoggedInUser().id
            patientTreatment.archived = false
            patientTreatment.treatmentsPerCycle = 0
            patientTreatment.treatmentCycle = 0
            patientTreatment.treatmentDuration = 0
            patientTreatment.startOn = today.time
            patientTreatment.endOn = today.time
            patientTreatment.calendarOn = false
            patientTreatment.cycleStart = 0.25f
            patientTreatment.cycleEnd = 0.875f
            patientTreatment.treatmentName = ""
            patientTreatment.treatmentDuration = 0
            patientTreatment.treatmentScheduleDenormalized = null
            patientTreatment.currentScheduleOn = today.time
            patientTreatment.nextScheduleOn = today.time

            val ts = TreatmentSchedule()
            ts.inactive = false
            ts.reminderInterval = 0
            ts.sortOrder = 0
            ts.timesPerDay = 0

            // A new TreatmentType is built rather than reusing tt, so the posted treatment carries
            // only the name, id and fixed flags, not any other fields tt may hold.
            val treatmentType = TreatmentType()
            treatmentType.appId = 1
            treatmentType.inactive = false
            treatmentType.name = tt.name
            treatmentType.id = tt.id
            // The type is recorded three ways: the denormalized name, the nested TreatmentType and
            // the id, all taken from the same tt.
            patientTreatment.treatmentTypeDenormalized = tt.name
            patientTreatment.treatmentType = treatmentType
            patientTreatment.treatmentTypeId = tt.id
            return patientTreatment
        }
    }
}
