/*
 * Guides a card reader through setup. onSafeCreate reads the reader type and connection mode from
 * the intent and stores them in PinPlusSetupController, which getReaderType and getConnectionMode
 * later read back. It then starts a cable or Bluetooth flow. Results come back through the event
 * handler methods. A successful connection may go through speed negotiation for GMX audio, then a
 * firmware check, then the success screen. A failure picks the next troubleshooting screen from
 * the attempt and scan counters. Those counters and flags also feed tracker events and the
 * setup-flow log that is posted on exit, and most exits end in cleanAndFinish.
 */
package com.fenvevo.merchant.ui.Activities;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import co.galvotor.xpoint.TrackCurrentActivity;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.FirmwareInfo;
import com.fenvevo.merchant.Models.FirmwareUpdateInfoModel;
import com.fenvevo.merchant.Models.LogType;
import com.fenvevo.merchant.Models.SpeedNegotiationConfigurations;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.Network.NetworkUtils;
import com.fenvevo.merchant.Network.json.JsonHelperFactory;
import com.fenvevo.merchant.Network.json.JsonParsingException;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.cardreader.ReaderLibManager;
import com.fenvevo.merchant.controllers.PinPlusBTSmartDiscoveryController;
import com.fenvevo.merchant.controllers.PinPlusFirmwareUpdateController;
import com.fenvevo.merchant.controllers.PinPlusSetupController;
import com.fenvevo.merchant.controllers.SpeedNegotiationController;
import com.fenvevo.merchant.events.AirUsbConnectionEvent;
import com.fenvevo.merchant.events.AirUsbConnectionFailedEvent;
import com.fenvevo.merchant.events.PinPlusBluetoothScanResultEvent;
import com.fenvevo.merchant.events.PinPlusConnectionResultEvent;
import com.fenvevo.merchant.events.PinPlusConnectionRetryEvent;
import com.fenvevo.merchant.events.PinPlusFirmwareUpdateResultEvent;
import com.fenvevo.merchant.events.PinPlusResultEvent;
import com.fenvevo.merchant.events.PythiaLogEvent;
import com.fenvevo.merchant.helpers.BluetoothHelper;
import com.fenvevo.merchant.helpers.BluetoothStateChangeHelper;
import com.fenvevo.merchant.helpers.ScannedPinPlusBluetoothDevice;
import com.fenvevo.merchant.tracking.EventTracker;
import com.fenvevo.merchant.ui.Fragments.PinPlusAirUnsupportedFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusBtMoreHelpFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusBtPairingFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusBtScanFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusBtSmartErrorFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusBtToggleFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusConnectCableFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusConnectFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusConnectionSuccessFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusErrorFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusFirmwareUploadCancelledFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusFirmwareUploadFailedFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusFirmwareUploadOngoingFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusModeFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusNoAirUsbDeviceFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusNoAudioCableFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusNoLocationFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusNoUsbCableFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusPowerOnFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusSelectBtSmartDiscoveryFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusSetupFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusSpeedNegotiationFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusUsbPermissionRequiredFragment;
import com.fenvevo.merchant.ui.Fragments.PinPlusVolumeFragment;
import com.fenvevo.merchant.ui.Views.MaterialProgressDialogBuilder;
import com.fenvevo.merchant.util.FirmwareUpdateUtil;
import com.fenvevo.merchant.util.Utils;
import com.fenvevo.readerlib.model.CardReaderDeviceInfo;
import com.fenvevo.readerlib.model.ConnectionMode;
import com.fenvevo.readerlib.model.ReaderType;

import f.b.k.i_2;

import java.util.HashMap;

import javax.inject.Inject;

import n.b.a.m_2;

import org.greenrobot.eventbus.ThreadMode;

public class PinPlusSetupActivity extends SumUpBaseActivity {

    /**
     * Intent extra keys read in onSafeCreate. Reader type and connection mode are required, and a
     * missing one throws IllegalArgumentException. Caller is optional. A missing firmware-update
     * flag reads as false from Bundle.getBoolean.
     */
    public static final String EXTRA_READER_TYPE = "reader_type";
    public static final String EXTRA_CONNECTION_MODE = "connection_mode";
    public static final String EXTRA_CALLER = "caller";
    public static final String EXTRA_FIRMWARE_UPDATE_MODE = "firmware_update_mode";

    /**
     * Message name of the PythiaLogEvent built by buildAndPostReaderSetupFlowLog; the next
     * constant is the one used by buildAndPostBtResetScreenLog.
     */
    public static final String PYTHIA_MESSAGE_AIR_SETUP_FLOW = "AirSetupFlow";

    public static final String PYTHIA_MESSAGE_AIR_BT_RESET_SCREEN = "AirBtResetScreen";

    public static final int REQUEST_PINPLUS_SETUP = 1001;

    /**
     * Dialog ids passed to showDialog and removeDialog and matched in onCreateDialog; any other id
     * makes onCreateDialog throw.
     */
    public static final int DIALOG_CONFIRM_FIRMWARE_UPDATE = 2;
    public static final int DIALOG_CHECKING_FOR_FIRMWARE_UPDATE = 3;
    public static final int DIALOG_DOWNLOADING_FIRMWARE = 4;

    /**
     * Cable troubleshooting screens, shown one per failure in array order by showNextFragment
     * through mFragmentIndex. After all four have been shown, the next cable failure finishes the
     * activity.
     */
    public static final Class[] FRAGMENTS_GMX_CABLE = {
            PinPlusModeFragment.class,
            PinPlusPowerOnFragment.class,
            PinPlusVolumeFragment.class,
            PinPlusErrorFragment.class
    };

