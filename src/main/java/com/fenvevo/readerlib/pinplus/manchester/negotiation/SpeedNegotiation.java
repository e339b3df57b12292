/*
 * Negotiates the fastest usable link speeds with a PIN+ reader through a state machine that
 * reports its progress to a Callback. After newNegotiatedPinPlusReaderDevice starts it from IDLE,
 * each command sent to the device waits for onResponse or onError to be called with the result,
 * and the current State decides the next command. The receive divider is stepped down and the
 * phone-side transmit divider is then stepped down, each followed by a series of echo tests;
 * device info is fetched before and after. Every command queues an info snapshot that
 * onReaderQualityIndicatorEvent pairs with the next quality event, first in, first out. All
 * Callback methods are posted to the main looper.
 */
package com.fenvevo.readerlib.pinplus.manchester.negotiation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenvevo.android.logging.Log;
import com.fenvevo.readerlib.Devices.PinPlusReaderDevice;
import com.fenvevo.readerlib.model.CommandWithTimeout;
import com.fenvevo.readerlib.model.ReaderParameters;
import com.fenvevo.readerlib.model.ReaderResponse;
import com.fenvevo.readerlib.pinplus.PinPlusAdapter;
import com.fenvevo.readerlib.pinplus.ReaderQualityIndicatorEvent;
import com.fenvevo.readerlib.pinplus.manchester.negotiation.model.NegotiationParameters;
import com.fenvevo.readerlib.pinplus.manchester.negotiation.model.SpeedNegotiationInfo;
import com.fenvevo.readerlib.pinplus.model.PinPlusDeviceInfo;
import com.fenvevo.readerlib.pinplus.model.PinPlusParseErrorException;
import com.fenvevo.readerlib.utils.HexUtils;

import de.lanrivel.sumup.pinplus.manchesterlib.NativeManchesterWrapper;

