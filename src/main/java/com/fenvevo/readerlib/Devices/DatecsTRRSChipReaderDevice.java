/*
 * Runs a TRRS chip reader that reads card data and updates its firmware, using one worker thread
 * fed by a blocking queue. readCard and updateFirmware queue commands only while isReady holds.
 * The worker probes the reader and reports onReady; then, for each card read or firmware update,
 * it obtains its own object from t.s, works with it and reports card info or firmware progress to
 * the listener. Two flags cross threads. mIsReaderStopping is set by stopReaderThread and read by
 * the worker when card info arrives, and mStopFirmwareUpdate is set through stopFirmwareUpdate and
 * checked in each progress callback.
 */
package com.fenvevo.readerlib.Devices;

import android.content.Context;
import android.os.SystemClock;

import com.fenvevo.android.logging.Log;
import com.fenvevo.readerlib.CardReaderManager;
import com.fenvevo.readerlib.model.ChipSigReaderError;
import com.fenvevo.readerlib.model.ReaderCommandType;
import com.fenvevo.readerlib.model.UpdateDatecsFirmwareInfo;

import f.t.t;

import g.b.a.a;
import g.b.a.b;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.LinkedBlockingQueue;

public class DatecsTRRSChipReaderDevice extends AbstractDatecsReaderDevice {
    public LinkedBlockingQueue<DatecsTRRSChipReaderDevice.ReaderCommand> mMessageQueue = null;
    public TRRSReaderThread mReaderThread = null;
    /**
     * Set on every stop request and cleared when the reader thread is started again.
     */
    public boolean mIsReaderStopping;

    public DatecsTRRSChipReaderDevice(CardReaderManager owner) {
        super(owner, DeviceId.ID_DATECS_CHIP);
    }

    @Override
    public void disconnect() {}

    /**
     * mIsReaderStopping is cleared before the new worker exists, so a stop from an earlier run
     * does not turn this run's first card read into error 2.
     */
    @Override
    public boolean startReaderThread() {
        if ((mReaderThread != null) && (mReaderThread.isAlive())) {
            return false;
        }

        if (!mAudioPlugStateManager.isTrrsConnected()) {
            return false;
        }

        mIsReaderStopping = false;
        mMessageQueue = new LinkedBlockingQueue<>();
        mReaderThread = new TRRSReaderThread(getContext(), mMessageQueue, this, mListener);
        mReaderThread.start();

        return true;
    }

    /**
     * The stopping flag is raised before StopReader is queued, so a card read already under way
     * sees it and reports ChipSigReaderError(2) instead of delivering its result. A true return
     * only means a worker reference was held.
     */
    @Override
    public boolean stopReaderThread() {
        this.mIsReaderStopping = true;

        boolean stopSuccessful = false;

        if (mReaderThread != null) {
            mMessageQueue.offer(new ReaderCommand(ReaderCommandType.StopReader));
            mReaderThread = null;
            stopSuccessful = true;
        }

        return stopSuccessful;
    }

    @Override
    public boolean isReady() {
        return (mAudioPlugStateManager.isTrrsConnected() &&
                (mReaderState == ReaderState.STATE_STARTED));
    }

    /**
     * Returns true even when not ready, since that case only reports ChipSigReaderError(1) via
     * onCardReaderError; false means put was interrupted.
     */
    private boolean sendReaderCommand(ReaderCommand command) {
        new StringBuilder().append("sendReaderCommand() called with: command = [").append(command).append("]");

        boolean returnValue = true;

        try {
            if (isReady()) {
                mMessageQueue.put(command);
            } else {
                onCardReaderError(new ChipSigReaderError(1));
            }
        } catch (InterruptedException e) {
            returnValue = false;
        }

        return returnValue;
    }

    public boolean readCard() {
        return sendReaderCommand(new ReaderCommand(ReaderCommandType.GetCardInfo));
    }

    /**
     * Runs on the caller's thread, not the worker. The stream goes straight to a.k, and its result
     * is what updateFirmware later queues.
     */
    public a.f_2 getFirmwareFileInformation(InputStream is)
            throws IOException {
        return a.k(is);
    }

    public boolean updateFirmware(a.f_2 firmwareInformation) {
        return sendReaderCommand(new ReaderCommand(
                ReaderCommandType.UpdateFirmware, firmwareInformation));
    }

    /**
     * Only reaches a worker the device still references; once stopReaderThread has cleared
     * mReaderThread, this call does nothing.
     */
    public void stopFirmwareUpdate() {
        if (mReaderThread != null) {
            mReaderThread.stopFirmwareUpdate();
        }
    }

