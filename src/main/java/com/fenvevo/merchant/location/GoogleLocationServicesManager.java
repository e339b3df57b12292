/*
 * Wraps the Google Play services location clients to check device location settings, run periodic
 * low-power location updates, and cache the newest fix. The settings check reports asynchronously
 * through a LocationStatusListener on the main thread, and it may launch the system resolution
 * dialog. Updates are registered and removed with the single callback built in the constructor.
 * mIsUpdating keeps start and stop balanced. Both the callback and synchronous polling write into
 * mLatestLocation, which the read methods return.
 */
package com.fenvevo.merchant.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentSender;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.fenvevo.android.logging.Log;

import java.util.ArrayList;

import javax.inject.Inject;

@SuppressLint("MissingPermission")
public class GoogleLocationServicesManager implements LocationManager {

    // Interval for active location updates, in milliseconds (2 minutes).
    // To conserve power, larger intervals should be used whenever possible.
    public static final long LOCATION_SCAN_INTERVAL = 120000L;

    public SettingsClient mSettingsClient;
    public FusedLocationProviderClient mFusedLocationProviderClient;

    public LocationCallback mLocationCallback;

    public Location mLatestLocation;

    /**
     * Set true just before registering updates and false only after removing them, so repeated
     * start or stop calls do nothing.
     */
    public boolean mIsUpdating = false;

    @Inject
    public GoogleLocationServicesManager(SettingsClient settingsClient, FusedLocationProviderClient fusedLocationProviderClient) {
        mSettingsClient = settingsClient;
        mFusedLocationProviderClient = fusedLocationProviderClient;

        // Must run before any start or stop, because registering and removing updates both pass
        // this same callback instance; removal matches only the instance that was registered.
        setLocationCallback();
    }

    @Override
    public void areLocationServicesEnabled(final LocationStatusListener listener, final Activity activity) {

        ArrayList<LocationRequest> locationRequestList = new ArrayList<>();

        LocationRequest locationRequest = buildRequest();

        if (locationRequest != null) {
            locationRequestList.add(locationRequest);
        }

        // Uses the same request as the real updates, so the check covers the 2-minute low-power
        // settings that scanning will use.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addAllLocationRequests(locationRequestList);

        // Next, get all the current location settings of the device.
        // Then, use the result to determine if the Location settings are satisfied.
        Task<LocationSettingsResponse> task = mSettingsClient.checkLocationSettings(builder.build());

        // When the task completes, check whether the location settings are satisfied or not
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

                LocationSettingsStates locationSettingsStates = locationSettingsResponse.getLocationSettingsStates();
                // The second argument false marks the success path. The first reports whether
                // location is usable under the current settings.
                boolean IsGpsUsable = locationSettingsStates.isLocationUsable();
                listener.onStatus(IsGpsUsable, false);
            }
        });

        // Check if it's necessary to show the dialog requesting the user activate the location services.
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                // Starts true and is cleared only once the dialog is launched. The finally block
                // then reports (false, false) when the dialog was shown and (false, true) when
                // sending it failed.
                boolean locationAccessError = true;

                if (activity != null && e instanceof ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;

                        // Show the dialog by calling startResolutionForResult().
                        resolvable.startResolutionForResult(activity, 10);

                        locationAccessError = false;

                    } catch (IntentSender.SendIntentException sendEx) {
                        Log.e("Could not show dialog " + sendEx.getMessage());
                    } finally {
                        listener.onStatus(false, locationAccessError);
                    }

                } else {
                    // Covers a null activity or an error that no dialog can resolve, and always
                    // reports (false, true).
                    listener.onStatus(false, locationAccessError);
                }
            }
        });
    }

    @SuppressWarnings({"MissingPermission", "deprecation"})
    @Override
    public void startLocationScanning() {
        requestLocationUpdates();
    }

    /**
     * Returns the same instance that requestLocationUpdates registers.
     */
    public LocationCallback getLocationCallback() {
        return mLocationCallback;
    }

    @Override
    public void endLocationScanning() {
        stopLocationUpdates();
    }

    @Override
    public Location getLatestLocation() {

        // Once a fix is cached it is returned without polling, so this only polls while the cache
        // is null.
        if (mLatestLocation != null) {
            return mLatestLocation;
        }

        return updateLatestLocation();
    }

    @Override
    public boolean hasRecentLocation() {
        // A failed poll leaves the old value in place, so this can return true for a previously
        // cached fix.
        updateLatestLocation();
        return mLatestLocation != null;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void requestLocationUpdates() {

        if (mIsUpdating) {
            return;
        }

        mIsUpdating = true;

        LocationRequest locationRequest = buildRequest();

        // Updates are delivered to the callback on the calling thread's looper.
        mFusedLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());
    }

    private void stopLocationUpdates() {

        if (mIsUpdating) {
            mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
            mIsUpdating = false;
        }
    }

    /**
     * Reads each Task immediately with isSuccessful instead of waiting. A task that has not yet
     * completed is treated like a failure, and the previous cached value is returned unchanged.
     */
    private Location updateLatestLocation() {

        Task<LocationAvailability> availabilityTask = mFusedLocationProviderClient.getLocationAvailability();
        if (availabilityTask.isSuccessful()) {
            LocationAvailability availability = availabilityTask.getResult();
            if (availability.isLocationAvailable()) {
                Task<Location> locationTask = mFusedLocationProviderClient.getLastLocation();

                if (locationTask.isSuccessful()) {
                    // Overwrites the cache with whatever the last-location task produced.
                    mLatestLocation = locationTask.getResult();
                }
            }
        }

        return mLatestLocation;
    }

    private LocationRequest buildRequest() {
        // 120000 ms gives one update every 2 minutes. Low-power priority asks the provider to
        // favour cheaper location sources.
        LocationRequest locationRequest = new LocationRequest();

        // Set the desired interval for active location updates, in milliseconds.
        locationRequest.setInterval(LOCATION_SCAN_INTERVAL);

        // Sets the priority of the request, which gives the Google Play services
        // location services a hint about which location sources to use.
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);

        return locationRequest;
    }

    private void setLocationCallback() {

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null result is ignored so the previous fix survives. Otherwise the cache takes
                // the newest location of the batch.
                if (locationResult != null) {
                    mLatestLocation = locationResult.getLastLocation();
                }
            }
        };
    }

}
