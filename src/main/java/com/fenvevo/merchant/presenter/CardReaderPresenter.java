/*
 * Runs card-reader detection and checkout for the read-card screen: it picks a scan path for the
 * selected reader and connection mode, reacts to reader events from the event bus, and hands a
 * detected device to EMV checkout or a read card to the e-commerce path. Events arrive on the main
 * thread through onCardReaderEvent once register has run (onStart), and unregister (onStop, back
 * press) drops the subscription and every pending Handler callback. onDeviceReady checks each
 * reported device against the flow's allowed readers before storing it in mDetectedDevice and
 * mCurrentReader. Retry counters and PIN+ setup flags are shared by the scan, error and timeout
 * paths, while delayed Runnables show setup or troubleshooting UI if no device answers in time.
 */
package com.fenvevo.merchant.presenter;

import android.content.Context;
import android.os.Handler;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.OrderModel;
import com.fenvevo.merchant.Models.TransactionStatus;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.cardreader.ReaderLibManager;
import com.fenvevo.merchant.cardreader.events.CardDetailsReceivedEvent;
import com.fenvevo.merchant.cardreader.events.CardReaderErrorEvent;
import com.fenvevo.merchant.cardreader.events.CardReaderEvent;
import com.fenvevo.merchant.cardreader.events.CardReaderHotPluggedEvent;
import com.fenvevo.merchant.cardreader.events.CardReaderNotFoundEvent;
import com.fenvevo.merchant.cardreader.events.CardReaderReadyEvent;
import com.fenvevo.merchant.cardreader.events.PinPlusDeviceInfoEvent;
import com.fenvevo.merchant.cardreader.events.SetCommParamsResultEvent;
import com.fenvevo.merchant.controllers.EmvCardReaderController;
import com.fenvevo.merchant.controllers.PinPlusBTSmartDiscoveryController;
import com.fenvevo.merchant.events.CompleteTransactionEvent;
import com.fenvevo.merchant.events.PinPlusBluetoothScanResultEvent;
import com.fenvevo.merchant.helpers.BluetoothHelper;
import com.fenvevo.merchant.helpers.DatecsReaderHelper;
import com.fenvevo.merchant.helpers.EmvCancelReason;
import com.fenvevo.merchant.helpers.PinPlusReaderHelper;
import com.fenvevo.merchant.helpers.ReaderQualityIndicatorEventHandler;
import com.fenvevo.merchant.serverdriven.FlowState;
import com.fenvevo.merchant.serverdriven.model.CardScheme;
import com.fenvevo.merchant.serverdriven.model.LastTransaction;
import com.fenvevo.merchant.serverdriven.model.Reader;
import com.fenvevo.merchant.serverdriven.model.Screen;
import com.fenvevo.merchant.tracking.EventTracker;
import com.fenvevo.merchant.ui.Activities.BtTroubleshootingActivity;
import com.fenvevo.merchant.ui.Fragments.ReadCardUI;
import com.fenvevo.merchant.util.BluetoothUtils;
import com.fenvevo.merchant.util.FeatureUtils;
import com.fenvevo.merchant.util.ReaderAllowedUtils;
import com.fenvevo.readerlib.Devices.CardReaderDevice;
import com.fenvevo.readerlib.Devices.PinPlusReaderDevice;
import com.fenvevo.readerlib.model.ChipSigReaderError;
import com.fenvevo.readerlib.model.ConnectionMode;
import com.fenvevo.readerlib.model.PinPlusReaderError;
import com.fenvevo.readerlib.model.ReaderError;
import com.fenvevo.readerlib.model.ReaderType;
import com.fenvevo.readerlib.pinplus.model.PinPlusDeviceInfo;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.fenvevo.merchant.CoreState.isPinPlusAirSelected;
import static com.fenvevo.merchant.CoreState.isPinPlusAirUsbSelected;
import static com.fenvevo.merchant.CoreState.isPinPlusBluetoothReaderSelected;
import static com.fenvevo.merchant.CoreState.isPinPlusGMXBtSmartSelected;
import static com.fenvevo.merchant.CoreState.isPinPlusGmxAudioSelected;

public class CardReaderPresenter {

    /**
     * Both delays are in milliseconds and are posted on mHandler by startFirstDeviceScan; which
     * one is used depends on the feature flag, reader type and 3G checks made there.
     */
    public static final long PINPLUS_CONNECTION_TIMEOUT_TO_TROUBLESHOOTING_SCREEN_MS = 7000        ;
    public static final long PINPLUS_CONNECTION_TIMEOUT_TO_SETUP_BTN_MS              = 7000;
    /**
     * Compared with <= after the increment in onDeviceNotFound, so 2 allows two re-detections: the
     * third not-found event (counter 3) ends the transaction as reader not detected.
     */
    public static final long AUDIO_READER_MAX_CONNECTION_RETRIES                     = 2;
    /**
     * startDeviceScan forces a Bluetooth rescan for GMX Bluetooth Smart readers only when
     * mPinPlusConnectionRetries equals this exactly, so the second retry rescans and the third
     * does not, unless a rescan is required for other reasons.
     */
    public static final int  PINPLUS_NUM_OF_RETRIES_TO_TRY_DISCOVERY                 = 2;
    /**
     * Percentages at or below this count as low in onPinPlusBatteryLevelRead; for example 75
     * raises the low counter and 76 resets it to 0.
     */
    public static final int  PINPLUS_MIN_BATTERY_LEVEL                               = 75;

