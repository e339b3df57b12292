/*
 * Implements LocationManager on Google Play location services: it checks device location settings
 * through the SettingsClient, and asks the fused provider for low-power updates that are removed
 * as soon as one fix arrives. mLatestLocation is shared state. The update callback and
 * getLatestLocation's last-known lookup write it, and startLocationScanning reads it to decide
 * whether to scan. mIsUpdating keeps at most one update request registered. requestLocationUpdates
 * sets it and stopLocationUpdates clears it. Every settings check is also reported to the health
 * tracker.
 */
package com.fenvevo.base.common.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Location;

import coil.network.RealNetworkObserver;
import com.fenvevo.android.logging.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import javax.inject.Inject;

/**
 * No permission check is made before the fused provider calls, so callers must already hold
 * location permission.
 */
@SuppressLint("MissingPermission")
public class GoogleLocationServicesManager implements LocationManager {

    public final SettingsClient mSettingsClient;
    public final LocationServicesHealthTracker mLocationServicesHealthTracker;
    public final FusedLocationProviderClient mFusedLocationProviderClient;
    public final android.location.LocationManager mSystemLocationManager;
    public final LocationCallback mLocationCallback;

    /**
     * Once a location is stored, no method here resets it, so later startLocationScanning(false)
     * calls skip scanning.
     */
    public Location mLatestLocation;
    /**
     * True from requestLocationUpdates until stopLocationUpdates, so the callback is never
     * registered twice.
     */
    public boolean mIsUpdating;
    public boolean mHasTriedResolvingLocationServicesFailure;

    @Inject
    public GoogleLocationServicesManager(SettingsClient settingsClient, FusedLocationProviderClient locationProviderClient, android.location.LocationManager systemLocationManager, LocationServicesHealthTracker locationServicesHealthTracker) {
        mSettingsClient = settingsClient;
        mFusedLocationProviderClient = locationProviderClient;
        mSystemLocationManager = systemLocationManager;
        mLocationServicesHealthTracker = locationServicesHealthTracker;
        // One callback instance is built here so that removeLocationUpdates can unregister the
        // exact object that was registered.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    mLatestLocation = locationResult.getLastLocation();
                    Log.v("onLocationResult() = " + mLatestLocation);
                    // a single location is enough, stop further updates
                    if (mIsUpdating) {
                        stopLocationUpdates();
                    }
                }
            }
        };
    }

    @Override
    public void areLocationServicesEnabled(LocationStatusListener statusListener, Activity activity) {
        Log.d("Checking if Google location services are enabled");
        // Each settings check is counted by the tracker, which groups calls into 30-second
        // windows.
        mLocationServicesHealthTracker.startCheckingForInvocations();

        final LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(getLocationRequest()).build();
        Task<LocationSettingsResponse> locationSettingsTask = mSettingsClient.checkLocationSettings(locationSettingsRequest);

        Log.d("Preparing location settings task");
        // Success reports the settings state. Failures go to the RealNetworkObserver built with
        // this manager, the activity and the listener.
        locationSettingsTask.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse result) {
                LocationSettingsStates state = result.getLocationSettingsStates();
                // Location counts as enabled only when it is both present and usable. The second
                // argument is true because the Google settings check itself succeeded.
                boolean locationsAreEnabled = state.isLocationPresent() && state.isLocationUsable();
                Log.d("Received location services state " + locationsAreEnabled);
                statusListener.onStatus(locationsAreEnabled, true);
            }
        }).addOnFailureListener(new RealNetworkObserver(this, activity, statusListener));
    }

    /**
     * Calling this when no updates are registered does nothing, so endLocationScanning and the
     * callback can both call it.
     */
    private void stopLocationUpdates() {
        if (mIsUpdating) {
            Log.v("stopLocationUpdates()");
            mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
            mIsUpdating = false;
        }
    }

    @Override
    public Location getLatestLocation() {
        Log.v("getLatestLocation() called with mLatestLocation = " + mLatestLocation);
        if (mLatestLocation == null) {
            // try to get a last location
            Task<LocationAvailability> task = mFusedLocationProviderClient.getLocationAvailability();
            // isSuccessful is true only if the availability task has already completed, so a
            // still-pending task skips the lookup.
            if (task.isSuccessful() && task.getResult().isLocationAvailable()) {
                // The lookup is asynchronous, so this call still returns null; a later call can
                // see the stored value.
                mFusedLocationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Keeps any fix that the update callback stored while the lookup was in
                        // flight.
                        if (mLatestLocation == null) {
                            mLatestLocation = location;
                        }
                    }
                });
            }
        }
        return mLatestLocation;
    }

    @Override
    public void endLocationScanning() {
        Log.v("endLocationScanning()");
        stopLocationUpdates();
    }

    @Override
    public void startLocationScanning(boolean force) {
        Log.v("startLocationScanning() called with: isMandatory = [" + force + "]");
        // With force false, one stored location is enough. For example, after the first fix,
        // startLocationScanning(false) only logs.
        if (force) {
            requestLocationUpdates();
        } else if (hasRecentLocation()) {
            Log.d("No need to update location");
        } else {
            requestLocationUpdates();
        }
    }

    private boolean hasRecentLocation() {
        Log.v("hasRecentLocation() called");
        return mLatestLocation != null;
    }

    private LocationRequest getLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        // 120000 ms is two minutes, but the callback removes updates after the first result.
        locationRequest.setInterval(120000);
        return locationRequest;
    }

    public void requestLocationUpdates() {
        if (mIsUpdating) {
            Log.v("Already receiving location updates");
            return;
        }
        Log.v("requestLocationUpdates()");
        mIsUpdating = true;
        // The flag is set first so that a repeated call returns early. A null Looper delivers
        // callbacks on the calling thread, which must have a Looper.
        mFusedLocationProviderClient.requestLocationUpdates(getLocationRequest(), mLocationCallback, null);
    }

}