    /**
     * mSetupController also holds the reader type and connection mode, so every getReaderType and
     * getConnectionMode call reads from it.
     */
    @Inject public BluetoothHelper mBluetoothHelper;
    @Inject public PinPlusSetupController mSetupController;
    @Inject public PinPlusFirmwareUpdateController mPinPlusFirmwareUpdateController;
    @Inject public SpeedNegotiationController mSpeedNegotiationController;
    @Inject public EventTracker mTracker;
    @Inject public ReaderLibManager mReaderLibManager;

    /**
     * Receiver for bond and pairing broadcasts. It is created only for Air devices in
     * onBtSmartDeviceSelected and unregistered and nulled in cleanAndFinish, so null means no
     * receiver is registered.
     */
    public BroadcastReceiver mBluetoothPairingReceiver;

    /**
     * When true, discovery always shows the connecting screen, and a found update is downloaded
     * without asking. onFirmwareUpdateResult rewrites the flag after a successful update.
     */
    public boolean mIsFirmwareUpdateMode;
    /**
     * Number of FRAGMENTS_GMX_CABLE entries already shown. It is reset to 0 on a mode switch or
     * after a successful update.
     */
    public int mFragmentIndex;
    /**
     * Caller string from the intent, copied into both log events.
     */
    public String mCaller;

    /**
     * Raised only when showConnectingFragment actually switches to the connecting screen; it is
     * reported in the setup-flow log.
     */
    public int mConnectionAttemptCount;
    /**
     * Counts cable discovery starts and Bluetooth device selections. At 2 or more, Bluetooth
     * troubleshooting moves past the generic error screen. switchGmxConnectionMode resets it.
     */
    public long mNumOfConnectionAttempts;
    /**
     * Counts Bluetooth discovery starts from startDeviceDiscovery. A scan restarted in onStart
     * goes straight to startScan, so it raises mScanCount but not this field.
     */
    public long mNumOfBluetoothScans;
    public int mScanCount;
    /**
     * Set to 1, 3 or 5 depending on which help step was reached; the last assignment wins and is
     * logged.
     */
    public int mTroubleShootScore;
    /**
     * Set through setLastScreen. onBackPressed calls contains on it, so it is expected to be set
     * before a back press reaches that check.
     */
    public String mLastScreen;

    /**
     * Set by setWasBluetoothToogled. It chooses between the more-help and toggle screens and adds
     * the "after_bt_toggle" tracker events.
     */
    public boolean mWasBluetoothToggled;
    /**
     * True from startScan in Bluetooth mode until a scan result arrives or the abort started in
     * onStop completes.
     */
    public boolean mIsScanRunning;
    /**
     * Set only when onStop has aborted a running scan, so that onStart can restart it.
     */
    public boolean mWentToBackgroundDuringScanning;
    public boolean mIsAlreadyBackPressed;
    /**
     * Set when a troubleshooting screen is shown and cleared on a successful connection. It
     * decides whether a back press tracks setup_failed.
     */
    public boolean mIsSetupFailing;
    /**
     * True between onPause and onResume; the delayed pairing toast checks it.
     */
    public boolean mIsActivityPaused;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it is in effect before any view is
        // inflated.
        setTheme(R.style.SumUpThemeLegacy_WithTranslucentActionBar);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSafeCreate(Bundle savedInstanceState) {
        CoreState.Instance().inject(this);
        CoreState.getBus().l(PinPlusConnectionResultEvent.class);
        CoreState.getBus().k(this);

        getSupportActionBar().f();
        setTitle(null);

        setContentView(R.layout.fragment_container_transparent);
        // The hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        Bundle extras = getIntent().getExtras();
        // Both required extras are checked before the casts below, so a missing one fails at once
        // with a message instead of passing null to the controller.
        if (extras.get(EXTRA_READER_TYPE) == null) {
            throw new IllegalArgumentException("Missing reader type");
        }
        if (extras.get(EXTRA_CONNECTION_MODE) == null) {
            throw new IllegalArgumentException("Missing connection type");
        }

        ReaderType readerType = (ReaderType) extras.getSerializable(EXTRA_READER_TYPE);
        ConnectionMode connectionMode = (ConnectionMode) extras.getSerializable(EXTRA_CONNECTION_MODE);
        mCaller = extras.getString(EXTRA_CALLER);

        // These setters must run before the checks below, because getReaderType and
        // getConnectionMode read the values back from the controller.
        mSetupController.setReaderType(readerType);
        mSetupController.setConnectionMode(connectionMode);

        mSetupController.setActivityReference(this);
        mIsFirmwareUpdateMode = extras.getBoolean(EXTRA_FIRMWARE_UPDATE_MODE);

        // An Air reader over Bluetooth Smart on a device without BLE support stops here with the
        // unsupported screen, and no discovery is started.
        if (getReaderType() == ReaderType.PINPLUS_AIR && getConnectionMode() == ConnectionMode.BLUETOOTH_SMART && !mBluetoothHelper.isBTLECapable()) {
            showAirUnsupportedFragment();
            return;
        }

        // NOT_SET becomes BLUETOOTH_SMART when BLE is available. Otherwise it becomes CABLE and
        // shows the mode intro screen instead of starting discovery. Air readers must arrive with
        // an explicit mode.
        switch (getConnectionMode()) {
            case CABLE:
                startCableSetup();
                break;
            case BLUETOOTH_SMART:
                startBluetoothSetup();
                break;
            case NOT_SET:
                if (getReaderType() == ReaderType.PINPLUS_AIR) {
                    throw new IllegalStateException("NOT_SET not allowed for ReaderType AIR");
                }
                if (mBluetoothHelper.isBTLECapable()) {
                    mSetupController.setConnectionMode(ConnectionMode.BLUETOOTH_SMART);
                    startBluetoothSetup();
                } else {
                    mSetupController.setConnectionMode(ConnectionMode.CABLE);
                    showIntroForModeSwitch();
                }
                break;
            default:
                throw new IllegalArgumentException("Illegal Argument: ConnectionMode " + getConnectionMode());
        }
    }