    /**
     * Key into the screen's supplementary info; its value is passed as the message map to the EMV
     * controller when checkout starts.
     */
    public static final String SUPP_INFO_TRANSACTION_MESSAGES = "transaction_messages";

    /**
     * The injected collaborators are set by CardReaderPresenter$$MemberInjector, which assigns
     * them directly and therefore needs them non-private.
     */
    @Inject
    public ReaderLibManager                 mReaderLibManager;
    @Inject
    public BluetoothHelper                  mBluetoothHelper;
    @Inject
    public EventTracker                     mTracker;
    @Inject
    public EmvCardReaderController          mEmvCardReaderController;
    @Inject
    public ReaderQualityIndicatorEventHandler mReaderQualityIndicatorEventHandler;

    public final Context        mContext;
    public final ReadCardUI     mReadCardUI;
    public final Screen         mScreenData;
    public final FlowState      mFlowState;
    public       PinPlusReaderHelper mPinPlusReaderHelper;
    public       DatecsReaderHelper mDatecsReaderHelper;

    /**
     * Set only in onDeviceReady after an allowed Reader is found; cleared on unplug and in onStop
     * when no transaction is running. While it is null, getDetectedDeviceType returns null and
     * getBatteryLevel returns -1.
     */
    public CardReaderDevice mDetectedDevice;
    public Reader           mCurrentReader;

    /**
     * The no-argument constructor binds to the looper of the thread that builds the presenter; all
     * delayed Runnables (setup button, troubleshooting, volume check) run there, and unregister
     * removes every one of them.
     */
    public Handler mHandler = new Handler();

    /**
     * Counts audio not-found events and is never reset here, so the retry limit spans the
     * presenter's whole life.
     */
    public long mChipSigConnectionRetries = 0;
    /**
     * Counts PIN+ retries from retryPinPlusDeviceScan and is reset to 0 only by
     * prepareForPinPlusSetup.
     */
    public int mPinPlusConnectionRetries = 0;
    public boolean mUnsupportedDeviceDetected;
    /**
     * While true, handleScanResult and retryPinPlusDeviceScan ignore their input so the setup flow
     * owns the reader; set by prepareForPinPlusSetup and cleared by initDetection.
     */
    public boolean mPinPlusSetupInProgress;
    /**
     * True once the setup-button timeout has fired and false again after PIN+ device info arrives;
     * onBackPressed reads it to report a failed detection.
     */
    public boolean mPinPlusSetupButtonIsShown;
    public boolean mIsPinPlusDetectionRetryInProgress;

    public String mReaderSetUpCaller;

    public CardReaderPresenter(Context ctx, ReadCardUI readCardUI,
                               Screen uiData, FlowState flowState) {
        // Injection runs before anything else so the injected collaborators exist before any
        // method is called; the two helpers below are created anew for each presenter.
        CoreState.Instance().inject(this);

        mContext = ctx;
        mReadCardUI = readCardUI;
        mScreenData = uiData;
        mFlowState = flowState;

        mDatecsReaderHelper = new DatecsReaderHelper(ctx);
        mPinPlusReaderHelper = new PinPlusReaderHelper();
    }

    /**
     * Turns the last transaction's timestamp into epoch milliseconds through a Calendar and
     * truncates the elapsed time to whole minutes; for example 179 seconds ago gives 2, and a
     * future timestamp gives a negative value.
     */
    public static long getMinutesSinceLastTx(LastTransaction tx) {
        final Calendar txCalendar = Calendar.getInstance();
        txCalendar.setTime(tx.getTimeStamp());
        final long millis = txCalendar.getTimeInMillis();
        final long diff = System.currentTimeMillis() - millis;
        return TimeUnit.MILLISECONDS.toMinutes(diff);

    }

    /**
     * Abort the bluetooth scan
     */
    public void abortBTScan() {
        // No abort listener is given here, unlike prepareForPinPlusSetup, whose listener starts
        // the setup UI.
        mPinPlusReaderHelper.abortBTScan(null);
    }

    /**
     * This method should stop the ongoing transactions and cancel them on the ui if cancel is
     * required
     *
     * @return true if the activity needs to keep playing the tx msgs
     */
    public boolean cancelEmvTransactionOnPause() {
        // Nothing is cancelled unless the controller reports a running transaction.
        if (isEmvTransactionRunning()) {
            // Over Bluetooth Smart the transport is disconnected before the controller is told
            // about the cancellation; every other connection mode cancels only through the
            // controller.
            if (CoreState.getConnectionMode() == ConnectionMode.BLUETOOTH_SMART) {
                Log.i("For bluetooth, cancelling will happen by disconnecting the transport");
                mReaderLibManager.disconnect();
            }
            mEmvCardReaderController.cancelTransactionByUser(
                    EmvCancelReason.CANCELLATION_APP_IN_BACKGROUND);
            // True tells the caller to keep playing the transaction messages; false means nothing
            // was running and nothing was cancelled.
            return true;
        }
        return false;
    }

