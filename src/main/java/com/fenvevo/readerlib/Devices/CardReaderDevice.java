package com.fenvevo.readerlib.Devices;

import android.content.Context;

import com.fenvevo.android.logging.Log;
import com.fenvevo.readerlib.CardReaderManager;
import com.fenvevo.readerlib.model.CardReaderDeviceInfo;
import com.fenvevo.readerlib.model.ConnectionMode;
import com.fenvevo.readerlib.model.ReaderError;
import com.fenvevo.readerlib.model.ReaderResponse;
import com.fenvevo.readerlib.model.ReaderType;
import com.fenvevo.readerlib.model.UpdateDatecsFirmwareInfo;
import com.fenvevo.readerlib.pinplus.model.PinPlusParseErrorException;

import java.util.List;

/**
 * This is the base class for all the DATECS and PINPLUS
 * card-reader Interfaces.
 * It offers Serial and Hardware Version methods, as well
 * as the Battery-Level and some other abstract functions.
 */
public abstract class CardReaderDevice {

    /**
     * STATE_PAUSED is entered only from STATE_STARTED when the audio plug is removed.
     */
    public enum ReaderState {
        STATE_READY,
        STATE_STARTED,
        STATE_PAUSED,
        STATE_STOPPED
    }

    // Enum types
    public enum DeviceType {
        TYPE_UNKOWN,
        TYPE_ECOM,
        TYPE_EMV,
        TYPE_PINPLUS
    }

    public enum DeviceModel {
        MODEL_UNKOWN,
        MODEL_DATECS_TRRS,
        MODEL_PINPLUS
    }

    /**
     * Marker battery level for readers that cannot report one.
     */
    public static final int BATTERY_READ_UNSUPPORTED = -1;

    public enum DeviceId {
        ID_UNKOWN(DeviceType.TYPE_UNKOWN, DeviceModel.MODEL_UNKOWN),
        ID_DATECS_CHIP(DeviceType.TYPE_ECOM, DeviceModel.MODEL_DATECS_TRRS),
        ID_DATECS_EMV(DeviceType.TYPE_EMV, DeviceModel.MODEL_DATECS_TRRS),
        ID_PINPLUS(DeviceType.TYPE_PINPLUS, DeviceModel.MODEL_PINPLUS);

        public DeviceType mDeviceType;
        public DeviceModel mDeviceModel;

        DeviceId(DeviceType type, DeviceModel model) {
            mDeviceType = type;
            mDeviceModel = model;
        }

        public final DeviceModel getModel() {
            return mDeviceModel;
        }

        public final DeviceType getType() {
            return mDeviceType;
        }

        @Override
        public final String toString() {
            return String.format("Device: Type=%s, Model=%s", mDeviceType.toString(), mDeviceModel.toString());
        }
    }

    public interface OnCardReaderListener {

        /**
         * Called, if responses from the card-reader are processed by the listener
         *
         * @param device
         * @param response
         */
        public void onProcessedMessage(CardReaderDevice device, List<ReaderResponse> response);

        /**
         * Called, in case of an error.
         *
         * @param device
         * @param responses
         * @param error
         */
        public void onError(CardReaderDevice device, List<ReaderResponse> responses, ReaderError error);

        /**
         * Called, when reader is started. From there the reader can be used.
         *
         * @param device
         */
        public void onStarted(CardReaderDevice device);

        /**
         * Called, when reader is stopped.
         *
         * @param device
         */
        public void onStopped(CardReaderDevice device);

        /**
         * Called, if Version and SerialNumber of the Device are available.
         *
         * @param device
         */
        public void onDeviceInfoReceived(CardReaderDevice device);

        /**
         * Called, in case of an Error which occurred during device attach process
         *
         * @param cause          cause of the error
         * @param connectionMode connection mode of the device
         */
        void onDeviceInfoError(PinPlusParseErrorException cause, ConnectionMode connectionMode);

        /**
         * Called, if card data read by the reader is available.
         *
         * @param device
         * @param cardInfo the card data
         */
        void onReadComplete(CardReaderDevice device, CardReaderDevice.CardInfo cardInfo);

        /**
         * Called when the card reader is ready.
         *
         * @param device
         */
        void onReady(CardReaderDevice device);

        void onDisplayTextPleaseWait(CardReaderDevice device);

        void onLoadFileResult(CardReaderDevice device);

        void onEchoResult(CardReaderDevice reader, ReaderResponse response);

