package com.fenvanor.util

import android.app.Activity
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.fenvanor.sdk.models.PatientClinician
import com.telvovel.ms.R

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * One titled group of the clinicians the patient is paired with. Each row shows the clinician's
 * name and, in its toggle, whether the clinician can read the patient's data.
 */
class CareTeamSection(
    private val context: Activity,
    private val title: String,
    private var patientClinicians: MutableList<PatientClinician>
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.section_care_team)
        .headerResourceId(R.layout.section_care_team_header)
        .build()
) {

    /**
     * Replaces the rows; the caller notifies the adapter.
     */
    fun setPatientClinicians(patientClinicians: MutableList<PatientClinician>) {
        this.patientClinicians = patientClinicians
    }

    override fun getContentItemsTotal(): Int = patientClinicians.size

    /**
     * Deletes the pairing on the server and drops the row right away, without waiting for the
     * reply. Positions outside the list are ignored.
     */
    fun remove(adapter: SectionedRecyclerViewAdapter, position: Int) {
        if (position < 0 || position >= patientClinicians.size) {
            return
        }

        val patientClinician = patientClinicians[position]
        // A failed reply or network error only logs and shows a toast. The row is not put back.
        patientClinician.delete(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (!response.isSuccessful) {
                    Timber.e("Failed to remove patient clinician")
                    Toast.makeText(context, R.string.failed_to_delete, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                Timber.e(t, "Failed to remove patient clinician")
                Toast.makeText(context, R.string.failed_to_delete, Toast.LENGTH_SHORT).show()
            }
        })

        patientClinicians.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = CareTeamViewHolder(view)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is CareTeamViewHolder) {
            return
        }
        val patientClinician = patientClinicians[position]
        holder.doctorName.text = patientClinician.clinicianNameDenormalized
        // The toggle only shows the sharing state; it is not changed from this list.
        holder.isDoctorConnectedToggle.isChecked = patientClinician.canClinicianRead == true
        holder.isDoctorConnectedToggle.isClickable = false
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = CareTeamHeaderViewHolder(view)

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        if (holder !is CareTeamHeaderViewHolder) {
            return
        }
        // If the title is not set or is empty, set no name
        if (title.isEmpty()) {
            holder.title.setText(R.string.no_name)
        } else {
            holder.title.text = title
        }
    }
}
