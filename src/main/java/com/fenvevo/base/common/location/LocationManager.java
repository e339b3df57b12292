package com.fenvevo.base.common.location;

import android.app.Activity;
import android.location.Location;

public interface LocationManager {

    /**
     * A listener to notify about results of the location services state check
     */
    interface LocationStatusListener {

        /**
         * Notifies about results of the location services state check
         * @param enabled Whether the location services are enabled or not
         * @param googleServicesAvailable Whether the Google location services are available or not
         */
        void onStatus(boolean enabled, boolean googleServicesAvailable);
    }

    /**
     * Reports the result asynchronously through statusListener; the activity is passed on to
     * failure handling.
     */
    void areLocationServicesEnabled(LocationManager.LocationStatusListener statusListener, Activity activity);

    /**
     * Obtains the latest available location. Might be null if no location is known yet.
     *
     * @return The latest {@link Location} received
     */
    Location getLatestLocation();


    /**
     * Stops any pending location updates; safe to call when none are running.
     */
    void endLocationScanning();

    /**
     * Starts the latest location scanning
     *
     * @param force Whether it is a mandatory location scanning. If {@code false} scanning might be declined
     *              in case some relevant location was obtained recently.
     */
    void startLocationScanning(boolean force);

}
