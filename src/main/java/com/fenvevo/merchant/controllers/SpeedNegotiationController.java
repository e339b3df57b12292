/*
 * Runs a speed negotiation with a cable-connected reader device and reports the outcome on the
 * shared event bus. startNegotiation stores a configuration, subscribes to the bus and asks the
 * reader manager to detect the reader. The ready event starts the negotiation, and later reader
 * responses and errors are forwarded into it. Its callback ends in onSuccess or onFailure; both
 * unsubscribe and post a ResultEvent, and success also stores the negotiated dividers. Static
 * helpers choose a configuration for this device and estimate its duration.
 */
package com.fenvevo.merchant.controllers;

import android.content.Context;
import android.os.Build;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.ManchesterPreferences;
import com.fenvevo.merchant.Models.SpeedNegotiationConfigurations;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.Network.NetworkUtils;
import com.fenvevo.merchant.cardreader.ReaderLibManager;
import com.fenvevo.merchant.cardreader.events.CardReaderErrorEvent;
import com.fenvevo.merchant.cardreader.events.CardReaderHotPluggedEvent;
import com.fenvevo.merchant.cardreader.events.CardReaderReadyEvent;
import com.fenvevo.merchant.cardreader.events.CardReaderResponseEvent;
import com.fenvevo.merchant.tracking.EventTracker;
import com.fenvevo.readerlib.Devices.PinPlusReaderDevice;
import com.fenvevo.readerlib.model.ConnectionMode;
import com.fenvevo.readerlib.model.ReaderParameters;
import com.fenvevo.readerlib.model.ReaderType;
import com.fenvevo.readerlib.pinplus.ReaderQualityIndicatorEvent;
import com.fenvevo.readerlib.pinplus.manchester.negotiation.SpeedNegotiation;
import com.fenvevo.readerlib.pinplus.manchester.negotiation.model.NegotiationParameters;
import com.fenvevo.readerlib.pinplus.manchester.negotiation.model.SpeedNegotiationInfo;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeedNegotiationController {
	/**
	 * Posted once a negotiation ends; the flag is true only after the callback reported a change
	 * to the IDLE state.
	 */
	public static class ResultEvent {
		public boolean mIsSuccessful;
		
		public ResultEvent(boolean isSuccessful) {
			super();
			mIsSuccessful = isSuccessful;
		}
		
		public boolean isSuccessful() {
			return mIsSuccessful;
		}
	}
	
	@Inject
	public SpeedNegotiationController(Context context) {
		CoreState.Instance().inject(this);
		mContext = context;
	}
	
	@Inject
	public ReaderLibManager mReaderLibManager;
	@Inject
	public UserModel mUserModel;
	@Inject
	public EventTracker mTracker;
	
	public final Context mContext;
	/**
	 * Null until startNegotiation creates it.
	 */
	public SpeedNegotiation mSpeedNegotation;
	public SpeedNegotiationConfigurations.Configuration mConfiguration;
	public NetworkUtils.DownloadTask mDownloadConfigurationTask;
	/**
	 * Wall-clock time taken just before the negotiation starts; saveResults subtracts it to get
	 * the duration sent to the tracker.
	 */
	public long mStartedAtMs;
	
	
	public void register() {
		CoreState.getBus().register(this);
	}
	
	public void unregister() {
		CoreState.getBus().unregister(this);
	}
	
	public void abort() {
		// Only an existing negotiation is aborted, and only then does the reader manager forget
		// its device.
		if (mSpeedNegotation != null) {
			mSpeedNegotation.abort();
			mReaderLibManager.forgetDevice();
		}
	}
	
	public void startNegotiation(SpeedNegotiationConfigurations.Configuration configuration) {	
		mSpeedNegotation = new SpeedNegotiation(mContext, CoreState.getBus());
		mConfiguration = configuration;
		
		// Subscribing comes after the negotiation object and configuration are set, so the ready
		// event that detection triggers finds both in place.
		register();
		
		mReaderLibManager.detectCardReader(ReaderType.PINPLUS_GMX, ConnectionMode.CABLE);
	}
	
	public static SpeedNegotiationConfigurations.Configuration getConfigurationForDevice(SpeedNegotiationConfigurations data) {
		// Filters are keyed by device model; a model with no entry falls back to the "default"
		// configuration.
		List<SpeedNegotiationConfigurations.Filter> filters = data.getDevices().get(android.os.Build.MODEL);
		if (filters == null) {
			return data.getConfigurations().get("default");
		}
		
		// Filters are tried in list order, and the first one whose matchesLe and matchesGe both
		// accept the SDK level wins; if none does, "default" is used.
		for (SpeedNegotiationConfigurations.Filter filter : filters) {
			filter.getConfig();
			if (filter.matchesLe(android.os.Build.VERSION.SDK_INT)
				&& filter.matchesGe(android.os.Build.VERSION.SDK_INT)) {
				
				return data.getConfigurations().get(filter.getConfig());
			}
		}
		
		return data.getConfigurations().get("default");
	}
	
	/**
	 * Counts 0.3 per step between start and target in both directions, truncates, and never
	 * returns less than 2. Example: rx 10 to 2 and tx 12 to 4 give 2.4 + 2.4 = 4.8, which
	 * truncates to 4; a start at or below its target adds zero or less.
	 */
	public static int getDurationForConfigMinutes(SpeedNegotiationConfigurations.Configuration configuration) {
		double negotiationPercentInRx = (configuration.getRxStart() - configuration.getRxTarget()) * 0.3;
		double negotiationPercentInTx = (configuration.getTxStart() - configuration.getTxTarget()) * 0.3;
		double duration = negotiationPercentInTx + negotiationPercentInRx;
		int minimumResult = 2;
		
		return Math.max(minimumResult, (int) duration);
	}
	
	public void cancelDownload() {
		// Clearing the reference after cancelling makes repeated calls do nothing.
		if (mDownloadConfigurationTask != null) {
			mDownloadConfigurationTask.cancel(true);
			mDownloadConfigurationTask = null;
		}
	}
	
	public void fetchConfigurations(String configurationUrl, NetworkUtils.DownloadTask.Callback callback) {
		// Any earlier download is cancelled first, so at most one task is held.
		cancelDownload();
		
		mDownloadConfigurationTask = new NetworkUtils.DownloadTask(callback);
		mDownloadConfigurationTask.execute(configurationUrl);
	}
	
	private void doNegotiation(final PinPlusReaderDevice device) {
		// Connection mode and OpenSL are fixed; only the voice recognition flag comes from the
		// configuration.
		final ReaderParameters readerParameters = new ReaderParameters.Builder()
				.setConnectionMode(ConnectionMode.CABLE)
				.setUseVoiceRecognitionMode(mConfiguration.getUseVoiceRec())
				.setUseOpenSL(false)
				.create();
		
		final NegotiationParameters negotiationParameters = new NegotiationParameters(mConfiguration.getTxStart(), mConfiguration.getRxStart(), 
				mConfiguration.getTxTarget(), mConfiguration.getRxTarget());

		mStartedAtMs = System.currentTimeMillis();
		
		try {
			mSpeedNegotation.newNegotiatedPinPlusReaderDevice(device, readerParameters, negotiationParameters, new SpeedNegotiation.Callback() {
				@Override
				public void onError(PinPlusReaderDevice device, SpeedNegotiationInfo info, SpeedNegotiation.Error error) {
					onFailure();
				}
				
				@Override
				public void onAborted(PinPlusReaderDevice device, SpeedNegotiationInfo data) {
					onFailure();
				}
				
				@Override
				public void onStateChange(PinPlusReaderDevice device, SpeedNegotiationInfo info, SpeedNegotiation.State to) {
					// Only a transition to IDLE counts as success; other state changes are
					// ignored.
					if (to == SpeedNegotiation.State.IDLE) {
						onSuccess(info);
					}
				}
				
				@Override
				public void onProcessedMessage(PinPlusReaderDevice device, SpeedNegotiationInfo info, ReaderQualityIndicatorEvent event) {
					// Nothing to do here, ignore.
				}
			});
		} catch(RuntimeException exception) {
			// A RuntimeException while starting is logged and turned into a failure result, which
			// also unsubscribes the controller.
			Log.e("Error during speed negotiation", exception);
			onFailure();
		}
	}
	
	/**
	 * Negotiation starts here; the device is cast to PinPlusReaderDevice, so another device type
	 * would throw ClassCastException.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCardReaderReady(CardReaderReadyEvent event) {
		doNegotiation((PinPlusReaderDevice) event.getDevice());
	}
	
	/**
	 * Reader responses and errors reach the negotiation only through these handlers.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCardReaderResponse(CardReaderResponseEvent event) {
		mSpeedNegotation.onResponse(event.getReaderResponses());
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCardReaderError(CardReaderErrorEvent event) {
		mSpeedNegotation.onError(event.getReaderResponses());
	}
	
	/**
	 * Plugging or unplugging the reader mid-negotiation aborts it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCardReaderHotPlugged(CardReaderHotPluggedEvent event) {
		Log.e("User removed device during speed negotiation: PluggedIn: " + event.getPluggedIn());
		abort();
	}
	
	private void saveResults(SpeedNegotiationInfo info) {
		long duration = System.currentTimeMillis() - mStartedAtMs;
		mTracker.speedNegotiationEvent(mUserModel.getMerchantCode(), info.getRxDivider(), info.getTxDivider(), info.getParameters().isUseVoiceRecognitionMode(), duration);
		
		// The rx and tx dividers and the voice recognition flag sent to the tracker are also saved
		// as user preferences.
		ManchesterPreferences preferences = new ManchesterPreferences(info.getRxDivider(), info.getTxDivider(), info.getParameters().isUseVoiceRecognitionMode());
		CoreState.Instance().getUserPreferences().setManchesterPreferences(preferences);
	}
	
	public void onFailure() {
		// Unsubscribing first keeps further reader events from reaching a finished negotiation.
		unregister();
		CoreState.getBus().post(new ResultEvent(false));
	}
	
	public void onSuccess(SpeedNegotiationInfo info) {
		unregister();

		// Results are stored before the success event goes out.
		saveResults(info);

		CoreState.getBus().post(new ResultEvent(true));
	}
}