        void onCardStatusResult(CardReaderDevice reader, ReaderResponse readerResponse);

        void onWaitingForCardResultDatecs(CardReaderDevice device, Integer timeLeft);

        void onUpdateFirmwareInfo(
                CardReaderDevice device, UpdateDatecsFirmwareInfo firmwareInfo);

        void onPrepareFileLoadResult(CardReaderDevice device);

        void onWaitingForCardResultPinPlus(CardReaderDevice device, ReaderResponse response);

        void onSetComParams(CardReaderDevice device);

        void onEnteredProtectedMode(CardReaderDevice device, ReaderResponse response);
    }

    //---------------------------------------
    // Card reader info interface:
    //---------------------------------------
    public interface CardInfo {

        boolean isELV();

        boolean isEncrypted();

        String getCard();

        int getYear();

        int getMonth();

        byte[] getData();

        String getHolder();
    }

    public CardReaderManager mManager;
    public DeviceId mDeviceId;
    /**
     * Every device starts in STATE_READY. start() and stop() move it only when the thread call
     * returns true.
     */
    public ReaderState mReaderState = ReaderState.STATE_READY;

    // Serial Number and Version
    public String mSerialNumber;
    public String mDeviceVersion;
    public String mDeviceName;

    public int mBatteryLevel;

    // Listener for reader events
    public OnCardReaderListener mListener;

    public CardReaderDevice(CardReaderManager manager, DeviceId deviceType) {
        mManager = manager;
        mDeviceId = deviceType;
    }

    /**
     * @return - battery level
     */
    public int getBatteryLevel() {
        return mBatteryLevel;
    }

    public Context getContext() {
        return mManager.getContext();
    }

    public abstract boolean isConnected();

    public abstract boolean isReady();

    public abstract void disconnect();

    public final DeviceId getDeviceId() {
        return mDeviceId;
    }

    /**
     * @return - CardReaderDeviceInfo - representation of info <br>
     * for user, represents info about reader type,
     * model and so on
     */
    public CardReaderDeviceInfo getDeviceInfo() {
        // Always reports CHIPSIG over CABLE, whatever the device id.
        return new CardReaderDeviceInfo(
                mDeviceId,
                mBatteryLevel,
                mSerialNumber,
                mDeviceVersion,
                getDeviceVersionInt(),
                null,
                mDeviceName,
                ReaderType.CHIPSIG,
                ConnectionMode.CABLE);
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getDeviceVersion() {
        return mDeviceVersion;
    }


    public Integer getDeviceVersionInt() {
        try {
            // The dots are stripped before parsing, so "1.2.3" becomes 123. A null version or
            // non-digit text makes this return null.
            return Integer.parseInt(mDeviceVersion.replace(".", ""));
        } catch (Exception e) {
            new StringBuilder("Failed to parse device version ").append(mDeviceVersion);
        }

        return null;
    }

    public CardReaderManager getManager() {
        return mManager;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    /**
     * Logs the error and forwards it to the listener, if any.
     */
    public final void onCardReaderError(ReaderError error) {
        // The error is logged even with no listener. With a listener it is logged a second time,
        // and responses are passed as null.
        Log.e("onError(): " + error);
        if (mListener != null) {
            Log.e("onError(): " + error);
            mListener.onError(this, null, error);
        }
    }

    public void setBatteryLevel(int level) {
        mBatteryLevel = level;
    }

    public void setDeviceName(String name) {
        mDeviceName = name;
    }

    public void setDeviceVersion(String version) {
        mDeviceVersion = version;
    }

    public void setSerialNumber(String serial) {
        mSerialNumber = serial;
    }

    public boolean start(OnCardReaderListener l) {
        // The listener is stored before the thread starts, so early callbacks can reach it. It
        // stays set even if starting fails.
        mListener = l;
        boolean ret = startReaderThread();
        if (ret) {
            mReaderState = ReaderState.STATE_STARTED;
        }
        return ret;
    }

    public boolean stop() {
        // The listener is cleared before stopping, so no callbacks arrive during or after the
        // stop.
        mListener = null;
        boolean ret = stopReaderThread();
        if (ret) {
            mReaderState = ReaderState.STATE_STOPPED;
        }
        return ret;
    }

    /**
     * Implemented by subclasses to start and stop the reader thread.
     */

    public abstract boolean startReaderThread();

    public abstract boolean stopReaderThread();
}