    /**
     * An inner class, so it reads the outer device's mIsReaderStopping directly while keeping its
     * own queue and device references.
     */
    public class TRRSReaderThread extends BaseReaderThread {
        public static final int POLL_INTERVAL_DEVICE_READY_MS = 250;
        public static final int TIMEOUT_DEVICE_READY_MS = 2500;
        /**
         * Written by the caller's thread through stopFirmwareUpdate and read in the progress
         * callback. It is reset only after an update during which it was seen set. A stop
         * requested while no update is running therefore stays set and makes the next update's
         * first callback return true.
         */
        public boolean mStopFirmwareUpdate;
        public DatecsTRRSChipReaderDevice mDevice;
        public LinkedBlockingQueue<ReaderCommand> mMessageQueue;
        public Context mContext;

        public TRRSReaderThread(Context context, LinkedBlockingQueue<ReaderCommand> messageQueue,
                         DatecsTRRSChipReaderDevice device, OnCardReaderListener cardReaderListener) {
            super(cardReaderListener);
            this.mContext = context;
            this.mMessageQueue = messageQueue;
            this.mDevice = device;
        }

        /**
         * With a 2500 ms deadline and 250 ms sleeps, probes that fail quickly give the first
         * attempt plus about ten retries before the method returns false.
         */
        private boolean waitForDeviceReady() {
            long endTime = System.currentTimeMillis() + TIMEOUT_DEVICE_READY_MS;

            boolean deviceReady = isAudioReaderDeviceConnected();

            while ((!deviceReady) && (System.currentTimeMillis() <= endTime)) {
                SystemClock.sleep(POLL_INTERVAL_DEVICE_READY_MS);

                deviceReady = isAudioReaderDeviceConnected();
            }

            return deviceReady;
        }

        /**
         * True only when t.s and n both finish without throwing. Any object obtained gets m and
         * then c in finally, and a failure in m is logged without changing the result.
         */
        private boolean isAudioReaderDeviceConnected() {
            a reader = null;
            boolean deviceReady = false;

            try {
                reader = t.s(mContext);
                reader.n();

                deviceReady = true;
            } catch (Exception e) {
                Log.e("Exception during getting the reader or powerOn(): ", e);
            } finally {
                if (reader != null) {
                    try {
                        reader.m();
                    } catch (Exception e) {
                        Log.e("Exception during powerOff(): ", e);
                    }
                    reader.c();
                }
            }

            return deviceReady;
        }

        /**
         * The listener gets the card info only when it is non-null and no stop was requested;
         * otherwise, including when the listener is null, error 2 is sent. m runs only on the
         * success path, while c always runs in finally. A b exception maps to its f value; other
         * exceptions map to 2 while stopping and to 1 otherwise.
         */
        private void sendGetCardInfo() {
            a reader = null;

            try {
                reader = t.s(mContext);
                reader.n();

                DatecsTRRSChipReaderCardInfo cardInfo =
                        new DatecsTRRSChipReaderCardInfo(reader.i());

                if ((mCardReaderListener != null) && (!mIsReaderStopping)) {
                    mCardReaderListener.onReadComplete(mDevice, cardInfo);
                } else {
                    Log.w("Card info got back when already stopping");
                    sendError(mDevice, new ChipSigReaderError(2));
                }

                reader.m();
            } catch (b e) {
                Log.e("AudioReaderException " + e);
                sendError(mDevice, new ChipSigReaderError(e.f));
            } catch (Exception e) {
                Log.e("Exception " + e);
                if (mIsReaderStopping) {
                    Log.w("Reader already stopping");
                    sendError(mDevice, new ChipSigReaderError(2));
                } else {
                    sendError(mDevice, new ChipSigReaderError(1));
                }
            } finally {
                if (reader != null) {
                    reader.c();
                }
            }
        }