    public boolean detectedDeviceIsChipSigReader() {
        // ECOM and EMV types both count as chip-and-signature readers; with no detected device the
        // type is null, so both comparisons fail and the result is false.
        return getDetectedDeviceType() == CardReaderDevice.DeviceType.TYPE_ECOM
               || getDetectedDeviceType() == CardReaderDevice.DeviceType.TYPE_EMV;
    }

    public boolean detectedDeviceIsPinPlusReader() {
        return getDetectedDeviceType() == CardReaderDevice.DeviceType.TYPE_PINPLUS;
    }

    public void doEcomCheckout(CardScheme scheme, CardReaderDevice.CardInfo cardInfo) {
        mDatecsReaderHelper.doEcomCheckout(mCurrentReader, scheme, cardInfo);
    }

    public int getBatteryLevel() {
        if (mDetectedDevice == null) {
            // -1 stands for no device detected, so callers must not read it as a battery level.
            return -1;
        }
        return mDetectedDevice.getBatteryLevel();
    }

    public Reader getCurrentReader() {
        return mCurrentReader;
    }

    public CardReaderDevice getDetectedDevice() {
        return mDetectedDevice;
    }

    public CardReaderDevice.DeviceType getDetectedDeviceType() {
        if (mDetectedDevice == null) {
            return null;
        }

        return mDetectedDevice.getDeviceId().getType();
    }

    public String getEmvMessage() {
        return mEmvCardReaderController.getEmvMessage();
    }

    public String getReaderSetUpCaller() {
        return mReaderSetUpCaller;
    }

    public int getVolumePercent() {
        return mReaderLibManager.getVolumePercent();
    }

    /**
     * Receive scan results from BTSmart
     *
     * @param event with scan result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleScanResult(PinPlusBluetoothScanResultEvent event) {
        Log.v("handleBluetoothScanResult: " + event);

        // During setup the setup flow owns scanning, so results reaching the presenter are dropped
        // without tracking or retry.
        if (mPinPlusSetupInProgress) {
            Log.w("Event should not be threaded here. Aborting");
            return;
        }
        // Initial rescan can happen in both setup or in checkout
        if (!event.getDevices().isEmpty()) {
            // Only the first device in the result list is saved as the Bluetooth device name for
            // the current reader type before detection starts again.
            mTracker.pinPlusEvent("rescan_sucessful", ConnectionMode.BLUETOOTH_SMART,
                    (long) mPinPlusConnectionRetries);

            // inject selected BT device
            CoreState.Instance()
                    .getUserPreferences()
                    .setPinPlusBluetoothDeviceName(CoreState.getReaderType(),
                            event.getDevices().get(0).getName());

            //go for device detection again.
            startDeviceDetection();
        } else {
            // An empty result is posted as a PIN+ transport error; while the presenter is
            // registered and no EMV transaction runs, onCardReaderEvent routes it to
            // retryPinPlusDeviceScan, so failed rescans lead to further retries.
            mTracker.pinPlusEvent("rescan_failed", ConnectionMode.BLUETOOTH_SMART,
                    (long) mPinPlusConnectionRetries);
            CoreState.getBus().post(new CardReaderErrorEvent(PinPlusReaderError.TRANSPORT_ERROR, false, null));
        }
    }

    public boolean hasEmvMessage() {
        return mEmvCardReaderController.hasEmvMessage();
    }

    /**
     * Initialize reader detection
     */
    public void initDetection() {
        // Cleared first so scan results and retries are handled again after an earlier setup left
        // the flag set.
        mPinPlusSetupInProgress = false;

        // A missing checkout preference is a hard failure here rather than a fallback to some
        // default.
        if (CoreState.Instance().get(UserModel.class).getSelectedCheckoutPreference() == null) {
            throw new IllegalStateException("No checkout preference selected in user model - Not sent by the backend?");
        }

        // A PIN+ reader that still needs setup goes to the setup flow instead of scanning; every
        // other case starts the timed first scan.
        final boolean firstTimePinPlus = isPinPlusSelected() && PinPlusReaderHelper.isSetupRequired();
        if (firstTimePinPlus) {
            mReaderSetUpCaller = "checkout_no_reader_setup";
            prepareForPinPlusSetup();
        } else {
            startFirstDeviceScan();
        }
    }

    public boolean isBluetoothEnabled() {
        return mBluetoothHelper.isBluetoothEnabled();
    }

    public boolean isDevicePluggedIn() {
        return mReaderLibManager.isDevicePluggedIn();
    }

    public boolean isDoubleTransaction() {
        return OrderModel.Instance().isDoubleTransaction(mFlowState.getLastTransaction());
    }

