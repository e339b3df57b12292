/*
 * Finds out which Datecs reader model is attached. It powers the reader on, reads its
 * identification, matches the first identification string against the patterns and builds the
 * matching device object, filled with name, version, serial number and battery level. Nested
 * finally blocks power the reader off and close the wrapper whether detection succeeds or throws,
 * so each call leaves the wrapper with cleared flags and no reader held. IOException and
 * ArrayIndexOutOfBoundsException are logged and give null; the latter also sends a JSON report of
 * the last exchanged data to the backend log.
 */
package com.fenvevo.readerlib.datecs;

import android.content.Context;

import com.fenvevo.android.logging.Log;
import com.fenvevo.readerlib.CardReaderManager;
import com.fenvevo.readerlib.Devices.CardReaderDevice;
import com.fenvevo.readerlib.Devices.DatecsEmvChipReaderDevice;
import com.fenvevo.readerlib.Devices.DatecsTRRSChipReaderDevice;
import com.fenvevo.readerlib.model.BackendLogEvent;
import com.fenvevo.readerlib.utils.HexUtils;

import g.b.a.a;
import g.b.a.b;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tries to automatically detect a Datecs Reader.
 */
public class DatecsReaderDetector {

    /**
     * Identification pattern of the MSR reader
     */
    public static final String MSR_REGEX = ".*MSR.*";
    /**
     * Identification pattern of the SCR reader
     */
    public static final String SCR_REGEX = ".*SCR.*";
    /**
     * Identification pattern of the EMV reader
     */
    public static final String EMV_REGEX = ".*EMV.*";

    public final AudioReaderWrapper mAudioReaderWrapper;

    public final CardReaderManager mManager;

    /**
     * Builds the default wrapper, whose factory creates the reader from the given context.
     */
    public DatecsReaderDetector(Context context, CardReaderManager manager) {
        this(manager, new AudioReaderWrapper(new AudioReaderFactoryImpl(context)));

    }

    /**
     * Takes a ready wrapper, for example one built on another AudioReaderFactory implementation.
     */
    public DatecsReaderDetector(CardReaderManager manager, AudioReaderWrapper audioReaderWrapper) {
        mAudioReaderWrapper = audioReaderWrapper;
        mManager = manager;
    }

    /**
     * Synchronous way of trying to detect a Datecs Card Reader.
     * The method will return the Device if one is recognized, or null if not.
     *
     * @return a CardReaderDevice or the found Reader, without any connectionPlugin
     */
    public CardReaderDevice getConnectedDevice() {
        CardReaderDevice device = null;
        try {
            try {
                if (!mAudioReaderWrapper.isPoweredOn()) {
                    mAudioReaderWrapper.powerOn();
                }
                a.g_2 deviceIdentification = mAudioReaderWrapper.getIdent();
                final String firmwareVersion = deviceIdentification.a;
                CardReaderDevice detectedDevice = null;
                // Patterns are checked in this order against the whole string, so "XSCR-EMV" gives
                // a TRRS chip reader. An MSR match is turned into an IOException so that it takes
                // the logged, null-result path.
                if (firmwareVersion.matches(MSR_REGEX)) {
                    throw new IOException("MSR is not supported anymore");
                } else if (firmwareVersion.matches(SCR_REGEX)) {
                    detectedDevice = new DatecsTRRSChipReaderDevice(mManager);
                } else if (firmwareVersion.matches(EMV_REGEX)) {
                    detectedDevice = new DatecsEmvChipReaderDevice(mManager);
                } // otherwise we have no way of detecting the device

                // With no pattern match, device stays null, but the reader is still powered off
                // and closed below.
                if (detectedDevice != null) {
                    detectedDevice.setDeviceName(deviceIdentification.a);
                    detectedDevice.setDeviceVersion(deviceIdentification.b);
                    detectedDevice.setSerialNumber(mAudioReaderWrapper.getSerialNumber());
                    try {
                        // The battery is read twice, once for the null check and once for the
                        // level. A b thrown by either read sets the level to -1, and the device is
                        // still returned.
                        if (mAudioReaderWrapper.getBattery() != null) {
                            detectedDevice.setBatteryLevel(mAudioReaderWrapper.getBattery().a);
                        }
                    } catch (b e) {
                        //this exception is not important for us!
                        detectedDevice.setBatteryLevel(-1);
                    }
                }
                // Assigned only after every field is set, so an exception while filling in the
                // device leaves the result null.
                device = detectedDevice;
            } catch (IOException e) {
                Log.e("IOException during DatecsReaderDetection. Failed to detect Datecs reader", e);
            } catch (ArrayIndexOutOfBoundsException e) {
                Log.e("ArrayIndexOutOfBoundsException during DatecsReaderDetection. "
                        + "Fatal error in Datecs Reader Library");
                // Runs before the finally blocks, while the wrapper still holds the reader whose
                // last sent and received data the report reads.
                sendExceptionToLogger(e);
            } finally {
                try {
                    // If powerOn threw, the flag is still false and no power-off is attempted.
                    if (mAudioReaderWrapper.isPoweredOn()) {
                        mAudioReaderWrapper.powerOff();
                    }
                } catch (Exception e) {
                    Log.e("In finally: Exception while powering off Datecs reader.", e);
                    // the device is only returned if the reader could be powered off
                    device = null;
                }
            }
        } finally {
            // Runs even when powering off failed, resetting both flags and dropping the reader so
            // the next detection starts with a new one from the factory.
            mAudioReaderWrapper.close();
        }
        return device;
    }

    /**
     * Builds {"chipsig_exception": {type, message, lastSentData, lastRecvData, lastRetries}} and
     * passes it to the manager singleton, not to the mManager instance.
     */
    private void sendExceptionToLogger(final Exception exception) {

        // send an ArrayIndexOutOfBoundsException to the exception logging backend

        try {
            JSONObject exceptionJson = new JSONObject();
            exceptionJson.put("type", (exception).getClass().getCanonicalName());
            exceptionJson.put("message", (exception).getMessage());
            exceptionJson.put("lastSentData", HexUtils.nullSafeBsToString(mAudioReaderWrapper.getLastSendData(), false));
            exceptionJson.put("lastRecvData", HexUtils.nullSafeBsToString(mAudioReaderWrapper.getLastRevdData(), false));
            exceptionJson.put("lastRetries", mAudioReaderWrapper.getLastRetries());

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("chipsig_exception", exceptionJson);

            CardReaderManager.getInstance().logToBackend(new BackendLogEvent(jsonObject));
        } catch (JSONException e) {
            Log.e("Exception while analysing exception", e);
        }
    }
}
