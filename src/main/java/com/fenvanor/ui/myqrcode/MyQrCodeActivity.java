/*
 * Activity that hosts MyQrCodeFragment in its container and shows an action bar with a title and
 * an up button.
 */
package com.fenvanor.ui.myqrcode;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.telvovel.ms.R;
import com.telvovel.ms.activity.UserActivity;

public class MyQrCodeActivity extends UserActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_qr_code_activity);
		// The fragment is added only on first creation; after recreation the fragment manager
		// restores the existing one, and adding again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, MyQrCodeFragment.newInstance())
					.commitNow();
		}
		ActionBar actionBar= getSupportActionBar();
		actionBar.setTitle(R.string.title_activity_my_qr_code);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

}
