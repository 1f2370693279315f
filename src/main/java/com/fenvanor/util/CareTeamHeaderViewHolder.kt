/*
 * Caches the title TextView of a section header row, looked up once when the holder is created.
 */
package com.fenvanor.util

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvovel.ms.R

class CareTeamHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var title: TextView = view.findViewById(R.id.care_team_header_title)
}
