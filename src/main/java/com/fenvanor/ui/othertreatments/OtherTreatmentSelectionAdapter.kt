/*
 * Shows one row per treatment type with its name. Tapping a row builds a new PatientTreatment
 * through the activity's companion factory and posts it with the shared web service. Whether the
 * post returns 201, returns another status or fails outright, the hosting activity is finished, so
 * one tap always leaves the screen; a toast appears only when the result is not 201.
 */
package com.fenvanor.ui.othertreatments

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenvanor.sdk.models.PatientTreatment
import com.fenvanor.sdk.models.TreatmentType
import com.telvovel.ms.activity.AnyPresenceActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class OtherTreatmentSelectionAdapter(val activity: Activity, private val treatmentTypeList: List<TreatmentType>) :
        RecyclerView.Adapter<OtherTreatmentSelectionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.telvovel.ms.R.layout.list_item_other_treatment_selection, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.titleView.text = treatmentTypeList.get(position).name
        // The listener keeps the position from bind time, which matches the row because this
        // adapter never changes its list.
        holder.rootLayout.setOnClickListener {
            val newPatientTreatment: PatientTreatment =
                OtherTreatmentSelectionActivity.createNewTreatmentWithTreatmentType(treatmentTypeList.get(position))
            val call = AnyPresenceActivity.webService.setPatientTreatments(newPatientTreatment)
            call.enqueue(object : Callback<Void> {

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    Timber.d("response: " + response.code())
                    // Only 201 counts as success; any other code, including 200, shows the toast
                    // before the activity closes.
                    if (response.code() != 201)
                        Toast.makeText(
                            activity,
                            "Sorry, medication record failed to be added. Please try again later",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    activity.finish()
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    Timber.e(t, "failed to create new Medication")
                    Toast.makeText(
                        activity,
                        "Sorry, medication record failed to be added. Please try again later",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    activity.finish()
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return treatmentTypeList.size
    }

    /**
     * Both views are looked up once when the holder is created, so binding only sets the text and
     * the listener.
     */
    class ViewHolder(view: View) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        lateinit var titleView: TextView
        lateinit var rootLayout: ConstraintLayout

        init {
            titleView = view.findViewById(com.telvovel.ms.R.id.other_treatment_title)
            rootLayout = view.findViewById(com.telvovel.ms.R.id.other_treatment_root)
        }
    }
}