    public boolean isEmvTransactionRunning() {
        return mEmvCardReaderController.isTransactionRunning();
    }

    public boolean isMaxVolume() {
        return mReaderLibManager.isDevicePluggedIn() && mReaderLibManager.isMaxVolume();
    }

    public boolean isPinPlusDetectionRetryInProgress() {
        return mIsPinPlusDetectionRetryInProgress;
    }

    public boolean isUnsupportedDeviceDetected() {
        return mUnsupportedDeviceDetected;
    }

    public boolean onBackPressed() {
        // Outside a transaction the presenter detaches, aborts any Bluetooth scan and returns
        // false so the caller may leave the screen; during one it shows power-off instructions and
        // returns true to stay.
        if (!isEmvTransactionRunning()) {
            unregister();

            // A back press after the setup button appeared, with still no device detected, is
            // recorded as a failed detection.
            if (mPinPlusSetupButtonIsShown && getDetectedDevice() == null) {
                mTracker.compatibilityEvent("detection_failed");
            }
            abortBTScan();
            return false;
        }
        mReadCardUI.showTxCancelPowerOffInstructions();
        return true;
    }

    @SuppressWarnings("ConstantConditions")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardReaderEvent(CardReaderEvent event) {
        Log.v("Event received " + event);

        // Every event during a running EMV transaction is dropped, including errors and plug
        // changes, and the card UI is not refreshed either.
        if (isEmvTransactionRunning()) {
            // the reader is doing something and we got some event.. let's ignore it
            return;
        }

        // Dispatch follows the first matching event type; an event matching none of them only
        // refreshes the card UI below.
        if (event instanceof CardReaderErrorEvent) {
            onCardReaderError((CardReaderErrorEvent) event);
        } else if (event instanceof CardReaderHotPluggedEvent) {
            onDevicePlugStateChanged(((CardReaderHotPluggedEvent) event).getPluggedIn());
        } else if (event instanceof CardReaderNotFoundEvent) {
            mTracker.endReaderTiming();
            onDeviceNotFound();
        } else if (event instanceof CardReaderReadyEvent) {
            onDeviceReady(((CardReaderReadyEvent) event).getDevice());
        } else if (event instanceof CardDetailsReceivedEvent) {
            // Card details and PIN+ device info both end the detection timing for the current
            // device before they are handled.
            mTracker.endReaderTiming(mDetectedDevice);
            onCardDetailsReceived(((CardDetailsReceivedEvent) event).getCardDetails());
        } else if (event instanceof PinPlusDeviceInfoEvent) {
            mTracker.endReaderTiming(mDetectedDevice);
            mTracker.setCardReaderForCheckoutReaderTiming(mDetectedDevice);
            handlePinPlusDeviceInfoEvent();
        }
        else if (event instanceof SetCommParamsResultEvent) {
            // Get PinPlus device info. This will create PinPlusDeviceInfoEvent if
            // I/Q setting was successful
            ((PinPlusReaderDevice) mDetectedDevice).deviceInfo();
        }
        // Update the top status
        mReadCardUI.updateCardUi();
    }

    public void onStart() {
        register();
    }

    public void onStop() {
        unregister();

        // While a transaction runs the device stays in place so it can finish; otherwise the
        // detected device is dropped, and only for non-PIN+ readers does the library also forget
        // it.
        if (isEmvTransactionRunning()) {
            return;
        }
        mDetectedDevice = null;

        if (!isPinPlusSelected()) {
            mReaderLibManager.forgetDevice();
        }
    }

    /**
     * Pauses the transaction, thus setting the emv manager in the control of the app.
     */
    public void pauseTransaction() {
        mEmvCardReaderController.pauseTransaction();
    }

    /**
     * Prepare for second-time set-up when restarting checkout <p> See also {@link
     * #initDetection()}
     */
    public void prepareForPinPlusSetup() {
        // no detected device should be active now
        mReaderLibManager.forgetDevice();

        // Setting this flag makes handleScanResult and retryPinPlusDeviceScan ignore their input
        // until initDetection clears it, and the PIN+ retry count restarts from zero for the next
        // attempt.
        mPinPlusSetupInProgress = true;
        mIsPinPlusDetectionRetryInProgress = false;
        mPinPlusConnectionRetries = 0;

        // Setup UI starts only from the abort callback, after any running scan has been stopped;
        // Air readers pass the Air connection mode preference, every other PIN+ reader the GMX
        // one.
        mPinPlusReaderHelper.abortBTScan(new PinPlusBTSmartDiscoveryController.ScanAbortListener() {
            @Override
            public void onScanAborted() {
                if (isPinPlusAirSelected()) {
                    mReadCardUI.startPinPlusSetup(CoreState
                            .Instance()
                            .getUserPreferences()
                            .getPinPlusAirConnectionMode());
                } else {
                    mReadCardUI.startPinPlusSetup(CoreState
                            .Instance()
                            .getUserPreferences()
                            .getPinPlusGmxConnectionMode());
                }
            }
        });
    }

