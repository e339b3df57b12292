/*
 * Runs a repeated Bluetooth scan for devices and hands the collected results to a callback.
 * startScan, on the main thread, starts a worker HandlerThread and posts MSG_START, so the
 * subclass's start() runs there. Results arrive through onNewResult and are filtered on the worker
 * into mDevices. A main-thread timeout or abortScan calls stopScan, whose MSG_STOP runs the
 * subclass's stop() and then calls the listener back on the main thread. Acting as its own
 * listener, onScanStopped either starts another attempt or delivers the sorted devices and resets
 * the shared state.
 */
package com.fenvevo.merchant.helpers;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public abstract class BaseBtSmartScanner implements Handler.Callback, BtSmartScanner, BtSmartScanner.ScanStopListener
{
    /**
     * Registered in startScan and unregistered in stopScan, so it listens only while a scan is
     * running. onReceive runs on the main thread, which lets abortScan pass the main-thread check
     * in stopScan.
     */
    public class BluetoothReceiver extends BroadcastReceiver
    {
        private BluetoothReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent)
        {
            final String action = intent.getAction();

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Both the turning-off and off states end the scan as an abort, so onScanStopped
                // delivers what it has instead of retrying; other states are ignored.
                switch (state) {
                    case BluetoothAdapter.STATE_TURNING_OFF:
                    case BluetoothAdapter.STATE_OFF:
                        abortScan();
                        break;
                }
            }
        }

    }

    /**
     * The what codes that handleMessage dispatches on the worker thread.
     */
    public static final int MSG_START = 1;
    public static final int MSG_NEW_RESULT = 2;
    public static final int MSG_STOP = 3;

    /**
     * Milliseconds per attempt; with no device found, up to 5 attempts run, about 15000 ms in
     * total.
     */
    public static final int SCAN_PERIOD = 3000;
    public static final int MAX_SCAN_ATTEMPTS = 5;

    /**
     * A result is kept only if its RSSI is at least this value: -85 is kept, -86 is dropped.
     */
    public static final int RSSI_THRESHOLD = -85;

    public HandlerThread mHandlerThread;

    public Handler mHandler;
    public Handler mTimeoutHandler;

    /**
     * Counts finished attempts within one scan session; onScanStopped resets it to 0 when it
     * delivers a result.
     */
    public int mScanCount;
    public boolean mIsScanning;
    public boolean mIsAborted;

    public Callback mCallback;

    /**
     * Collects accepted devices across retries; a device equal to one already held is not added
     * twice.
     */
    public final Set<ScannedPinPlusBluetoothDevice> mDevices = new HashSet<>();

    public ScanStopListener mScanStopListener;

    public List<UUID> mServicesUuids;
    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothReceiver mBluetoothReceiver;
    public String mPreviousAddress;

    /**
     * Takes the adapter from the system BluetoothManager through the CoreState context; the UUIDs
     * and address are only stored here.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public BaseBtSmartScanner(List<UUID> servicesUuids, String previousAddress)
    {
        mServicesUuids = servicesUuids;
        mPreviousAddress = previousAddress;
        BluetoothManager bluetoothManager = (BluetoothManager) CoreState.Instance().getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
    }

    /**
     * Compares this thread's Looper with the main Looper and throws if they differ.
     */
    private void ensureMainThread()
    {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from main thread");
        }
    }

    /**
     * Runs on the worker thread for each MSG_NEW_RESULT; results with a null name or address are
     * dropped before the RSSI check.
     */
    private void handleNewResult(ScannedPinPlusBluetoothDevice device)
    {
        if(device.getName() == null || (device.getAddress() == null)){
            Log.e("Device information incomplete");
            return;
        }

        if (device.getRssi() < RSSI_THRESHOLD) {
            new StringBuilder().append("PIN+ signal below threshold for ").append(device.getName()).append("/").append(device.getAddress()).append(" with ").append(device.getRssi());
        } else if (mDevices.add(device)) {
            new StringBuilder().append("Card reader detected: ").append(device.getName()).append("/").append(device.getAddress()).append(" - RSSI ").append(device.getRssi()).append("- UUID ").append(device.getServiceUUID());
        } else {
            new StringBuilder().append(device.getName()).append("/").append(device.getAddress()).append(" already detected, ignoring");
        }
    }

    /**
     * Runs on the worker for MSG_STOP. It clears pending work, calls stop(), posts the listener
     * callback to the main thread and then quits the worker thread.
     */
    private synchronized void handleStop()
    {
        // Removes the pending timeout and any queued messages, so nothing runs against the
        // handlers after they are set to null.
        mTimeoutHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);

        mHandler = null;
        mTimeoutHandler = null;

        stop();

        // The listener runs on the main thread, because onScanStopped can call startScan, which
        // requires the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                mScanStopListener.onScanStopped();
                mScanStopListener = null;
            }
        });

        mHandlerThread.quit();
        mHandlerThread = null;
    }

    /**
     * Posts to the main-thread handler; after SCAN_PERIOD the scan stops with this object as
     * listener, which drives the retry logic.
     */
    private void installTimeout()
    {
        mTimeoutHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // A scan already stopped by abortScan or by another stopScan call is not stopped a
                // second time.
                if (mIsScanning) {
                    stopScan(BaseBtSmartScanner.this);
                }
            }
        }, SCAN_PERIOD);
    }

    private String translateMessage(int message)
    {
        switch (message) {
            case MSG_START:
                return "MSG_START";
            case MSG_NEW_RESULT:
                return "MSG_NEW_RESULT";
            case MSG_STOP:
                return "MSG_STOP";
            default:
                throw new IllegalStateException("unknown message: " + message);
        }
    }

    /**
     * Aborts scanning in progress
     */
    public void abortScan(){
        // The flag makes onScanStopped deliver the results immediately instead of starting another
        // attempt.
        mIsAborted = true;
        stopScan(this);
    }

    /**
     * Called on the worker thread for messages sent to mHandler. A what that is none of the three
     * codes makes translateMessage throw.
     */
    @Override
    public boolean handleMessage(Message msg)
    {
        new StringBuilder().append("handleMessage: ").append(translateMessage(msg.what));
        switch (msg.what) {
            case MSG_START:
                start();
                return true;

            case MSG_NEW_RESULT:
                handleNewResult((ScannedPinPlusBluetoothDevice) msg.obj);
                return true;

            case MSG_STOP:
                handleStop();
                return true;

            default:
                break;
        }

        return false;
    }

    /**
     * Results that arrive after stopScan has cleared mIsScanning are dropped. Each accepted result
     * is handed to the worker thread as an MSG_NEW_RESULT.
     */
    public void onNewResult(BluetoothDevice device, int rssi, UUID serviceUuid)
    {
        if (mIsScanning) {
            // Create a new object, because this will be accessed from another thread.
            ScannedPinPlusBluetoothDevice pairDevice = new ScannedPinPlusBluetoothDevice(device.getName(), device.getAddress(), serviceUuid, rssi);
            mHandler.obtainMessage(MSG_NEW_RESULT, pairDevice).sendToTarget();
        }
    }

    /**
     * Called on the main thread at the end of each attempt; it does nothing once mCallback has
     * been cleared.
     */
    @Override
    public void onScanStopped()
    {
        if (mCallback != null) {
            // Another attempt starts only while nothing has been found, no abort happened and the
            // count is still under 5. The first stop raises the count to 1 and starts a retry; the
            // fifth stop raises it to 5 and delivers, even if the list is empty.
            if (++mScanCount != MAX_SCAN_ATTEMPTS && !mIsAborted &&  mDevices.isEmpty()) {
                startScan(mCallback);
            } else {
                new StringBuilder().append("After ").append(mScanCount).append(" scan attempts, ").append(mDevices.size()).append(" devices were found");
                // Copies the set into a list and sorts it by the devices' natural ordering before
                // the callback sees it.
                ArrayList<ScannedPinPlusBluetoothDevice> result = new ArrayList<>(mDevices);
                Collections.sort(result);

                mCallback.onScanResult(result);
                mCallback = null;
                mScanCount = 0;
                mDevices.clear();
            }
        }
    }

    public void registerBluetoothReceiver(){
        mBluetoothReceiver = new BluetoothReceiver();
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        CoreState.Instance().getContext().registerReceiver(mBluetoothReceiver, filter);
    }

    /**
     * Runs on the scanner's handler thread
     */
    public abstract void start();

    /**
     * Runs on the scanner's handler thread
     */
    public abstract void stop();

    /**
     * Main thread only; a call made while already scanning is ignored. Every attempt gets its own
     * worker thread and timeout.
     */
    @Override
    public synchronized void startScan(Callback c)
    {
        ensureMainThread();

        if (mIsScanning) {
            Log.w("Scanning already in progress");
            return;
        }

        mIsScanning = true;
        mCallback = c;
        mHandlerThread = new HandlerThread("BT-Scanner");
        mHandlerThread.start();

        mHandler = new Handler(mHandlerThread.getLooper(), this);
        // Created on the main thread, so the timeout runnable runs there.
        mTimeoutHandler = new Handler();

        mIsAborted = false;
        installTimeout();
        registerBluetoothReceiver();
        // MSG_START is sent last, so the timeout and the receiver are already in place when
        // start() runs.
        mHandler.obtainMessage(MSG_START, c).sendToTarget();
    }

    /**
     * Main thread only. When no scan is running, the listener is called at once, so the caller
     * always gets a callback.
     */
    @Override
    public synchronized void stopScan(ScanStopListener listener)
    {
        ensureMainThread();

        // This check stops a second call from unregistering the receiver twice.
        if (!mIsScanning) {
            Log.w("Scanning already stopped");
            listener.onScanStopped();
            return;
        }

        mIsScanning = false;
        mScanStopListener = listener;
        unregisterBluetoothReceiver();

        // If the worker thread is gone, MSG_STOP would never be handled, so the listener is called
        // directly and stop() is not run.
        if (mHandlerThread == null || !mHandlerThread.isAlive()) {
            Log.e("BT-Scanner randomly died");
            listener.onScanStopped();
        } else {
            mHandler.obtainMessage(MSG_STOP).sendToTarget();
        }
    }

    public void unregisterBluetoothReceiver(){
        CoreState.Instance().getContext().unregisterReceiver(mBluetoothReceiver);
        mBluetoothReceiver = null;
    }
}
