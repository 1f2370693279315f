/*
 * Looks up a medication row's title text and root layout once, so MedicationSelectionSection can
 * set the name and click listener on each bind.
 */
package com.fenvanor.ui.medications

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telvovel.ms.R

/**
 * Medications view holder
 */
class MedicationsSelectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var titleView: TextView = itemView.findViewById(R.id.title)

    var rootLayout: ConstraintLayout = itemView.findViewById(R.id.list_item_root)
}