import java.io.IOException;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeedNegotiation {

    /**
     * Timeout in milliseconds attached to every CommandWithTimeout that this class sends.
     */
    public final static int TIMEOUT_MS = 30000;

    /**
     * Echo test payloads start at 16 bytes and double on each successful response until they reach
     * 1024 (16, 32, ..., 1024).
     */
    public final static int RX_TEST_PAYLOAD_LENGTH_MIN = 16;
    public final static int RX_TEST_PAYLOAD_LENGTH_MAX = 16 * 64;

    public final static int TX_TEST_PAYLOAD_LENGTH_MIN = 16;
    public final static int TX_TEST_PAYLOAD_LENGTH_MAX = 16 * 64;

    /**
     * The count of extra test rounds after the first, so up to three rounds run at a divider
     * before the next phase starts.
     */
    public final static int RX_TEST_MAX_REPEATS = 2;
    public final static int TX_TEST_MAX_REPEATS = 2;

    public enum Error {
        RX_TOO_LOW,
        RX_TOO_LARGE,
        TX_TOO_LOW,
        TX_TOO_LARGE,
        FETCH_DEVICE_INFO
    }

    /**
     * Handler on the main looper that delivers every Callback call, so callbacks run on the main
     * thread after the method that posted them has returned.
     */
    public final static Handler MAIN_THREAD = new Handler(Looper.getMainLooper());

    public enum State {
        IDLE,
        RESET_COMM_PARAMS,
        FETCH_DEVICE_INFO_INITIAL,
        RX,
        RX_TEST,
        TX,
        TX_TEST,
        FETCH_DEVICE_INFO_FINAL,
    }

    public interface Callback {
        void onStateChange(PinPlusReaderDevice deviceThatSentThisEvent, SpeedNegotiationInfo info, State state);
        void onProcessedMessage(PinPlusReaderDevice deviceThatSentThisEvent, SpeedNegotiationInfo info, ReaderQualityIndicatorEvent event);
        void onError(PinPlusReaderDevice deviceThatSentThisEvent, SpeedNegotiationInfo info, Error error);
        void onAborted(PinPlusReaderDevice deviceThatSentThisEvent, SpeedNegotiationInfo info);
    }

    /**
     * Field summary: mRx* hold the reader-side receive divider and its test progress, and mTx*
     * hold the phone-side transmit divider applied to mManchesterWrapper. mState, the dividers,
     * the device and the device info are volatile because posted runnables and the bus subscriber
     * read them on the main thread.
     */
    public final Context mContext;
    public volatile State mState;
    public volatile int mRxDivider;
    public int mRxPayloadLength;
    public int mRxTestRepeats;
    public volatile int mTxDivider;
    /**
     * Set to false by startTx and to true once TX has stepped its divider down at least once;
     * onResponse uses it in the TX exit check.
     */
    public boolean mTxDividerWasDecreased;
    public int mTxPayloadLength;
    public int mTxTestRepeats;
    public volatile int mSampleRate;
    public Callback mCallback;
    public volatile PinPlusReaderDevice mDevice;
    public final EventBus mBus;
    public NativeManchesterWrapper mManchesterWrapper;
    public volatile PinPlusDeviceInfo mPinPlusDeviceInfo;
    public volatile ReaderParameters mParameters;
    /**
     * Holds one snapshot per command sent, in send order. onReaderQualityIndicatorEvent removes
     * the oldest one for each event, so a quality event is always matched to the oldest unanswered
     * command.
     */
    public final Queue<SpeedNegotiationInfo> mInfoQueue = new ConcurrentLinkedQueue<>();
    public NegotiationParameters mNegotiationParameters;

    /**
     * Registers with the bus immediately, so quality events reach this instance from construction
     * on. The sample rate is read once here and used for every frequency calculation afterwards.
     */
    public SpeedNegotiation(Context context, EventBus bus) {
        mContext = context;
        mState = State.IDLE;
        mSampleRate = ManchesterUtil.getDeviceSampleRate();
        mBus = bus;
        bus.register(this);
    }

    public static byte[] createDeviceInfoCommand() {
        return PinPlusAdapter.getCommandGetDeviceInfo();
    }

    /**
     * Fills a new buffer of payloadLength random bytes, so each echo carries fresh data.
     * PinPlusAdapter builds the command as a hex string, which is then converted back into bytes.
     */
    public static byte[] createEchoCommandWithPayloadLength(int payloadLength) {
        byte[] echoData = new byte[payloadLength];
        Random random = new Random();
        random.nextBytes(echoData);
        return HexUtils.stringToBytes(PinPlusAdapter.createEchoCommand(echoData, payloadLength));
    }

    /**
     * Builds a snapshot of the current dividers and the frequencies derived from them, together
     * with the parameters and device info. It is called before each send so that the queued info
     * records the values used for that command.
     */
    private SpeedNegotiationInfo getCurrentSpeedNegotationInfo() {
        return new SpeedNegotiationInfo(
                30,
                mRxDivider,
                mTxDivider,
                ManchesterUtil.calcFrequencyHz(mSampleRate, mRxDivider),
                ManchesterUtil.calcFrequencyHz(mSampleRate, mTxDivider),
                mParameters,
                mPinPlusDeviceInfo);
    }

    /**
     * Starts a negotiation run. It empties the info queue and sets both dividers to their
     * configured starting values. It applies the transmit divider to the native wrapper and then
     * sends the first set-communication-parameters command at the starting receive divider. The
     * state stays RESET_COMM_PARAMS until onResponse or onError moves it on.
     */
    private void resetCommParams() {
        mInfoQueue.clear();
        mState = State.RESET_COMM_PARAMS;
        mRxDivider = mNegotiationParameters.getReaderDividerStart();
        mRxPayloadLength = RX_TEST_PAYLOAD_LENGTH_MIN;
        mRxTestRepeats = 0;
        mTxDivider = mNegotiationParameters.getPhoneDividerStart();
        mTxPayloadLength = TX_TEST_PAYLOAD_LENGTH_MIN;
        mTxTestRepeats = 0;
        mManchesterWrapper.setSampleRateDivider(mTxDivider);
        final SpeedNegotiationInfo info = getCurrentSpeedNegotationInfo();
        String.format("RESET_COMM_PARAMS:" + "SEND with params %s",
                info);
        MAIN_THREAD.post(new Runnable() {
            @Override
            public void run() {
                // mState is read when this runnable runs, not when it is posted, so the callback
                // reports whatever state the machine has reached by then.
                mCallback.onStateChange(mDevice, info, mState);
            }
        });
        rx(mRxDivider);
    }

    /**
     * Sends a set-communication-parameters command that asks the reader to use the frequency for
     * the given divider. RX and RX_TEST both use it, and the test phase begins with one such
     * command before any echo is sent.
     */
    private void rx(int divider) {
        if (mState == State.RX) {
            String.format("%s:" + "SEND divider %d",
                    mState, divider);
        } else if (mState == State.RX_TEST) {
            String.format("%s:" + "SEND round: %d payloadLength %d divider %d ",
                    mState, mRxTestRepeats, mRxPayloadLength, divider);
        }
        // Converts the frequency to milli-hertz and truncates it to an int. For example, 1234.5678
        // Hz becomes 1234567.
        final int divFreqInMilliHz = (int) (ManchesterUtil.calcFrequencyHz(mSampleRate, divider) * 1000.0);
        final SpeedNegotiationInfo info = getCurrentSpeedNegotationInfo();
        mInfoQueue.add(info);
        mDevice.processMessage(
                new CommandWithTimeout(
                        ManchesterUtil.createSetComParametersCommand(30,
                                divFreqInMilliHz), TIMEOUT_MS));
    }

    /**
     * Sends a random echo of the given length at the current receive divider. Success or failure
     * comes back through onResponse or onError in state RX_TEST.
     */
    private void rxTest(int payloadLength) {
        String.format("RX_TEST:" + "SEND round: %d payloadLength %d divider %d ",
                mRxTestRepeats, payloadLength, mRxDivider);
        final int echoLength = payloadLength;
        final SpeedNegotiationInfo info = getCurrentSpeedNegotationInfo();
        mInfoQueue.add(info);
        mDevice.processMessage(
                new CommandWithTimeout(
                        createEchoCommandWithPayloadLength(echoLength), TIMEOUT_MS));
    }

    /**
     * Posts onError with a snapshot taken now. Callers set mState to IDLE before calling it, so
     * the run has already ended when the callback fires.
     */
    private void sendError(final Error error) {
        final SpeedNegotiationInfo info = getCurrentSpeedNegotationInfo();
        String.format("Negotiation failed for device %s with info %s and Error %s",
                mDevice, info, error);
        MAIN_THREAD.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onError(mDevice, info, error);
            }
        });
    }

    /**
     * Moves to the given info-fetch state, reports it, and sends the get-device-info command. It
     * is used both for the initial fetch and the final fetch, and onResponse tells them apart by
     * state.
     */
    private void startDeviceInfo(final State state) {
        mState = state;
        final SpeedNegotiationInfo info = getCurrentSpeedNegotationInfo();
        MAIN_THREAD.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onStateChange(mDevice, info, state);
            }
        });
        String.format("%s:" + "SEND INFO: %s", state, info);
        mInfoQueue.add(info);
        mDevice.processMessage(new CommandWithTimeout(createDeviceInfoCommand(), TIMEOUT_MS));
    }

    /**
     * Validates the divider, and ends the run with an error if it is out of range. Otherwise it
     * enters RX at that divider and sends the first set-parameters command.
     */
    private void startRx(int divider) {
        if (!validateRxWithCallback(divider)) {
            return;
        }
        mState = State.RX;
        mRxDivider = divider;
        final SpeedNegotiationInfo info = getCurrentSpeedNegotationInfo();
        MAIN_THREAD.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onStateChange(mDevice, info, mState);
            }
        });
        rx(mRxDivider);
    }

    /**
     * Restarts the receive test series at payload 16 and round 0 for the given divider. The state
     * change is reported only when the machine was not already in RX_TEST, so raising the divider
     * after a test failure does not report RX_TEST again.
     */
    private void startRxTest(int divider) {
        if (!validateRxWithCallback(divider)) {
            return;
        }
        mRxPayloadLength = RX_TEST_PAYLOAD_LENGTH_MIN;
        mRxTestRepeats = 0;
        if (mState != State.RX_TEST) {
            final SpeedNegotiationInfo info = getCurrentSpeedNegotationInfo();
            MAIN_THREAD.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onStateChange(mDevice, info, State.RX_TEST);
                }
            });
        }
        mState = State.RX_TEST;
        rx(divider);
    }

    /**
     * Enters TX at the given divider after validating it. It clears mTxDividerWasDecreased and
     * then sends the first transmit probe.
     */
    private void startTx(int divider) {
        if (!validateTxWithCallback(divider)) {
            return;
        }
        mTxDividerWasDecreased = false;
        mState = State.TX;
        mTxDivider = divider;
        final SpeedNegotiationInfo info = getCurrentSpeedNegotationInfo();
        MAIN_THREAD.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onStateChange(mDevice, info, State.TX);
            }
        });
        tx(mTxDivider);
    }

    /**
     * Same reset of the payload size and round count as startRxTest, applied to the transmit test
     * series.
     */
    private void startTxTest(int divider) {
        if (!validateTxWithCallback(divider)) {
            return;
        }
        mTxPayloadLength = TX_TEST_PAYLOAD_LENGTH_MIN;
        mTxTestRepeats = 0;
        if (mState != State.TX_TEST) {
            final SpeedNegotiationInfo info = getCurrentSpeedNegotationInfo();
            MAIN_THREAD.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onStateChange(mDevice, info, State.TX_TEST);
                }
            });
        }
        mState = State.TX_TEST;
        tx(divider);
    }

    /**
     * Applies the divider to the native wrapper before sending, so the phone encodes this command
     * at the new rate. TX probes use a fixed 8-byte random echo, while TX_TEST echoes come from
     * txTest.
     */
    private void tx(int divider) {
        if (mState == State.TX) {
            String.format("%s:" + "SEND divider %d",
                    mState, divider);
        } else if (mState == State.TX_TEST) {

            String.format("%s:" + "SEND round: %d payloadLength %d divider %d ",
                    mState, mTxTestRepeats, mTxPayloadLength, divider);
        }
        mManchesterWrapper.setSampleRateDivider(divider);
        final SpeedNegotiationInfo info = getCurrentSpeedNegotationInfo();
        mInfoQueue.add(info);
        mDevice.processMessage(
                new CommandWithTimeout(SpeedNegotiation.createEchoCommandWithPayloadLength(8), TIMEOUT_MS));
    }

    /**
     * Sends an echo of the given length without changing the wrapper divider, so it uses the
     * divider applied by the last tx call.
     */
    private void txTest(int payloadLength) {
        String.format("TX_TEST:" + "SEND round: %d payloadLength %d divider %d ",
                mTxTestRepeats, payloadLength, mTxDivider);
        final SpeedNegotiationInfo info = getCurrentSpeedNegotationInfo();
        mInfoQueue.add(info);
        mDevice.processMessage(
                new CommandWithTimeout(SpeedNegotiation.createEchoCommandWithPayloadLength(payloadLength), TIMEOUT_MS));
    }

    /**
     * Accepts receive dividers from the configured stop value up to 40 inclusive. A rejected value
     * sets IDLE and reports RX_TOO_LOW or RX_TOO_LARGE. For example, with stop 10, divider 9 gives
     * RX_TOO_LOW and divider 41 gives RX_TOO_LARGE.
     */
    private boolean validateRxWithCallback(int divider) {
        if (divider < mNegotiationParameters.getReaderDividerStop()) {
            Log.e("RX: Error. Divider too low");
            mState = State.IDLE;
            sendError(Error.RX_TOO_LOW);
            return false;
        } else if (divider > 40) {
            Log.e("RX: Error. Divider too large");
            mState = State.IDLE;
            sendError(Error.RX_TOO_LARGE);
            return false;
        }
        return true;
    }

    /**
     * Accepts transmit dividers from the configured phone stop value up to 20 inclusive, and
     * otherwise ends the run the same way with the TX errors.
     */
    private boolean validateTxWithCallback(int divider) {
        if (divider < mNegotiationParameters.getPhoneDividerStop()) {
            Log.e("TX: Error. Divider too low");
            mState = State.IDLE;
            sendError(Error.TX_TOO_LOW);
            return false;
        } else if (divider > 20) {
            Log.e("TX: Error. Divider too large");
            mState = State.IDLE;
            sendError(Error.TX_TOO_LARGE);
            return false;
        }
        return true;
    }

    /**
     * Only switches to IDLE and posts onAborted; it sends nothing to the device. Returns false
     * when no run is active. Later responses in IDLE fall into the default case of onResponse or
     * onError and are only logged.
     */
    public boolean abort() {
        if (mState == State.IDLE) {
            return false;
        }
        final SpeedNegotiationInfo info = getCurrentSpeedNegotationInfo();
        Log.e(String.format("Aborting SpeedNegotiation. Current State: %s Params: %s", mState, info));
        mState = State.IDLE;
        MAIN_THREAD.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onAborted(mDevice, info);
            }
        });
        return true;
    }

    /**
     * Starts a run. All four arguments must be non-null, and the machine must be IDLE, or an
     * exception is thrown. Device info from any earlier run is cleared, and the native wrapper
     * instance is fetched before the first command goes out.
     */
    public void newNegotiatedPinPlusReaderDevice(
            PinPlusReaderDevice device,
            ReaderParameters parameters,
            NegotiationParameters negotiationParameters,
            Callback callback) {
        if (null == callback) {
            throw new IllegalArgumentException("Callback is null");
        }
        if (null == device) {
            throw new IllegalArgumentException("CardReaderDevice is null");
        }
        if (null == parameters) {
            throw new IllegalArgumentException("ReaderParameters is null");
        }
        if (null == negotiationParameters) {
            throw new IllegalArgumentException("NegotiationParameters is null");
        }
        if (mState == State.IDLE) {
            mDevice = device;
            mCallback = callback;
            mPinPlusDeviceInfo = null;
            mParameters = parameters;
            mNegotiationParameters = negotiationParameters;
            try {
                mManchesterWrapper = NativeManchesterWrapper.getInstance();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot access NativeManchesterWrapper");
            }
            resetCommParams();
        } else {
            throw new IllegalStateException("Should be in state IDLE");
        }
    }

    /**
     * Handles a failed command according to the current state. Failures in the setup and initial
     * info states are logged and the run continues. A receive or transmit failure raises the
     * divider, which makes the link slower, and restarts the test series. Only a failed final info
     * fetch ends the run with an error.
     */
    public void onError(List<ReaderResponse> errorResponses) {
        switch (mState) {
            case RESET_COMM_PARAMS:
                Log.e(String.format("%s:" + "ERROR",
                        mState));
                startDeviceInfo(State.FETCH_DEVICE_INFO_INITIAL);
                break;
            case FETCH_DEVICE_INFO_INITIAL:
                Log.e(String.format("%s:" + "ERROR",
                        mState));
                startRx(mNegotiationParameters.getReaderDividerStart());
                break;
            case RX:
                String.format("RX:" + "ERROR divider %d", mRxDivider);
                // A failed RX probe raises the divider by 2, capped at 40, and moves straight to
                // testing. For example, a failure at divider 12 starts RX_TEST at 14.
                mRxDivider += 2;
                mRxDivider = Math.min(mRxDivider, 40);
                startRxTest(mRxDivider);
                break;
            case RX_TEST:
                String.format("RX_TEST:" + "ERROR divider %d", mRxDivider);
                // A failed test raises the divider by one and restarts at payload 16. Once the
                // value passes 40, startRxTest reports RX_TOO_LARGE and the run stops.
                startRxTest(++mRxDivider);
                break;
            case TX:
                String.format("TX:" + "ERROR divider %d", mTxDivider);
                // A failed TX probe or TX test raises the divider by one and restarts the transmit
                // tests. Above 20, validation reports TX_TOO_LARGE.
                startTxTest(++mTxDivider);
                break;
            case TX_TEST:
                String.format("TX_TEST:" + "ERROR divider %d", mTxDivider);
                startTxTest(++mTxDivider);
                break;
            case FETCH_DEVICE_INFO_FINAL:
                Log.e(String.format("%s:" + "ERROR INFO: %s",
                        mState, getCurrentSpeedNegotationInfo()));
                mState = State.IDLE;
                sendError(Error.FETCH_DEVICE_INFO);
                break;
            default:
                Log.e(String.format("State: %s", mState),
                        new IllegalStateException("Should not be in this state"));
                break;
        }
    }

    /**
     * Delivered on the main thread by EventBus, then posted again to MAIN_THREAD, so
     * onProcessedMessage runs on a later pass of the main loop. An event that arrives with no
     * queued snapshot is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReaderQualityIndicatorEvent(final ReaderQualityIndicatorEvent readerQualityIndicatorEvent) {
        final SpeedNegotiationInfo info = mInfoQueue.poll();
        final ReaderQualityIndicatorEvent event = readerQualityIndicatorEvent;
        if (info == null) {
            Log.e(String.format("onReaderQualityIndicatorEvent called but info queue is already empty. Event %s", event));
            return;
        }
        String.format("onReaderQualityIndicatorEvent remainingQueueSize: %d INFO: %s EVENT: %s",
                mInfoQueue.size(), info, event);
        MAIN_THREAD.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onProcessedMessage(mDevice, info, event);
            }
        });
    }

    /**
     * Handles a successful command according to the current state and sends the next command. This
     * is how the machine moves from setup, through the receive and transmit phases, to the final
     * info fetch.
     */
    public void onResponse(List<ReaderResponse> responses) {
        switch (mState) {
            case RESET_COMM_PARAMS:
                String.format("RESET_COMM_PARAMS:" + "RECV with params %s",
                        getCurrentSpeedNegotationInfo());
                startDeviceInfo(State.FETCH_DEVICE_INFO_INITIAL);
                break;
            case FETCH_DEVICE_INFO_INITIAL:
                String.format("%s:" + "RECV INFO: %s",
                        mState, getCurrentSpeedNegotationInfo());
                // A device info response that cannot be parsed is only logged; negotiation
                // continues with mPinPlusDeviceInfo left null.
                try {
                    mPinPlusDeviceInfo = new PinPlusDeviceInfo(responses.get(0));
                } catch (PinPlusParseErrorException e) {
                    Log.e("Error parsing PIN+ device info: " + e.getMessage());
                }
                startRx(mNegotiationParameters.getReaderDividerStart());
                break;
            case RX:
                String.format("RX:" + "RECV divider %d", mRxDivider);
                // Each successful RX probe lowers the divider by one, which raises the speed,
                // until it reaches the reader stop value, then testing starts there. For example,
                // start 20 and stop 10 gives probes at 20, 19, ..., 10. The check for 40 sends a
                // start value of 40 straight to testing.
                if (mRxDivider == mNegotiationParameters.getReaderDividerStop()
                        || mRxDivider == 40) {
                    startRxTest(mRxDivider);
                } else {

                    rx(--mRxDivider);
                }
                break;
            case RX_TEST:
                String.format("RX_TEST:" + "RECV divider %d",
                        mRxDivider);
                // The first round sends echoes of 32 to 1024 bytes, because the set-parameters
                // response already counts as the 16-byte step. The next two rounds each send 16 to
                // 1024. Only after the third round completes does TX start.
                if (mRxPayloadLength < RX_TEST_PAYLOAD_LENGTH_MAX) {
                    mRxPayloadLength = mRxPayloadLength * 2;
                    rxTest(mRxPayloadLength);
                } else {
                    if (mRxTestRepeats < RX_TEST_MAX_REPEATS) {
                        mRxPayloadLength = RX_TEST_PAYLOAD_LENGTH_MIN;
                        ++mRxTestRepeats;
                        rxTest(mRxPayloadLength);
                    } else {
                        startTx(mNegotiationParameters.getPhoneDividerStart());
                    }
                }
                break;
            case TX:
                String.format("TX:" + "RECV divider %d",
                        mTxDivider);
                // Moves to testing once the divider reaches the phone stop value. The check for 20
                // applies only after at least one decrease.
                if (mTxDividerWasDecreased && mTxDivider == 20
                        || mTxDivider == mNegotiationParameters.getPhoneDividerStop()) {
                    startTxTest(mTxDivider);
                } else {
                    mTxDividerWasDecreased = true;
                    tx(--mTxDivider);
                }
                break;
            case TX_TEST:
                String.format("TX_TEST:" + "RECV divider %d",
                        mTxDivider);
                // Runs the same three-round doubling series as RX_TEST, then fetches device info a
                // final time.
                if (mTxPayloadLength < TX_TEST_PAYLOAD_LENGTH_MAX) {
                    mTxPayloadLength = mTxPayloadLength * 2;
                    txTest(mTxPayloadLength);
                } else {
                    if (mTxTestRepeats < TX_TEST_MAX_REPEATS) {
                        mTxPayloadLength = TX_TEST_PAYLOAD_LENGTH_MIN;
                        ++mTxTestRepeats;
                        txTest(mTxPayloadLength);
                    } else {
                        startDeviceInfo(State.FETCH_DEVICE_INFO_FINAL);
                    }
                }
                break;
            case FETCH_DEVICE_INFO_FINAL:
                String.format("%s:" + "RECV INFO: %s",
                        mState, getCurrentSpeedNegotationInfo());
                // The state becomes IDLE before parsing, so the success callback reports IDLE, and
                // a parse failure reports FETCH_DEVICE_INFO with the run already ended.
                mState = State.IDLE;

                try {
                    mPinPlusDeviceInfo = new PinPlusDeviceInfo(responses.get(0));
                    final SpeedNegotiationInfo info = getCurrentSpeedNegotationInfo();
                    String.format("Negotiation finished successfully for device %s with info %s",
                            mDevice, info);
                    // If any snapshots are still queued, some quality events have not arrived yet;
                    // they can still be matched later, because the queue is cleared only by
                    // resetCommParams.
                    if (mInfoQueue.size() > 0) {
                        Log.e("Finished before receiving QualityIndicatorEvent.");
                    }
                    MAIN_THREAD.post(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.onStateChange(mDevice, info, mState);
                        }
                    });
                } catch (PinPlusParseErrorException e) {
                    String message = "Error parsing PIN+ device info: " + e.getMessage();
                    Log.e(message);
                    sendError(Error.FETCH_DEVICE_INFO);
                }
                break;
            default:
                Log.e(String.format("State: %s", mState),
                        new IllegalStateException("Should not be in this state"));
                break;
        }
    }
}
