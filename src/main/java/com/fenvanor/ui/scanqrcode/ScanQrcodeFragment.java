/*
 * Fragment that inflates the scan layout through view binding and ties the binding to its view
 * lifecycle once the activity is created. It also implements a touch listener whose onTouch
 * returns false, so any touch it receives is left unconsumed for other handlers.
 */
package com.fenvanor.ui.scanqrcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telvovel.ms.databinding.ScanQrcodeFragmentBinding;

public class ScanQrcodeFragment extends Fragment implements View.OnTouchListener {

    private ScanQrcodeFragmentBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = ScanQrcodeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The view model exposes no fields or methods, only an empty constructor.
        super.onActivityCreated(savedInstanceState);
        // The view exists by now, so the binding can observe LiveData tied to this fragment's view.
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
