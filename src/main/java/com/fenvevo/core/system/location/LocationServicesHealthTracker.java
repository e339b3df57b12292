package com.fenvevo.core.system.location;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenvevo.analyticskit.Analytics;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks how often the location services availability check is invoked
 * within a 30 second window.
 */
@Singleton
public class LocationServicesHealthTracker {

    private static final int MSG_AVAILABILITY_CHECK_COUNTER_TIME = 42;

    /**
     * Length of the counting window: 30 seconds, i.e. 30000 ms.
     */
    private static final long AVAILABILITY_CHECK_TIMEOUT = TimeUnit.SECONDS.toMillis(30);

    public final Handler mAvailabilityCheckingInvocationsHandler;
    public final Analytics mAnalyticsTracker;

    public int mAvailabilityInvocationsCounter = 0;

    /**
     * Runs when the window message fires and clears the count for the next window.
     */
    public final Runnable mAvailabilityCheckCounterCallback = new Runnable() {
        @Override
        public void run() {
            mAvailabilityInvocationsCounter = 0;
        }
    };

    @Inject
    public LocationServicesHealthTracker(Analytics analyticsTracker) {
        mAnalyticsTracker = analyticsTracker;

        mAvailabilityCheckingInvocationsHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Called every time the location services availability is checked.
     * Counts the invocations made while the 30 second window is open.
     */
    void startingCheckingForLocationServicesAvailability() {
        // A pending message means a window is open, so this call is counted; otherwise a new 30
        // second window starts with the counter at 0. With five calls in 30 s the counter reaches
        // 4, since the first call only opens the window.
        if (mAvailabilityCheckingInvocationsHandler.hasMessages(MSG_AVAILABILITY_CHECK_COUNTER_TIME)) {
            mAvailabilityInvocationsCounter++;
        } else {
            mAvailabilityInvocationsCounter = 0; // Reset the invocation counter to 0.
            Message availabilityCounterMessage = Message.obtain(mAvailabilityCheckingInvocationsHandler, mAvailabilityCheckCounterCallback);
            availabilityCounterMessage.what = MSG_AVAILABILITY_CHECK_COUNTER_TIME;
            mAvailabilityCheckingInvocationsHandler.sendMessageDelayed(availabilityCounterMessage, AVAILABILITY_CHECK_TIMEOUT);
        }
    }

}
