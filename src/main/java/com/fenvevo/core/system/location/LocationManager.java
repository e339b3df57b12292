package com.fenvevo.core.system.location;

import android.app.Activity;
import android.location.Location;

/**
 * This interface should be implemented to provide location services tools.
 */
public interface LocationManager {

    /**
     * Checks if location services are enabled on the device. This method
     * will need to check what kind of location services are available
     * and currently enabled.
     *
     * @param listener A callback to notify the result
     * @param activity For result activity
     */
    void areLocationServicesEnabled(LocationStatusListener listener, Activity activity);

    /**
     * Starts the location update notifications. Upon calling this method,
     * Services will start to request location to the Location Services.
     *
     * @param isMandatory if location is mandatory
     */
    void startLocationScanning(boolean isMandatory);

    /**
     * Stops the location update notifications. The Services will stop
     * requesting location to the location Services.
     */
    void endLocationScanning();


    /**
     * Returns the latest location known by the service.
     *
     * @return the latest location known by the system.
     */
    Location getLatestLocation();

    /**
     * Interface definition for callback to be invoked when the location services
     * are done checking if they are enabled or disabled.
     */
    interface LocationStatusListener {

        /**
         * Called when location services checks have returned a status
         *
         * @param enabled   Flag to say if location services are enabled
         * @param available Flag to say if location services are available
         */
        void onStatus(boolean enabled, boolean available);

    }

}
