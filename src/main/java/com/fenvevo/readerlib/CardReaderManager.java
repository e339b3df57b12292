/*
 * Holds a single process-wide manager that starts and stops one card reader device at a time and
 * passes device events outward. Init creates the instance only once, and later calls are ignored
 * until destroy clears it. attachDatecsDevice detects a device on a background AsyncTask and hands
 * it to deviceAttached on the main thread. attachPinPlusDevice builds its device directly. Both
 * paths end up in mCardReaderDevice, which stopDevice stops and clears. Log events go to the event
 * bus, and backend events are moved onto the main thread first.
 */
package com.fenvevo.readerlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.fenvevo.readerlib.Devices.CardReaderDevice;
import com.fenvevo.readerlib.Devices.PinPlusReaderDevice;
import com.fenvevo.readerlib.datecs.DatecsReaderDetector;
import com.fenvevo.readerlib.model.BackendLogEvent;
import com.fenvevo.readerlib.model.PythiaReaderLibLogEvent;
import com.fenvevo.readerlib.model.ReaderParameters;

import n.b.a.c_2;

/**
 * <p>
 * This manager implements functions to start/stop a DATECS or PINPLUS
 * card reader device and "routes" the callbacks and events from the device to
 * the notified using callback listeners.
 * </p>
 * <p>
 * It offers the possibility to attach an "onDeviceAttached" listener
 * to the manager instance.
 * Also, a second callback exists "onTrrs_StateChanged" which is called whenever the state of the
 * Tip-Ring-Ring-Sleeve connector changes.
 * </p>
 */
public class CardReaderManager {

    /**
     * -------------------------------------------------------------------------------------------
     * <p>
     * <p>
     * Singleton:
     * <p>
     * CardReaderManager.getInstance()
     * <p>
     * <p>
     * -------------------------------------------------------------------------------------------
     */
    public static CardReaderManager sInstance;

    public Context mContext;

    public final boolean mIsInternalBuild;

    public final c_2 mEventBus;

    /**
     * Only the first call creates the instance. A later call with different arguments keeps the
     * existing context, bus and build flag until destroy runs.
     */
    public static void Init(Context context, c_2 eventBus, boolean isInternalBuild) {
        if (sInstance == null)
            sInstance = new CardReaderManager(context, eventBus, isInternalBuild);
    }

    /**
     * Uses a null event bus and marks the build as internal.
     */
    public static void Init(Context context) {
        CardReaderManager.Init(context, null, true);
    }

    /**
     * Clearing the TRRS listener first unregisters any headset receiver that
     * setOnTrrsStateChangeListener registered, before the instance reference is dropped.
     */
    public static void destroy() {
        if (sInstance != null) {

            new StringBuilder("nullifying everything. Clearing instance:").append(sInstance);
            sInstance.setOnTrrsStateChangeListener(null);
            sInstance = null;
        }
    }

    /**
     * Returns null before Init or after destroy, so callers must initialize first.
     */
    public static CardReaderManager getInstance() {
        new StringBuilder("getInstance() called, returning: ").append(sInstance);
        return sInstance;
    }

    /**
     * -------------------------------------------------------------------------------------------
     * <p>
     * <p>
     * Callback Interfaces
     * <p>
     * <p>
     * -------------------------------------------------------------------------------------------
     */
    public interface OnDeviceAttachedListener {

        /**
         * Called, if a DATECS TRRS or PINPLUS card reader is attached to the manager
         *
         * @param device
         */
        public void onDeviceAttached(CardReaderDevice device);
    }

    public interface OnTrrsStateChangeListener {

        /**
         * Called, when the state of the Tip-Ring-Ring-Sleeve connector changes
         *
         * @param pluggedIn
         */
        public void onTrrs_StateChanged(boolean pluggedIn);
    }

    /**
     * -------------------------------------------------------------------------------------------
     * <p>
     * <p>
     * Member
     * <p>
     * <p>
     * -------------------------------------------------------------------------------------------
     */
    public CardReaderDevice mCardReaderDevice;

    public OnDeviceAttachedListener mDeviceAttachedListener;
    public OnTrrsStateChangeListener mOnTrrsStateChangeListener;

    /**
     * Holds the most recent detection task. onPostExecute compares itself against this field to
     * ignore results from a task that has since been replaced, or cleared by stopDevice.
     */
    public AsyncTask<Void, Void, CardReaderDevice> mDatecsConnectionThread;

    public CardReaderManager(Context context, c_2 eventBus, boolean isInternalBuild) {
        mOnTrrsStateChangeListener = null;

        mContext = context;
        mEventBus = eventBus;
        mIsInternalBuild = isInternalBuild;
    }

