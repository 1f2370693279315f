package com.fenvanor.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.fenvanor.ui.scanqrcode.ScanQrcodeFragment;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.databinding.ScanQrcodeActivityBinding;

/**
 * Screen that holds the QR code scan fragment.
 */
public class ScanQRCodeActivity extends UserActivity {

	private ScanQrcodeActivityBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ScanQrcodeActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// On recreation the FragmentManager restores the fragment itself, so adding it again would
		// stack a duplicate.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(binding.scanQrCodeContainer.getId(), new ScanQrcodeFragment())
					.commitNow();
		}
		// The fragment is in place, so the screen is no longer loading.
		binding.indeterminateBar.setVisibility(View.GONE);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

}
