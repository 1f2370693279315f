/*
 * Item view holder for patient education rows. The constructor looks up the row layout, media
 * icon, title text and info button once, and PatientEducationSection reads these package-private
 * fields directly when it binds a row.
 */
package com.fenvanor.util;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovel.ms.R;

public class PatientEducationViewHolder extends RecyclerView.ViewHolder{
	LinearLayout layout;
	ImageView mediaType;
	TextView title;
	ImageButton info;

	public PatientEducationViewHolder(View itemView) {
		super(itemView);
		layout = itemView.findViewById(R.id.patient_education_linear_layout);
		mediaType = itemView.findViewById(R.id.patient_education_media_type);
		title = itemView.findViewById(R.id.patient_education_link_text);
		info = itemView.findViewById(R.id.patient_education_info);
	}
}