    /**
     * -------------------------------------------------------------------------------------------
     *
     * Managing the Devices:
     *
     * -------------------------------------------------------------------------------------------
     */
    public void attachDatecsDevice() {
        // Detection runs off the main thread in doInBackground, and onPostExecute delivers the
        // result back on the main thread.
        class DeviceConnectionThread extends AsyncTask<Void, Void, CardReaderDevice> {

            @Override
            public CardReaderDevice doInBackground(Void... params) {
                DatecsReaderDetector datecsReaderDetector = new DatecsReaderDetector(getContext(), CardReaderManager.this);
                return datecsReaderDetector.getConnectedDevice();
            }

            @Override
            public void onPostExecute(CardReaderDevice result) {
                // check if thread was canceled
                if (this != mDatecsConnectionThread) return;

                deviceAttached(result);
            }
        }

        mDatecsConnectionThread = new DeviceConnectionThread();
        mDatecsConnectionThread.execute();
    }

    public void attachPinPlusDevice(ReaderParameters parameters) {
        // Replaces any current device without stopping it. The name is set before attachDevice
        // runs.
        mCardReaderDevice = new PinPlusReaderDevice(this, CardReaderDevice.DeviceId.ID_PINPLUS, parameters);
        mCardReaderDevice.setDeviceName("PIN+");
        ((PinPlusReaderDevice) mCardReaderDevice).attachDevice();
    }

    public void deviceAttached(CardReaderDevice device) {
        new StringBuilder("deviceAttached() called with: device = [").append(device).append("]");
        // A result that arrives after destroy is discarded, so a torn-down manager neither takes
        // the device nor calls its listener.
        if (sInstance == null)
            return;

        mCardReaderDevice = device;
        // The listener is called without a null check, so setOnDeviceAttachedListener must be
        // called before any device is attached.
        mDeviceAttachedListener.onDeviceAttached(device);
    }

    /**
     * Disconnects the current device, if there is one.
     */
    public void disconnectDevice() {
        if (mCardReaderDevice != null) {
            mCardReaderDevice.disconnect();
        }
    }

    /**
     * -------------------------------------------------------------------------------------------
     *
     * Setters/Getters
     *
     * -------------------------------------------------------------------------------------------
     */

    public Context getContext() {
        return mContext;
    }

    public CardReaderDevice getDevice() {
        return mCardReaderDevice;
    }

    public c_2 getEventBus() {
        return mEventBus;
    }

    public OnTrrsStateChangeListener getOnTrrsStateChangeListener() {
        return mOnTrrsStateChangeListener;
    }

    public boolean isInternalBuild() {
        return mIsInternalBuild;
    }

    public void logToBackend(final BackendLogEvent event) {
        // Delivers on the main thread. If the caller is already on it, the bus is called directly;
        // otherwise a Handler on the main looper posts the call, so it runs later and the caller
        // does not wait.
        if (Looper.myLooper() == Looper.getMainLooper()) getEventBus().f(event);
        else
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    getEventBus().f(event);
                }
            });
    }

    public void logToPythia(PythiaReaderLibLogEvent event) {
        // Unlike logToBackend, this calls the bus on whatever thread the caller is on.
        getEventBus().f(event);
    }

    public void setOnDeviceAttachedListener(OnDeviceAttachedListener l) {
        mDeviceAttachedListener = l;
    }

    public BroadcastReceiver mReceiver = null;

    /**
     * The headset receiver is registered lazily. Setting a non-null listener registers it once,
     * and setting null unregisters it. Swapping one non-null listener for another only replaces
     * the field that the receiver reads.
     */
    public void setOnTrrsStateChangeListener(OnTrrsStateChangeListener l) {
        mOnTrrsStateChangeListener = l;
        if ((mReceiver == null) && (mOnTrrsStateChangeListener != null)) {

            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    boolean pluggedIn = (intent.getExtras().getInt("state", 0) == 1);
                    boolean hasMicrophone = (intent.getExtras().getInt("microphone", 0) == 1);
                    if (mOnTrrsStateChangeListener != null) {
                        // Reports plugged in only when both a plug and a microphone are present.
                        // For example, state=1 with microphone=0 reports false.
                        mOnTrrsStateChangeListener.onTrrs_StateChanged(pluggedIn && hasMicrophone);
                    }
                }
            };

            mContext.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));

        } else if ((mReceiver != null) && (mOnTrrsStateChangeListener == null)) {

            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    public void stopDevice() {
        // Cancelling and clearing the task first means a detection that finishes later fails the
        // current-task check in onPostExecute and attaches nothing.
        if(mDatecsConnectionThread != null) {
            mDatecsConnectionThread.cancel(true);
            mDatecsConnectionThread = null;
        }

        if(mCardReaderDevice != null) {
            mCardReaderDevice.stop();
            // Cleared after stopping, so getDevice returns null and disconnectDevice does nothing
            // until another device is attached.
            mCardReaderDevice = null;
        }
    }

}
