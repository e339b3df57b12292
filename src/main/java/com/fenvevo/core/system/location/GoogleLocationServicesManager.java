/*
 * Gets the device location through the Google Play Services fused provider and checks location
 * settings with SettingsClient. areLocationServicesEnabled records the check in the health tracker
 * and reports the outcome asynchronously to the listener. startLocationScanning and
 * requestLocationUpdates register mLocationCallback, which stores the newest fix in
 * mLatestLocation and then unregisters itself. mIsUpdating is shared by the request path, the
 * callback and endLocationScanning, so the callback is registered at most once and removed only
 * while it is registered. getLatestLocation returns the cached fix, or else the provider's last
 * known location.
 */
package com.fenvevo.core.system.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentSender;
import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.fenvevo.android.logging.Log;

import javax.inject.Inject;

/**
 * A concrete implementation of LocationManager that handles Google Play Services Location Services availability.
 */
@SuppressLint("MissingPermission")
public class GoogleLocationServicesManager implements LocationManager {

    private static final int ONE_MIN_IN_MILLISECS = 60000;
    /**
     * Two minutes (2 × 60000 = 120000 ms), used by both the settings check and the update request
     * so that both describe the same request.
     */
    private static final int INTERVAL = 2 * ONE_MIN_IN_MILLISECS;
    /**
     * Low-power priority; the settings check uses this same priority, so a pass means the settings
     * suit this request, not a higher-accuracy one.
     */
    private static final int PRIORITY = LocationRequest.PRIORITY_LOW_POWER;

    public final SettingsClient mSettingsClient;
    public final FusedLocationProviderClient mFusedLocationProviderClient;
    public final android.location.LocationManager mSystemLocationManager;
    public final LocationServicesHealthTracker mLocationServicesHealthTracker;
    /**
     * True from requestLocationUpdates until the callback's first result or endLocationScanning;
     * it prevents a second registration and a removal when nothing is registered.
     */
    public boolean mIsUpdating;

    /**
     * A single instance is kept because removeLocationUpdates must receive the same object that
     * was registered.
     */
    public final LocationCallback mLocationCallback;

    // Holds the location reading;
    public Location mLatestLocation;

    // Flag to avoid prompting dialogs more than once to the user
    public boolean mHasTriedResolvingLocationServicesFailure;

    @Inject
    public GoogleLocationServicesManager(SettingsClient settingsClient,
                                  FusedLocationProviderClient fusedLocationProviderClient,
                                  android.location.LocationManager systemLocationManager,
                                  LocationServicesHealthTracker locationServicesHealthTracker) {
        mSettingsClient = settingsClient;
        mFusedLocationProviderClient = fusedLocationProviderClient;
        mSystemLocationManager = systemLocationManager;
        mLocationServicesHealthTracker = locationServicesHealthTracker;

        // Stores the last location of each result and then unregisters, so each
        // requestLocationUpdates call yields at most one stored fix.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    Location location = locationResult.getLastLocation();
                    mLatestLocation = location;
                    Log.v("onLocationResult() = " + mLatestLocation);
                    if (mIsUpdating) {
                        Log.v("stopLocationUpdates()");
                        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
                        mIsUpdating = false;
                    }
                }
            }
        };
    }

    @Override
    public void areLocationServicesEnabled(LocationStatusListener listener, Activity activity) {
        Log.d("Checking if Google location services are enabled");
        // Counts this call in the shared health tracker before the settings task starts.
        mLocationServicesHealthTracker.startingCheckingForLocationServicesAvailability();

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(PRIORITY);
        locationRequest.setInterval(INTERVAL);
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest).build();

        // The task completes later, so the listener is called from the task's listeners and not
        // before this method returns.
        Task<LocationSettingsResponse> locationSettingsResponseTask = mSettingsClient.checkLocationSettings(locationSettingsRequest);
        Log.d("Preparing location settings task");
        // The settings satisfy the request, so the listener gets enabled and available.
        locationSettingsResponseTask
                .addOnSuccessListener(locationSettingsResponse -> listener.onStatus(true, true));

        locationSettingsResponseTask
                .addOnFailureListener(e -> {
                    if (e instanceof ResolvableApiException) {
                        try {
                            // Only the first resolvable failure in this instance's lifetime opens
                            // the system dialog; later ones do nothing, and the listener is not
                            // called on this path.
                            if (!mHasTriedResolvingLocationServicesFailure) {
                                mHasTriedResolvingLocationServicesFailure = true;
                                Log.d("Trying to resolve location services failure");
                                ResolvableApiException rae = (ResolvableApiException) e;
                                // Request code 0 identifies the result that comes back to the
                                // given activity.
                                rae.startResolutionForResult(activity, 0);
                            }
                        } catch (IntentSender.SendIntentException sendIntentException) {
                            Log.d("Location settings not resolvable", sendIntentException);
                        }
                    } else {
                        // Any failure that cannot be resolved is reported as enabled but not
                        // available.
                        listener.onStatus(true, false);
                    }
                });
    }

    @Override
    public void startLocationScanning(boolean isMandatory) {
        Log.v("startLocationScanning() called with: isMandatory = [" + isMandatory + "]");

        // A mandatory call always requests updates; otherwise any cached location counts, whatever
        // its age, so a non-null mLatestLocation skips the request.
        if (isMandatory) {
            requestLocationUpdates();
        } else {
            if (hasRecentLocation()) {
                Log.d("No need to update location");
            } else {
                requestLocationUpdates();
            }
        }
    }

    private boolean hasRecentLocation() {
        Log.v("hasRecentLocation() called");
        return mLatestLocation != null;
    }

    public void requestLocationUpdates() {
        // Returns early while a request is still active, so repeated calls do not register the
        // callback twice.
        if (mIsUpdating) {
            Log.v("Already receiving location updates");
            return;
        }
        Log.v("requestLocationUpdates()");

        mIsUpdating = true;
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(PRIORITY);
        locationRequest.setInterval(INTERVAL);
        // A null Looper makes the client deliver results on the calling thread's looper, so this
        // must run on a thread that has one.
        mFusedLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallback, null /* Looper */);
    }

    @Override
    public void endLocationScanning() {
        Log.v("endLocationScanning()");
        // Removes the callback only while a request is active, the same check the callback makes.
        if (mIsUpdating) {
            Log.v("stopLocationUpdates()");
            mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
            mIsUpdating = false;
        }
    }

    @Override
    public Location getLatestLocation() {
        Log.v("getLatestLocation() called with mLatestLocation = " + mLatestLocation);

        // Falls back only when nothing is cached; the tasks are read at once without waiting, so a
        // task still pending leaves the result null.
        if (mLatestLocation == null) {
            Task<LocationAvailability> locationAvailabilityTask = mFusedLocationProviderClient.getLocationAvailability();
            // check if the availability task has succeeded and location is available
            if (locationAvailabilityTask.isSuccessful() && locationAvailabilityTask.getResult().isLocationAvailable()) {
                // getResult is read only once this task has completed successfully.
                Task<Location> lastLocationTask = mFusedLocationProviderClient.getLastLocation();
                if (lastLocationTask.isSuccessful()) {
                    mLatestLocation = lastLocationTask.getResult();
                }
            }
        }

        // May be null when no fix has arrived and no completed last location was available.
        return mLatestLocation;
    }
}
