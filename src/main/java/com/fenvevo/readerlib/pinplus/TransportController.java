/*
 * Runs one request/response exchange at a time with a card reader, over a transport that
 * TransportFactory chooses from the reader parameters. sendData blocks its caller on a
 * CountDownLatch until the previous exchange is released, then records the sequence number, arms
 * an acknowledgement timeout and sends the frame. onReceive parses each incoming frame, checks its
 * sequence number and routes it to ack, nack, error or response handling; those paths advance
 * TransportState, cancel or re-arm the timers and release the latch. Timeouts are Runnables posted
 * on a Handler, and a CommunicationFailedException from a state transition becomes a fatal
 * transmission error. One instance is held statically between prepare() and stop().
 */
package com.fenvevo.readerlib.pinplus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenvevo.android.logging.Log;
import com.fenvevo.readerlib.CardReaderManager;
import com.fenvevo.readerlib.model.ConnectionMode;
import com.fenvevo.readerlib.model.PinPlusReaderError;
import com.fenvevo.readerlib.model.ReaderParameters;
import com.fenvevo.readerlib.model.ReaderType;
import com.fenvevo.readerlib.pinplus.model.BaseMessage;
import com.fenvevo.readerlib.pinplus.model.PinPlusParseErrorException;
import com.fenvevo.readerlib.pinplus.model.PinPlusUnsolicitedMessage;
import com.fenvevo.readerlib.pinplus.transport.BtSmartGmxTransport;
import com.fenvevo.readerlib.pinplus.transport.PinPlusTransport;
import com.fenvevo.readerlib.pinplus.transport.TransportListener;
import com.fenvevo.readerlib.pinplus.util.Utils;
import com.fenvevo.readerlib.utils.HexUtils;

import java.util.concurrent.CountDownLatch;

import n.b.a.c_2;

public class TransportController implements TransportListener {

    /**
     * Reports how initialization ends: onTransportReady comes from the transport's ready callback,
     * and onTransportError comes from InitializationErrorAction or from onFatalError when no
     * request callback is pending.
     */
    public interface TransportControllerListener {
        void onTransportReady();
        void onTransportError(PinPlusReaderError error);
    }

    /**
     * Posted after each send, with the delay from calculateAcknowledgeTimeout. The state machine's
     * acknowledgeTimeout transition decides what follows, and an exception from it ends the
     * exchange as a fatal error. The ack-timeout counter is still increased in that case.
     */
    public class AcknowledgeTimeoutAction implements Runnable {
        private AcknowledgeTimeoutAction() {
        }

        @Override
        public void run() {
            try {
                setTransportState(mTransportState.acknowledgeTimeout());
            } catch (CommunicationFailedException e) {
                handleCommunicationFailedException(e);
            }

            if (mReaderQualityIndicatorCollector.getCurrentEventBuilder() != null) {
                mReaderQualityIndicatorCollector.getCurrentEventBuilder().increaseAckTimeouts();
            }
        }
    }

    /**
     * Armed by handleAck and sendNack with mResponseTimeoutMilliseconds, so the response clock
     * starts only once the reader has acknowledged the frame.
     */
    public class ResponseTimeoutAction implements Runnable {
        private ResponseTimeoutAction() {
        }

        @Override
        public void run() {
            try {
                setTransportState(mTransportState.responseTimeout());
            } catch (CommunicationFailedException e) {
                handleCommunicationFailedException(e);
            }

            if (mReaderQualityIndicatorCollector.getCurrentEventBuilder() != null) {
                mReaderQualityIndicatorCollector.getCurrentEventBuilder().increaseResponseTimeouts();
            }
        }
    }

    /**
     * Fires when the transport is not ready within the delay from
     * installInitializationErrorAction, or is posted at once by onFatalError while NOT_READY. It
     * releases the latch so that a sender blocked in sendData can continue.
     */
    public class InitializationErrorAction implements Runnable {
        private InitializationErrorAction() {
        }

