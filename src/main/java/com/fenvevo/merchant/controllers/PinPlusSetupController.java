/*
 * Drives setup of a PIN+ card reader over an audio cable or Bluetooth Smart, ending each attempt
 * by handing a result or retry event to CoreState's bus. startDeviceScan resets state, then either
 * starts detection or, for Bluetooth Smart, checks location services and starts the discovery
 * controller's scan. onBtSmartDeviceSelected stores the chosen device in user preferences and
 * starts detection. Detection registers this object for reader events, and the handlers move from
 * reader ready through optional comm parameters to device info. Success and failure both end in
 * reportConnectionResult, which unregisters, clears pending timeouts and closes the quality
 * indicator event; the first detection error retries once.
 */
package com.fenvevo.merchant.controllers;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.ManchesterPreferences;
import com.fenvevo.merchant.cardreader.ReaderLibManager;
import com.fenvevo.merchant.cardreader.events.CardReaderErrorEvent;
import com.fenvevo.merchant.cardreader.events.CardReaderNotFoundEvent;
import com.fenvevo.merchant.cardreader.events.CardReaderReadyEvent;
import com.fenvevo.merchant.cardreader.events.CardReaderResponseEvent;
import com.fenvevo.merchant.cardreader.events.PinPlusDeviceInfoEvent;
import com.fenvevo.merchant.cardreader.events.SetCommParamsResultEvent;
import com.fenvevo.merchant.events.PinPlusConnectionResultEvent;
import com.fenvevo.merchant.events.PinPlusConnectionRetryEvent;
import com.fenvevo.merchant.events.PinPlusResultEvent.Result;
import com.fenvevo.merchant.helpers.BluetoothHelper;
import com.fenvevo.merchant.helpers.ReaderQualityIndicatorEventHandler;
import com.fenvevo.merchant.helpers.ScannedPinPlusBluetoothDevice;
import com.fenvevo.merchant.location.LocationManager;
import com.fenvevo.readerlib.Devices.CardReaderDevice;
import com.fenvevo.readerlib.Devices.PinPlusReaderDevice;
import com.fenvevo.readerlib.model.CardReaderDeviceInfo;
import com.fenvevo.readerlib.model.ConnectionMode;
import com.fenvevo.readerlib.model.ReaderType;
import com.fenvevo.readerlib.pinplus.model.PinPlusParseErrorException;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import n.b.a.e;
import n.b.a.m_2;

import org.greenrobot.eventbus.ThreadMode;

public class PinPlusSetupController {

	@Inject public BluetoothHelper mBluetoothHelper;
	@Inject public ReaderLibManager mReaderLibManager;
	@Inject public ReaderQualityIndicatorEventHandler mQualityEventHandler;
	@Inject public LocationManager mLocationManager;

	/**
	 * Limit for audio cable detection: 15000 ms (15 s) after detection starts, the detection
	 * handler reports FAILURE unless unregister has cleared the message first.
	 */
	public static final long AUDIO_TOTAL_DETECTION_TIMEOUT_MS = 15000L;
	/**
	 * Time the location check has to answer; once the timeout fires, a later answer finds no
	 * pending message and is ignored.
	 */
	public static final long LOCATION_STATUS_RESPONSE_TIMEOUT_MS = 15000L;
	/**
	 * isLegacyAudioFirmware compares the reader's integer firmware version against this, and
	 * anything below counts as legacy.
	 */
	public static final int FIRST_MANCHESTER_AUDIO_FW_VERSION_INT = 16912136;
	/**
	 * One message code shared by both timeout handlers, so unregister can remove it from each.
	 */
	public static final int TIMEOUT_MESSAGE = 0;

	/**
	 * Boxed, so it stays null until a Bluetooth Smart device is picked; Air devices leave it
	 * false.
	 */
	public Boolean mIsPinPlusLiteSelected;