    public static n.a.a.a.a_2 ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Builds, once when the class loads, the static join-point descriptor for onResume that
     * onResume passes to TrackCurrentActivity.
     */
    public static void ajc$preClinit() {
        n.a.b.b.b factory = new n.a.b.b.b("SourceFile", PinPlusSetupActivity.class);
        ajc$tjp_0 = factory.e("method-execution", factory.d("1", "onResume", "com.fenvevo.merchant.ui.Activities.PinPlusSetupActivity", "", "", "", "void"), 268);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The flag is cleared before restarting so that a later onStart does not start a second
        // scan.
        if (mWentToBackgroundDuringScanning) {
            // we have to restart the scan
            mWentToBackgroundDuringScanning = false;
            startScan();
        }
    }

    @Override
    public void onResume() {
        n.a.a.a joinPoint = n.a.b.b.b.b(ajc$tjp_0, this, this);
        TrackCurrentActivity.b().a(joinPoint);
        super.onResume();
        // Cleared after super.onResume so the delayed pairing toast can show again.
        mIsActivityPaused = false;
        mTracker.screen("/pinplus_setup");
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsActivityPaused = true;
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Repeats the bus k call from onSafeCreate, so it alternates with the o call made in
        // onStop across stop and restart cycles.
        CoreState.getBus().k(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        CoreState.getBus().o(this);

        // Only a Bluetooth scan sets mIsScanRunning. The flags change only when the abort
        // completes, so onStart restarts the scan only if it was really stopped.
        if (mIsScanRunning) {
            mSetupController.abortBtScan(new PinPlusBTSmartDiscoveryController.ScanAbortListener() {
                @Override
                public void onScanAborted() {
                    mIsScanRunning = false;
                    mWentToBackgroundDuringScanning = true;
                }
            });
        }
    }

    private void startCableSetup() {
        // In cable mode, startDeviceDiscovery fades in the connecting screen over this fragment
        // straight away, unless the Air USB path is taken.
        Fragment fragment = Fragment.instantiate(this, PinPlusConnectCableFragment.class.getName());
        showFragment(fragment, false);

        handleConnectionRequest();
    }

    /**
     * Runs when the user picks a scanned device. The connecting screen is shown first. The attempt
     * is counted and the device is handed to the controller only after Bluetooth is confirmed on.
     * The bond receiver is set up for Air devices only and only once, because the field stays
     * non-null until cleanAndFinish.
     */
    public void onBtSmartDeviceSelected(final ScannedPinPlusBluetoothDevice device) {
        showConnectingFragment();
        BluetoothStateChangeHelper.turnBluetoothOn(mBluetoothHelper, new BluetoothStateChangeHelper.Callback() {
            @Override
            public void onComplete() {
                mNumOfConnectionAttempts++;
                if (device.isAirPin() && mBluetoothPairingReceiver == null) {
                    initBondingReceiver();
                }
                mSetupController.onBtSmartDeviceSelected(device);
            }
        });
    }

    private void startBluetoothSetup() {
        Fragment fragment = Fragment.instantiate(this, PinPlusBtScanFragment.class.getName());
        showFragment(fragment, false);

        handleConnectionRequest();
    }

    private void showAirUnsupportedFragment() {
        showSetupFragment(PinPlusAirUnsupportedFragment.class);
    }

    private void doManchesterSpeedNegotation() {
        // The negotiation itself starts in the success callback of this fetch, not here.
        fetchManchesterConfigurations();
    }

    // ///////////////////////
    // / Connection Handling
    // //////////////////////

    public void handleConnectionRequest() {
        // This can be reached in Bluetooth Smart mode on a device without BLE support, for example
        // from switchGmxConnectionMode or after a firmware update. In that case it shows a message
        // and returns without finishing.
        if (getConnectionMode() == ConnectionMode.BLUETOOTH_SMART && !mBluetoothHelper.isBTLECapable()) {
            Utils.showMessage(this, getString(R.string.sumup_pp_setup_btle_not_available));
            return;
        }

        // Air over USB goes through the controller's USB path, and the USB handlers below then
        // continue with startDeviceDiscovery or an error screen.
        if (CoreState.isPinPlusAirUsbSelected()) {
            handleUsbConnectionRequest();
        } else {
            startDeviceDiscovery();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void startDeviceDiscovery() {
        // Cable and firmware-update runs show the connecting screen. Bluetooth runs show the scan
        // screen and need Bluetooth enabled. If it is off, the system prompt is launched with
        // request code 1 and the method returns. onActivityResult calls this method again on
        // RESULT_OK and treats a refusal as a back press.
        if (getConnectionMode() == ConnectionMode.CABLE || mIsFirmwareUpdateMode) {
            showConnectingFragment();
        } else {
            this.showSetupFragment(PinPlusBtScanFragment.class);

            if (!mBluetoothHelper.isBluetoothEnabled()) {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                return;
            }

            // The discovery controller is attached lazily, once, from its shared instance.
            if (mSetupController.getPinPlusBTSmartDiscoveryController() == null) {
                mSetupController.setPinPlusBTSmartDiscoveryController(PinPlusBTSmartDiscoveryController.getInstance());
            }
        }

        // NOT_SET must have been resolved in onSafeCreate or switchGmxConnectionMode, because here
        // it throws before any scan starts.
        switch (getConnectionMode()) {
            case CABLE:
                mNumOfConnectionAttempts++;
                break;
            case BLUETOOTH_SMART:
                mNumOfBluetoothScans++;
                break;
            case NOT_SET:
            default:
                throw new IllegalArgumentException("Illegal Argument: ConnectionMode " + getConnectionMode());

        }

        startScan();
    }

    private void startScan() {
        // Running state is tracked only for Bluetooth, since onStop aborts only those scans. The
        // controller also receives the firmware-update flag.
        if (getConnectionMode() == ConnectionMode.BLUETOOTH_SMART) {
            mIsScanRunning = true;
            mScanCount++;
        }

        mSetupController.startDeviceScan(getReaderType(), getConnectionMode(), mIsFirmwareUpdateMode);
    }

    public void handleUsbConnectionRequest() {
        mSetupController.onAirUsbSelected();
    }

    // ///////////////////
    // / Result Handling
    // //////////////////

    @m_2(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleConnectionResult(PinPlusConnectionResultEvent event) {
        new StringBuilder().append("handleConnectionResult: ").append(event);
        CoreState.getBus().m(event);

        // On success, a GMX reader saves the mode as the user's GMX connection preference. GMX
        // audio outside update mode negotiates speed first, and every other case checks firmware
        // at once with the reported device info. No audio device and disabled location get their
        // own screens. Any other failure is tracked as a detection failure and moves
        // troubleshooting on one step.
        if (event.isSuccess()) {
            if (getReaderType() == ReaderType.PINPLUS_GMX) {
                CoreState.Instance().getUserPreferences().setPinPlusGmxConnectionMode(getConnectionMode());
            }

            if (CoreState.isPinPlusGmxAudioSelected() && !mIsFirmwareUpdateMode) {
                doManchesterSpeedNegotation();
            } else {
                checkForFirmwareUpdates(event.getDeviceInfo());
            }
        } else if (event.getResult() == PinPlusResultEvent.Result.NO_AUDIO_DEVICE_CONNECTED) {
            showSetupFragment(PinPlusNoAudioCableFragment.class);
        } else if (event.getResult() == PinPlusResultEvent.Result.LOCATION_DISABLED) {
            showSetupFragment(PinPlusNoLocationFragment.class);
        } else {
            mTracker.compatibilityEvent("setup_detection_failed", mNumOfConnectionAttempts);
            String.format("Connection attempt #%s has failed", mNumOfConnectionAttempts);
            showNextTroubleshootingFragment();
        }
    }

    @SuppressWarnings("unused")
    @m_2(threadMode = ThreadMode.MAIN)
    public void handleConnectionRetry(PinPlusConnectionRetryEvent event) {
        // A retry only shows the connecting screen, which does nothing if that screen is already
        // current.
        showConnectingFragment();
    }

    @m_2
    public void onAirUsbConnection(AirUsbConnectionEvent event) {
        showConnectingFragment();
        startDeviceDiscovery();
    }

    @m_2
    public void onAirUsbConnectionFailed(AirUsbConnectionFailedEvent event) {
        // Each known USB failure reason has its own help screen; any other reason throws.
        switch (event.getReason()) {
            case PERMISSION_DENIED:
                showSetupFragment(PinPlusUsbPermissionRequiredFragment.class);
                break;
            case NO_USB_DEVICE:
                showSetupFragment(PinPlusNoUsbCableFragment.class);
                break;
            case NO_AIR_USB_DEVICE:
                showSetupFragment(PinPlusNoAirUsbDeviceFragment.class);
                break;
            default:
                throw new IllegalStateException("unknown reason: " + event.getReason());
        }
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public synchronized void handleBluetoothScanResult(PinPlusBluetoothScanResultEvent event) {
        // The flag is cleared first so that onStop no longer aborts the finished scan. An empty
        // device list counts as a failed scan and moves troubleshooting on; otherwise the device
        // count is tracked and the selection list is shown.
        mIsScanRunning = false;

        if (event.getDevices().isEmpty()) {
            mTracker.compatibilityEvent("scan_failed", mNumOfBluetoothScans);
            showNextTroubleshootingFragment();
        } else {
            mTracker.compatibilityEvent("scan_successful", Long.valueOf(event.getDevices().size()));
            Fragment fragment = PinPlusSelectBtSmartDiscoveryFragment.newInstance(event.getDevices());
            fadeInFragment(fragment);
        }
    }

    @SuppressWarnings("unused")
    @m_2(threadMode = ThreadMode.MAIN)
    public void handleFirmwareUpdateResult(PinPlusFirmwareUpdateResultEvent event) {
        new StringBuilder().append("handleFirmwareUpdateResult: ").append(event);

        onFirmwareUpdateResult(event.getResult());
    }

    private void checkForFirmwareUpdates(CardReaderDeviceInfo deviceInfo) {
        // A version of -1 is rejected before the checking dialog appears.
        if (deviceInfo.getFirmwareVersionInt() == -1) {
            throw new IllegalStateException("Firmware version can not be determined");
        }

        // This dialog can be cancelled, and cancelling it runs cleanAndFinish through
        // getCancelableDialogBuilder.
        showDialog(DIALOG_CHECKING_FOR_FIRMWARE_UPDATE);

        // When an update is found, the model records that the user was notified. In update mode
        // the download starts at once. Otherwise the confirm dialog asks the user while the
        // success screen is faded in behind it. When no update is found, the flow goes straight to
        // the success screen.
        mPinPlusFirmwareUpdateController.checkForFirmwareUpdate(new PinPlusFirmwareUpdateController.OnFirmwareInfoResult() {
            @Override
            public void onFirmwareUpdateFound(FirmwareInfo info) {
                removeDialog(DIALOG_CHECKING_FOR_FIRMWARE_UPDATE);
                FirmwareUpdateInfoModel.Instance().setUserWasNotified(true);

                if (mIsFirmwareUpdateMode) {
                    startFirmwareDownload();
                } else {
                    showDialog(DIALOG_CONFIRM_FIRMWARE_UPDATE);
                    handlePinPlusConnectionSuccess();
                }
            }

            @Override
            public void onNoFirmwareUpdateFound() {
                removeDialog(DIALOG_CHECKING_FOR_FIRMWARE_UPDATE);
                handlePinPlusConnectionSuccess();
            }
        }, deviceInfo);

    }

    public void startFirmwareDownload() {
        // The upload-ongoing screen is shown right after the download starts, not when it ends. A
        // successful download starts the upload. A failed download goes through
        // onFirmwareUpdateResult as FW_DOWNLOAD_FAILED.
        showDialog(DIALOG_DOWNLOADING_FIRMWARE);
        mPinPlusFirmwareUpdateController.startFirmwareDownload(new PinPlusFirmwareUpdateController.OnFirmwareDownloadResult() {
            @Override
            public void onFirmwareDownloadSucceeded() {
                removeDialog(DIALOG_DOWNLOADING_FIRMWARE);
                mPinPlusFirmwareUpdateController.startFirmwareUpload();
            }

            @Override
            public void onFirmwareDownloadFailed() {
                removeDialog(DIALOG_DOWNLOADING_FIRMWARE);
                onFirmwareUpdateResult(PinPlusResultEvent.Result.FW_DOWNLOAD_FAILED);
            }
        });
        showSetupFragment(PinPlusFirmwareUploadOngoingFragment.class);
    }

    /**
     * Maps each result to a tracker tag and a screen. After SUCCESS, setup starts again from
     * handleConnectionRequest with the fragment counter reset. A cable reader still on legacy
     * audio firmware reconnects with update mode off, so a GMX audio connection negotiates speed
     * again. Every other reader reconnects in update mode. Any result not named here is tracked as
     * fw_update_failed.
     */
    private void onFirmwareUpdateResult(PinPlusResultEvent.Result result) {
        String tag = null;
        switch (result) {
            case SUCCESS:
                if (getConnectionMode() == ConnectionMode.CABLE && mSetupController.isLegacyAudioFirmware()) {
                    mIsFirmwareUpdateMode = false;
                    tag = "fw_update_successful_to_man";
                } else {
                    mIsFirmwareUpdateMode = true;
                    tag = "fw_update_successful";
                }
                resetFragmentCounter();
                handleConnectionRequest();
                break;
            case CANCELLED:
                tag = "fw_update_cancelled";
                showSetupFragment(PinPlusFirmwareUploadCancelledFragment.class);
                break;
            case FW_DOWNLOAD_FAILED:
                tag = "fw_download_failed";
                showSetupFragment(PinPlusFirmwareUploadFailedFragment.class);
                break;
            default:
                tag = "fw_update_failed";
                showSetupFragment(PinPlusFirmwareUploadFailedFragment.class);
        }
        mTracker.pinPlusEvent(tag, getConnectionMode());
    }

    private void handlePinPlusConnectionSuccess() {
        // Clearing the failing flag means a back press from the success screen does not track
        // setup_failed. The firmware version string reaches the success fragment under the
        // "firmware_version" argument.
        mIsSetupFailing = false;
        if (mWasBluetoothToggled) {
            mTracker.compatibilityEvent("setup_successful_after_bt_toggle");
        }
        mTracker.compatibilityEvent("setup_detection_successful", mNumOfConnectionAttempts);
        mTracker.compatibilityEvent("setup_successful");
        Bundle args = new Bundle();
        args.putString("firmware_version", mSetupController.getCardReaderDeviceInfo().getFirmwareVersionString());
        PinPlusConnectionSuccessFragment fragment = new PinPlusConnectionSuccessFragment();
        fragment.setArguments(args);
        fadeInFragment(fragment);
    }

    // ///////////////////
    // / Bonding Handling
    // //////////////////

    private void initBondingReceiver() {
        // The receiver is registered on this activity and stays registered until cleanAndFinish
        // unregisters it.
        mBluetoothPairingReceiver = new BroadcastReceiver() {
            @Override
            @TargetApi(19)
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                Bundle extras = intent.getExtras();

                switch (action) {
                    case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                        BluetoothDevice device = extras.getParcelable(BluetoothDevice.EXTRA_DEVICE);

                        int bondState = extras.getInt(BluetoothDevice.EXTRA_BOND_STATE);
                        int prevBondState = extras.getInt(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE);

                        // BONDING shows the pairing screen. BONDED shows the connecting screen and
                        // tracks success. A move to NONE counts as a failure only when it comes
                        // straight from BONDING, so unbonding a bonded device is not tracked.
                        switch (bondState) {
                            case BluetoothDevice.BOND_BONDING:
                                new StringBuilder().append("Bonding to ").append(device.getName());
                                showSetupFragment(PinPlusBtPairingFragment.class);
                                break;
                            case BluetoothDevice.BOND_BONDED:
                                new StringBuilder().append("Bonded to ").append(device.getName());
                                showSetupFragment(PinPlusConnectFragment.class);
                                mTracker.compatibilityEvent("bonding_successful");
                                break;
                            case BluetoothDevice.BOND_NONE:
                                if (prevBondState == BluetoothDevice.BOND_BONDING) {
                                    Log.w("Bonding failed with " + device);
                                    mTracker.compatibilityEvent("bonding_failed");
                                }
                                break;
                        }
                        break;
                    case "android.bluetooth.device.action.PAIRING_REQUEST":
                        // The notification-bar hint is posted on the main looper half a second
                        // later. It is skipped if the activity is paused when it runs; otherwise
                        // it is shown and tracked as a debug event.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mIsActivityPaused) {
                                    return;
                                }
                                mTracker.event("debug", "air_pairing_background");
                                Toast.makeText(PinPlusSetupActivity.this, R.string.sumup_pairing_in_notification_bar, Toast.LENGTH_LONG).show();
                            }
                        }, 500);
                        break;
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
        registerReceiver(mBluetoothPairingReceiver, intentFilter);
    }

    // //////////
    // / Helpers (mostly for fragments)
    // /////////

    public void setLastScreen(String lastScreen) {
        // Plain setter; onBackPressed checks the stored name for the more-help screen.
        this.mLastScreen = lastScreen;
    }

    public void buildAndPostBtResetScreenLog(String resetAction) {
        // Air readers only. It builds an info PythiaLogEvent with caller, merchant code and the
        // given next action, then hands it to the CoreState bus.
        if (!CoreState.isPinPlusAirSelected()){
            return;
        }

        HashMap<String, String> infoMap = new HashMap<>();
        infoMap.put("reader_setup_caller", mCaller);
        infoMap.put("merchant_code", CoreState.Instance().get(UserModel.class).getMerchantCode());
        infoMap.put("reader_setup_next_action", resetAction);

        CoreState.getBus().f(new PythiaLogEvent(LogType.INFO,
                                                PYTHIA_MESSAGE_AIR_BT_RESET_SCREEN,
                                                infoMap));
    }

    private void buildAndPostReaderSetupFlowLog() {
        // Air readers only. It captures the counters, score and last screen as they are when
        // called from onSetupSuccessful or onBackPressed.
        if (!CoreState.isPinPlusAirSelected()){
            return;
        }

        HashMap<String, String> infoMap = new HashMap<>();
        infoMap.put("reader_setup_caller", mCaller);
        infoMap.put("merchant_code", CoreState.Instance().get(UserModel.class).getMerchantCode());
        infoMap.put("reader_setup_troubleshoot_score", String.valueOf(mTroubleShootScore));
        infoMap.put("reader_setup_connection_attempt_count", String.valueOf(mConnectionAttemptCount));
        infoMap.put("reader_setup_scan_count", String.valueOf(mScanCount));
        infoMap.put("reader_setup_last_screen", mLastScreen);

        CoreState.getBus().f(new PythiaLogEvent(LogType.INFO,
                                                PYTHIA_MESSAGE_AIR_SETUP_FLOW,
                                                infoMap));
    }

    public void setWasBluetoothToogled(boolean selectedAndPaired) {
        // This also fixes the troubleshoot score at 3, overwriting the 1 set by the error screen;
        // a later more-help screen raises it to 5.
        mTroubleShootScore = 3;
        mWasBluetoothToggled = selectedAndPaired;
    }

    public void showBtHelpScreen() {
        showSetupFragment(PinPlusBtToggleFragment.class);
    }

    public void retryUpdate() {
        // If the controller reports it is ready to upload, only the upload is repeated, and a
        // cable upload uses block size 100 on this retry. Otherwise the download is repeated,
        // which leads to the upload again.
        if (mPinPlusFirmwareUpdateController.isReadyToUpload()) {
            showSetupFragment(PinPlusFirmwareUploadOngoingFragment.class);
            if (getConnectionMode() == ConnectionMode.CABLE) {
                mPinPlusFirmwareUpdateController.setLoadFileBlockSize(100);
            }
            mPinPlusFirmwareUpdateController.startFirmwareUpload();
        } else {
            startFirmwareDownload();
        }
    }

    public void resetFragmentCounter() {
        mFragmentIndex = 0;
    }

    public void setConnectionMode(ConnectionMode connectionMode) {
        mSetupController.setConnectionMode(connectionMode);
    }

    public void setReaderType(ReaderType readerType) {
        mSetupController.setReaderType(readerType);
    }

    public ConnectionMode getConnectionMode() {
        return mSetupController.getConnectionMode();
    }

    public ReaderType getReaderType() {
        return mSetupController.getReaderType();
    }

    public void showConnectingFragment() {
        // Does nothing when the connecting screen is already current, so repeated calls neither
        // reload it nor raise mConnectionAttemptCount.
        Fragment currentFrag = getCurrentFragment();
        if (currentFrag != null && currentFrag.getClass().equals(PinPlusConnectFragment.class)) {
            return;
        }

        showSetupFragment(PinPlusConnectFragment.class);
        mConnectionAttemptCount++;
    }

    public void showPinPlusMoreHelp() {
        showSetupFragment(PinPlusBtMoreHelpFragment.class);
        mTroubleShootScore = 5;
    }

    private void showNextTroubleshootingFragment() {
        // Cable failures walk FRAGMENTS_GMX_CABLE. In Bluetooth mode, while both counters are
        // below 2, the generic error screen is shown with score 1. From the second attempt or scan
        // on, the toggle screen is shown, or more-help if Bluetooth was already toggled. For
        // example, two empty scans bring mNumOfBluetoothScans to 2 and show the toggle screen. In
        // other modes only the failing flag is set.
        mIsSetupFailing = true;
        switch (getConnectionMode()) {
            case CABLE:
                showNextFragment(FRAGMENTS_GMX_CABLE);
                break;
            case BLUETOOTH_SMART:
                if (mNumOfConnectionAttempts >= 2 || mNumOfBluetoothScans >= 2) {
                    if (mWasBluetoothToggled) {
                        showPinPlusMoreHelp();
                    } else {
                        mTracker.compatibilityEvent("bt_toggle_screen_auto_shown");
                        showSetupFragment(PinPlusBtToggleFragment.class);
                    }
                } else {
                    showSetupFragment(PinPlusBtSmartErrorFragment.class);
                    mTroubleShootScore = 1;
                }
                break;
            default:
                break;
        }
    }

    private void showNextFragment(Class[] fragments) {
        // Example with four entries: index 0 shows the mode screen and becomes 1, and index 3
        // shows the error screen and becomes 4. At 4, all four have been shown, so the activity
        // cleans up and finishes instead.
        int len = fragments.length;

        if (mFragmentIndex == len) {
            cleanAndFinish();
        } else {
            mFragmentIndex++;
            showSetupFragment(fragments[mFragmentIndex - 1]);
        }
    }

    private void showConfirmCancelSpeedNegotiationDialog() {
        i_2.a builder = new i_2.a(this);
        builder.setMessage(R.string.sumup_pp_setup_cancel_negotiation);

        // Yes cancels the configuration download and aborts negotiation; No has no listener and
        // only closes the dialog.
        builder.setPositiveButton(getResources().getText(R.string.sumup_btn_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                mSpeedNegotiationController.cancelDownload();
                mSpeedNegotiationController.abort();
            }
        });
        builder.setNegativeButton(getResources().getText(R.string.sumup_btn_no), null);
        builder.create().show();
    }

    public void showConfirmCancelFWUpdateDialog() {
        i_2.a builder = new i_2.a(this);
        builder.setMessage(R.string.sumup_pp_setup_firmware_cancel_sure);

        // Yes tells the controller to cancel the update; No only closes the dialog.
        builder.setPositiveButton(getResources().getText(R.string.sumup_btn_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                mPinPlusFirmwareUpdateController.cancelFirmwareUpdate();
            }
        });
        builder.setNegativeButton(getResources().getText(R.string.sumup_btn_no), null);
        builder.create().show();
    }

    /// /////
    // / GMX
    /// /////

    public void onSetupSuccessful() {
        // Reports RESULT_OK. The remembered device is forgotten unless the activity was started
        // from checkout, and cleanAndFinish checks the same condition again after aborting the
        // scan.
        setResult(RESULT_OK);
        if (!isCalledFromCheckout()) {
            mSetupController.forgetDevice();
        }

        buildAndPostReaderSetupFlowLog();
        cleanAndFinish();
    }

    private void fetchManchesterConfigurations() {
        String url = "https://frw.fenvevo.com/man/speed_configuration-android.json";

        // Cancellation, network errors and unparsable JSON all end in handleSpeedNegotiationResult
        // with an unsuccessful event. On success, the device's configuration is chosen and its
        // duration in minutes is shown on the negotiation screen. The device is then forgotten and
        // negotiation starts.
        mSpeedNegotiationController.fetchConfigurations(url, new NetworkUtils.DownloadTask.Callback() {
            @Override
            public void onCancelled() {
                onError();
            }

            @Override
            public void onError() {
                handleSpeedNegotiationResult(new SpeedNegotiationController.ResultEvent(false));
            }

            @Override
            public void onSuccess(String json) {
                try {
                    SpeedNegotiationConfigurations config = JsonHelperFactory.getParser().parseModel(json, SpeedNegotiationConfigurations.class);
                    SpeedNegotiationConfigurations.Configuration configurationForDevice = SpeedNegotiationController.getConfigurationForDevice(config);

                    int durationMinutes = SpeedNegotiationController.getDurationForConfigMinutes(configurationForDevice);
                    Fragment fragment = PinPlusSpeedNegotiationFragment.newInstance(durationMinutes);
                    showFragment(fragment, false);

                    mSetupController.forgetDevice();
                    mSpeedNegotiationController.startNegotiation(configurationForDevice);

                } catch (JsonParsingException e) {
                    onError();
                }
            }
        });
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void handleSpeedNegotiationResult(SpeedNegotiationController.ResultEvent event) {
        // Success goes on to the firmware check with the controller's device info. Failure sets
        // RESULT_OK and calls finish at once.
        if (event.isSuccessful()) {
            checkForFirmwareUpdates(mSetupController.getCardReaderDeviceInfo());
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Handles only the first back press on the finish path, so it is not started twice.
        // Showing a cancel dialog clears the flag, so later back presses are handled again.
        if (mIsAlreadyBackPressed) {
            return;
        }
        mIsAlreadyBackPressed = true;
        // The upload-ongoing and negotiation screens ask for confirmation instead of leaving.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            if (currentFragment instanceof PinPlusFirmwareUploadOngoingFragment) {
                mIsAlreadyBackPressed = false;
                showConfirmCancelFWUpdateDialog();
                return;
            } else if (currentFragment instanceof PinPlusSpeedNegotiationFragment) {
                mIsAlreadyBackPressed = false;
                showConfirmCancelSpeedNegotiationDialog();
                return;
            }
        }

        // setup_failed is tracked only if a troubleshooting screen was reached and no success came
        // after it.
        if (mIsSetupFailing) {
            if (mWasBluetoothToggled) {
                mTracker.compatibilityEvent("setup_failed_after_bt_toggle");
            }
            mTracker.compatibilityEvent("setup_failed");
        }
        buildAndPostReaderSetupFlowLog();

        // Leaving from the more-help screen also posts the reset-screen log with the back-press
        // action.
        if(mLastScreen.contains("PinPlusBtMoreHelpFragment")) {
            buildAndPostBtResetScreenLog("backpress_close_button");
        }

        // cancel
        cleanAndFinish();
    }

    /**
     * Steps, in order: the receiver is unregistered and nulled, so a second call skips it; the
     * firmware controller is cleaned up; the setup controller is unregistered; and the scan abort
     * is started. finish runs only inside the abort callback, after the device is forgotten unless
     * the activity was called from checkout.
     */
    private void cleanAndFinish() {
        if (mBluetoothPairingReceiver != null) {
            unregisterReceiver(mBluetoothPairingReceiver);
            mBluetoothPairingReceiver = null;
        }

        mPinPlusFirmwareUpdateController.cleanup();

        mSetupController.unregister();
        mSetupController.abortBtScan(new PinPlusBTSmartDiscoveryController.ScanAbortListener() {
            @Override
            public void onScanAborted() {
                if (!isCalledFromCheckout()) {
                    mSetupController.forgetDevice();
                }
                finish();
            }
        });
    }

    // //////////////
    // / Dialogs
    // /////////////

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_CONFIRM_FIRMWARE_UPDATE:
                // In the confirm dialog, OK tracks "from_setup_now" and starts the download. Later
                // cancels the dialog, and that cancel listener tracks "from_setup_later"; a
                // back-key cancel goes through the same listener.
                String message = FirmwareUpdateUtil.getFirmwareUpdateMessage(mPinPlusFirmwareUpdateController.getFirmwareInfo(), this);

                i_2.a builder = new i_2.a(this);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.sumup_btn_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mTracker.event("PIN+", "firmware_notification", "from_setup_now");
                        startFirmwareDownload();
                    }
                });
                builder.setNegativeButton(getString(R.string.sumup_btn_later), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mTracker.event("PIN+", "firmware_notification", "from_setup_later");
                    }
                };

                builder.setOnCancelListener(onCancelListener);

                return builder.create();

            case DIALOG_CHECKING_FOR_FIRMWARE_UPDATE:
                // Both progress dialogs can be cancelled, and cancelling either one runs
                // cleanAndFinish.
                Dialog cancelableDialogBuilder = getCancelableDialogBuilder(R.string.sumup_checking_firmware_info);
                cancelableDialogBuilder.show();
                return cancelableDialogBuilder;

            case DIALOG_DOWNLOADING_FIRMWARE:
                Dialog cancelableDialogBuilder2 = getCancelableDialogBuilder(R.string.sumup_downloading_firmware);
                cancelableDialogBuilder2.show();
                return cancelableDialogBuilder2;
        }

        throw new RuntimeException("Unexpected Dialog id: " + id);
    }

    private Dialog getCancelableDialogBuilder(int resId) {
        MaterialProgressDialogBuilder builder = new MaterialProgressDialogBuilder(this);

        builder.setMessage(resId);
        builder.setCancelable(true);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cleanAndFinish();
            }
        });

        Dialog dialog = builder.create();
        return dialog;
    }

    // //////////////
    // / Navigation
    // //////////////

    private void showIntroForModeSwitch() {
        // In cable mode the index is moved past the mode screen, which is entry 0 of
        // FRAGMENTS_GMX_CABLE. Starting from 0, the first cable failure then shows entry 1, the
        // power-on screen, rather than the mode screen again.
        if (getConnectionMode() == ConnectionMode.CABLE) {
            mFragmentIndex++;
        }
        showSetupFragment(PinPlusModeFragment.class);
    }

    public void switchGmxConnectionMode() {
        // BLUETOOTH_SMART becomes CABLE, and any other mode, NOT_SET included, becomes
        // BLUETOOTH_SMART. Switching to Bluetooth on a device without BLE support shows a message
        // and keeps the current mode.
        ConnectionMode newMode = getConnectionMode() == ConnectionMode.BLUETOOTH_SMART ? ConnectionMode.CABLE : ConnectionMode.BLUETOOTH_SMART;

        if (newMode == ConnectionMode.BLUETOOTH_SMART && !mBluetoothHelper.isBTLECapable()) {
            Utils.showMessage(this, getString(R.string.sumup_pp_setup_btle_not_available));
            return;
        }

        mSetupController.setConnectionMode(newMode);

        // Cable mode installs the reader library's hot-plug listener, and Bluetooth clears it. The
        // counters are then reset so troubleshooting starts over in the new mode.
        if (getConnectionMode() == ConnectionMode.CABLE) {
            mReaderLibManager.installHotPlugListener();
        } else {
            mReaderLibManager.clearHotPlugListener();
        }

        resetFragmentCounter();
        mNumOfConnectionAttempts = 0;
        mNumOfBluetoothScans = 0;
        showIntroForModeSwitch();
    }

    public void showSetupFragment(Class c) {
        Fragment f = Fragment.instantiate(this, c.getName());
        fadeInFragment(f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        new StringBuilder().append("onActivityResult() called with: requestCode = [").append(requestCode).append("], resultCode = [").append(resultCode).append("], data = [").append(data).append("]");
        // Request 1 is the enable-Bluetooth prompt from startDeviceDiscovery: approval resumes
        // discovery, and refusal leaves the same way as a back press. Request 10 with RESULT_OK
        // retries the connection from the current setup fragment in the current mode.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                startDeviceDiscovery();
            } else {
                onBackPressed();
            }
        }
        if (resultCode == RESULT_OK && requestCode == 10) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof PinPlusSetupFragment) {
                PinPlusSetupFragment setupFragment = (PinPlusSetupFragment) currentFragment;
                setupFragment.attemptConnection(getConnectionMode());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the two required extras and the caller. The firmware-update extra is not set here, so
     * onSafeCreate reads it as false.
     */
    public static Intent getIntent(Context context, ReaderType readerType, ConnectionMode connectionMode, String caller) {
        Intent intent = new Intent(context, PinPlusSetupActivity.class);

        intent.putExtra(PinPlusSetupActivity.EXTRA_READER_TYPE, readerType);
        intent.putExtra(PinPlusSetupActivity.EXTRA_CONNECTION_MODE, connectionMode);
        intent.putExtra(EXTRA_CALLER, caller);

        return intent;
    }

    private boolean isCalledFromCheckout() {
        // getCallingActivity is null unless the activity was started for result, so a plain start
        // counts as not from checkout.
        return getCallingActivity() != null && getCallingActivity().getClassName().equals(CheckoutAPIDrivenPageActivity.class.getName());
    }

    public boolean isNotPinPlusLite() {
        // A null from isPinPlusLiteSelected gives false, the same as a Lite reader.
        return mSetupController.isPinPlusLiteSelected() != null && !mSetupController.isPinPlusLiteSelected();
    }
}