        @Override
        public void run() {
            setTransportState(mTransportState.initializationError());
            unblockBarrier();
            mListener.onTransportError(PinPlusReaderError.TRANSPORT_ERROR);
        }
    }

    /**
     * Posted by handleBrokenMessage while input is being ignored. When it fires, the broken frame
     * is counted as an invalid response. Input stays ignored until the next send, resend or nack
     * calls acceptAllAudioInput.
     */
    public class AudioGarbageTimeoutAction implements Runnable {
        private AudioGarbageTimeoutAction() {
        }

        @Override
        public void run() {
            handleInvalidMessage();
        }
    }

    public static final int INIT_TIMEOUT_MS = 5_000;
    public static final int INIT_TIMEOUT_PINCSR_MS = 20_000;
    public static final int INIT_TIMEOUT_WUBLE = 6_000;
    public static final int INIT_TIMEOUT_AIR_BT_SMART = 20_000;
    public static final int ACK_PER_BYTE_TIMEOUT_MS = 50;
    /**
     * The acknowledgement delay is this base plus ACK_PER_BYTE_TIMEOUT_MS per sent byte, for
     * example 2500 + 50 × 20 = 3500 ms for a 20-byte frame.
     */
    public static final int ACK_BASE_TIMEOUT_MS = 2500;

    /**
     * Set by the constructor and by prepare(), and cleared by stop(). prepare() refuses to run
     * while it is set.
     */
    public static TransportController sInstance;
    public final Context mContext;
    public TransportControllerListener mListener;

    public PinPlusTransport mPinPlusTransport;
    public final ReaderParameters mReaderParameters;

    public final Handler mHandler;
    public final c_2 mEventBus;

    public AcknowledgeTimeoutAction mAcknowledgeTimeoutAction = new AcknowledgeTimeoutAction();
    public ResponseTimeoutAction mResponseTimeoutAction = new ResponseTimeoutAction();
    public InitializationErrorAction mInitializationErrorAction = new InitializationErrorAction();
    public AudioGarbageTimeoutAction mAudioGarbageDelayAction = new AudioGarbageTimeoutAction();
    /**
     * Latch with count 1 that gates sendData. Each sender that gets through installs a fresh
     * latch, and every path that ends an exchange counts it down.
     */
    public CountDownLatch mBarrier;

    public OnReaderResponse mOnReaderResponse;

    /**
     * Sequence byte of the last frame sent. Replies other than NACKs must carry this value.
     */
    public int mLastSequenceNumber;
    /**
     * Volatile because resendCommand and sendNack clear it without holding the lock that onReceive
     * runs under.
     */
    public volatile boolean mIgnoreAudioInput;
    public int mResponseTimeoutMilliseconds;

    /**
     * NACKs are matched against this value rather than mLastSequenceNumber.
     */
    public int mLastAckedSequenceNumber;
    public ReaderQualityIndicatorCollector mReaderQualityIndicatorCollector;
    /**
     * Kept so that resendCommand can send the same bytes again.
     */
    public byte[] mLastMessage;

    public TransportState mTransportState = TransportState.NOT_READY.resetCommunicationErrorCounters();

    /**
     * The Handler is bound to the constructing thread's Looper, so every timeout action runs on
     * that thread. Keeping the application context avoids holding on to a shorter-lived context.
     */
    public TransportController(Context context, ReaderParameters parameters, TransportControllerListener listener) {
        this.mContext = context.getApplicationContext();
        this.mHandler = new Handler();
        sInstance = this;
        this.mReaderParameters = parameters;
        this.mEventBus = CardReaderManager.getInstance().getEventBus();
        this.mReaderQualityIndicatorCollector = new ReaderQualityIndicatorCollector(mEventBus);
        this.mListener = listener;
    }

    /**
     * Creates the instance and starts initialization. A second call without stop() in between
     * throws.
     */
    public static void prepare(Context context, ReaderParameters parameters, TransportControllerListener listener) {
        if (sInstance != null)
            throw new IllegalStateException("Can not prepare, transport already initialized");
        sInstance = new TransportController(context, parameters, listener);
        sInstance.init();
    }