    /**
     * Read card info manually
     *
     * @return True if card info is found
     */
    public boolean readCardInformation() {
        return mReaderLibManager.readCardInformation();
    }

    public void register() {
        CoreState.getBus().register(this);
    }

    /**
     * Resumes the transaction, make sure the transaction was paused and the app has no control over
     * the prompts.
     */
    public void resumeTransaction() {
        mEmvCardReaderController.resumeTransaction();
    }

    public void setReaderSetUpCaller(String caller) {
        mReaderSetUpCaller = caller;
    }

    /**
     * Start scanning BTSmart devices or perform device detection for USB/AIR readers
     */
    public void startDeviceScan() {

        // Checks run in this order: Air over USB goes straight to detection, Bluetooth readers
        // need Bluetooth on, plugged-in non-Bluetooth readers need full volume, GMX Bluetooth
        // Smart readers may rescan first, and anything left reaches detection unless card info is
        // already held.
        if (isPinPlusAirUsbSelected()) {
            startDeviceDetection();
            return;
        }

        if (isPinPlusBluetoothReaderSelected() && !isBluetoothEnabled()) {
            mReadCardUI.promptForBluetooth();
            return;
        }

        // The volume prompt applies only when a non-Bluetooth device is plugged in; with nothing
        // plugged in the scan continues, and mCheckVolumeRunnable calls this method again once the
        // volume is at maximum.
        if (!isPinPlusBluetoothReaderSelected() && mReaderLibManager.isDevicePluggedIn() &&
                !mReaderLibManager.isMaxVolume()) {
            promptForVolumeIncrease();
            return;
        }

        // With a saved device name, retries 0 and 1 skip both branches and fall through to
        // detection, retry 2 forces a rescan, and retry 3 falls through again unless
        // BluetoothUtils reports a rescan is required.
        if (isPinPlusGMXBtSmartSelected()) {
            // Essentially run scan only after reaching retry threshold count,
            // or if no BT device is saved
            if (mPinPlusConnectionRetries == PINPLUS_NUM_OF_RETRIES_TO_TRY_DISCOVERY ||
                    BluetoothUtils.isBTRescanRequiredForDevice()) {

                // if already running, we will proceed nicely.
                if (!mReaderLibManager.isDetectionInProgress()) {
                    // Skipped while detection is already running; the rescan's outcome is expected
                    // later as a PinPlusBluetoothScanResultEvent for handleScanResult.
                    mPinPlusReaderHelper.startPinPlusBTRescan();
                }
                // was synchronous call, feedback given in event from RxBTli
                return;
            }
            // We already have this value (see above) or during initial setup a BT scan has
            // been already done for the same session, going ahead for the connection
            else if (CoreState.Instance()
                    .getUserPreferences()
                    .getPinPlusBluetoothDeviceName(ReaderType.PINPLUS_GMX) == null) {

                // No saved GMX device name means there is nothing to connect to, so a rescan is
                // started here as well; a saved name falls through to detection.
                if (!mReaderLibManager.isDetectionInProgress()) {
                    mPinPlusReaderHelper.startPinPlusBTRescan();
                }

                return;
            }
        }
        // don't call detection on Datecs, as we'll get more Emv messages than we can handle
        if (!DatecsReaderHelper.haveCardInfo()) {
            // If card info is already held, this method starts nothing at all.
            startDeviceDetection();
        }
    }

    /**
     * Triggers the transaction
     */
    public void startEmvCheckout(final CardReaderDevice device) {
        // The raw Map class token needs an unchecked cast to Map<String, Object>; the entries are
        // not checked here.
        @SuppressWarnings("unchecked")
        Map<String, Object> emvMsgs = mScreenData.getSuppInfo(SUPP_INFO_TRANSACTION_MESSAGES,
                Map.class);

        // The UI hears that checkout started only after the controller has the device, the library
        // manager and the message map.
        mEmvCardReaderController.startNewTransaction(device, mReaderLibManager, emvMsgs);
        mReadCardUI.onEmvCheckoutStarted();
    }

    public void unregister() {
        // Pending Runnables are removed first, so a setup button, troubleshooting screen or volume
        // recheck cannot fire after the presenter detaches.
        mHandler.removeCallbacksAndMessages(null);
        // Any IllegalArgumentException from the bus is swallowed, so the repeated calls from
        // onBackPressed and onStop do not fail.
        try {
            CoreState.getBus().unregister(this);
        } catch (IllegalArgumentException ex) {
            //if it was not registered, we just ignore the exception
        }
    }

    /**
     * With a device already known, every chip-sig error counts as an unreadable card; without one,
     * code 1 reports an unsupported device, code 2 fails the transaction, and other codes are only
     * logged.
     */
    private void handleChipSigError(ChipSigReaderError error) {
        // if we actually received a card, it's an reader error otherwise its an unpaired device
        if (mDetectedDevice != null) {
            mReadCardUI.handleUnreadableCard();
            mTracker.compatibilityEvent("read_card_error");
        } else if (error.getErrorCode() == 1) {
            mDetectedDevice = null;
            mReadCardUI.handleUnsupportedDevice(null);
        } else if (error.getErrorCode() == 2) {
            CoreState.getBus().post(new CompleteTransactionEvent(null, TransactionStatus.FAILED));
        }
        else {
            Log.e("Unhandled error" + error.getErrorCode());
        }
    }

