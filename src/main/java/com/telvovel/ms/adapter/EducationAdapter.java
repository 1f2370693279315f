/*
 * Lists patient education entries, inflating one row per entry and showing the entry's educational
 * reading text in the row's date field. The list passed in is kept as items and also given to the
 * superclass, and getCount and getView both read items.
 */
package com.telvovel.ms.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvanor.sdk.models.PatientEducation;
import com.telvovel.ms.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "unused", "UnusedReturnValue" })
public class EducationAdapter extends AnyPresenceAdapter<PatientEducation> {
	private static final int textViewResourceId = R.layout.list_item_treatment;
	// Same list reference handed to the superclass; the context-only constructor starts it empty.
	private final List<PatientEducation> items;
	private final Context context;

	public EducationAdapter(Context context) {
		this(context, new ArrayList<>());
	}

	public EducationAdapter(Context context, List<PatientEducation> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		items = objects;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	// A new row is inflated on every call, so convertView is never reused. A null item or a blank
	// reading text returns the freshly inflated row without setting its date field.
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		@SuppressLint("ViewHolder")
		View row = View.inflate(context, textViewResourceId, null);
		// position must be below getCount, since List.get throws for an index outside the list.
		PatientEducation educationItem = items.get(position);
		if (educationItem == null) {
			return row;
		}
		TextView date = (TextView) row.findViewById(R.id.date);
		// Whitespace-only text counts as blank and leaves the date field unset.
		if (educationItem.getEducationalReadingDenormalized() != null
				&& !educationItem.getEducationalReadingDenormalized().trim()
						.isEmpty()) {
			date.setText(educationItem.getEducationalReadingDenormalized());
		} else {
			return row;
		}

		return row;
	}


	// Every branch returns type 0, so all rows share one view type.
	@Override
	public int getItemViewType(int position) {
		if (position < 0) {
			return 0;
		} else if (position > getCount()) {
			return 0;
		} else {
			return 0;
		}
	}

	@Override
	public int getViewTypeCount() {
		// With rows present this reports the row count; with none it falls back to the superclass
		// value.
		if (getCount() > 0) {
			return getCount();
		}
		return super.getViewTypeCount();
	}

}
