package com.fenvanor.validatedmeasures;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovel.ms.databinding.FragmentVmListBinding;

/**
 * List fragment of validated-measure results drawn in a RecyclerView (fragment_vm_list). It keeps
 * ListFragment's names: the rows come from a VMListAdapter through its holder methods, and a tap on
 * a row is passed to onListItemClick, with no ListView.
 */
public abstract class VMListFragmentRC extends Fragment
{
	private FragmentVmListBinding binding;
	private VMListAdapter listAdapter;

	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState )
	{
		binding = FragmentVmListBinding.inflate( inflater, container, false );
		binding.vmListRecyclerView.setLayoutManager( new LinearLayoutManager( getContext() ) );
		return binding.getRoot();
	}

	/**
	 * Shows the adapter's rows and hides the progress bar.
	 */
	public void setListAdapter( VMListAdapter adapter )
	{
		listAdapter = adapter;
		binding.vmListProgressbar.setVisibility( View.GONE );
		binding.vmListRecyclerView.setAdapter( new RecyclerView.Adapter<VMListAdapter.VmResultHolder>()
		{
			@NonNull
			@Override
			public VMListAdapter.VmResultHolder onCreateViewHolder(
					@NonNull ViewGroup parent,
					int viewType )
			{
				return adapter.onCreateViewHolder( parent, viewType );
			}

			@Override
			public void onBindViewHolder(
					@NonNull VMListAdapter.VmResultHolder holder,
					int position )
			{
				adapter.onBindViewHolder( holder, position );
				// Set after binding, so a tap on the row reaches onListItemClick.
				holder.itemView.setOnClickListener( v -> {
					int pos = holder.getAdapterPosition();
					if( pos != RecyclerView.NO_POSITION )
					{
						onListItemClick( null, v, pos, adapter.getItemId( pos ) );
					}
				} );
			}

			@Override
			public int getItemCount()
			{
				return adapter.getItemCount();
			}
		} );
	}

	public VMListAdapter getListAdapter()
	{
		return listAdapter;
	}

	/**
	 * Called when a row is tapped. The list argument is always null, since the rows are in a
	 * RecyclerView.
	 */
	public void onListItemClick(
			ListView l,
			View v,
			int position,
			long id )
	{
	}
}