    private void handlePinPlusDeviceInfoEvent() {

        // With the feature flag on, both timeout Runnables are cancelled; with it off, the setup
        // button is hidden and its timeout cancelled, which matches startFirstDeviceScan posting
        // only that Runnable in this case.
        if (FeatureUtils.isFeatureEnabled("sumup_new_troubleshooting_flow")) {
            mHandler.removeCallbacks(mShowTroubleshootingRetryScreenRunnable);
            mHandler.removeCallbacks(mShowSetupButtonRunnable);
        } else {
            mReadCardUI.showPinPlusSetupButton(false);
            mHandler.removeCallbacks(mShowSetupButtonRunnable);
        }
        // mDetectedDevice must be a PinPlusReaderDevice at this point; any other type makes the
        // cast throw ClassCastException.
        PinPlusReaderDevice device = (PinPlusReaderDevice) mDetectedDevice;

        mIsPinPlusDetectionRetryInProgress = false;

        // The persisted battery counter is updated before checkout starts, and the firmware check
        // runs only after the EMV transaction has been handed the device.
        onPinPlusBatteryLevelRead(device.getPinPlusDeviceInfo());

        mPinPlusSetupButtonIsShown = false;
        startEmvCheckout(device);

        PinPlusReaderHelper.checkForFirmwareUpdates(device.getDeviceInfo());
    }

    private void handlePinPlusError() {
        retryPinPlusDeviceScan();
    }

    private boolean isPinPlusSelected() {
        return CoreState.isPinPlusSelected();
    }

    private boolean isWaitingForCard() {
        return mEmvCardReaderController.isWaitingForCard();
    }

    private void onCardDetailsReceived(CardReaderDevice.CardInfo cardDetails) {
        Log.v(String.format("Got card, expiry %02d/%02d",
                cardDetails.getMonth(), cardDetails.getYear()));
        // The quality indicator finishes as soon as any card is read, even when the card is
        // rejected below.
        mReaderQualityIndicatorEventHandler.finishAndSend(null);

        // With no matching scheme the reader's unmatched-card notification is shown; a blocked
        // scheme shows its own. Each rejection returns before forgetDevice, so only an accepted,
        // unexpired card goes on to payment.
        CardScheme scheme = mCurrentReader.getCardScheme(cardDetails.getCard());
        if (scheme == null) {
            mReadCardUI.handleUnsupportedCard(mCurrentReader.getNotificationUnmatchedCard());
            return;
        }

        if (scheme.isBlocked()) {
            mReadCardUI.handleUnsupportedCard(scheme.getNotification());
            return;
        }

        if (mDatecsReaderHelper.isCardExpired(cardDetails)) {
            mReadCardUI.handleExpiredCard();
            return;
        }

        mReaderLibManager.forgetDevice();

        // with Bluetooth we loose connection so detector will be unreliable
        mTracker.endCheckoutReaderTiming();
        mTracker.compatibilityEvent("read_card_successful");
        // Card info is stored before the branch, so both the dialog path and the direct checkout
        // start with it saved.
        mDatecsReaderHelper.setCardInfo(cardDetails);
        // A possible duplicate shows a dialog with the minutes since the last transaction instead
        // of paying straight away.
        if (isDoubleTransaction()) {
            final long minutes = getMinutesSinceLastTx(mFlowState.getLastTransaction());
            mReadCardUI.showDoubleTransactionDialog(scheme, cardDetails, minutes);
        } else {
            // all OK, go for ECOM payment
            doEcomCheckout(scheme, cardDetails);
        }
    }

    private void onCardReaderError(CardReaderErrorEvent event) {
        Log.v("onCardReaderError() " + event.getReaderError());
        ReaderError readerError = event.getReaderError();

        // Any PIN+ error leads to a scan retry whatever its code; every other reader error is cast
        // to ChipSigReaderError.
        if (readerError instanceof PinPlusReaderError) {
            handlePinPlusError();
            return;
        }

        handleChipSigError((ChipSigReaderError) readerError);
    }