        /**
         * Each onDataSend call forwards its counts to the listener as UpdateDatecsFirmwareInfo
         * progress. After v returns, a raised stop flag yields a final 0/0 report and clears the
         * flag. Otherwise both counts in the final report are the length of the information's e
         * array, for example 4096/4096. Errors map as in sendGetCardInfo, except that no stopping
         * check applies.
         */
        private void sendUpdateFirmware(a.f_2 firmwareInformation) {
            a reader = null;

            try {
                reader = t.s(mContext);
                reader.n();

                reader.v(firmwareInformation, new a.j_2() {

                    @Override
                    public boolean onDataSend(int bytesSent, int totalBytesToSend) {
                        if (mCardReaderListener != null) {
                            mCardReaderListener.onUpdateFirmwareInfo(
                                    mDevice, new UpdateDatecsFirmwareInfo(bytesSent, totalBytesToSend));
                        }

                        new StringBuilder().append("bytesSent/totalBytes: ").append(bytesSent).append("/").append(totalBytesToSend);
                        new StringBuilder().append(" mStopFirmwareUpdate: ").append(mStopFirmwareUpdate);

                        if (mStopFirmwareUpdate) {
                            return true;    // this should stop the update
                        }

                        return false;
                    }
                });

                if (mStopFirmwareUpdate) {
                    mStopFirmwareUpdate = false;

                    if (mCardReaderListener != null) {
                        mCardReaderListener.onUpdateFirmwareInfo(mDevice,
                                new UpdateDatecsFirmwareInfo(0, 0));
                    }
                } else {
                    if (mCardReaderListener != null) {
                        mCardReaderListener.onUpdateFirmwareInfo(mDevice,
                                new UpdateDatecsFirmwareInfo(firmwareInformation.e.length,
                                        firmwareInformation.e.length));
                    }
                }

                reader.m();
            } catch (b e) {
                Log.e("AudioReaderException thrown during update: ", e);
                sendError(mDevice, new ChipSigReaderError(e.f));
            } catch (Exception e) {
                sendError(mDevice, new ChipSigReaderError(1));
                Log.e("Exception thrown during update: ", e);
            } finally {
                if (reader != null) {
                    reader.c();
                }
            }
        }

        public boolean isStopFirmwareUpdate() {
            return mStopFirmwareUpdate;
        }

        public void stopFirmwareUpdate() {
            mStopFirmwareUpdate = true;
        }

        /**
         * Listener order: onStarted, then either onReady followed by command handling or error
         * code 1 when the probe fails, then onStopped in both cases.
         */
        @Override
        public void run() {
            if (mCardReaderListener != null) {
                mCardReaderListener.onStarted(mDevice);
            }

            if (waitForDeviceReady()) {
                if (mCardReaderListener != null) {
                    mCardReaderListener.onReady(mDevice);
                }

                boolean cont = true;

                while (cont) {
                    try {
                        // Blocks with no timeout. Only a StopReader command ends the loop, and a
                        // failing handler is reported with code 1 while the loop carries on.
                        ReaderCommand command = mMessageQueue.take();

                        new StringBuilder().append("Sending ").append(command.getType().name());

                        switch (command.getType()) {
                            case GetCardInfo:
                                sendGetCardInfo();
                                break;

                            case UpdateFirmware:
                                sendUpdateFirmware(command.getFirmwareInformation());
                                break;

                            case StopReader:
                                cont = false;
                        }
                    } catch (Exception e) {
                        sendError(mDevice, new ChipSigReaderError(1));
                    }
                }
            } else {
                sendError(mDevice, new ChipSigReaderError(1));
            }

            if (mCardReaderListener != null) {
                mCardReaderListener.onStopped(mDevice);
            }
        }

    }

    /**
     * Pairs a command type with optional firmware information; only UpdateFirmware commands set
     * it, and the others leave it null.
     */
    public static class ReaderCommand {
        public final ReaderCommandType mType;
        public final a.f_2 mFirmwareInformation;

        /**
         * Command without payload
         */
        public ReaderCommand(ReaderCommandType type) {
            mType = type;
            mFirmwareInformation = null;
        }

        /**
         * Command with payload
         */
        public ReaderCommand(ReaderCommandType type, a.f_2 firmwareInformation) {
            mType = type;
            mFirmwareInformation = firmwareInformation;
        }

        public ReaderCommandType getType() {
            return mType;
        }

        public a.f_2 getFirmwareInformation() {
            return mFirmwareInformation;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("ReaderCommand{");
            sb.append("mType=").append(mType);
            sb.append(", mFirmwareInformation=").append(mFirmwareInformation);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Reads straight through to the object from reader.i on every getter call, holding no copies
     * of its fields.
     */
    public static class DatecsTRRSChipReaderCardInfo implements CardInfo {
        public static final int ELV_CARD_NUMBER_LENGTH = 19;

        public a.e mCardInfo;

        public DatecsTRRSChipReaderCardInfo(a.e cardInfo) {
            mCardInfo = cardInfo;
        }

        public String getCard() {
            return mCardInfo.b;
        }

        public byte[] getData() {
            return mCardInfo.e;
        }

        public String getHolder() {
            return mCardInfo.a;
        }

        public int getMonth() {
            return mCardInfo.c;
        }

        public int getYear() {
            return mCardInfo.d;
        }

        @Override
        public boolean isELV() {
            // Decided by length alone: a 19-character card value gives true, and a 16-character
            // one gives false.
            return (getCard().length() == ELV_CARD_NUMBER_LENGTH);
        }

        @Override
        public boolean isEncrypted() {
            return true;
        }
    }
}
