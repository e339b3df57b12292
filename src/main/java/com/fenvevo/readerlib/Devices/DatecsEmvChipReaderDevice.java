/*
 * Runs an EMV chip reader through one worker thread fed by a blocking queue of commands. The
 * public request methods wrap a command type and an optional list of strings in a ReaderCommand,
 * and queue it only while isReady holds. The worker probes the reader, reports onReady, then takes
 * commands one at a time, calls the audio reader wrapper and passes the results to the listener.
 * An error reported by the worker empties the queue and requests a stop, and each run of the
 * worker ends with onStopped.
 */
package com.fenvevo.readerlib.Devices;

import android.content.Context;
import android.os.SystemClock;

import com.fenvevo.android.logging.Log;
import com.fenvevo.readerlib.CardReaderManager;
import com.fenvevo.readerlib.model.ChipSigReaderError;
import com.fenvevo.readerlib.model.ReaderCommandType;
import com.fenvevo.readerlib.model.ReaderError;
import com.fenvevo.readerlib.model.ReaderResponse;
import com.fenvevo.readerlib.utils.HexUtils;

import f.t.t;

import g.b.a.a;
import g.b.a.b;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class DatecsEmvChipReaderDevice extends AbstractDatecsReaderDevice {

    /**
     * Replaced by each successful startReaderThread and handed to that worker, so requests go to
     * the queue of the most recently started thread.
     */
    public LinkedBlockingQueue<DatecsEmvChipReaderDevice.TRRSReaderThread.ReaderCommand> mMessageQueue = null;
    public TRRSReaderThread mReaderThread = null;

    public DatecsEmvChipReaderDevice(CardReaderManager owner) {
        super(owner, DeviceId.ID_DATECS_EMV);
    }

    @Override
    public void disconnect() {

    }

    /**
     * Refuses to start while a worker is still alive or while the TRRS plug is not reported
     * connected. Otherwise it creates a fresh queue and thread, so commands left in an old queue
     * are never seen by the new worker.
     */
    @Override
    public boolean startReaderThread() {
        if ((mReaderThread != null) && (mReaderThread.isAlive())) {
            return false;
        }

        if (!mAudioPlugStateManager.isTrrsConnected()) {
            return false;
        }

        this.mMessageQueue = new LinkedBlockingQueue<>();
        this.mReaderThread = new TRRSReaderThread(getContext(), mMessageQueue, this, mListener);
        mReaderThread.start();

        return true;
    }

    @Override
    public boolean stopReaderThread() {
        boolean stopSuccessful = false;

        // The StopReader command is queued directly for the known worker, whatever isReady()
        // says; the thread reference is then cleared, and true only means a thread was known.
        if (mReaderThread != null) {
            mMessageQueue.offer(new DatecsEmvChipReaderDevice.TRRSReaderThread.ReaderCommand(
                    ReaderCommandType.StopReader));
            mReaderThread = null;
            stopSuccessful = true;
        }

        return stopSuccessful;
    }

    /**
     * Both conditions must hold: the plug check, and mReaderState equal to STATE_STARTED, which
     * this class reads but never sets.
     */
    @Override
    public boolean isReady() {
        return (mAudioPlugStateManager.isTrrsConnected() &&
                (mReaderState == ReaderState.STATE_STARTED));
    }

    /**
     * Returns true even when the reader is not ready, because that case only reports
     * ChipSigReaderError(1) through onCardReaderError; false comes back only when put is
     * interrupted. The queue has no capacity bound, so put never has to wait for space.
     */
    private boolean sendReaderCommand(DatecsEmvChipReaderDevice.TRRSReaderThread.ReaderCommand command) {
        boolean returnValue = true;

        try {
            if (isReady()) {
                new StringBuilder().append("sendReaderCommand( ").append(command).append(" )");
                mMessageQueue.put(command);
            } else {
                onCardReaderError(new ChipSigReaderError(1));
            }
        } catch (InterruptedException e) {
            returnValue = false;
        }

        return returnValue;
    }

    public void waitForCard() {
        sendReaderCommand(new DatecsEmvChipReaderDevice.TRRSReaderThread.ReaderCommand(
                ReaderCommandType.WaitForCard));
    }

    public boolean enterProtectedMode() {
        return sendReaderCommand(new DatecsEmvChipReaderDevice.TRRSReaderThread.ReaderCommand(
                ReaderCommandType.EnterProtectedMode, null));
    }

    public boolean processMessage(List<String> payload) {
        return sendReaderCommand(new DatecsEmvChipReaderDevice.TRRSReaderThread.ReaderCommand(
                ReaderCommandType.ProcessMessage, payload));
    }

    public static class TRRSReaderThread extends BaseReaderThread {
        public static final int POLL_INTERVAL_DEVICE_READY_MS = 250;
        public static final int TIMEOUT_DEVICE_READY_MS = 2500;

        public LinkedBlockingQueue<ReaderCommand> mMessageQueue;
        public DatecsEmvChipReaderDevice mDevice;
        public Context mContext;

        public TRRSReaderThread(Context context, LinkedBlockingQueue<ReaderCommand> messageQueue,
                         DatecsEmvChipReaderDevice device, OnCardReaderListener cardReaderListener) {
            super(cardReaderListener);
            this.mContext = context;
            this.mMessageQueue = messageQueue;
            this.mDevice = device;
        }

        /**
         * The 2500 ms deadline is fixed before the first probe. When a probe obtains an object
         * from t.s, its finally block sleeps 2500 ms, so by the first loop check the deadline is
         * reached or passed. The 250 ms retries therefore apply mainly when a probe fails before
         * t.s returns.
         */
        private boolean waitForDeviceReady() {
            boolean deviceReady = false;
            long endTime = System.currentTimeMillis() + TIMEOUT_DEVICE_READY_MS;

            deviceReady = isAudioReaderDeviceConnected();

            while ((!deviceReady) && (System.currentTimeMillis() <= endTime)) {
                SystemClock.sleep(POLL_INTERVAL_DEVICE_READY_MS);

                deviceReady = isAudioReaderDeviceConnected();
            }

            return deviceReady;
        }

        /**
         * True only when t.s and n both complete without throwing. Any object obtained then has m
         * and c called on it in finally, and an exception from m is logged without changing the
         * result.
         */
        private boolean isAudioReaderDeviceConnected() {
            boolean deviceReady = false;

            a reader = null;

            try {
                reader = t.s(mContext);
                reader.n();

                deviceReady = true;
            } catch (Exception e) {
                Log.e("Exception during powerOn()", e);
            } finally {
                if (reader != null) {
                    try {
                        reader.m();
                    } catch (Exception e) {
                        Log.e("Exception during powerOff()", e);
                    }
                    reader.c();
                    SystemClock.sleep(TIMEOUT_DEVICE_READY_MS);
                }
            }

            return deviceReady;
        }

        /**
         * Power-on and entering protected mode are each skipped when the wrapper reports them
         * already done; in the second case only a warning is logged and the listener is not
         * called. A b exception maps to ChipSigReaderError with its f value and an IOException to
         * code 1, while other exceptions reach the catch in run.
         */
        private void sendEnterProtectedMode() {
            try {
                if (!mDevice.getAudioReaderWrapper().isPoweredOn()) {
                    mDevice.getAudioReaderWrapper().powerOn();
                } else {
                    Log.w("audioReader is already in powered on");
                }

                if (!mDevice.getAudioReaderWrapper().isProtectedMode()) {
                    byte response[] = mDevice.getAudioReaderWrapper().enterProtectedMode();

                    new StringBuilder().append("result: ").append(HexUtils.bsToString(response, true));

                    if (mCardReaderListener != null) {
                        mCardReaderListener.onEnteredProtectedMode(mDevice, new ReaderResponse(response));
                    }

                } else {
                    Log.w("AudioReader is already in protected mode");
                }
            } catch (b e) {
                sendError(mDevice, new ChipSigReaderError(e.f));
            } catch (IOException e) {
                sendError(mDevice, new ChipSigReaderError(1));
            }
        }

        /**
         * Has no catch of its own, so any exception from processMessages reaches run's catch and
         * becomes ChipSigReaderError(1).
         */
        private void sendProcessMessages(ReaderCommand command) {
            List<ReaderResponse> readerResponseList =
                    mDevice.getAudioReaderWrapper().processMessages(command.getPayLoad());

            new StringBuilder().append("result: ").append(readerResponseList);

            if (mCardReaderListener != null) {
                mCardReaderListener.onProcessedMessage(mDevice, readerResponseList);
            }
        }

        /**
         * Errors follow the same mapping as in sendEnterProtectedMode, but each one is also logged
         * before sendError is called.
         */
        private void sendWaitForCard(DatecsEmvChipReaderDevice.TRRSReaderThread.ReaderCommand command) {
            try {
                a.d_2 response =
                        mDevice.getAudioReaderWrapper().waitForCardAndEMVReset(
                                100);

                new StringBuilder().append("sendWaitForCard.response.result: ").append(response.a_4);

                if (mCardReaderListener != null) {
                    mCardReaderListener.onWaitingForCardResultDatecs(mDevice, response.a_4);
                }
            } catch (b e) {
                Log.e("AudioReaderException: ", e);
                sendError(mDevice, new ChipSigReaderError(e.f));

            } catch (IOException e) {
                Log.e("IOException: ", e);
                sendError(mDevice, new ChipSigReaderError(1));
            }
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
                        // take blocks with no timeout, so only a StopReader command ends the loop;
                        // a failure in a handler is caught below and does not end the loop by
                        // itself.
                        DatecsEmvChipReaderDevice.TRRSReaderThread.ReaderCommand command = mMessageQueue.take();

                        new StringBuilder().append("Sending ").append(command.getType().name());

                        switch (command.getType()) {
                            case EnterProtectedMode:
                                sendEnterProtectedMode();
                                break;

                            case ProcessMessage:
                                sendProcessMessages(command);
                                break;


                            case WaitForCard:
                                sendWaitForCard(command);
                                break;

                            // cont is cleared before powerOff and close, so the loop still ends if
                            // either of them throws and the catch reports an error.
                            case StopReader:
                                cont = false;
                                mDevice.getAudioReaderWrapper().powerOff();
                                mDevice.getAudioReaderWrapper().close();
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

        /**
         * Pairs a command type with an optional string list in final fields. The one-argument
         * constructor leaves the list null, and only ProcessMessage commands carry a list.
         */
        public static class ReaderCommand {
            public final ReaderCommandType mType;
            public final List<String> mPayLoad;

            public ReaderCommand(ReaderCommandType type) {
                mType = type;
                mPayLoad = null;

            }

            public ReaderCommand(ReaderCommandType type, List<String> payload) {
                mType = type;
                mPayLoad = payload;
            }

            public ReaderCommandType getType() {
                return mType;
            }

            public List<String> getPayLoad() {
                return mPayLoad;
            }

            @Override
            public String toString() {
                return "ReaderCommand{" +
                        "mPayLoad=" + (mPayLoad) +
                        ", mType=" + mType +

                        '}';
            }


        }

        /**
         * Order matters: pending commands are cleared first, and then stopReaderThread offers
         * StopReader, so the loop exits on its next take. Clearing after the offer would discard
         * the stop request. If the device has already dropped its thread reference, nothing is
         * offered.
         */
        @Override
        public void sendError(CardReaderDevice device, ReaderError readerError, List<ReaderResponse> responses) {

            mMessageQueue.clear();

            mDevice.stopReaderThread();

            super.sendError(device, readerError, responses);
        }

    }

}
