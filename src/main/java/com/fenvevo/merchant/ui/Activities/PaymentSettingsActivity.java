/*
 * Hosts PaymentSettingsFragment in a plain fragment container, titled from the user model, and
 * reports a screen view on each resume.
 */
package com.fenvevo.merchant.ui.Activities;

import android.os.Bundle;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.tracking.EventTracker;
import com.fenvevo.merchant.ui.Fragments.PaymentSettingsFragment;
import com.fenvevo.merchant.util.Utils;

import javax.inject.Inject;

public class PaymentSettingsActivity extends SumUpBaseActivity {
	@Inject
	public EventTracker mTracker;
	@Inject
	public UserModel mUserModel;

	@Override
 	public void onSafeCreate(Bundle savedInstanceState) {
		CoreState.Instance().inject(this);
		setContentView(R.layout.fragment_container);
		// Reads the injected mUserModel, so this line has to follow the inject call.
		setTitle(Utils.paymentSettingsTitle(mUserModel));
		showFragment(new PaymentSettingsFragment(), false);
	}

	@Override
 	public void onResume() {
		super.onResume();
		// Runs on every resume, not only on first create.
		mTracker.screen("/payment_settings");
	}
}
