/*
 * Shows medication sections in a RecyclerView and narrows them by a search text through Android's
 * Filter. allMedSections holds the full, unfiltered sections and has to be filled before a filter
 * is used. getFilter hands that list to a new MedicationSelectionFilter. The filter's
 * performFiltering builds the result off the UI thread, and its publishResults then replaces the
 * adapter's displayed sections and refreshes the view. Filtering reads allMedSections but never
 * changes it, so clearing the search restores the original sections.
 */
package com.fenvanor.ui.medications

import android.app.Activity
import android.widget.Filter
import android.widget.Filterable

import com.fenvanor.sdk.models.Medication
import com.fenvanor.util.fastscroll.FastScrollRecyclerViewInterface

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import timber.log.Timber

class MedicationSelectionFilteredSectionedAdapter(
        val activity: Activity,
        override var mapIndex: HashMap<String, Int>,
        val isCreatingMedication: Boolean
) : SectionedRecyclerViewAdapter(), Filterable, FastScrollRecyclerViewInterface {
    /**
     * Source of truth for filtering; the adapter's displayed sections are rebuilt from it on every
     * search.
     */
    val allMedSections = ArrayList<MedicationSelectionSection>()


    /**
     * Each call builds a new filter that keeps this same list reference, so sections added later
     * are still searched.
     */
    override fun getFilter(): Filter = MedicationSelectionFilter(activity,
            this,
            allMedSections,
            mapIndex,
            isCreatingMedication)


    /**
     * Class used to filter the list of [Medication]s by name
     */
    private class MedicationSelectionFilter(
            val activity: Activity,
            val adapter: MedicationSelectionFilteredSectionedAdapter,
            val allMedications: ArrayList<MedicationSelectionSection>,
            var mapIndex: HashMap<String, Int>,
            val isCreatingMedication: Boolean
    ) : Filter() {

        // An empty or blank pattern returns every original section, in order and with its header.
        // Otherwise, for example, "  asp " is trimmed to "asp", and "Aspirin" from any section
        // matches case-insensitively. All matches are merged into one section with no header.
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val searchPattern = charSequence.toString().trim()
            val resultsList = ArrayList<MedicationSelectionSection>()
            if (searchPattern.isEmpty()) {
                for (i in 0 until allMedications.size) {
                    resultsList.add(allMedications[i])
                }

            } else {
                val filteredMedicationList = ArrayList<Medication>()
                // cycle through each set of Medications (section) in allMedications
                for (i in 0 until allMedications.size) {
                    val medSection = allMedications[i]
                    // loop through every Medication in the section
                    for (medication in medSection.list) {
                        val medicationName = medication.name
                        if (medicationName.contains(searchPattern, ignoreCase = true)) {
                            filteredMedicationList.add(medication)
                        }
                    }
                }
                // When nothing matches, the results stay empty with a count of 0, and the adapter
                // shows no rows.
                if (filteredMedicationList.isNotEmpty()) {
                    // The title is empty and the header is turned off, because the merged matches
                    // come from many sections.
                    val section = MedicationSelectionSection(activity, "", filteredMedicationList, isCreatingMedication)
                    section.setHasHeader(false)
                    resultsList.add(section)
                }

            }
            val results = FilterResults()
            results.count = resultsList.size
            results.values = resultsList


            return results
        }

        // Runs on the UI thread, so sections are cleared first and null values end with an empty
        // list.
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            adapter.removeAllSections()
            if (filterResults.values == null) {
                adapter.notifyDataSetChanged()
                return
            }
            // The cast relies on performFiltering always storing an
            // ArrayList<MedicationSelectionSection> in values.
            @Suppress("UNCHECKED_CAST")
            val filteredList = filterResults.values as ArrayList<MedicationSelectionSection>
            adapter.removeAllSections()
            if (filteredList.size > 0) {
                for (w in filteredList) {
                    adapter.addSection(w)
                }
            }
            adapter.notifyDataSetChanged()
            // Logs the medication names of each published section, grouped per section.
            Timber.d("publishResults: %s", filteredList.map { section -> section.list.map { it.name } })
        }
    }
}
