/*
 * Bluetooth LE scanner built on the newer BluetoothLeScanner API, using hardware scan filters and
 * low-latency mode. start builds filters from either the remembered device address or the
 * configured service UUIDs, and creates a callback that forwards results to onNewResult. It keeps
 * the scanner and callback in fields so stop can unregister the same callback. On a registration
 * failure the scanner stops, toggles Bluetooth once through BluetoothStateChangeHelper and
 * restarts; other failures abort the scan. start and stop both skip their work with a warning when
 * the adapter is missing or not on.
 */
package com.fenvevo.merchant.helpers;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.ParcelUuid;

import com.fenvevo.android.logging.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ModernBtSmartScanner extends BaseBtSmartScanner {

    public BluetoothLeScanner mLeScanner;
    public ScanCallback mScanCallback;

    /**
     * Set once the recovery toggle has run, so a later registration failure aborts instead of
     * toggling again. Nothing in this class resets it.
     */
    public boolean mIsBluetoothToggled;

    public BluetoothHelper mBluetoothHelper;

    public ModernBtSmartScanner(BluetoothHelper bluetoothHelper, List<UUID> serviceUuids,
                                String previousAddress) {
        super(serviceUuids, previousAddress);
        mBluetoothHelper = bluetoothHelper;
    }

    private boolean isAdapterOn() {
        return mBluetoothAdapter != null &&
                mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON;
    }

    @Override
    public void start() {

        if(!isAdapterOn()) {
            Log.w("Adapter was turned off before start. Skipping.");
            return;
        }

        //noinspection MissingPermission
        mLeScanner = mBluetoothAdapter.getBluetoothLeScanner();

        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

        List<ScanFilter> filters = new ArrayList<>();

        // A remembered address gives a single address filter and ignores the UUID list. Otherwise
        // there is one filter per configured UUID; the platform treats these as alternatives, so a
        // device matching any one UUID passes.
        if(mPreviousAddress != null) {
            ScanFilter filter = new ScanFilter.Builder().setDeviceAddress(mPreviousAddress).build();
            filters.add(filter);
        } else {
            for(UUID service: mServicesUuids) {
                ScanFilter filter =
                        new ScanFilter.Builder().setServiceUuid(new ParcelUuid(service)).build();
                filters.add(filter);
            }
        }

        mScanCallback = new ScanCallback() {
            @Override
            public void onBatchScanResults(List<ScanResult> batchScanResults) {
                for(ScanResult scanResult : batchScanResults) {
                    // Results with no advertised service UUIDs are skipped; otherwise only the
                    // first listed UUID is reported.
                    if(scanResult.getScanRecord().getServiceUuids() != null) {
                        ModernBtSmartScanner.this.onNewResult(scanResult.getDevice(),
                                scanResult.getRssi(),
                                scanResult.getScanRecord().getServiceUuids().get(0).getUuid());
                    }
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);

                // Recovery runs only for a registration failure before any toggle. Any other error
                // code, or a repeat after the toggle, aborts the scan.
                if(errorCode == ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED
                        && !mIsBluetoothToggled) {

                    // Stop the scan, toggle Bluetooth once and then start scanning again.
                    ModernBtSmartScanner.this.stopScan(new BtSmartScanner.ScanStopListener() {
                        @Override
                        public void onScanStopped() {
                            // The flag is set before toggling, so a failure of the restarted scan
                            // cannot start another toggle.
                            mIsBluetoothToggled = true;

                            BluetoothStateChangeHelper.toggleBluetooth(mBluetoothHelper,
                                    new BluetoothStateChangeHelper.Callback() {
                                        @Override
                                        public void onComplete() {
                                            // Restarts through startScan with the callback the
                                            // base scanner already holds, so the original caller
                                            // keeps receiving results.
                                            ModernBtSmartScanner.this.startScan(mCallback);
                                        }
                                    });
                        }
                    });

                } else {
                    abortScan();
                }
            }

            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                if(result.getScanRecord().getServiceUuids() == null) {
                    return;
                }

                ModernBtSmartScanner.this.onNewResult(result.getDevice(),
                        result.getRssi(),
                        result.getScanRecord().getServiceUuids().get(0).getUuid());
            }

        };

        //noinspection MissingPermission
        mLeScanner.startScan(filters, settings, mScanCallback);

    }

    @Override
    public void stop() {

        if(!isAdapterOn()) {
            Log.w("Adapter was turned off while scanning. Skipping.");
            return;
        }

        //noinspection MissingPermission
        mLeScanner.stopScan(mScanCallback);

        // Cleared after unregistering; start creates a new callback on each run.
        mScanCallback = null;
    }
}
