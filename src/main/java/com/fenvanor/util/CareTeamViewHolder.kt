/*
 * Caches a row's name TextView and its SwitchCompat toggle, both found by resource id once when
 * the holder is created.
 */
package com.fenvanor.util

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvovel.ms.R

class CareTeamViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var doctorName: TextView = view.findViewById(R.id.care_team_title)
    var isDoctorConnectedToggle: SwitchCompat = view.findViewById(R.id.care_team_sync_toggle)
}