	/**
	 * Null until device info is parsed; startDeviceScan clears it and isDeviceFound tests it.
	 */
	public CardReaderDeviceInfo mCardReaderDeviceInfo;
	public PinPlusBTSmartDiscoveryController mPinPlusBTSmartDiscoveryController;
	/**
	 * Set by onCardReaderReady and cleared by forgetDevice.
	 */
	public PinPlusReaderDevice mPinPlusReaderDevice;
	public ConnectionMode mConnectionMode;
	public ReaderType mReaderType;
	/**
	 * Weak, so the activity is not held alive here; get() may yield null, which is passed on to
	 * the location check.
	 */
	public WeakReference<Activity> mActivityReference;
	/**
	 * Allows one retry: it is set on the first detection error and cleared when the second error
	 * gives up.
	 */
	public boolean mHasRetriedDetection;

	/**
	 * Posted runnables run on their own, so only plain messages reach handleMessage, here the
	 * audio detection timeout, which ends setup with FAILURE.
	 */
	public final Handler mDetectionTimeoutHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			reportFailure(Result.FAILURE);
		}
	};

	/**
	 * Reached when location services have not answered in time; ends setup with LOCATION_DISABLED.
	 */
	public final Handler mLocationTimeoutHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			reportFailure(Result.LOCATION_DISABLED);
		}
	};

	@Inject
	public PinPlusSetupController() {
		CoreState.Instance().inject(this);
	}

	/**
	 * Closes the quality indicator session that startDeviceScan opened, tagged success or failure
	 * according to the result.
	 */
	private void finishQualityIndicatorEvent(Result result) {
		if (result.isSuccess()) {
			mQualityEventHandler.finishAndSend("pinplus#setup#success");
		} else {
			mQualityEventHandler.finishAndSend("pinplus#setup#failure");
		}
	}

	private boolean isDeviceFound() {
		return mCardReaderDeviceInfo != null;
	}

	private void onDetectionError() {
		Log.e("onDetectionError()");
		// A second error in a row gives up, and clearing the flag lets a later setup retry once
		// again.
		if (mHasRetriedDetection) {
			Log.e("Retried already, giving up");
			mHasRetriedDetection = false;
			reportFailure(Result.FAILURE);
			return;
		}
		// Unregisters and posts the retry event, then closes this attempt's quality event as a
		// failure before detection restarts.
		reportRetry();
		mHasRetriedDetection = true;
		finishQualityIndicatorEvent(Result.FAILURE);
		// Cancels the first attempt's audio timeout so it cannot fail the retry; the cable path
		// arms a fresh one.
		mDetectionTimeoutHandler.removeCallbacksAndMessages(null);
		// Cable retries go back through startDeviceScan as PINPLUS_GMX, which clears device info
		// and reopens the quality event. Any other mode reruns detection over Bluetooth Smart with
		// the stored reader type.
		if (getConnectionMode() == ConnectionMode.CABLE) {
			startDeviceScan(ReaderType.PINPLUS_GMX, ConnectionMode.CABLE, false);
		} else {
			startCardReaderDetection(getReaderType(), ConnectionMode.BLUETOOTH_SMART);
		}
	}

	/**
	 * Sets the activity used for the location services check.
	 */
	public void setActivityReference(Activity activity) {
		mActivityReference = new WeakReference<Activity>(activity);
	}

	public void setConnectionMode(ConnectionMode connectionMode) {
		mConnectionMode = connectionMode;
	}

	public ConnectionMode getConnectionMode() {
		return mConnectionMode;
	}

	public void setReaderType(ReaderType readerType) {
		mReaderType = readerType;
	}

	public ReaderType getReaderType() {
		return mReaderType;
	}

	public void setPinPlusBTSmartDiscoveryController(PinPlusBTSmartDiscoveryController controller) {
		mPinPlusBTSmartDiscoveryController = controller;
	}

	/**
	 * skipScan goes straight to detection in the given mode. Otherwise cable mode detects at once,
	 * and Bluetooth Smart starts the discovery scan, after a location check on API 23 and later.
	 * Any other mode throws IllegalStateException.
	 */
	public void startDeviceScan(ReaderType readerType, ConnectionMode connectionMode, boolean skipScan) {
		new StringBuilder("startDeviceScan() ").append(connectionMode);

		// Delete any cached devices from previous reader sessions.
		mReaderLibManager.forgetDevice();

		// Opens the quality indicator session that finishQualityIndicatorEvent later closes.
		mQualityEventHandler.start();

		// Clears results from a previous attempt so isDeviceFound reflects only this one.
		mCardReaderDeviceInfo = null;

		// skip the scanning sequence and directly use card reader detection
		if (skipScan) {
			startCardReaderDetection(readerType, connectionMode);
		} else {
			Activity activity = null;

			switch (connectionMode) {
			case CABLE: {
				startCardReaderDetection(readerType, connectionMode);
				break;
			}
			case BLUETOOTH_SMART: {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (mActivityReference != null) {
						activity = mActivityReference.get();
					}
					final Activity finalActivity = activity;
					// The timeout is queued before the check is posted, so the listener can tell
					// whether it answered in time by whether the message is still pending.
					mLocationTimeoutHandler.sendEmptyMessageDelayed(TIMEOUT_MESSAGE,
							LOCATION_STATUS_RESPONSE_TIMEOUT_MS);
					mLocationTimeoutHandler.post(new Runnable() {
						@Override
						public void run() {
							mLocationManager.areLocationServicesEnabled(new LocationManager.LocationStatusListener() {
								@Override
								public void onStatus(boolean bluetoothLEEnabled, boolean gpsEnabled) {
									// Whichever comes first, this answer or the timeout, removes
									// the message, so only one outcome is reported.
									if (mLocationTimeoutHandler.hasMessages(TIMEOUT_MESSAGE)) {
										mLocationTimeoutHandler.removeMessages(TIMEOUT_MESSAGE);
										if (!bluetoothLEEnabled) {
											reportFailure(Result.LOCATION_DISABLED);
										} else {
											mPinPlusBTSmartDiscoveryController.startScan(readerType);
										}
									}
								}
							}, finalActivity); //null if there is no activity reference!
						}
					});
				} else {
					// for versions pre 6, we don't have to check for location
					// services, so we go directly to scanning
					mPinPlusBTSmartDiscoveryController.startScan(readerType);
				}
				break;
			}
			default:
				throw new IllegalStateException("Unknown connection mode " + connectionMode);
			}
		}
	}

	/**
	 * Registers for reader events before any detection starts, so early responses reach the
	 * handlers.
	 */
	private void startCardReaderDetection(final ReaderType readerType, final ConnectionMode connectionMode) {
		register();
		// Cable PINPLUS_GMX resets Manchester preferences and fails at once with
		// NO_AUDIO_DEVICE_CONNECTED when nothing is plugged in. Otherwise it maximises the volume
		// and arms the 15 s timeout.
		if (readerType == ReaderType.PINPLUS_GMX && connectionMode == ConnectionMode.CABLE) {
			CoreState.Instance().getUserPreferences().resetManchesterPreferences();
			if (!mReaderLibManager.isDevicePluggedIn()) {
				reportFailure(Result.NO_AUDIO_DEVICE_CONNECTED);
				return;
			}

			mReaderLibManager.setMaxVolume();
			mDetectionTimeoutHandler.sendEmptyMessageDelayed(TIMEOUT_MESSAGE, AUDIO_TOTAL_DETECTION_TIMEOUT_MS);
		}
		if (readerType == ReaderType.PINPLUS_AIR) {
			// run a short Bluetooth discovery first, then start the reader detection
			mDetectionTimeoutHandler.postDelayed(new Runnable() {
				public void run() {
					mBluetoothHelper.cancelDiscovery();
					mDetectionTimeoutHandler.postDelayed(new Runnable() {
						public void run() {
							mReaderLibManager.detectCardReader(readerType, connectionMode);
						}
					}, 500L); // delay magic number
				}
			}, 1000L); // delay magic number
			mBluetoothHelper.startDiscovery();
		} else {
			mReaderLibManager.detectCardReader(readerType, connectionMode);
		}
	}

	public PinPlusBTSmartDiscoveryController getPinPlusBTSmartDiscoveryController() {
		return mPinPlusBTSmartDiscoveryController;
	}

	/**
	 * Without a discovery controller there is no scan to stop, so the listener is told right away.
	 */
	public void abortBtScan(PinPlusBTSmartDiscoveryController.ScanAbortListener listener) {
		if (mPinPlusBTSmartDiscoveryController != null) {
			PinPlusBTSmartDiscoveryController.abortScan(listener);
		} else {
			listener.onScanAborted();
		}
	}

	/**
	 * Clears the reader library's cached device and the local reference together; reportFailure
	 * calls this before reporting.
	 */
	public void forgetDevice() {
		mReaderLibManager.forgetDevice();
		mPinPlusReaderDevice = null;
	}

	public Boolean isPinPlusLiteSelected() {
		return mIsPinPlusLiteSelected;
	}

	// Events
	@m_2(threadMode = ThreadMode.MAIN)
	public void onPinPlusDeviceInfo(PinPlusDeviceInfoEvent event) {
		// A parse failure ends setup with FAILURE; the log links it to the device being in
		// protected mode.
		try {
			mCardReaderDeviceInfo = mPinPlusReaderDevice.getDeviceInfo();
		} catch(PinPlusParseErrorException e) {
			Log.e("Error parsing device, probably in protected mode");
			reportFailure(Result.FAILURE);
			return;
		}

		// GMX readers that are not born devices are told to show their default message, and this
		// handler reports nothing for them. onCardReaderResponse then reports SUCCESS, because
		// device info is now stored.
		if (CoreState.getReaderType() == ReaderType.PINPLUS_GMX) {
			if (!mPinPlusReaderDevice.getPinPlusDeviceInfo().isBornDevice()) {
				mReaderLibManager.showDefaultMessageOnPinPlusDevice();
			} else {
				reportConnectionResult(Result.SUCCESS, mCardReaderDeviceInfo);
			}
		} else {
			reportConnectionResult(Result.SUCCESS, mCardReaderDeviceInfo);
		}
	}

	@m_2(threadMode = ThreadMode.MAIN)
	public void onCardReaderResponse(CardReaderResponseEvent event) {
		// Succeeds only if onPinPlusDeviceInfo already stored device info.
		if (isDeviceFound()) {
			reportConnectionResult(Result.SUCCESS, mCardReaderDeviceInfo);
		} else {
			reportFailure(Result.FAILURE);
		}
	}

	@m_2(threadMode = ThreadMode.MAIN)
	public void onCardReaderNotFound(CardReaderNotFoundEvent event) {
		onDetectionError();
	}

	@m_2(threadMode = ThreadMode.MAIN)
	public void onCardReaderError(CardReaderErrorEvent event) {
		// An error with no ready device ends setup at once instead of retrying.
		if (mPinPlusReaderDevice == null) {
			Log.e("Unexpected event" + event);
			reportFailure(Result.FAILURE);
			return;
		}
		new StringBuilder("Error connecting to PIN+ device ").append(event.toString());
		onDetectionError();
	}

	@m_2(threadMode = ThreadMode.MAIN)
	public void onSetCommParamsResult(SetCommParamsResultEvent event) {
		mPinPlusReaderDevice.deviceInfo();
	}

	@m_2(threadMode = ThreadMode.MAIN)
	public void onCardReaderReady(CardReaderReadyEvent event) {
		CardReaderDevice device = event.getDevice();

		// Only PIN+ devices continue, and the reference saved here is the one that later handlers
		// and forgetDevice use.
		if (device instanceof PinPlusReaderDevice) {
			mPinPlusReaderDevice = (PinPlusReaderDevice)device;
		} else {
			Log.e("Not a PIN+ device");
			reportFailure(Result.FAILURE);
			return;
		}

		// GMX audio first sets communication parameters from 30 and the stored Rx divider, and
		// onSetCommParamsResult then requests device info. Other modes request device info
		// directly.
		if (CoreState.isPinPlusGmxAudioSelected()) {
			ManchesterPreferences mp = CoreState.Instance().getUserPreferences().getManchesterPreferences();
			mPinPlusReaderDevice.setComParameters(30, mp.getRxDivider());
		} else {
			mPinPlusReaderDevice.deviceInfo();
		}
	}

	// Devices
	public void onBtSmartDeviceSelected(ScannedPinPlusBluetoothDevice scannedPinPlusBluetoothDevice) {
		new StringBuilder("onBtSmartDeviceSelected() called with: device = [").append(scannedPinPlusBluetoothDevice).append("]");
		mIsPinPlusLiteSelected = false; // We assume not PIN+ Lite until we know different
		// Air devices store their address plus PIN pad and 3G flags; other types store their
		// address, reader variant flags and the Lite flag.
		if (getReaderType() == ReaderType.PINPLUS_AIR) {
			CoreState.Instance().getUserPreferences().setPinPlusAirBtSmartAddress(scannedPinPlusBluetoothDevice.getAddress());
			CoreState.Instance().getUserPreferences().setPinPlusAirHasPinPad(scannedPinPlusBluetoothDevice.isAirPin());
			CoreState.Instance().getUserPreferences().setIsThreeG(scannedPinPlusBluetoothDevice.isThreeG());
		} else {
			CoreState.Instance().getUserPreferences().setPinPlusGmxBtSmartAddress(scannedPinPlusBluetoothDevice.getAddress());
			CoreState.Instance().getUserPreferences().setPinPlusIsWubleReader(scannedPinPlusBluetoothDevice.isPinPlusWuble());
			CoreState.Instance().getUserPreferences().setPinPlusIsPinCSRReader(scannedPinPlusBluetoothDevice.isPinPlusCSR());
			mIsPinPlusLiteSelected = scannedPinPlusBluetoothDevice.isPinPlusLite();
			CoreState.Instance().getUserPreferences().setPinPlusIsPinLiteReader(mIsPinPlusLiteSelected);
		}
		CoreState.Instance().getUserPreferences().setPinPlusBluetoothDeviceName(getReaderType(), scannedPinPlusBluetoothDevice.getName());
		// Drops the cached device before detecting the newly chosen one.
		forgetDevice();
		// Always Bluetooth Smart here, whatever mConnectionMode holds.
		startCardReaderDetection(getReaderType(), ConnectionMode.BLUETOOTH_SMART);
	}

	public void onAirUsbSelected() {
		// Start Air USB discovery
		AirUsbDiscoveryController airUsbDiscoveryController = new AirUsbDiscoveryController();
		airUsbDiscoveryController.discover();
	}

	public CardReaderDeviceInfo getCardReaderDeviceInfo() {
		return mCardReaderDeviceInfo;
	}

	public boolean isLegacyAudioFirmware() {
		// Needs device info, so call it only after a device was found.
		return getCardReaderDeviceInfo().getFirmwareVersionInt() < FIRST_MANCHESTER_AUDIO_FW_VERSION_INT;
	}

	/**
	 * Runs at each detection start, including retries; an exception from the bus call is caught
	 * and logged as an already registered warning.
	 */
	public void register() {
		try {
			CoreState.getBus().k(this);
		} catch (e exception) {
			Log.w("PinPlusSetupController already registered on bus");
		}
	}

	/**
	 * Also clears pending timeout messages, so a stale timer cannot fail a finished setup.
	 */
	public void unregister() {
		CoreState.getBus().o(this);
		mDetectionTimeoutHandler.removeMessages(TIMEOUT_MESSAGE);
		mLocationTimeoutHandler.removeMessages(TIMEOUT_MESSAGE);
	}

	/**
	 * Unregisters before posting, so no further reader events arrive for the finished attempt,
	 * then closes the quality event with the same result.
	 */
	private void reportConnectionResult(Result result, CardReaderDeviceInfo deviceInfo) {
		unregister();
		CoreState.getBus().i(new PinPlusConnectionResultEvent(result, deviceInfo));
		finishQualityIndicatorEvent(result);
	}

	/**
	 * Failure results carry no device info, and the cached device is dropped first.
	 */
	private void reportFailure(Result result) {
		forgetDevice();
		reportConnectionResult(result, null);
	}

	/**
	 * Unregisters so the retry's detection can register afresh; the caller closes the quality
	 * event.
	 */
	private void reportRetry() {
		unregister();
		CoreState.getBus().f(new PinPlusConnectionRetryEvent());
	}
}
