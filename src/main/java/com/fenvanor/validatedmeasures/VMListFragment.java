/*
 * Shows one patient's validated-measure results for one measure code as a list, with a full-screen
 * tutorial overlay on top of it. onActivityCreated reads the patient id, code and any cached
 * results from the hosting activity's intent extras. onResume then calls load(), which fetches
 * fresh results and swaps in a new VMListAdapter. After each load the overlay is shown only when
 * the list is empty. Its arrow is placed once the root view has been laid out and has a size, and
 * tapping a row opens VMResultActivity for that result.
 */
package com.fenvanor.validatedmeasures;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ActionMenuView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvanor.validatedmeasures.models.VmListResult;
import com.fenvanor.validatedmeasures.models.VmResults;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.view.Tutorial;

import java.util.Objects;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class VMListFragment extends Hilt_VMListFragment
{
	/**
	 * These keys are used for the intent extras read in onActivityCreated, for the saved-state
	 * bundle and for the extras sent to VMResultActivity.
	 */
	public final static String CODE  ="code";
	public final static int VM_CREATED_REQUEST_CODE = 4;
	public final static String VM_PARENT_CONTEXT = "parent_context";
	public final static String VM_PARENT_ID = "parent_id";
	public final static String VM_RESULTS = "vm_results";
	public static final String VM_HIDE_SCORE_VALUE = "vm_hide_score_value";
	public final static String PATIENT_ID = "pid";

	private static final String TAG = "VMListFragment";
	/**
	 * Measure code sent to the service; it stays null unless the extras hold CODE, and getCode()
	 * maps null to an empty string.
	 */
	private String code;
	private VmResults results;
	/**
	 * Falls back to the logged-in user's id when the extras lack PATIENT_ID or are absent
	 * altogether.
	 */
	private int patientId;
	private int hideScore;

	/**
	 * Kept across view re-creation because the instance is retained; it is cleared only in
	 * onDestroy.
	 */
	private Tutorial tutorial;

	@Inject ValidatedMeasuresInterface vmService;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState )
	{
		View listView = super.onCreateView( inflater, container, savedInstanceState );
		setRetainInstance( true );
		// The list and the overlay share one FrameLayout; the overlay is added second, so it is
		// drawn above the list and covers all of it.
		FrameLayout layout = new FrameLayout( Objects.requireNonNull( getActivity() ) );

		// A retained overlay still belongs to the previous view's layout, and a View may have only
		// one parent, so it is detached rather than rebuilt.
		if( tutorial == null )
		{
			tutorial = new Tutorial( getActivity() );
			tutorial.setBackgroundResource( com.telvovel.ms.R.color.transparent_black );
			if( android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
			{
				tutorial.setLayoutParams(
						new ActionMenuView.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT
						)
				);
			}
			else
			{
				tutorial.setLayoutParams(
						new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT
						)
				);
			}
			tutorial.setVisibility( View.GONE );
			// Any touch hides the overlay and returns true, so the touch is consumed and never
			// reaches the list below.
			tutorial.setOnTouchListener( ( v, event ) -> {
				v.setVisibility( View.GONE );
				return true;
			} );
		}
		else
		{
			( (ViewGroup) tutorial.getParent() ).removeView( tutorial );
		}

		layout.addView( listView );
		layout.addView( tutorial );
		return layout;
	}


	@Override
	public void onActivityCreated(
			@Nullable
					Bundle savedInstanceState )
	{
		super.onActivityCreated( savedInstanceState );
		// Reads the activity's intent extras, not savedInstanceState; every key is optional and a
		// missing one leaves its field as it was.
		Bundle b = getActivity().getIntent().getExtras();
		if( b != null )
		{
			if( b.containsKey( PATIENT_ID ) )
			{
				patientId = b.getInt( PATIENT_ID );
			}
			else
			{
				// Defaults to logged in user id
				patientId = UserRepository.getLoggedInUser().getId();
			}
			if( b.containsKey( CODE ) )
			{
				code = b.getString( CODE );
			}
			if( b.containsKey( VM_RESULTS ) )
			{
				results = b.getParcelable( VM_RESULTS );
			}
			if( b.containsKey( VM_HIDE_SCORE_VALUE ) )
			{
				hideScore = b.getInt( VM_HIDE_SCORE_VALUE );
			}
		}
		else
		{
			// Defaults to logged in user id
			patientId = UserRepository.getLoggedInUser().getId();
		}
		// display the validated measures result list
		if( results != null )
		{
			boolean isDisplayingScore = isDisplayingScore();
			VMListAdapter adapter = new VMListAdapter( getContext(), results.getListVmResults(), isDisplayingScore, patientId, code );
			setListAdapter( adapter );
		}
	}

	/**
	 * Shows the overlay only when the adapter is empty: a count of 0 gives VISIBLE, a count of 3
	 * gives GONE; does nothing before an adapter exists.
	 */
	public void notifyDataSetChanged()
	{
		if( getListAdapter() != null && tutorial != null )
		{
			tutorial.setVisibility( getListAdapter().getCount() <= 0 ? View.VISIBLE : View.GONE );
		}
	}

	@Override
	public void onViewCreated(
			@NonNull
					View view,
			@Nullable
					Bundle savedInstanceState )
	{
		super.onViewCreated( view, savedInstanceState );
		final View rootView = view;
		// Width and height are 0 until layout has run, so arrow placement waits for the first
		// global layout, and the listener removes itself so it fires once per view.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener()
				{
					@Override
					public void onGlobalLayout()
					{
						rootView.getViewTreeObserver().removeOnGlobalLayoutListener( this );
						int width = rootView.getWidth();
						int height = rootView.getHeight();
						// Clears old arrows so a re-created view does not add a second set to the
						// retained overlay.
						getTutorial().removeAll();
						loadArrows( width, height );
					}
				}
		);
	}

	@Override
	public void onSaveInstanceState(
			@NonNull
					Bundle outState)
	{
		outState.putInt( PATIENT_ID, patientId );
		outState.putString( CODE, code );
		outState.putParcelable( VM_RESULTS, results );
		outState.putInt( VM_HIDE_SCORE_VALUE, hideScore );
		super.onSaveInstanceState( outState );
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Runs on every resume, so the list is refetched after returning from VMResultActivity.
		load();
	}

	@Override
	public void onDestroy()
	{
		tutorial = null;
		super.onDestroy();
	}

	/**
	 * Scores are hidden for FOOD1 and PROMIS-COG, compared ignoring case; getCode() keeps a null
	 * code from throwing here.
	 */
	private boolean isDisplayingScore()
	{
		return !getCode().equalsIgnoreCase( "FOOD1" ) &&
				!getCode().equalsIgnoreCase( "PROMIS-COG" );
	}

	public void load()
	{
		vmService.getValidatedMeasureResults( patientId, code ).enqueue( new Callback<VmResults>()
		{
			@Override
			public void onResponse(
					Call<VmResults> call,
					Response<VmResults> response )
			{
				// getContext() is null once the fragment is detached, and then no adapter is
				// built.
				if( getContext() != null )
				{
					// Only a 200 reply with a body replaces the cached results; any other reply
					// keeps the old list.
					if( response.code() == 200 )
					{
						VmResults p = response.body();
						if( p != null )
						{
							results = p;
							// Results list view
							if( results.getListVmResults() != null )
							{ // Show score unless the code is FOOD1 or PROMIS-COG
								boolean isDisplayingScore = isDisplayingScore();
								VMListAdapter adapter = new VMListAdapter(
										getContext(),
										results.getListVmResults(),
										isDisplayingScore,
										patientId,
										code
								);
								setListAdapter( adapter );
								notifyDataSetChanged();
							}
						}
					}
				}
				// Runs after every response, including non-200 ones, but not after onFailure,
				// which only logs.
				onLoadComplete();
			}

			@Override
			public void onFailure(
					Call<VmResults> call,
					Throwable t )
			{
				Log.e( TAG, "failed", t );
			}
		} );
	}

	/**
	 * Updates the overlay from whatever results are cached, whether or not this load replaced
	 * them.
	 */
	private void onLoadComplete()
	{
		if( results != null )
		{
			if( results.getListVmResults() != null )
			{
				notifyDataSetChanged();
			}
		}
	}

	public String getCode()
	{
		return code == null ? "" : code;
	}

	public VmResults getResults()
	{
		return results;
	}

	@Override
	public void onListItemClick(
			ListView l,
			View v,
			int position,
			long id )
	{
		if( getListAdapter() == null )
		{
			return;
		}
		Object obj = getListAdapter().getItem( position );
		if( obj instanceof VmListResult )
		{
			VmListResult vm = (VmListResult) obj;
			Intent intent = new Intent( getContext(), VMResultActivity.class );
			intent.putExtra( PATIENT_ID, patientId );
			intent.putExtra( CODE, getCode() );
			// Despite its key name, this extra carries the row's score value.
			intent.putExtra( "VM_LIST_HIDE_SCORE", vm.getScore() );
			intent.putExtra( "VM_LIST_RESULT_ID", vm.getResultId() );
			intent.putExtra( "IS_CREATING_NEW_VM", false );
			startActivityForResult( intent, VM_CREATED_REQUEST_CODE );
		}
	}

	protected Tutorial getTutorial()
	{
		return tutorial;
	}

	protected void loadArrows(
			int width,
			int height )
	{
		// The arrow sits 83 pixels left of the right edge, so narrower views get none; with width
		// 1080 and height 1920 the head is at (997, 25) and the tail at (997, 640), a straight
		// vertical line.
		if( width > 83 )
		{
			Tutorial.Arrow topRight = new Tutorial.Arrow();
			int offset = 83;
			topRight.setHead( new Point( width - offset, 25 ) );
			topRight.setTail( new Point( width - offset, height / 3 ) );
			topRight.setCurved( false );
			topRight.setLabel( "Tap to start adding" );
			getTutorial().addArrow( topRight );
		}
	}

}