    public static TransportController getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("You must call prepare() before using this method.");
        }
        return sInstance;
    }

    private void acceptAllAudioInput() {
        mIgnoreAudioInput = false;
    }

    /**
     * A null frame gives 0, so the timeout action is posted with no delay.
     */
    public static long calculateAcknowledgeTimeout(byte[] sentData) {
        if (sentData == null) return 0;

        return ACK_BASE_TIMEOUT_MS + ACK_PER_BYTE_TIMEOUT_MS * sentData.length;
    }

    /**
     * A NACK carries the sequence number of the last acknowledged frame. Every other reply carries
     * the number of the last frame sent.
     */
    private boolean checkSequenceNumber(BaseMessage message) {
        int receivedSequenceNumber = message.getSequenceNumber();
        if (message.isNack()) {
            return mLastAckedSequenceNumber == receivedSequenceNumber;
        } else {
            return mLastSequenceNumber == receivedSequenceNumber;
        }
    }

    private void cancelAcknowledgeTimeoutActions() {
        mHandler.removeCallbacks(mAcknowledgeTimeoutAction);
    }

    private void cancelInitializationErrorAction() {
        mHandler.removeCallbacks(mInitializationErrorAction);
    }

    private void cancelResponseTimeoutAction() {
        mHandler.removeCallbacks(mResponseTimeoutAction);
    }

    private void cancelAudioGarbageDelayAction() {
        mHandler.removeCallbacks(mAudioGarbageDelayAction);
    }

    /**
     * Reads byte 3 as unsigned, so 0xFE gives 254 rather than -2. The frame must therefore have at
     * least four bytes.
     */
    private int getSequenceNumber(byte[] receivedData) {
        return Utils.unsignedByte(receivedData[3]);
    }

    /**
     * Stops the acknowledgement timer and starts the response timer before recording which
     * sequence number was acknowledged.
     */
    private void handleAck(BaseMessage message) {
        if (mReaderQualityIndicatorCollector.getCurrentEventBuilder() != null) {
            mReaderQualityIndicatorCollector.getCurrentEventBuilder().increaseAcksReceived();
        }
        cancelAcknowledgeTimeoutActions();
        resetResponseTimeoutAction();
        setTransportState(mTransportState.ackReceived());
        mLastAckedSequenceNumber = message.getSequenceNumber();
    }

    private void handleBrokenMessage(byte[] receivedData) {
        // On a cable connection to a non-Air reader, ignore further input until the garbage delay has passed
        if (getConnectionMode() == ConnectionMode.CABLE && (getConnectionMode() != ConnectionMode.CABLE || getReaderType() != ReaderType.PINPLUS_AIR)) {
            mIgnoreAudioInput = true;

            cancelAcknowledgeTimeoutActions();

            installAudioGarbageDelayAction(receivedData);
        } else {
            // Other connections, and cable connections to Air readers, count the frame as invalid
            // at once without pausing input.
            handleInvalidMessage();
        }
    }

    /**
     * Drops the state to IDLE with fresh error counters, reports the error and releases the latch
     * so waiting senders are not stuck.
     */
    private void handleCommunicationFailedException(CommunicationFailedException e) {
        Log.e("handleCommunicationFailedException() " + e.getMessage());
        setTransportState(TransportState.IDLE.resetCommunicationErrorCounters());
        onFatalError(PinPlusReaderError.TRANSMISSION_ERROR);
        unblockBarrier();
    }

    private void handleInvalidMessage() {
        try {
            setTransportState(mTransportState.brokenResponseReceived());
        } catch (CommunicationFailedException e) {
            handleCommunicationFailedException(e);
        }

        if (mReaderQualityIndicatorCollector.getCurrentEventBuilder() != null) {
            mReaderQualityIndicatorCollector.getCurrentEventBuilder().increaseErrorsReceived();
        }
    }

    /**
     * Ends the exchange in IDLE, releases the latch and reports the error to the pending request
     * callback.
     */
    private void handleInvalidSequenceNumberInProtectedMode() {
        setTransportState(TransportState.IDLE.resetCommunicationErrorCounters());
        unblockBarrier();
        mOnReaderResponse.onError(PinPlusReaderError.INVALID_SEQUENCE_NUMBER_IN_PROTECTED_MODE);
    }

    private void handleNack() {
        if (mReaderQualityIndicatorCollector.getCurrentEventBuilder() != null) {
            mReaderQualityIndicatorCollector.getCurrentEventBuilder().increaseNacksReceived();
        }
        try {
            setTransportState(mTransportState.nackReceived());
        } catch (CommunicationFailedException e) {
            handleCommunicationFailedException(e);
        }
    }

    /**
     * Same handling as a protected-mode sequence error, but reported as NOT_ALLOWED.
     */
    private void handleNotAllowedError() {
        setTransportState(TransportState.IDLE.resetCommunicationErrorCounters());

        unblockBarrier();

        mOnReaderResponse.onError(PinPlusReaderError.NOT_ALLOWED);
    }

    /**
     * Collects the quality indicator for the exchange, then passes the unframed payload to the
     * callback and clears it. A later response with no callback is only logged. The finally block
     * releases the latch even if the callback throws.
     */
    private void handleResponse(byte[] receivedData) {
        cancelResponseTimeoutAction();
        setTransportState(mTransportState.responseReceived());
        ReaderQualityIndicator indicator = mReaderQualityIndicatorCollector.finishRecordingEvents(receivedData);
        mReaderQualityIndicatorCollector.sendEvent(indicator, receivedData);

        try {
            if (mOnReaderResponse != null) {
                new StringBuilder("Sending response to callback: ").append(HexUtils.bsToString(receivedData));
                mOnReaderResponse.onResult(Utils.removeFrame(receivedData));
                setOnReaderResponse(null);
            } else {
                Log.e("Unexpected response received: " + (receivedData == null ? "No Data" : HexUtils.bsToString(receivedData)));
            }
        } finally {
            unblockBarrier();
        }
    }

    /**
     * A payload without a readable notification id is dropped. Otherwise the message is posted to
     * the event bus on the main thread. No timer, state or latch is touched, so the current
     * exchange goes on waiting for its own reply.
     */
    private void handleUnsolicitedMessage(BaseMessage message) {
        int notificationId;
        try {
            notificationId = PinPlusUnsolicitedMessage.getNotificationIdFromPayload(message.getPayload());
        } catch (IllegalArgumentException e) {
            return;
        }
        final PinPlusUnsolicitedMessage unsolicitedMessage = new PinPlusUnsolicitedMessage(message.getCommandId(), notificationId);

        switch (unsolicitedMessage.getNotificationId()) {
            case 1:
            case 2:
                break;
            default:
                new StringBuilder("Unknown notification ID").append(unsolicitedMessage.getNotificationId());
                break;
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mEventBus != null) {
                    mEventBus.f(unsolicitedMessage);
                }
            }
        });
    }

    private void installAcknowledgeTimeoutAction(byte[] sentData) {
        new StringBuilder("installAcknowledgeTimeoutAction(): ").append(calculateAcknowledgeTimeout(sentData));
        mHandler.postDelayed(mAcknowledgeTimeoutAction, calculateAcknowledgeTimeout(sentData));
    }

    private void installAudioGarbageDelayAction(byte[] receivedData) {
        new StringBuilder("installAudioGarbageDelayAction():  ").append(Utils.getBrokenMessageTimeoutMS(receivedData));
        mHandler.postDelayed(mAudioGarbageDelayAction, Utils.getBrokenMessageTimeoutMS(receivedData));
    }

    /**
     * The checks run in order, and the first match wins. A PinCSR reader gets 20000 ms even when
     * it is also Air, a Wuble reader gets 6000 ms, an Air reader gets 20000 ms, and any other
     * reader gets 5000 ms.
     */
    private void installInitializationErrorAction() {
        long timeout = INIT_TIMEOUT_MS;
        if (mReaderParameters.isPinCSR()) {
            timeout = INIT_TIMEOUT_PINCSR_MS;
        } else if (mReaderParameters.isWubleReader()) {
            timeout = INIT_TIMEOUT_WUBLE;
        } else if (mReaderParameters.getReaderType() == ReaderType.PINPLUS_AIR) {
            timeout = INIT_TIMEOUT_AIR_BT_SMART;
        }
        mHandler.postDelayed(mInitializationErrorAction, timeout);
    }

    private void installResponseTimeoutAction() {
        new StringBuilder("installResponseTimeoutAction():  ").append(mResponseTimeoutMilliseconds);
        mHandler.postDelayed(mResponseTimeoutAction, mResponseTimeoutMilliseconds);
    }

    @Override
    public void cancelInitTimeout() {
        cancelInitializationErrorAction();
    }

    public void disconnect() {
        mPinPlusTransport.disconnect();
    }

    /**
     * While NOT_READY the error is routed through InitializationErrorAction, so it reaches the
     * listener as a transport error. After STOPPED it is ignored. Otherwise the quality event is
     * closed with the error code, and the error goes to the request callback if one is pending, or
     * else to the listener, which is then dropped.
     */
    private synchronized void onFatalError(PinPlusReaderError error) {
        if (mTransportState == TransportState.NOT_READY) {
            cancelInitializationErrorAction();
            mHandler.post(mInitializationErrorAction);
            return;
        } else if (mTransportState == TransportState.STOPPED)
            return;
        else {
            Log.e("onFatalError() " + error);
            if (mReaderQualityIndicatorCollector.getCurrentEventBuilder() != null) {
                mReaderQualityIndicatorCollector.getCurrentEventBuilder().setErrorCode(error.getErrorCode());
                ReaderQualityIndicator indicator = mReaderQualityIndicatorCollector.finishRecordingEvents(null);
                mReaderQualityIndicatorCollector.sendEvent(indicator, null);
            }

            if (mOnReaderResponse != null) {
                mOnReaderResponse.onError(error);
                setOnReaderResponse(null);
            } else if (mListener != null) {
                mListener.onTransportError(error);
            }
        }
        mListener = null;
    }

    private void resetAcknowledgeTimeoutAction(byte[] sentData) {
        cancelAcknowledgeTimeoutActions();
        installAcknowledgeTimeoutAction(sentData);
    }

    private void resetResponseTimeoutAction() {
        cancelResponseTimeoutAction();
        installResponseTimeoutAction();
    }

    private void setOnReaderResponse(OnReaderResponse onReaderResponse) {
        new StringBuilder("setOnReaderResponse():").append(onReaderResponse);
        this.mOnReaderResponse = onReaderResponse;
    }

    /**
     * Counting down a latch that is already at zero has no effect, so releasing twice does no
     * harm.
     */
    private void unblockBarrier() {
        mBarrier.countDown();
    }

    public ConnectionMode getConnectionMode() {
        return mReaderParameters.getConnectionMode();
    }

    public ReaderQualityIndicatorCollector getReaderQualityIndicatorCollector() {
        return mReaderQualityIndicatorCollector;
    }

    public ReaderType getReaderType() {
        return mReaderParameters.getReaderType();
    }

    public TransportState getTransportState() {
        return mTransportState;
    }

    /**
     * The init timer is armed and the latch is created before the transport is built, so a ready
     * or error callback raised while the transport starts finds both in place.
     */
    public void init() {
        installInitTimeout();
        mBarrier = new CountDownLatch(1);
        mPinPlusTransport = TransportFactory.getTransport(mContext, this, mReaderParameters);
    }

    @Override
    public void installInitTimeout() {
        installInitializationErrorAction();
    }

    public boolean isDeviceConnected() {
        return mPinPlusTransport.isConnected();
    }

    @Override
    public void onFatalTransportError() {
        onFatalError(PinPlusReaderError.TRANSPORT_ERROR);
    }

    /**
     * Frames are dropped while input is being ignored after a broken cable frame. They are also
     * dropped in any state where no exchange is running.
     */
    @Override
    public synchronized void onReceive(byte[] receivedData) {
        if (mIgnoreAudioInput) return;

        if (mTransportState == TransportState.IDLE || mTransportState == TransportState.STOPPED || mTransportState == TransportState.NOT_READY) {
            Log.e("Ignoring response received in " + mTransportState);
            return;
        }

        new StringBuilder("Message received: ").append(HexUtils.bsToString(receivedData, false));

        BaseMessage message;
        try {
            message = new BaseMessage(receivedData, true);
        } catch (PinPlusParseErrorException e) {
            Log.e("Invalid message received: " + e.getMessage());
            handleBrokenMessage(receivedData);
            return;
        }

        // A mismatched general error still ends the exchange: as a protected-mode failure, or as
        // an ordinary response. Any other mismatched frame counts as invalid.
        if (!checkSequenceNumber(message)) {
            Log.e("Wrong sequence number: Expected: " + mLastSequenceNumber + ", received: " + getSequenceNumber(receivedData));
            if (message.isGeneralError()) {
                if (message.isInvalidSequenceNumberInProtectedMode()) {
                    handleInvalidSequenceNumberInProtectedMode();
                } else {
                    handleResponse(receivedData);
                }
            } else {
                handleInvalidMessage();
            }
            return;
        }

        // Unsolicited messages are tested first, so they never count as a reply to the current
        // request.
        if (message.isUnsolicitedMessage()) {
            handleUnsolicitedMessage(message);
        } else if (message.isAck()) {
            handleAck(message);
        } else if (message.isNack()) {
            handleNack();
        } else if (message.isRecoverableError()) {
            handleInvalidMessage();
        } else if (message.isNotAllowedError()) {
            handleNotAllowedError();
        } else {
            handleResponse(receivedData);
        }
    }

    @Override
    public void onTransportDisconnected() {
        onFatalError(PinPlusReaderError.TRANSPORT_DISCONNECTED);
    }

    @Override
    public void onMessageSent() {
    }

    @Override
    public void onTransportError() {
        handleInvalidMessage();
    }

    /**
     * Releasing the latch created in init() lets the first sendData go ahead.
     */
    @Override
    public void onTransportReady() {
        cancelInitializationErrorAction();
        setTransportState(mTransportState.transportReady());
        mListener.onTransportReady();
        unblockBarrier();
    }


    /**
     * The acknowledgement timer is re-armed at once, while the bytes themselves are sent from the
     * Handler's thread.
     */
    public void resendCommand() {
        resetAcknowledgeTimeoutAction(mLastMessage);
        acceptAllAudioInput();

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                new StringBuilder("ResendCommand: ").append(HexUtils.bsToString(mLastMessage, false));
                mPinPlusTransport.sendData(mLastMessage);
                if (mReaderQualityIndicatorCollector.getCurrentEventBuilder() != null) {
                    mReaderQualityIndicatorCollector.getCurrentEventBuilder().increaseResends();
                }
            }
        });
    }

    /**
     * Blocks the caller until the previous exchange releases the latch. It then records the frame,
     * callback and response timeout under the lock, starts quality recording, arms the
     * acknowledgement timer and sends.
     */
    public void sendData(byte[] data, OnReaderResponse onReaderResponse, int responseTimeout) {
        new StringBuilder("sendData() ").append(onReaderResponse);
        try {
            new StringBuilder("mBarrier.await(): SQN: ").append(getSequenceNumber(data));
            CountDownLatch barrier = mBarrier;
            // Several senders can wake on the same latch. The first one to take the lock while the
            // latch is still current installs a new latch and proceeds. The others pick up the new
            // latch and wait again.
            while (true) {
                barrier.await();
                synchronized (this) {
                    // After stop() every waiting or new sender gets GENERAL_ERROR instead of
                    // sending.
                    if (mTransportState == TransportState.STOPPED) {
                        onReaderResponse.onError(PinPlusReaderError.GENERAL_ERROR);
                        return;
                    }
                    if (barrier == mBarrier) {
                        mBarrier = new CountDownLatch(1);
                        break;
                    }
                    barrier = mBarrier;
                }
            }
            new StringBuilder("mBarrier.await() done. SQN: ").append(getSequenceNumber(data));
        } catch (InterruptedException e) {
            Log.e("InterruptedException: " + e);
            return;
        }

        synchronized (this) {
            this.mLastMessage = data;
            setTransportState(mTransportState.send());

            setOnReaderResponse(onReaderResponse);
            mLastSequenceNumber = getSequenceNumber(data);
            mResponseTimeoutMilliseconds = responseTimeout;

            BaseMessage message = new BaseMessage(data, true);
            mReaderQualityIndicatorCollector.startRecordingEvent(message);

            installAcknowledgeTimeoutAction(data);

            // Input is accepted again before sending, so a pause left by an earlier broken frame
            // does not hide this reply.
            acceptAllAudioInput();

            new StringBuilder("lib.sendData(): ").append(HexUtils.bsToString(data, false)).append(" timeout: ").append(responseTimeout);
            mPinPlusTransport.sendData(data);
        }
    }

    /**
     * Frames the fixed command with the last sent sequence number. It cancels the acknowledgement
     * timer and restarts the response timer, because a reply to the NACK is what is expected next.
     */
    public void sendNack() {
        final byte[] message = Utils.getFramedCommand(HexUtils.stringToBytes("0004FF8001FFF8"), mLastSequenceNumber);

        cancelAcknowledgeTimeoutActions();
        resetResponseTimeoutAction();

        acceptAllAudioInput();

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPinPlusTransport.sendData(message);
                if (mReaderQualityIndicatorCollector.getCurrentEventBuilder() != null) {
                    mReaderQualityIndicatorCollector.getCurrentEventBuilder().increaseNackSent();
                }
            }
        });
    }

    /**
     * Has an effect only with the Bluetooth Smart GMX transport. Every other transport ignores the
     * call.
     */
    public void setNewEOMSupported() {
        if (mPinPlusTransport instanceof BtSmartGmxTransport) {
            BtSmartGmxTransport transport = (BtSmartGmxTransport) mPinPlusTransport;
            transport.setNewEOMSupported();
        }
    }

    public void setTransportState(TransportState newTransportState) {
        new StringBuilder().append(mTransportState.name()).append(" -> ").append(newTransportState);
        mTransportState = newTransportState;
    }

    /**
     * Swaps in the given transport with a fresh latch at count 1, so the next sendData waits until
     * something releases it.
     */
    public void setYouTransactorService(PinPlusTransport pinPlusTransport) {
        mBarrier = new CountDownLatch(1);
        mPinPlusTransport = pinPlusTransport;
    }

    /**
     * The callback is cleared, pending timeouts are removed and the barrier is released, so the
     * pending callback and senders waiting in sendData get an error. After this a new prepare() is
     * allowed.
     */
    public void stop() {
        OnReaderResponse onReaderResponse;

        synchronized (this) {
            onReaderResponse = mOnReaderResponse;
            setOnReaderResponse(null);
            // Passing null removes every pending timeout action and posted runnable on this
            // Handler.
            mHandler.removeCallbacksAndMessages(null);
            setTransportState(TransportState.STOPPED);
            sInstance = null;
            mPinPlusTransport.cleanup();
            unblockBarrier();
        }
        // The captured callback is invoked after the lock is released.
        if (onReaderResponse != null) {
            onReaderResponse.onError(PinPlusReaderError.GENERAL_ERROR);
        }
    }
}
