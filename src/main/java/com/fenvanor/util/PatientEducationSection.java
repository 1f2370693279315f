/*
 * One titled group of patient education items in a sectioned RecyclerView. The section owns its
 * list: the bind methods read the list by position, and remove archives an item on the server,
 * deletes it from the list, notifies the adapter and drops the whole section once it is empty.
 * Each row shows a media-type icon, a title that opens the education viewer for a result, an
 * optional info button that opens a dialog, and a tan highlight when the item is unread.
 */
package com.fenvanor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.sdk.models.PatientEducation;
import com.telvovel.ms.EducationViewerActivity;
import com.telvovel.ms.PatientEducationActivity;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.AnyPresenceActivity;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatientEducationSection extends Section {

	private static final String TAG = "PatientEducationSection";

	private List<PatientEducation> list;
	String title;

	/**
	 * Used as the context for toasts, dialogs and colors, and to start the viewer activity for a
	 * result.
	 */
	Activity mContext;

	/**
	 * Sets the item and header layouts for the section; the list reference is stored as given, so
	 * remove also changes the caller's list.
	 */
	public PatientEducationSection(Activity context, String title, List<PatientEducation> list) {
		super(SectionParameters.builder()
			.itemResourceId(R.layout.section_patient_education)
			.headerResourceId(R.layout.section_patient_education_header)
			.build());

		mContext = context;

		this.title = title;
		this.list = list;
	}

	@Override
	public int getContentItemsTotal() {
		return list.size();
	}

	public void remove(final SectionedRecyclerViewAdapter adapter, int position) {
		// An index outside 0 to size minus 1 is ignored, and no server call is made.
		if (position < 0 || position >= list.size()) {
			return;
		}

		// this asynchronously sends the archive update to the server
		PatientEducation pe = list.get(position);
		// The archived flag is set on the item object itself, which is then sent as the request
		// body.
		pe.setArchived(true);

		Call<Void> call = AnyPresenceActivity.webService.updatePatientEducations(pe.getPatientId(), pe);
		// The call runs asynchronously and the item is removed below without waiting for it, so a
		// failure only logs and shows a toast.
		call.enqueue(new Callback<Void>() {
			@Override
			public void onResponse(@NonNull Call<Void> call,
			                       @NonNull Response<Void> response) {
				if (!response.isSuccessful()) {
					Log.e(TAG, "Failed to remove patient education");
					Toast.makeText(mContext, "Failed to remove patient education", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
				Log.e(TAG, "Failed to remove patient education", t);
				Toast.makeText(mContext, "Failed to remove patient education", Toast.LENGTH_SHORT).show();
			}
		});

		// Maps the index within this section to an index in the whole adapter, counting headers
		// and earlier sections. Example: after one earlier section with a header and 3 items,
		// position 0 here is adapter position 5.
		final int adapterPosition = adapter.getAdapterForSection(this).getPositionInAdapter(position);

		// update our list
		list.remove(position);

		// update the UI
		adapter.notifyItemRemoved(adapterPosition);
		// Refreshes from the removed slot to the end of the adapter. Example: with 10 items left
		// and adapterPosition 5, that is 5 rows, 5 through 9.
		adapter.notifyItemRangeChanged(adapterPosition, adapter.getItemCount() - adapterPosition);
		// Once the last item is gone only the header would be left, so the section itself is
		// removed from the adapter.
		if (getContentItemsTotal() <= 0) {
			adapter.removeSection(this);
		}
	}

	@Override
	public RecyclerView.ViewHolder getItemViewHolder(View view) {
		return new PatientEducationViewHolder(view);
	}

	@Override
	public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// A holder of any other type is left untouched.
		if (!(holder instanceof PatientEducationViewHolder)) {
			return;
		}
		PatientEducationViewHolder itemHolder = (PatientEducationViewHolder) holder;

		final PatientEducation education = list.get(position);

		// setMediaImage runs only when a media type is present; otherwise the icon view is not
		// updated on this bind.
		if (education.getMediaType() != null) {
			setMediaImage(itemHolder.mediaType, education.getMediaType(), education.getEducationalReadingUrl());
		}

		itemHolder.title.setText(education.getEducationalReadingDenormalized());
		// The listener captures this item's object rather than its position, so it opens the same
		// education even after rows shift.
		itemHolder.title.setOnClickListener(v -> {
			// open the education in the viewer
			Intent intent = new Intent(mContext, EducationViewerActivity.class);
			intent.putExtra("education", education);
			// Started for a result, so the hosting activity receives the outcome under the
			// gamification request code when the viewer closes.
			mContext.startActivityForResult(intent, PatientEducationActivity.EDUCATION_GAMIFICATION_REQUEST_CODE);
		});


		// The info icon and dialog are set only when the info string is non-null and non-empty.
		if (education.getInfo() != null && !education.getInfo().isEmpty()) {
			itemHolder.info.setVisibility(View.VISIBLE);
			itemHolder.info.setImageResource(R.drawable.ic_info);
			itemHolder.info.setOnClickListener(v -> {
				AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
				if (education.getInfo() != null && !education.getInfo().isEmpty()) {
					alert.setMessage(education.getInfo());
				} else {
					alert.setMessage(R.string.no_information);
				}
				alert.setCancelable(true);
				alert.setTitle(R.string.info);

				alert.setPositiveButton(R.string.option_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

				AlertDialog alertDialog = alert.create();
				alertDialog.show();
			});
		} else {
			// The button stays visible with no image, so it keeps its space in the row and a
			// recycled holder drops the previous icon.
			itemHolder.info.setVisibility(View.VISIBLE);
			itemHolder.info.setImageDrawable(null);
		}

		// Both branches set every color and the typeface, so a recycled holder never keeps the
		// previous row's unread style.
		if (education.getUnread()) {
			itemHolder.title.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background_tan));
			itemHolder.title.setTypeface(null, Typeface.BOLD);
			itemHolder.info.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background_tan));
			itemHolder.layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background_tan));
		} else {
			itemHolder.title.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
			itemHolder.title.setTypeface(null, Typeface.NORMAL);
			itemHolder.info.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
			itemHolder.layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
		}
	}


	/**
	 * Known codes map straight to an icon and background; for any other code the URL decides.
	 * Example: type 0 with a URL ending in guide.pdf gets the pdf look, and type 0 with a null URL
	 * gets html.
	 */
	private void setMediaImage(ImageView image, int mediaType, String url) {
		switch (mediaType) {
			case 3: // audio
				image.setImageResource(R.drawable.content_audio);
				image.setBackgroundResource(R.color.content_audio);
				break;
			case 4: // music
				image.setImageResource(R.drawable.content_music);
				image.setBackgroundResource(R.color.content_music);
				break;
			case 1: // pdf
				image.setImageResource(R.drawable.content_pdf);
				image.setBackgroundResource(R.color.content_pdf);
				break;
			case 2: // video
				image.setImageResource(R.drawable.content_video);
				image.setBackgroundResource(R.color.content_video);
				break;
			default:
				if (url != null) {
					// Substring checks, so .pdf anywhere in the URL matches, including inside a
					// query string.
					if (url.contains(".pdf")) {
						image.setImageResource(R.drawable.content_pdf);
						image.setBackgroundResource(R.color.content_pdf);
					} else if (url.contains("youtube.") || url.contains("youtu.be")) {
						// we have a video
						image.setImageResource(R.drawable.content_video);
						image.setBackgroundResource(R.color.content_video);
					} else {
						image.setImageResource(R.drawable.content_html);
						image.setBackgroundResource(R.color.content_html);
					}
				} else {
					image.setImageResource(R.drawable.content_html);
					image.setBackgroundResource(R.color.content_html);
				}
				break;
		}
		image.refreshDrawableState();
	}

	@Override
	public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
		return new PatientEducationHeaderViewHolder(view);
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
		if (!(holder instanceof PatientEducationHeaderViewHolder)) {
			return;
		}

		PatientEducationHeaderViewHolder headerHolder = (PatientEducationHeaderViewHolder) holder;

		// If the title is not set or is empty, set no name
		if (title == null || title.isEmpty()) {
			headerHolder.title.setText(R.string.no_name);
		} else {
			headerHolder.title.setText(title);
		}
	}
}
