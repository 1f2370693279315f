/*
 * Holds a row's title TextView, looked up by id once when the holder is built.
 */
package com.fenvanor.ui.careteam

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvovel.ms.R

class MyDrTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var title: TextView = view.findViewById(R.id.my_dr_title)
}