    /**
     * device detection failed..
     * <p> PIN+ readers retry the scan; audio readers are detected again up to
     * {@link #AUDIO_READER_MAX_CONNECTION_RETRIES} times, after that the transaction is completed
     * as reader not detected
     */
    private void onDeviceNotFound() {
        // PIN+ readers bypass the audio retry counter and go through the PIN+ retry path.
        if (CoreState.isPinPlusSelected()) {
            retryPinPlusDeviceScan();
            return;
        }

        mChipSigConnectionRetries += 1;
        Log.v(String.format("Retried audio connection %s times", mChipSigConnectionRetries));

        if (mChipSigConnectionRetries <= AUDIO_READER_MAX_CONNECTION_RETRIES) {
            // The device is forgotten before re-detection, which always asks for a CHIPSIG reader
            // over CABLE, whatever reader type is selected.
            mReaderLibManager.forgetDevice();
            mReaderLibManager.detectCardReader(ReaderType.CHIPSIG,
                    ConnectionMode.CABLE);
        } else {
            mTracker.compatibilityEvent("detection_failed");
            CoreState.getBus().post(
                    new CompleteTransactionEvent(null, TransactionStatus.READER_NOT_DETECTED));
        }
    }

    /**
     * a device was connected/disconnected via USB
     *
     * @param devicePresent if the device is there or not
     */
    private void onDevicePlugStateChanged(boolean devicePresent) {
        Log.v("onDevicePlugStateChanged() called with: " + "devicePresent = [" + devicePresent + "]");

        // Plug changes are ignored for PIN+ readers when the GMX connection mode is not CABLE;
        // only the GMX preference is read here.
        if (isPinPlusSelected() &&
                CoreState.Instance().getUserPreferences().getPinPlusGmxConnectionMode() !=
                ConnectionMode.CABLE) {

            // we do not care about plug state changed for bluetooth and 3g connections
            return;
        }

        if (devicePresent) {
            // a device was found! now we go and search for a usable one
            startDeviceScan();
        }
        // removed device
        else {
            // Unplugging clears the reader, the device and the unsupported flag, so the next
            // plug-in starts detection without leftovers.
            mCurrentReader = null;
            mDetectedDevice = null;
            mUnsupportedDeviceDetected = false;
        }
    }

    private void onDeviceReady(CardReaderDevice device) {
        // we do not trust the reader, do a separate check if it would work for us
        try {
            Log.v("Device ready: \n" + device.getDeviceInfo());
            // A device counts only if it matches one of the flow's allowed readers by name and
            // version; that match becomes mCurrentReader.
            final Reader currentReader = ReaderAllowedUtils
                    .findAllowedReader(mFlowState.getReaders(), device.getDeviceName(),
                            device.getDeviceVersion());

            // An unsupported device is never stored in mDetectedDevice; only the flag records it,
            // and its timing ends here.
            if (currentReader == null) {
                mTracker.endReaderTiming(device);
                mReadCardUI.handleUnsupportedDevice(device);
                mUnsupportedDeviceDetected = true;
                return;
            }

            mTracker.compatibilityEvent("detection_successful");
            mCurrentReader = currentReader;
            mDetectedDevice = device;

            // For PIN+ readers timing ends later, when device info arrives through
            // onCardReaderEvent.
            if (!detectedDeviceIsPinPlusReader()) {
                mTracker.endReaderTiming(mDetectedDevice); // to discard times when reading and not
                // ok, wait for PinPlusStatusUpdate
                mTracker.setCardReaderForCheckoutReaderTiming(mDetectedDevice);
            }

            // Both controllers switch to the matched reader's API before any checkout path can
            // start.
            CoreState.Instance().getCheckoutFlowController().setApi(mCurrentReader.getApi());
            CoreState.Instance().getPaymentController().setApi(mCurrentReader.getApi());

            // emv checkout started with swipe, by this time we already have the card
            if (DatecsReaderHelper.haveCardInfo()) {
                return;
            }

            switch (mDetectedDevice.getDeviceId().getType()) {
                case TYPE_EMV: // fall through
                case TYPE_ECOM:
                    mReadCardUI.initReadCardButton();
                    break;

                case TYPE_PINPLUS:
                    onPinPlusDeviceReady();
                    break;

                default:
                    // This exception is not caught below, since the handler only catches
                    // NullPointerException.
                    throw new IllegalStateException("Unknown reader type");
            }
        } catch (NullPointerException ex) {
            // A NullPointerException anywhere in the block ends the transaction as reader not
            // detected instead of propagating.
            Log.e("Unexpected NullPointerException: ", ex);

            CoreState.getBus().post(
                    new CompleteTransactionEvent(null, TransactionStatus.READER_NOT_DETECTED));
        }
    }

    private void onPinPlusBatteryLevelRead(PinPlusDeviceInfo deviceInfo) {

        // The persisted counter tracks consecutive low readings: counter 2 with battery 60 stores
        // 3, and battery 90 stores 0 whatever the counter was.
        if (deviceInfo.getBatteryStatePercent() <= PINPLUS_MIN_BATTERY_LEVEL) {

            int batteryLevelLowDetectedCount = CoreState
                    .Instance()
                    .getUserPreferences()
                    .getPinPlusBatteryLevelLowCounter();

            Log.v(String.format("Battery is low at %d percent, %d concurrent events",
                    deviceInfo.getBatteryStatePercent(), batteryLevelLowDetectedCount));

            // Store the event
            CoreState.Instance()
                    .getUserPreferences()
                    .setPinPlusBatteryLevelLowCounter(++batteryLevelLowDetectedCount);
        } else {

            // Regardless of how many times lower battery values occurred previous times,
            // reset the counter.
            CoreState.Instance().getUserPreferences().setPinPlusBatteryLevelLowCounter(0);
        }
    }

