/*
 * Keeps the user stored in UserRepository, read each time the fragment's view is created, and then
 * lets ListFragment build its list view.
 */
package com.telvovel.ms.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.ListFragment;

import com.fenvanor.sdk.models.User;
import com.telvovel.ms.util.UserRepository;

/**
 * List fragment holding the current {@link User}.
 */
public abstract class UserListFragment extends ListFragment {

	/**
	 * {@link User} instance.
	 */
	public User user;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A null result leaves the earlier user in place, so this field is never cleared here.
		User user = UserRepository.getUser(getActivity());
		if (user != null) {
			this.user = user;
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
