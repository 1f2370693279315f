/*
 * Caches a row's name, department and location TextViews and its add Button by id at construction.
 * A layout lacking any of these ids fails there, because the fields are non-null.
 */
package com.fenvanor.ui.careteam

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvovel.ms.R

class MyDrViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var drNameTxt: TextView = view.findViewById(R.id.dr_name)
    var drDepartmentTxt: TextView = view.findViewById(R.id.dr_department)
    var drAddress: TextView = view.findViewById(R.id.dr_location)
    var drAddBtn: Button = view.findViewById(R.id.dr_add_btn)
}
