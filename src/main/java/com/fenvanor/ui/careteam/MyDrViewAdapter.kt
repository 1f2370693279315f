package com.fenvanor.ui.careteam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenvanor.sdk.api.EvergladesInterface
import com.fenvanor.sdk.models.UnpairedClinician
import com.telvovel.ms.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * The doctors the patient added who are not paired through a clinician code. Row 0 is the title,
 * so the clinician at index i is shown at position i + 1.
 */
class MyDrViewAdapter(
    private val webService: EvergladesInterface,
    private val unpairedClinicians: MutableList<UnpairedClinician>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int =
        if (position == 0) MyDrTypes.TITLE.ordinal else MyDrTypes.ITEM.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == MyDrTypes.TITLE.ordinal) {
            MyDrTitleViewHolder(layoutInflater.inflate(R.layout.list_item_my_dr_title, parent, false))
        } else {
            MyDrViewHolder(layoutInflater.inflate(R.layout.list_item_my_dr, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyDrTitleViewHolder) {
            holder.title.text = "My doctors"
        } else if (holder is MyDrViewHolder) {
            val clinician = unpairedClinicians[position - 1]
            holder.drNameTxt.text = clinician.clinicianNameDenormalized
            holder.drDepartmentTxt.text = clinician.specialty ?: ""
            holder.drAddress.text = listOfNotNull(clinician.city, clinician.state, clinician.zip)
                .filter { it.isNotEmpty() }
                .joinToString(", ")
            // These doctors are already on the list, so there is nothing to add.
            holder.drAddBtn.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = unpairedClinicians.size + 1

    /**
     * Deletes the doctor on the server and drops the row right away, without waiting for the
     * reply. A failure is only logged. The title row and positions past the end are ignored.
     */
    fun removeUnpairedClinician(position: Int) {
        if (position < 1 || position > unpairedClinicians.size) {
            return
        }
        val clinician = unpairedClinicians[position - 1]
        webService.deletePatientClinicianLicensed(clinician.id).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (!response.isSuccessful) {
                    Timber.e("failed to remove clinician ${clinician.id}")
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                Timber.e(t, "failed to remove clinician ${clinician.id}")
            }
        })
        unpairedClinicians.removeAt(position - 1)
        notifyItemRemoved(position)
    }
}
