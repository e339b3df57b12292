/*
 * Scans for PIN+ card readers over Bluetooth Smart and posts what it finds as a
 * PinPlusBluetoothScanResultEvent on the bus. startScan picks the service UUIDs for the reader
 * type, resets the result lists and starts a scanner built by the injected factory, with this
 * controller as its callback. onScanResult sorts each device into a known list (has a service
 * UUID) or an unknown list. sendResults then reports the known list, or, when Bluetooth is flagged
 * broken, may save an unknown device's address and start reader detection instead. mIsScanRunning
 * ties starts, stops and the static abortScan together, and an overlapping start first stops the
 * running scan.
 */
package com.fenvevo.merchant.controllers;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.os.Build;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.BtSmartScannerFactory;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Network.rpcActions.rpcActionLog;
import com.fenvevo.merchant.Network.rpcManager;
import com.fenvevo.merchant.cardreader.ReaderLibManager;
import com.fenvevo.merchant.events.PinPlusBluetoothScanResultEvent;
import com.fenvevo.merchant.helpers.BluetoothHelper;
import com.fenvevo.merchant.helpers.BtSmartScanner;
import com.fenvevo.merchant.helpers.ScannedPinPlusBluetoothDevice;
import com.fenvevo.merchant.helpers.ScannedUnkownBTDevice;
import com.fenvevo.merchant.tracking.EventTracker;
import com.fenvevo.merchant.util.BluetoothUtils;
import com.fenvevo.readerlib.model.ConnectionMode;
import com.fenvevo.readerlib.model.ReaderType;
import com.fenvevo.readerlib.pinplus.transport.BtSmartAirTransport;
import com.fenvevo.readerlib.pinplus.transport.BtSmartGmxTransport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class searches for available PIN+ devices and sends the results over the event bus.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class PinPlusBTSmartDiscoveryController implements BtSmartScanner.Callback {

    /**
     * Single shared instance, created lazily by getInstance; abortScan only reads it and never
     * creates one.
     */
    public static PinPlusBTSmartDiscoveryController sInstance;

    @Inject public BluetoothHelper mBluetoothHelper;
    @Inject public BtSmartScannerFactory mBtSmartScannerFactory;
    @Inject public ReaderLibManager mReaderLibManager;
    @Inject public EventTracker mTracker;

    /**
     * Scanner for the current scan, replaced on every startScan; stopScan calls it, so a scan must
     * have been started before it is used.
     */
    public BtSmartScanner mBtSmartScanner;

    /**
     * Devices that reported a service UUID. The list is recreated empty on every startScan and
     * sorted before it is reported.
     */
    public ArrayList<ScannedPinPlusBluetoothDevice> mMeasuredDevices;
    /**
     * Devices seen without a service UUID, kept free of duplicates. This list is only used when
     * Bluetooth is flagged broken.
     */
    public ArrayList<ScannedUnkownBTDevice> mMeasuredUnknownDevices;
    /**
     * Set when a scan starts and cleared when results arrive or a stop completes. startScan and
     * abortScan check it to decide whether a stop is needed first.
     */
    public boolean mIsScanRunning;
    public List<UUID> mServiceUuids;
    public String mPreviousAddress;
    public ReaderType mReaderType;

    public PinPlusBTSmartDiscoveryController() {
        CoreState.Instance().inject(this);
    }

    /**
     * Try to quickly abort a running Scan with callback.
     *
     * @param listener If a listener got attached and there is a scan running the listener will only get notified once the scan has been stopped.
     *                 If there is no scan running the {@link ScanAbortListener#onScanAborted()} gets called instantly.
     */
    @SuppressWarnings("unused")
    @MainThread
    public static void abortScan(@Nullable final ScanAbortListener listener) {
        // Without an instance no scan can be running, so the listener is notified at once.
        PinPlusBTSmartDiscoveryController instance = sInstance;
        if (instance == null) {
            if (listener != null) {
                listener.onScanAborted();
            }
            return;
        }
        if (instance.mIsScanRunning) {
            instance.stopScan(listener);
        } else if (listener != null) {
            listener.onScanAborted();
        }
    }

    @UiThread
    public static synchronized PinPlusBTSmartDiscoveryController getInstance() {
        if (sInstance == null) {
            sInstance = new PinPlusBTSmartDiscoveryController();
        }
        return sInstance;
    }

    private synchronized void addDeviceToList(ScannedPinPlusBluetoothDevice measuredDevice) {
        // Unlike the unknown list, this list gets no duplicate check.
        mMeasuredDevices.add(measuredDevice);
    }

    private synchronized void addDeviceToUnknownList(ScannedUnkownBTDevice measuredDevice) {
        // Duplicates are found with contains, so what counts as equal follows the device type's
        // equals.
        if (!mMeasuredUnknownDevices.contains(measuredDevice)) {
            Log.i("addDeviceToUnknownList: > " + measuredDevice.getAddress());
            mMeasuredUnknownDevices.add(measuredDevice);
        }
    }

    /**
     * Removes the bonds of paired readers whose name starts with "Pin+".
     */
    private void unbondGmxReaders() {
        for (BluetoothDevice device : mBluetoothHelper.getBondedDevices()) {
            // The null check skips bonded devices that report no name.
            if (device.getName() != null && device.getName().startsWith("Pin+")) {
                Log.d("Removing bond with " + device.getName());
                mBluetoothHelper.removeBond(device);
            }
        }
    }

    private void finishScan() {
        mIsScanRunning = false;
        sendResults();
    }

    @Override
    public void onScanResult(@NonNull final List<ScannedPinPlusBluetoothDevice> results) {
        mIsScanRunning = false;

        // Each result goes into exactly one list. A device with a service UUID is kept whole,
        // while one without keeps only its address and RSSI as an unknown device.
        for (ScannedPinPlusBluetoothDevice device : results) {
            if (device.getServiceUUID() != null) {
                addDeviceToList(device);
            } else { //SERVICE_UUID is null
                addDeviceToUnknownList(new ScannedUnkownBTDevice(device.getAddress(), device.getRssi()));
            }
        }

        finishScan();
    }

    private void sendLogToBackend(@NonNull final ReaderType readerType) {
        // Reports an overlapping scan to the backend, with the reader type under the key
        // bt_scan_already_running; a JSON error is only printed.
        try {
            JSONObject logPayload = new JSONObject();
            logPayload.put("bt_scan_already_running", readerType.toString());
            rpcManager.Instance().postAction(new rpcActionLog(logPayload));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleBrokenBT() {
        // Fallback order: known devices are reported as usual. Failing that, the first unknown
        // device after sorting is saved as the reader address for the GMX or AIR type, and reader
        // detection starts instead of an event being posted. With both lists empty, an empty
        // result is posted.
        if (!mMeasuredDevices.isEmpty()) {
            /* Worst Case: Use Service UUID */
            reportScanResult(mMeasuredDevices);
        } else if (!mMeasuredUnknownDevices.isEmpty()) {
            /* Worse Case: Use unknown device */
            Collections.sort(mMeasuredUnknownDevices);
            if (mReaderType == ReaderType.PINPLUS_GMX) {
                CoreState.Instance().getUserPreferences().setPinPlusGmxBtSmartAddress(mMeasuredUnknownDevices
                        .get(0).getAddress());
            } else if (mReaderType == ReaderType.PINPLUS_AIR) {
                CoreState.Instance().getUserPreferences().setPinPlusAirBtSmartAddress(mMeasuredUnknownDevices
                        .get(0).getAddress());
            }
            // Detection runs even for a reader type other than GMX or AIR, in which case no
            // address was stored.
            mReaderLibManager.detectCardReader(mReaderType, ConnectionMode.BLUETOOTH_SMART);
        } else {
            /* No results */
            reportScanResult(mMeasuredDevices);
        }
    }

    private void reportScanResult(ArrayList<ScannedPinPlusBluetoothDevice> measuredDevices) {
        Log.d("reportScanResult(): " + measuredDevices);
        PinPlusBluetoothScanResultEvent resultEvent = new PinPlusBluetoothScanResultEvent(measuredDevices);
        CoreState.getBus().post(resultEvent);
    }

    public void sendResults() {
        // Known devices are sorted by their natural ordering before either path reads them.
        Collections.sort(mMeasuredDevices);

        if (BluetoothUtils.isBTBroken()) {
            handleBrokenBT();
        } else {
            reportScanResult(mMeasuredDevices);
        }
    }

    public void startScan(ReaderType readerType) {
        startScan(readerType, null);
    }

    @MainThread
    public void startScan(@NonNull final ReaderType readerType, @Nullable String previousBluetoothAddress) {
        Log.d("startScan() " + readerType + " previous address " + previousBluetoothAddress);

        // A second start during a scan stops the running scan first and retries the same start
        // from the stop callback, so the new scan begins only after the old one has stopped.
        if (mIsScanRunning) {
            Log.e("Scan is already running, aborting previous scan!");
            mTracker.event("debug", "bt_scan_already_running");
            sendLogToBackend(readerType);

            stopScan(new ScanAbortListener() {
                @Override
                public void onScanAborted() {
                    startScan(readerType, previousBluetoothAddress);
                }
            });
            return;
        }
        mIsScanRunning = true;
        mPreviousAddress = previousBluetoothAddress;
        mReaderType = readerType;

        // AIR readers scan for their own service UUIDs. Every other type uses the GMX UUIDs and
        // also removes existing Pin+ bonds first.
        if (readerType == ReaderType.PINPLUS_AIR) {
            mServiceUuids = BtSmartAirTransport.PINPLUS_AIR_SERVICE_UUIDS;
        } else {
            mServiceUuids = BtSmartGmxTransport.PINPLUS_GMX_SERVICE_UUIDS;
            unbondGmxReaders();
        }
        // Fresh lists keep results from an earlier scan out of this one.
        mMeasuredDevices = new ArrayList<>();
        mMeasuredUnknownDevices = new ArrayList<>();
        mBtSmartScanner = mBtSmartScannerFactory.create(mServiceUuids, mPreviousAddress);
        // Passing this as the callback makes onScanResult the single entry point for results.
        mBtSmartScanner.startScan(this);
    }

    private void stopScan(@Nullable final ScanAbortListener listener) {
        // The flag is cleared only once the scanner confirms the stop, and the listener runs after
        // that, so a restart from it sees no running scan.
        mBtSmartScanner.stopScan(new BtSmartScanner.ScanStopListener() {
            @Override
            public void onScanStopped() {
                mIsScanRunning = false;
                if (listener != null) {
                    listener.onScanAborted();
                }
            }
        });
    }

    public interface ScanAbortListener {
        void onScanAborted();
    }
}
