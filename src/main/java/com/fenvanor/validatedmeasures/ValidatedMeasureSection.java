/*
 * Supplies one section of a sectioned RecyclerView, with a row per VmListResult. Each row shows
 * its date, a completion icon, and either the score or a complete/incomplete image, depending on
 * the flag given at construction. Tapping a row opens VMResultActivity for that result. remove()
 * asks the server to archive a result and drops the row from the list and the adapter straight
 * away.
 */
package com.fenvanor.validatedmeasures;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.validatedmeasures.models.VmListResult;
import com.fenvanor.validatedmeasures.models.VmResult;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ValidatedMeasureSection extends Section
{
	private final Context mContext;
	/**
	 * Held by reference, so remove() also shortens the list the caller passed in.
	 */
	private final List<VmListResult> mList;
	private final int mPatientId;
	private final String mCode;
	private final boolean mIsDisplayingScore;

	/**
	 * Looks up a row's child views once, when the holder is made, so each bind reuses them instead
	 * of searching the layout again.
	 */
	public static class VmResultHolder extends RecyclerView.ViewHolder
	{
		LinearLayout linearLayout;
		ImageView completeImg;
		TextView date;
		LinearLayout scoreLinearLayout;
		TextView score;
		ImageView completionStatusTxt;

		public VmResultHolder( View view )
		{
			super( view );
			linearLayout = view.findViewById( R.id.vm_result_layout );
			completeImg = view.findViewById( R.id.vm_completion );
			date = view.findViewById( R.id.date_view );
			scoreLinearLayout = view.findViewById( R.id.vm_score_linear_layout );
			score = view.findViewById( R.id.score_value_text );
			completionStatusTxt = view.findViewById( R.id.vm_status_completion );
		}
	}

	public ValidatedMeasureSection(
			Context context,
			List<VmListResult> values,
			int patientId,
			String code,
			boolean isDisplayingScore)
	{
		// call constructor with the layout resource for this Section's items
		super(SectionParameters.builder()
				.itemResourceId(R.layout.list_view_vm_results)
				.build());
		mContext = context;
		mList = values;
		mPatientId = patientId;
		mCode = code;
		mIsDisplayingScore = isDisplayingScore;
	}

	@Override
	public int getContentItemsTotal() {
		return mList.size();
	}

	public void remove( SectionedRecyclerViewAdapter adapter, int index ){
		// Out-of-range indexes return early, before any request is sent.
		if( index < 0 || index >= mList.size() )
			return;
		VmListResult vmListResult = mList.get( index );
		ValidatedMeasuresInterface service = ValidateMeasuresServiceGenerator.createService( ValidatedMeasuresInterface.class );
		service.archiveValidatedMeasureResult( vmListResult.getResultId() ).enqueue( new Callback<VmResult>()
		{
			@Override
			public void onResponse( Call<VmResult> call, Response<VmResult> response )
			{
				// Success needs no handling because the row is already gone locally; failures are
				// logged and, when a context exists, shown as a short toast.
				if( !response.isSuccessful() )
				{
					Timber.e( "Failed to remove Validated Measure List Result" );
					if (mContext != null) {
						Toast.makeText( mContext, "Failed to remove, try again later", Toast.LENGTH_SHORT ).show();
					}
				}
			}

			@Override
			public void onFailure( Call<VmResult> call, Throwable t )
			{
				Timber.e( t, "Validated Measure List Result" );
				if (mContext != null) {
					Toast.makeText( mContext, "Failed to remove, try again later", Toast.LENGTH_SHORT ).show();
				}
			}
		} );

		// The row is removed at once, without waiting for the archive call's response.
		if( mList != null && !mList.isEmpty() )
		{
			mList.remove( index );
			adapter.notifyItemRemoved( index ); // notify the adapter about the removal
			// Later rows shift up and are rebound so their index-based colour and click target are
			// refreshed; with five rows, removing index 1 rebinds from position 1 to the end.
			adapter.notifyItemRangeChanged( index, adapter.getItemCount() - index );
			// A section with no rows left is taken out of the adapter entirely.
			if( getContentItemsTotal() <= 0 )
			{ // notify the adapter about the entire section removal
				adapter.removeSection( this );
			}
		}
	}

	/**
	 * The constructor sets no header layout, so there is no header view to build or bind.
	 */
	@Override
	public RecyclerView.ViewHolder getHeaderViewHolder( View view ) { return null; }

	@Override
	public RecyclerView.ViewHolder getItemViewHolder( View view ) {
		return new VmResultHolder(view);
	}

	@Override
	public void onBindHeaderViewHolder( RecyclerView.ViewHolder holder ) {}

	/**
	 * Binds respective UI resources to the UI elements of a section item
	 * @param holder holder that should contain a UI element to be binded
	 * @param index the index for a particular section item
	 */
	@SuppressLint( "SetTextI18n" )
	@Override
	public void onBindItemViewHolder(
			final RecyclerView.ViewHolder holder,
			final int index ) {
		if( holder instanceof VmResultHolder ){
			final VmResultHolder itemHolder = ( VmResultHolder ) holder;
			// index is the position inside this section, in the same order as mList.
			final VmListResult vmListResult = mList.get( index );
			if( vmListResult != null ){
				// The listener captures this row's result, so rebinding a recycled holder points
				// it at the new row.
				itemHolder.linearLayout.setOnClickListener(
						v -> {
							Intent intent = new Intent(
									itemHolder.linearLayout.getContext(),
									VMResultActivity.class
							);
							// These literal keys match VMListFragment's PATIENT_ID and CODE
							// values; startActivity is used, so no result comes back here.
							intent.putExtra( "pid", mPatientId );
							intent.putExtra( "code", mCode );
							intent.putExtra( "VM_LIST_HIDE_SCORE", vmListResult.getScore() );
							intent.putExtra( "VM_LIST_RESULT_ID", vmListResult.getResultId() );
							intent.putExtra( "IS_CREATING_NEW_VM", false );
							itemHolder.linearLayout.getContext().startActivity( intent );
						});
				// Both branches set the view, so a recycled holder never keeps the previous row's
				// date or icon.
				if( vmListResult.getCreated() != null ){
					itemHolder.date.setText( vmListResult.getDisplayDate() );
				} else {
					itemHolder.date.setText( "" );
				}
				if( vmListResult.getCompleted() != 0 ) {
					itemHolder.completeImg.setImageResource( R.mipmap.ic_vm_complete );
				} else {
					itemHolder.completeImg.setImageDrawable( null );
				}
				if( mIsDisplayingScore )
				{
					// A negative score shows as blank text; 0 and above show the number.
					if( vmListResult.getScore() >= 0 ){
						itemHolder.score.setText( String.valueOf( vmListResult.getScore() ) );
					} else {
						itemHolder.score.setText( "" );
					}
				} else
				{
					// Hide score and show completion status
					itemHolder.scoreLinearLayout.setVisibility( View.INVISIBLE );
					// INVISIBLE on the score layout keeps its space, so the row keeps the same
					// width as scored rows.
					itemHolder.completionStatusTxt.setVisibility( View.VISIBLE );

					if (vmListResult.getCompleted() != 0) {
						itemHolder.completionStatusTxt.setImageResource(R.drawable.vm_complete);
					} else {
						itemHolder.completionStatusTxt.setImageResource(R.drawable.vm_incomplete);
					}
				}

				// Rows alternate by index: 0 is white, 1 gray, 2 white again.
				if( index % 2 == 0 ){
					itemHolder.linearLayout.setBackgroundColor( Color.WHITE );
				} else {
					itemHolder.linearLayout.setBackgroundColor( Color.GRAY );
				}
			}
		}
	}
}
