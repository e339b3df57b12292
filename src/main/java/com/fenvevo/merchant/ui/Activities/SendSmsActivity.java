/*
 * Hosts SendSmsFragment for one transaction, created from a Screen and a transaction code carried
 * in the intent. When a feature flag is on, it uses a checkout layout with its own toolbar, title
 * and total bar, and gives the fragment that title view through CheckoutScreenTitleChangeListener.
 * Otherwise it uses a plain fragment container. Across recreation, onSaveInstanceState passes the
 * current fragment to the fragment manager under the key "SendSmsFragment", and onSafeCreate reads
 * it back with the same key instead of building a new one.
 */
package com.fenvevo.merchant.ui.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.serverdriven.model.Screen;
import com.fenvevo.merchant.tracking.EventTracker;
import com.fenvevo.merchant.ui.Fragments.SendSmsFragment;
import com.fenvevo.merchant.ui.Interfaces.CheckoutScreenTitleChangeListener;
import com.fenvevo.merchant.util.FeatureUtils;
import com.fenvevo.merchant.util.KeyboardUtils;
import com.fenvevo.merchant.util.ToolbarCheckoutUtil;

import javax.inject.Inject;

public class SendSmsActivity extends SumUpBaseActivity implements CheckoutScreenTitleChangeListener {

    public static final String EXTRA_SCREEN = "EXTRA_SCREEN";
    public static final String EXTRA_TRANSACTION_CODE = "EXTRA_TRANSACTION_CODE";

    @Inject
    public EventTracker mTracker;

    public Toolbar mToolbar;
    public TextView mTitle;
    public TextView mTotalAmountTv;
    public TextView mItemsAmountTv;

    /**
     * Both extras are read in onSafeCreate; the screen comes back through getSerializableExtra.
     */
    public static Intent createIntent(Context context, Screen screen, String transactionCode) {
        Intent smsIntent = new Intent(context, SendSmsActivity.class);
        smsIntent.putExtra(EXTRA_SCREEN, screen);
        smsIntent.putExtra(EXTRA_TRANSACTION_CODE, transactionCode);
        return smsIntent;
    }

    @Override
    public void onSafeCreate(Bundle savedInstanceState) {
        CoreState.Instance().inject(this);
        // findViews, updateTotalBar and initToolbar run only under this same flag, matching the
        // checkout layout chosen here.
        setContentView(FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.layout.activity_checkout : R.layout.fragment_container);
        final Screen screen = (Screen) getIntent().getSerializableExtra(EXTRA_SCREEN);
        final Fragment fragment;
        // On recreation, the fragment comes from the fragment manager using the saved state and
        // the key written in onSaveInstanceState.
        if (savedInstanceState != null) {
            fragment = getSupportFragmentManager().K(savedInstanceState, "SendSmsFragment");
        } else {
            fragment = SendSmsFragment.newInstance(screen, getIntent().getStringExtra(EXTRA_TRANSACTION_CODE));
        }
        showFragment(fragment, false);
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")){
            findViews();
            // Uses the views that findViews just set, so this order matters.
            updateTotalBar();
            initToolbar();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().a0(outState, "SendSmsFragment", getCurrentFragment());
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.screen("/send_sms");
    }

    private void findViews() {
        mToolbar = (Toolbar) findViewById(R.id.checkout_toolbar);
        mTitle = (TextView) findViewById(R.id.checkout_title);
        mTotalAmountTv = (TextView) findViewById(R.id.checkout_total_amount);
        mItemsAmountTv = (TextView) findViewById(R.id.checkout_items_amount);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().n(true);
        getSupportActionBar().o(true);
        getSupportActionBar().p(false);
        mTitle.setText(getString(R.string.sumup_mobile_payments_sms_btn));
    }

    private void updateTotalBar() {
        mTotalAmountTv.setText(ToolbarCheckoutUtil.getFormattedTotalText());
        // Always true when reached from onSafeCreate, because that caller already checked the
        // flag.
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            mItemsAmountTv.setText(ToolbarCheckoutUtil.getFormattedOrderItemsText(this));
        }

    }

    @Override
    public TextView getTitleTextView() {
        return mTitle;
    }

    @Override
    public void onScreenTitleChange(String title) {
        setTitle(title);
    }

    @Override
    public void setSummaryViewColor(int color) {
        mTotalAmountTv.setTextColor(color);
        mTitle.setTextColor(color);
        mItemsAmountTv.setTextColor(color);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the default back handling runs.
        KeyboardUtils.hideKeyboard(this);
        super.onBackPressed();
    }
}