    private void onPinPlusDeviceReady() {

        if (!(mDetectedDevice instanceof PinPlusReaderDevice)) {
            throw new IllegalStateException("Not a PIN+ reader");
        }

        final PinPlusReaderDevice device = (PinPlusReaderDevice) mDetectedDevice;

        // Audio GMX readers get communication parameters first, and the resulting
        // SetCommParamsResultEvent triggers deviceInfo in onCardReaderEvent; every other PIN+
        // connection asks for device info directly.
        if (isPinPlusGmxAudioSelected()) {
            device.setComParameters(
                    30,
                    CoreState.Instance().getUserPreferences().getManchesterPreferences()
                            .getRxDivider());
        } else {
            // Nothing to set, proceed with device info reading
            ((PinPlusReaderDevice) mDetectedDevice).deviceInfo();
        }
    }

    private void promptForVolumeIncrease() {
        mReadCardUI.updateCardUi();
        // Polls once a second; the loop ends when mCheckVolumeRunnable sees maximum volume or when
        // unregister removes the pending callback.
        mHandler.postDelayed(mCheckVolumeRunnable, 1000);
    }

    private void retryPinPlusDeviceScan() {

        // In case this happens during BT Smart setup, do not restart the process
        if (mPinPlusSetupInProgress) {
            // During setup neither forgetDevice nor the retry increment happens, so the setup flow
            // keeps the reader.
            return;
        }
        else {
            // ensure detection is nicely restarted from outside of RxBTLi event stream
            mReaderLibManager.forgetDevice();
        }

        // The counter feeds the rescan threshold in startDeviceScan: the second retry forces a
        // Bluetooth rescan for GMX Bluetooth Smart readers.
        mIsPinPlusDetectionRetryInProgress = true;
        ++mPinPlusConnectionRetries;

        startDeviceScan(); // default anyway to GMX USB if no BT
    }

    /**
     * Start device detection for pre-selected reader/connection type
     */
    private void startDeviceDetection() {
        //start quality indicator
        mReaderQualityIndicatorEventHandler.start();

        //start tracking
        mTracker.startReaderTiming("detection");
        // The quality indicator and both timers start before detection so they cover the whole
        // attempt; detection uses the currently selected reader type and connection mode.
        mTracker.startCheckoutReaderTiming();

        //start detection
        mReaderLibManager.detectCardReader(CoreState.getReaderType(), CoreState.getConnectionMode());
    }

    private void startFirstDeviceScan() {

        // Only show a BTR of some kind is selected
        if (isPinPlusSelected()) {

            // With the new troubleshooting flow, a PIN+ Air reader that is not set up for 3G
            // gets the troubleshooting screen instead of the set-up button
            boolean doTroubleInstructionShow = FeatureUtils.isFeatureEnabled("sumup_new_troubleshooting_flow") &&
                                               CoreState.getReaderType() == ReaderType.PINPLUS_AIR &&
                                               !CoreState.Instance().getUserPreferences().isThreeG();

            // The posted Runnable fires unless handlePinPlusDeviceInfoEvent or unregister removes
            // it before the timeout.
            if (doTroubleInstructionShow) {

                // If no connection is established in time, show the troubleshooting screen
                mHandler.postDelayed(mShowTroubleshootingRetryScreenRunnable,
                        PINPLUS_CONNECTION_TIMEOUT_TO_TROUBLESHOOTING_SCREEN_MS);
            } else {

                // If no connection is established in time, show the set-up button
                mHandler.postDelayed(mShowSetupButtonRunnable,
                        PINPLUS_CONNECTION_TIMEOUT_TO_SETUP_BTN_MS);
            }
        }

        // ok now, proceed and wait for above mechanism to kick-in
        startDeviceScan();
    }

    /**
     * The flag is set before the button is shown so onBackPressed can report a failed detection.
     */
    public Runnable mShowSetupButtonRunnable = new Runnable() {
        @Override
        public void run() {
            mPinPlusSetupButtonIsShown = true;
            mReadCardUI.showPinPlusSetupButton(true);
        }
    };

    /**
     * Sets no flag, unlike the setup button, so onBackPressed does not report failed detection
     * after this screen.
     */
    public Runnable mShowTroubleshootingRetryScreenRunnable = new Runnable() {
        @Override
        public void run() {
            mReadCardUI.startTroubleshooting(BtTroubleshootingActivity.Mode.SHORT);
        }
    };

    public Runnable mCheckVolumeRunnable = new Runnable() {
        @Override
        public void run() {
            // At maximum volume the UI refreshes and startDeviceScan runs again; otherwise the
            // check re-arms itself through promptForVolumeIncrease.
            if (isMaxVolume()) {
                mReadCardUI.updateCardUi();

                startDeviceScan();
                return;
            }

            promptForVolumeIncrease();
        }
    };
}
