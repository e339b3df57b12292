/*
 * Turns a share-chooser callback into an AppSharedEvent on the app's bus; AppSharedEvent only
 * carries the app name worked out by ReferralUtils.
 */
package com.fenvevo.merchant.referral;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.util.ReferralUtils;

/**
 * Receives the component the user picked in the share chooser and posts it as an {@link AppSharedEvent}.
 */
public class AppShareReceiver extends BroadcastReceiver {

    /**
     * Same string as the platform's Intent.EXTRA_CHOSEN_COMPONENT key.
     */
    public static final String EXTRA_CHOSEN = "android.intent.extra.CHOSEN_COMPONENT";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // An intent with no extras, or without this key, is ignored and no event is sent.
        if (extras != null && extras.keySet().contains(EXTRA_CHOSEN)) {
            Object chosenComponent = extras.get(EXTRA_CHOSEN);
            // A key that is present but maps to null is treated as broken input and throws.
            if (chosenComponent == null) {
                throw new IllegalStateException("EXTRA_CHOSEN should not be null");
            }
            // ReferralUtils receives the toString form of the chosen component.
            AppSharedEvent event = new AppSharedEvent(ReferralUtils.getSharedApp(chosenComponent.toString()));
            CoreState.getBus().f(event);
        }
    }

}
