package com.fenvevo.merchant.location;

import android.app.Activity;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenvevo.android.logging.Log;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Encapsulates all Android location manager interaction.
 */
public class AndroidLocationManager implements
        LocationListener,
        LocationManager {

    // The minimum time between updates in milliseconds
    public static final long LOCATION_SCAN_INTERVAL = 2 * 60 * 1000;
    /**
     * A stop request is delayed by this long, so a startLocationScanning within 3 s cancels it and
     * updates are not interrupted.
     */
    public static final long END_SCANNING_GRACE_PERIOD = 3 * 1000;
    public static final int LOCATION_RESOLUTION_REQUEST_CODE = 10;

    public final LocationManagerHandler mHandler;
    public android.location.LocationManager mLocationManager;

    public final AtomicBoolean mLocationScanningEnabled;
    public Location mLatestLocation;
    public int mLocationUpdateCount;

    public static final int MSG_ID_STOP = 0;

    @Inject
    public AndroidLocationManager(android.location.LocationManager locationManager) {
        mLocationManager = locationManager;
        mLocationScanningEnabled = new AtomicBoolean();

        // Runs before mHandler is assigned; fetchBestLastKnownLocation does not use the handler.
        mLatestLocation = fetchBestLastKnownLocation();
        Log.d(String.format("Starting up with initial location: %s", mLatestLocation));

        mHandler = new LocationManagerHandler(this);
    }

    @Override
    public void areLocationServicesEnabled(LocationStatusListener callback,
                                           Activity activity) {
        boolean enabled = !getEnabledProviders().isEmpty();
        // Always reported as resolvable; activity is not used.
        boolean resolvable = true;
        callback.onStatus(enabled, resolvable);
    }

    @Override
    public void startLocationScanning() {
        // Cancels any pending delayed stop first. getAndSet keeps a repeated start from
        // registering the listener twice.
        mHandler.removeMessages(MSG_ID_STOP);
        if (mLocationScanningEnabled.getAndSet(true)) {
            return;
        }

        requestLocationUpdates();
    }

    public static class LocationManagerHandler extends Handler {

        /**
         * Weak reference, so a pending delayed message does not keep the manager alive.
         */
        public WeakReference<AndroidLocationManager> mAndroidLocationManagerRef;

        public LocationManagerHandler(AndroidLocationManager androidLocationManager) {
            mAndroidLocationManagerRef = new WeakReference<>(androidLocationManager);
        }

        @Override
        public void handleMessage(Message msg) {
            AndroidLocationManager androidLocationManager = mAndroidLocationManagerRef.get();

            if (androidLocationManager != null && msg.what == MSG_ID_STOP) {
                androidLocationManager.stopLocationUpdates();
            }
        }
    }

    private void stopLocationUpdates() {
        mLocationManager.removeUpdates(this);
        mLocationScanningEnabled.set(false);
    }

    @Override
    public void endLocationScanning() {
        mHandler.sendEmptyMessageDelayed(MSG_ID_STOP, END_SCANNING_GRACE_PERIOD);
    }

    @Override
    public Location getLatestLocation() {
        return fetchBestLastKnownLocation();
    }

    @Override
    public boolean hasRecentLocation() {
        // Update mLatestLocation
        fetchBestLastKnownLocation();
        // Non-null once any fix was ever seen, whatever its age.
        return mLatestLocation != null;
    }

    private Location fetchBestLastKnownLocation() {
        // Find the best last known location of the available providers
        List<String> allProviders = getAllProviders();
        for (String provider : allProviders) {
            Location lastKnownLocation =
                    mLocationManager.getLastKnownLocation(provider);
            // Keeps mLatestLocation when no provider has a better fix, so the result can be older
            // than the providers' last fixes.
            if (lastKnownLocation != null && isBetterLocation(lastKnownLocation, mLatestLocation)) {
                mLatestLocation = lastKnownLocation;
            }
        }
        return mLatestLocation;
    }

    private List<String> getAllProviders() {
        return getProviders(false);
    }

    private List<String> getEnabledProviders() {
        return getProviders(true);
    }

    /**
     * A null list, or a list that holds only the passive provider, counts as empty, so that case
     * reports location services as disabled.
     */
    private List<String> getProviders(boolean onlyEnabled) {
        List<String> providers = mLocationManager.getProviders(onlyEnabled);
        // If there's only one "passive" location provider, that is as good as nothing
        if (providers == null) {
            return Collections.emptyList();
        } else if (providers.size() == 1 &&
                providers.get(0).equals(android.location.LocationManager.PASSIVE_PROVIDER)) {
            return Collections.emptyList();
        }
        return providers;
    }

    /**
     * Determines whether a new location is better than the current best one.
    */
    public static boolean isBetterLocation(Location location,
                                            Location currentBestLocation) {
        if (currentBestLocation == null) {
            // A new location is always better than no location
            return true;
        }

        // Check whether the new location fix is newer or older
        final long timeDelta = location.getTime() - currentBestLocation.getTime();
        // Newer or older only counts when the fixes are more than 2 minutes apart; inside that
        // window accuracy decides.
        final boolean isSignificantlyNewer = timeDelta > LOCATION_SCAN_INTERVAL;
        final boolean isSignificantlyOlder = timeDelta < -LOCATION_SCAN_INTERVAL;
        final boolean isNewer = timeDelta > 0;

        // If it's been more than two minutes since the current location, use the new location
        if (isSignificantlyNewer) {
            return true;
            // If the new location is more than two minutes older, it must be worse
        } else if (isSignificantlyOlder) {
            return false;
        }

        // Check whether the new location fix is more or less accurate
        final int accuracyDelta = (int) (location.getAccuracy()
                - currentBestLocation.getAccuracy());
        final boolean isLessAccurate = accuracyDelta > 0;
        final boolean isMoreAccurate = accuracyDelta < 0;
        final boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        // Check if the old and new location are from the same provider
        final boolean isFromSameProvider = currentBestLocation.getProvider().equals(
                location.getProvider());

        // Determine location quality using a combination of timeliness and accuracy
        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else return isNewer && !isSignificantlyLessAccurate && isFromSameProvider;
    }

    @Override
    public void requestLocationUpdates() {
        // Only valid after startLocationScanning has set the flag; the update count is reset for
        // each new round.
        if (!mLocationScanningEnabled.get()) {
            throw new IllegalStateException("Location scanning was not started");
        }

        mLocationUpdateCount = 0;

        List<String> providers = getEnabledProviders();
        // With no enabled providers nothing is registered, so the scanning flag is cleared.
        if (providers.isEmpty()) {
            mLocationScanningEnabled.set(false);
            return;
        }
        for (String provider : providers) {
            Log.d(String.format("> provider: %s", provider));
            // A 0 minimum distance, so updates are limited only by the 2-minute interval.
            mLocationManager.requestLocationUpdates(provider, LOCATION_SCAN_INTERVAL, 0, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d(String.format("Location changed! %s", location));

        if (isBetterLocation(location, mLatestLocation)) {
            mLatestLocation = location;
        }

        // Turn off location services once more updates than enabled providers were received
        mLocationUpdateCount++;
        List<String> providers = getEnabledProviders();
        // Stops once updates exceed the number of enabled providers. With 2 providers that is the
        // third update. The count is taken again on each update, so it follows providers being
        // turned on or off.
        if (mLocationUpdateCount > providers.size()) {
            stopLocationUpdates();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Ignored
    }

    @Override
    public void onProviderEnabled(String provider) {
        // Ignored
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Ignored
    }
}
