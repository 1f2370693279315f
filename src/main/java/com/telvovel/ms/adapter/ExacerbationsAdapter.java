/*
 * Shows patient exacerbations as list rows, each with the symptom text as its title and the start
 * date formatted as abbreviated month, day and year. Rows are reused through a view holder stored
 * in each row's tag.
 */
package com.telvovel.ms.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvanor.sdk.models.PatientExacerbation;
import com.telvovel.ms.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class ExacerbationsAdapter extends AnyPresenceAdapter<PatientExacerbation> {
	private static final int textViewResourceId = R.layout.list_item_treatment;
	// Built once per adapter with the locale that is the default at construction, so a later
	// locale change does not affect it.
	private final Format dateFormat;

	public ExacerbationsAdapter(Context context, List<PatientExacerbation> objects) {
		super(context, textViewResourceId, objects);
		this.dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExacerbationsViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(getContext(), textViewResourceId, null);
			holder = new ExacerbationsViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.dateText = (TextView) convertView.findViewById(R.id.date);
			convertView.setTag(holder);
		} else {
			holder = (ExacerbationsViewHolder) convertView.getTag();
		}
		// Keeps getItem from being called with a position at or past the count.
		if (position < getCount()) {
			PatientExacerbation exacerbationItem = getItem(position);
			// A null item leaves a reused row's title and date as they were.
			if (exacerbationItem != null) {
				holder.titleText.setText(exacerbationItem.getSymptomDenormalized());
				// Format.format accepts a Date or a Number, so getStartOn must not return null
				// here.
				holder.dateText.setText(dateFormat.format(exacerbationItem.getStartOn()));
			}
		}
		return convertView;
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	// All rows share one layout, so every position uses view type 0.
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
		// Both branches return the superclass value.
		if (getCount() > 0) {
			return super.getViewTypeCount();
		}
		return super.getViewTypeCount();
	}

	// Holds the two text views found once when the row is inflated.
	private static class ExacerbationsViewHolder {
		TextView titleText;
		TextView dateText;
	}


}
