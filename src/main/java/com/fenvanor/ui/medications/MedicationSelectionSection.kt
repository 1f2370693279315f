/*
 * Holds one section of the medication list: a header row with the section title and one row per
 * Medication. Tapping a row ends the screen in one of two ways, chosen by isCreatingMedication.
 * The first sends a new treatment to the web service and finishes when the call completes. The
 * second returns the chosen Medication to the caller as RESULT_OK.
 */
package com.fenvanor.ui.medications

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.fenvanor.sdk.models.Medication
import com.fenvanor.util.PatientEducationHeaderViewHolder
import com.telvovel.ms.R
import com.telvovel.ms.activity.AnyPresenceActivity

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Extra key under which the selected Medication is returned to the calling activity.
 */
const val MEDICATION = "medication"

/**
 * Sectioned Recycler view to display a list of [Medication]
 */
class MedicationSelectionSection(
        val activity: Activity,
        var title: String,
        val list: List<Medication>,
        val isCreatingMedication: Boolean
) : Section(SectionParameters
        .builder()
        .itemResourceId(R.layout.list_item_medication)
        .headerResourceId(R.layout.section_patient_education_header)
        .build()) {

    /**
     * Sets how many item rows this section has; bind positions run from 0 to size minus 1 within
     * the section.
     */
    override fun getContentItemsTotal(): Int {
        return list.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return MedicationsSelectionViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MedicationsSelectionViewHolder) {
            holder.titleView.text = list[position].name

            // The listener captures this bind's position and indexes list with it when tapped.
            holder.rootLayout.setOnClickListener {

                if (isCreatingMedication) {
                    // add the new treatment
                    val newTreatment = MedicationSelectionActivity.createNewTreatmentWithMedication(list[position])
                    // The request runs asynchronously, and the activity finishes only inside the
                    // callbacks, so the screen stays open until it ends.
                    val call = AnyPresenceActivity.webService.setPatientTreatments(newTreatment)

                    call.enqueue(object : Callback<Void> {
                        // On a network or conversion failure, the user sees a toast and the
                        // activity closes without setting a result.
                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            Timber.e(t, "failed to create new Medication")
                            Toast.makeText(activity, "Sorry, medication record failed to be added. Please try again later", Toast.LENGTH_SHORT).show()
                            activity.finish()
                        }

                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            Timber.d("response: ${response.code()}")
                            // Only 201 counts as success; 200 or 400 both show the toast, and the
                            // activity finishes either way.
                            if (response.code() != 201) {
                                Toast.makeText(activity, "Sorry, medication record failed to be added. Please try again later", Toast.LENGTH_SHORT).show()
                            }
                            activity.finish()
                        }
                    })

                } else {
                    // pass selected medication back to the calling activity
                    val bundle = Bundle()
                    // Medication has to be Parcelable for putParcelable to accept it.
                    bundle.putParcelable(MEDICATION, list[position])
                    val intent = Intent()
                    intent.putExtras(bundle)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return PatientEducationHeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        if (holder is PatientEducationHeaderViewHolder) {
            // An empty title falls back to the no_name string resource.
            if (title.isEmpty()) {
                holder.setText(R.string.no_name)
            } else {
                holder.setText(title)
            }
        }
    }
}
