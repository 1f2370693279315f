/*
 * Binds doctor search results into the same row layout and view holder that the care team list
 * uses, and turns each row's add button into a server call. Rows map one to one onto
 * listSuggestions with no title row, so position i shows element i. The add request carries the
 * signed-in user's id from UserRepository and the result's fields, with null fields replaced by
 * empty strings.
 */
package com.fenvanor.ui.careteam

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenvanor.api.search.models.SearchClinician
import com.fenvanor.sdk.api.EvergladesInterface
import com.fenvanor.sdk.models.PatientCliniciansAddParameters
import com.telvovel.ms.CareTeamActivity
import com.telvovel.ms.R
import com.telvovel.ms.util.UserRepository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * The clinicians a doctor search found. Each row shows the name, specialty and address, and its
 * add button adds that clinician to the patient's doctors, then opens the care team.
 */
class SearchDrAdapter(
    private val activity: Activity,
    private val webService: EvergladesInterface,
    private val listSuggestions: MutableList<SearchClinician>
) : RecyclerView.Adapter<MyDrViewHolder>() {

    /**
     * There is only one row type, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDrViewHolder =
        MyDrViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_dr, parent, false))

    override fun onBindViewHolder(holder: MyDrViewHolder, position: Int) {
        val clinician = listSuggestions[position]
        // Null and empty parts are dropped before joining: first "Ann", a null or "" middle name
        // and last "Lee" show "Ann Lee".
        holder.drNameTxt.text = listOfNotNull(clinician.firstName, clinician.middleName, clinician.lastName)
            .filter { it.isNotEmpty() }
            .joinToString(" ")
        // The specialty wins even when it is empty; the profession is shown only if the specialty
        // is null, and an empty string only if both are null.
        holder.drDepartmentTxt.text = clinician.specialty ?: clinician.profession ?: ""
        // The same filtering as the name: city "Austin", state "TX" and all else null give
        // "Austin, TX".
        holder.drAddress.text = listOfNotNull(clinician.addressOne, clinician.addressTwo, clinician.city,
            clinician.state, clinician.zipCode)
            .filter { it.isNotEmpty() }
            .joinToString(", ")
        // Replaced on every bind, so a recycled holder adds the clinician it now shows, not one it
        // showed before.
        holder.drAddBtn.setOnClickListener { addClinician(clinician) }
    }

    override fun getItemCount(): Int = listSuggestions.size

    /**
     * The search result's id goes in as the clinician's source id. The care team opens whenever
     * the server answers; a network failure is only logged.
     */
    private fun addClinician(clinician: SearchClinician) {
        // The middle name and the address lines are shown in the row but not sent here.
        val call = webService.addClinician(
            PatientCliniciansAddParameters(
                UserRepository.getUserId(activity).toString(),
                clinician.id,
                clinician.firstName ?: "",
                clinician.lastName ?: "",
                clinician.profession ?: "",
                clinician.specialty ?: "",
                clinician.city ?: "",
                clinician.state ?: "",
                clinician.zipCode ?: ""
            )
        )
        call.enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                activity.startActivity(Intent(activity, CareTeamActivity::class.java))
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                // No screen is opened on a network failure, so the user stays on the search
                // results.
                Timber.e(t, "failed to add clinician")
            }
        })
    }
}
