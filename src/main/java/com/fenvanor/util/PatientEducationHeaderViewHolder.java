/*
 * Header view holder for the patient education list. It finds the title TextView once in its
 * constructor and offers a getter and setters for the text, taking either a string or a string
 * resource id.
 */
package com.fenvanor.util;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovel.ms.R;

public class PatientEducationHeaderViewHolder extends RecyclerView.ViewHolder{
	TextView title;

	public PatientEducationHeaderViewHolder(View headerView) {
		super(headerView);
		title = headerView.findViewById(R.id.patient_education_header_title);
	}

	public String getText() {
		return title.getText().toString();
	}
	public void setText(String titleText) {
		this.title.setText(titleText);
	}
	public void setText(int resourceId) {
		this.title.setText(resourceId);
	}
}
