/*
 * Counts how often startCheckingForInvocations is called within a 30-second window, marked by a
 * delayed message on the main-thread Handler. The first call resets the counter to 0 and posts the
 * message; calls while it is pending add one. For example, three calls within 30 seconds leave the
 * counter at 2, and a call after the message fires starts a new window at 0.
 */
package com.fenvevo.base.common.location;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenvevo.analyticskit.Analytics;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Utility class that is used to track repeated invocations made for location requests
 */
@Singleton
public class LocationServicesHealthTracker {

    public final Analytics mAnalyticsTracker;
    public final Handler mAvailabilityCheckingInvocationsHandler;
    public int mAvailabilityInvocationsCounter;
    public final Runnable mAvailabilityCheckCounterCallback;

    @Inject
    public LocationServicesHealthTracker(Analytics analyticsTracker) {
        mAnalyticsTracker = analyticsTracker;
        mAvailabilityInvocationsCounter = 0;
        mAvailabilityCheckingInvocationsHandler = new Handler(Looper.getMainLooper());
        mAvailabilityCheckCounterCallback = new Runnable() {
            @Override
            public void run() {
            }
        };
    }

    public void startCheckingForInvocations() {
        // This code must match the what value set below, or every call would start a new window.
        if (mAvailabilityCheckingInvocationsHandler.hasMessages(42)) {
            mAvailabilityInvocationsCounter = mAvailabilityInvocationsCounter + 1;
        } else {
            mAvailabilityInvocationsCounter = 0;
            Message notifyingMsg = Message.obtain(mAvailabilityCheckingInvocationsHandler,
                    mAvailabilityCheckCounterCallback);
            notifyingMsg.what = 42;
            mAvailabilityCheckingInvocationsHandler.sendMessageDelayed(notifyingMsg, 30 * 1000);
        }
    }
}
