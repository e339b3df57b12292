/*
 * Shows a Bluetooth troubleshooting screen. Callers build the launch intent with getIntent, which
 * stores a Mode in the extras. onSafeCreate reads that Mode back and fades one fragment into a
 * transparent container: SHORT shows the retry fragment and LONG shows the full troubleshooting
 * fragment.
 */
package com.fenvevo.merchant.ui.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.events.PinPlusConnectionResultEvent;
import com.fenvevo.merchant.ui.Fragments.BtTroubleshootingFragment;
import com.fenvevo.merchant.ui.Fragments.BtTroubleshootingRetryFragment;

public class BtTroubleshootingActivity extends SumUpBaseActivity {

    public enum Mode {
        SHORT,
        LONG
    }

    public static final int REQUEST_BLUETOOTH_TROUBLESHOOTING = 1994;
    public static final String EXTRA_TROUBLESHOOTING_MODE = "troubleshooting_mode";
    public static final String EXTRA_NEW_AIR_SETUP = "new_air_setup";


    /**
     * Mode is an enum and so Serializable, which is why putExtra stores it as a serializable extra
     * that onSafeCreate reads back with getSerializable.
     */
    public static Intent getIntent(Context context, Mode mode) {
        Intent intent = new Intent (context, BtTroubleshootingActivity.class);
        intent.putExtra(EXTRA_TROUBLESHOOTING_MODE, mode);
        return intent;
    }

    @Override
    public void onSafeCreate(Bundle savedInstanceState) {
        // Injection and the subscription to connection-result events happen before any fragment is
        // shown.
        CoreState.Instance().inject(this);
        CoreState.getBus().subscribe(PinPlusConnectionResultEvent.class);
        getSupportActionBar().hide();
        setTitle(null);
        setContentView(R.layout.fragment_container_transparent);
        Bundle extras = getIntent().getExtras();
        // A launch without the mode extra fails here with a clear message, because switching on a
        // null enum would throw a NullPointerException instead.
        if(extras.get(EXTRA_TROUBLESHOOTING_MODE) == null) {
            throw new IllegalArgumentException("Missing troubleshooting mode");
        }

        Mode mode = (Mode) extras.getSerializable(EXTRA_TROUBLESHOOTING_MODE);
        switch (mode) {
            case SHORT:
                showTroubleshootingFragment(BtTroubleshootingRetryFragment.newInstance());
                break;
            case LONG:
                showTroubleshootingFragment(BtTroubleshootingFragment.newInstance());
                break;
            // With only two constants this branch is reached only if Mode gains a new value that
            // this switch does not handle.
            default:
                throw new IllegalArgumentException("Illegal Argument: mTroubleshootingMode not recognized: " + mode);
        }
    }


    public void showTroubleshootingFragment(BtTroubleshootingFragment fragment) {
        fadeInFragment(fragment);
    }

}
