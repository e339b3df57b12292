/*
 * Checkout screen fragment that shows card reader state, instruction text and action buttons, and
 * passes user actions to a CardReaderPresenter built in onCreate from the screen data and flow
 * state. The presenter calls back through the ReadCardUI methods. Bus events received between
 * onStart and onStop refresh the views, either from presenter state or from a server-sent Screen.
 * onCreateView's buttons read data set in onCreate, and onStart's refresh reads views found in
 * onCreateView. Helper activities report back through onActivityResult by request code, and back
 * presses go through an advice that can show a cancel dialog during an EMV transaction.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.galvotor.kiosk.activity.fundraising.CancelTransactionDialogFragment;
import co.galvotor.xpoint.DisableMobilePayment;
import co.galvotor.xpoint.FixPaymentBackButton;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.events.ShowCheckoutScreenEvent;
import com.fenvevo.merchant.events.UnsolicitedMessageScreenEvent;
import com.fenvevo.merchant.events.UpdateReadCardUiEvent;
import com.fenvevo.merchant.helpers.DebugHelper;
import com.fenvevo.merchant.presenter.CardReaderPresenter;
import com.fenvevo.merchant.serverdriven.FlowState;
import com.fenvevo.merchant.serverdriven.model.ButtonData;
import com.fenvevo.merchant.serverdriven.model.CardScheme;
import com.fenvevo.merchant.serverdriven.model.Directive;
import com.fenvevo.merchant.serverdriven.model.Notification;
import com.fenvevo.merchant.serverdriven.model.Screen;
import com.fenvevo.merchant.tracking.EventTracker;
import com.fenvevo.merchant.ui.Activities.BtTroubleshootingActivity;
import com.fenvevo.merchant.ui.Activities.CheckoutAPIDrivenPageActivity;
import com.fenvevo.merchant.ui.Activities.PinPlusSetupActivity;
import com.fenvevo.merchant.ui.Views.MaterialProgressDialogBuilder;
import com.fenvevo.merchant.ui.animations.CheckoutAnimationManager;
import com.fenvevo.merchant.util.BitmapUtils;
import com.fenvevo.merchant.util.FeatureUtils;
import com.fenvevo.merchant.util.RobolectricUtil;
import com.fenvevo.merchant.util.ThemeUtils;
import com.fenvevo.merchant.util.Utils;
import com.fenvevo.readerlib.Devices.CardReaderDevice;
import com.fenvevo.readerlib.model.ConnectionMode;
import com.fenvevo.readerlib.model.ReaderType;

import java.lang.reflect.Field;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment to handle the user input of pressing the "read card" and displays the correct reader
 * status image and text
 */
public class ReadCardFragment extends CheckoutFragment implements ReadCardUI {

    /**
     * Threshold for the stored low-battery counter: showBatteryLevel shows the warning once the
     * counter exceeds it, so with 0 any count above zero is enough.
     */
    public static final int PINPLUS_MAX_LOW_BATTERY_WARNINGS_ALLOWED = 0;

    /**
     * Reference keys looked up in the screen data in onCreate; a screen with no button for a key
     * leaves that button hidden.
     */
    public static final String REF_BUTTON_VISA_PAYMENT = "visa_payment_button";
    public static final String REF_BUTTON_MANUAL_ENTRY = "manual_entry_button";

    // join points of the woven onResume and handleOnBackPressed
    public static JoinPoint.StaticPart onResumeJoinPoint;
    public static JoinPoint.StaticPart handleOnBackPressedJoinPoint;

	/**
	 * Owns reader detection and transaction state. handleOnBackPressedAdvice also reads it by
	 * reflection through this exact field name, so renaming it makes that lookup fail and fall
	 * back to the plain back handling.
	 */
	public CardReaderPresenter mCardReaderPresenter;

    public View mChipReaderStatusImageView;
    public ImageView mMissingReaderView;
    public TextView mReaderInstruction;
    public View mIncreaseVolumeView;
    public Button mCheckoutActionButton;
    /**
     * Read by onCreateOptionsMenu to decide whether the troubleshooting item is shown; it is set
     * through showPinPlusSetupButton, which also invalidates the menu.
     */
    public boolean mShowPinPlusSetupButton;
    public BroadcastReceiver mBluetoothPairingReceiver;
    /**
     * Stored so animateTroubleshooting can reach the inflated items; onCreateOptionsMenu sets it
     * before calling that method.
     */
    public Menu mMenu;
    public CheckoutAnimationManager mCheckoutAnimationManager;

    /**
     * Reader status group, base image and overlay; the animation manager draws into the group and
     * base image, and loaded overlays are sized to the base image.
     */
    public ViewGroup mPinPlusStatusViewGroup;
    public ImageView mPinPlusStatusImageView;
    public ImageView mPinPlusOverlayView;
    public View mPinPlusBatteryWarningView;
    /**
     * Source of the message and title shown by handleUnsupportedDevice; taken from the flow state
     * in onCreate.
     */
    public Notification mUnsupportedReaderNotification;
    /**
     * Set in onStart and after a successful setup. onResume consumes it to restart detection once,
     * so a resume without a preceding start or setup does not re-run detection.
     */
    public boolean mDetectOnResume = false;

    /**
     * Null when the screen has no such button, in which case fillButtonWithData hides the matching
     * view.
     */
    public ButtonData mManualEntryData;
    public ButtonData mVisaData;

    /**
     * Both must be non-null after injectArguments in onCreate, which dereferences each right away;
     * getTitle alone tolerates a null mScreenData.
     */
    public Screen mScreenData;
    public FlowState mFlowState;

    /**
     * Fields annotated for injection; the member injector sets these three from the scope.
     */
    @Inject
    public EventTracker mTracker;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public UserModel mUserModel;

    static {
        // The join point descriptions are built once when the class loads, before any onResume or
        // back press can create a join point from them.
        initJoinPoints();
    }

    public ReadCardFragment() {
        CoreState.Instance().inject(this);
    }

    /**
     * Builds the static join point descriptions for onResume and handleOnBackPressed that are
     * passed on to their advice; makeJP in those methods reads these fields.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("SourceFile", ReadCardFragment.class);
        onResumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.fenvevo.merchant.ui.Fragments.ReadCardFragment", "", "", "", "void"), 311);
        handleOnBackPressedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "handleOnBackPressed", "com.fenvevo.merchant.ui.Fragments.ReadCardFragment", "", "", "",
                "boolean"), 681);
    }

    /**
     * The builder takes flow state first and screen data second, the reverse of this method's
     * parameters.
     */
    public static ReadCardFragment newInstance(Screen screenData, FlowState flowState) {
        return ReadCardFragmentBuilder.newReadCardFragment(flowState, screenData);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			
		// Indicate that the fragment would like to add items to the Options Menu
	    setHasOptionsMenu(true);

        // Must precede the presenter creation below, which reads mScreenData and mFlowState.
        ReadCardFragmentBuilder.injectArguments(this);

        // The presenter receives this fragment as its ReadCardUI, so its callbacks land in the
        // interface methods further down.
        mCardReaderPresenter = new CardReaderPresenter(getActivity(), this, mScreenData, mFlowState);

        mUnsupportedReaderNotification = mFlowState.getUnmatchedReaderNotification();

        // If getButton returns null for a key, fillButtonWithData hides that button.
        mManualEntryData = mScreenData.getButton(REF_BUTTON_MANUAL_ENTRY);
        mVisaData = mScreenData.getButton(REF_BUTTON_VISA_PAYMENT);

        // Only creates the receiver; it is registered in onResume and unregistered in onPause.
        initBondingReceiver();
		}

	private void initBondingReceiver() {
		mBluetoothPairingReceiver = new BroadcastReceiver() {
			@TargetApi(Build.VERSION_CODES.KITKAT)
			@Override
			public void onReceive(Context context, Intent intent) {
				
				// The filter also delivers Bluetooth adapter state and bond state broadcasts, but
				// only pairing requests are acted on, by logging and tracking them; other actions
				// match no case.
				switch (intent.getAction()) {
                case BluetoothDevice.ACTION_PAIRING_REQUEST:
                	com.fenvevo.android.logging.Log.e("Bonding request in checkout");
                	mTracker.compatibilityEvent("bonding_in_checkout");
                	break;				
				}
			}
		};
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The feature flag picks the new or the legacy layout. Both must contain every view ID
        // looked up in setUpButtons and findViews, because the casts and later calls assume those
        // views exist.
        View readCardView = inflater.inflate(
                FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.layout.fragment_read_card : R.layout.fragment_read_card_legacy, container, false);
        setUpButtons(readCardView);
		findViews(readCardView);
        // NOT_SET would reach a default branch in initReaderImages and throw, so images are set
        // only once a connection mode is known.
        ConnectionMode connectionMode = CoreState.getConnectionMode();
        if (!ConnectionMode.NOT_SET.equals(connectionMode)) {
            initReaderImages();
        }
        // Created after findViews because it needs the status view group and base image; onStop
        // and the screen-driven updates call into it.
        mCheckoutAnimationManager = new CheckoutAnimationManager(
                getActivity(),
                mPinPlusStatusViewGroup,
                mPinPlusStatusImageView);

		return readCardView;
	}

    private void setUpButtons(View readCardView) {
        fillButtonWithData(readCardView, R.id.manual_entry_btn, mManualEntryData);
        fillButtonWithData(readCardView, R.id.visa_payment_btn, mVisaData);

        // The action button starts hidden; initReadCardButton and updateCardUi show it for readers
        // that need a tap to read.
        mCheckoutActionButton = (Button) readCardView.findViewById(R.id.checkout_action_button);
        mCheckoutActionButton.setVisibility(View.GONE);
    }

    /**
     * Binds one server-defined button: null data hides it; otherwise the button's name becomes the
     * label and a click posts the button's directive on the bus.
     */
    private void fillButtonWithData(View parentView, int buttonResId, final ButtonData buttonData){
        Button button = (Button) parentView.findViewById(buttonResId);

        if(buttonData == null){
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            button.setText(buttonData.getName());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendChangeScreenEvent(buttonData.getDirective());
                }
            });
        }
    }

    private void sendChangeScreenEvent(Directive directive) {
        // The directive travels inside a ShowCheckoutScreenEvent and reaches only subscribers
        // registered on the shared bus.
        CoreState.getBus().post(new ShowCheckoutScreenEvent(directive));
    }

	/**
	 * Caches the views used by every later UI update; a cast fails at once if a layout uses
	 * another view class for one of these IDs.
	 */
	private void findViews(View readCardView) {
		mReaderInstruction = (TextView) readCardView.findViewById(R.id.reader_instruction);
		mChipReaderStatusImageView = readCardView.findViewById(R.id.card_reader_chip);
        mMissingReaderView = (ImageView) readCardView.findViewById(R.id.card_reader_missing);
        mIncreaseVolumeView = readCardView.findViewById(R.id.increase_volume);
        mPinPlusStatusImageView = (ImageView) readCardView.findViewById(R.id.card_reader_pinplus_base);
        mPinPlusOverlayView = (ImageView) readCardView.findViewById(R.id.card_reader_pinplus_overlay);
        mPinPlusStatusViewGroup = (ViewGroup) readCardView.findViewById(R.id.group_card_reader_pinplus);
        mPinPlusBatteryWarningView = readCardView.findViewById(R.id.card_reader_pinplus_battery_warning);
	}

    /**
     * The troubleshooting item is always inflated but is visible and animated only while
     * mShowPinPlusSetupButton is true. mMenu is stored before animateTroubleshooting runs, since
     * that method reads it.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.troubleshooting, menu);
        mMenu = menu;
        MenuItem troubleShootingButton = menu.findItem(R.id.menu_troubleshooting);

        if (mShowPinPlusSetupButton) {
            troubleShootingButton.setVisible(true);
            animateTroubleshooting();
        } else {
            troubleShootingButton.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Replaces the troubleshooting item with a zooming custom view, tinted from the theme's
     * primary colour when the feature flag is on. A tap makes the view unclickable so repeat taps
     * do nothing, records the setup caller and asks the presenter to prepare reader setup.
     */
    private void animateTroubleshooting() {
        // set a custom layout to be displayed in the ActionBar
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final ImageView actionView = (ImageView) inflater.inflate(R.layout.action_bar_item_troubleshooting, null);

        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            actionView.setColorFilter(ThemeUtils.getColorFromThemeAttribute(R.attr.colorPrimary, getContext()));
        }

        // load and set the zoom animation
        final Animation zoomAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);
        actionView.startAnimation(zoomAnimation);

        // set the custom layout in the ActionBar
        mMenu.findItem(R.id.menu_troubleshooting).setActionView(actionView);
        // The listener is attached to the view read back from the menu item, which is the view set
        // just above.
        final View actionButton = mMenu.findItem(R.id.menu_troubleshooting).getActionView();
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionButton.setClickable(false);
                mCardReaderPresenter.setReaderSetUpCaller("checkout_sos");
                mCardReaderPresenter.prepareForPinPlusSetup();
            }
        });
    }

    /**
     * Subscribes to bus events for as long as the fragment is started, matched by the unregister
     * in onStop. Detection restarts on the next onResume through mDetectOnResume rather than here.
     */
    @Override
    public void onStart() {
        super.onStart();
        mCardReaderPresenter.onStart();
        CoreState.getBus().register(this);
        updateCardUi();

        // re-init the reader detection on the next resume
        mDetectOnResume = true;
    }
    
    @Override
    public void onResume() {
        // The join point is built first so the finally block can hand it to the
        // DisableMobilePayment call even when the body throws.
        JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
        try {
            super.onResume();

            // Clearing the flag first makes detection run once per start or successful setup, not
            // on every resume.
            if (mDetectOnResume) {
                mDetectOnResume = false;
                mCardReaderPresenter.initDetection();
            }
            // Paired with the unregister in onPause, so the receiver is registered only while the
            // fragment is resumed.
            registerBondingReceiver();

            // Shows the tip display in the host activity; onPause hides it again by passing false.
            showTipBarIfTipAdded(true);
        } finally {
            // advice of DisableMobilePayment, run after onResume
            DisableMobilePayment.getInstance().selectCardPayment(joinPoint);
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

	@Override
	public void onPause() {
		super.onPause();
        if (mBluetoothPairingReceiver != null) {
            getActivity().unregisterReceiver(mBluetoothPairingReceiver);
		}

        showTipBarIfTipAdded(false);
	}

    /**
     * Acts only when the host is a CheckoutAPIDrivenPageActivity, where the feature flag picks the
     * tip label or the tip bar; other hosts see no change.
     */
    private void showTipBarIfTipAdded(boolean addTip) {
        if (getActivity() instanceof CheckoutAPIDrivenPageActivity) {
            if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
                ((CheckoutAPIDrivenPageActivity)getActivity()).updateTipLabel(addTip);
            } else {
                ((CheckoutAPIDrivenPageActivity)getActivity()).updateTipBar(addTip);
            }
        }
    }
	
	@Override
	public void onStop() {
		// Undoes onStart: stops the presenter, leaves the bus and stops any running reader
		// animation without a completion callback.
		super.onStop();
		mCardReaderPresenter.onStop();
        CoreState.getBus().unregister(this);
        mCheckoutAnimationManager.stopAnimation(null);
	}

    /**
     * Without screens, the refresh comes from presenter state. With screens, the JSON is stored in
     * the flow state and only a TRANSACTION_PROGRESS screen updates this view; other screen types
     * are stored but not shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateReadCardUiEvent(UpdateReadCardUiEvent event) {
        if (!event.hasScreens()) {
            updateCardUi();
        } else {
            // server driven UI
            String screensId = mFlowState.addScreens(event.getScreensJson());
            Screen screenData = mFlowState.getScreenData(screensId);

            if (screenData != null && screenData.getType() == Screen.Type.TRANSACTION_PROGRESS) {
                updateCardUiWithScreen(screenData);
            }
        }
    }

    /**
     * Unsolicited reader messages always replace the text and overlay, whatever their screen type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateForUnsolicitedMessage(UnsolicitedMessageScreenEvent event) {
        updateCardUiWithScreen(event.getScreen());
    }

    /**
     * The text is set at once, falling back to the EMV processing message, while the image or
     * animation is applied only after the running animation has stopped. If that stop reports
     * cancellation, the overlay, animation and battery warning are left unchanged.
     */
    @SuppressWarnings("WrongConstant")
    private void updateCardUiWithScreen(final Screen screen) {
        // setup the message
        if (screen.getMessage() != null) {
            mReaderInstruction.setText(screen.getMessage());
        }
        else {
            mReaderInstruction.setText(getEmvProcessingMessage());
        }

        mCheckoutAnimationManager.stopAnimation(new CheckoutAnimationManager.AnimationStopListener() {
            @Override
            public void onStopComplete(boolean animationCancelled) {
                if (animationCancelled) {
                    return;
                }
                // setup the animation
                if (screen.getAnimation() != null) {
                    mPinPlusOverlayView.setVisibility(View.GONE);
                    mCheckoutAnimationManager.animate(screen.getAnimation());
                }

                // setup image overlays
                else if (screen.getImage() != null) {
                    mPinPlusOverlayView.setVisibility(View.VISIBLE);
                    loadOverlayImage(screen, mPinPlusOverlayView);
                }
                else {
                    mPinPlusOverlayView.setVisibility(View.GONE);
                }
                // The battery warning is hidden whenever a screen is applied, and showBatteryLevel
                // does not show it while an overlay or animation is visible.
                mPinPlusBatteryWarningView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String.format("onActivityResult() - Request Code %s - Result Code %s ",
                requestCode, resultCode);

        // Request code 1 comes from promptForBluetooth. Whether or not the user enabled Bluetooth,
        // the device scan restarts; only a refusal is logged.
        if (requestCode == 1) {
            switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            default:
                com.fenvevo.android.logging.Log.e("User did not enable bluetooth");
                break;
            }
            mCardReaderPresenter.startDeviceScan();
        } else if (requestCode == 1001) {
            Activity parentActivity = getActivity();
            switch (resultCode) {
                case Activity.RESULT_OK:
                    onSetupSuccessful();
                    break;
                default:
                    if (parentActivity != null) {
                        if (mUserModel.isAffiliateTransaction()) {
                            sendAffiliateResponseError(2, "Transaction failed.");
                        }
                        parentActivity.finish();
                    }
                    break;
            }
        } else if (requestCode == 1994) {
            if (resultCode == Activity.RESULT_OK && data.hasExtra("new_air_setup")) {
                startPinPlusSetup(CoreState.Instance().getUserPreferences().getPinPlusAirConnectionMode());
            }
        }

        // The super call runs for every request code, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * After a successful setup the troubleshooting item is hidden, the images match the new
     * reader, and detection restarts on the next resume.
     */
    private void onSetupSuccessful() {
        showPinPlusSetupButton(false);
        initReaderImages();
        mDetectOnResume = true;
    }

    /**
     * Picks the status and missing-reader images from reader type, connection mode and the feature
     * flag. Throws IllegalStateException for a null type or mode, or for any combination not
     * listed; CHIPSIG sets only the missing-reader image. Example: an air reader over Bluetooth
     * with the three-G preference set uses the three-G images even if a pin pad is also recorded.
     */
    private void initReaderImages() {
        ReaderType readerType = CoreState.getReaderType();
        ConnectionMode connectionMode = CoreState.getConnectionMode();

        if (readerType == null) {
            throw new IllegalStateException("readerType can not be null");
        }

        if (connectionMode == null) {
            throw new IllegalStateException("connectionMode can not be null");
        }

        switch (readerType) {
            case PINPLUS_GMX:
                switch (connectionMode) {
                    case CABLE:
                        mPinPlusStatusImageView.setImageResource(
                                FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.drawable.payment_pinplus_cable_plugged : R.drawable.payment_pinplus_cable_plugged_legacy);
                        // With the flag on, the missing-reader view gets the same plugged image as
                        // the status view; only the legacy set uses an unplugged picture.
                        mMissingReaderView.setImageResource(
                                FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.drawable.payment_pinplus_cable_plugged : R.drawable.payment_pinplus_cable_unplugged_legacy);
                        break;
                    case BLUETOOTH_SMART:
                        mPinPlusStatusImageView.setImageResource(
                                FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.drawable.payment_pinplus_bt_connected : R.drawable.payment_pinplus_gmx_bt_connected_legacy);
                        mMissingReaderView.setImageResource(
                                FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.drawable.payment_pinplus_bt_connected : R.drawable.payment_pinplus_gmx_bt_connected_legacy);
                        break;
                    default:
                        throw new IllegalStateException("Unknown connection mode for reader type " + readerType + ": " + connectionMode);
                }
                break;
            case PINPLUS_AIR:
                switch (connectionMode) {
                    case CABLE:
                        mPinPlusStatusImageView.setImageResource(
                                FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.drawable.payment_air_connected : R.drawable.payment_pinplus_air_pin_connected_legacy);
                        mMissingReaderView.setImageResource(
                                FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.drawable.payment_air_connected : R.drawable.payment_pinplus_air_pin_connected_legacy);
                        break;
                    case BLUETOOTH_SMART:
                        // The preferences are checked in order: three-G first, then pin pad, and
                        // otherwise the lite images.
                        if (CoreState.Instance().getUserPreferences().isThreeG()) {
                            mPinPlusStatusImageView.setImageResource(
                                    FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.drawable.payment_three_g_connected : R.drawable.payment_three_g_connected_legacy);
                            mMissingReaderView.setImageResource(
                                    FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.drawable.payment_three_g_searching : R.drawable.payment_three_g_searching_legacy);
                        } else if (CoreState.Instance().getUserPreferences().getPinPlusAirHasPinPad()) {
                            mPinPlusStatusImageView.setImageResource(
                                    FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.drawable.payment_air_connected : R.drawable.payment_pinplus_air_pin_connected_legacy);
                            mMissingReaderView.setImageResource(
                                    FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.drawable.payment_air_searching : R.drawable.payment_pinplus_air_pin_searching_legacy);
                        } else {
                            mPinPlusStatusImageView.setImageResource(
                                    FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.drawable.payment_air_lite_connected : R.drawable.payment_pinplus_air_lite_connected_legacy);
                            mMissingReaderView.setImageResource(
                                    FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.drawable.payment_air_lite_searching : R.drawable.payment_pinplus_air_lite_searching_legacy);
                        }
                        break;
                    default:
                        throw new IllegalStateException("Unknown connection mode for reader type " + readerType + ": " + connectionMode);
                }
                break;
            case CHIPSIG:
                mMissingReaderView.setImageResource(R.drawable.reader_missing);
                break;
            default:
                throw new IllegalStateException("Unknown reader: " + CoreState.getReaderType());
        }
    }

    /**
     * The receiver is registered on the activity, so onPause must unregister it through the same
     * activity.
     */
    private void registerBondingReceiver() {
		// Register for bluetooth state, bonding and pairing broadcasts
		IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
		getActivity().registerReceiver(mBluetoothPairingReceiver, filter);
	}

    @Override
    public void onEmvCheckoutStarted() {
        // Disables the two server-defined buttons once an EMV checkout starts; updateCardUi
        // enables them again when no EMV transaction is running.
        toggleButtons(false);
        
    }

    /**
     * Does nothing while getView returns null, before onCreateView or after the view is destroyed.
     */
    private void toggleButtons(boolean active) {
        if (getView() != null) {
            getView().findViewById(R.id.manual_entry_btn).setEnabled(active);
            getView().findViewById(R.id.visa_payment_btn).setEnabled(active);
        }
    }

    /**
     * Shows and enables the action button. A tap disables it against repeat taps, then starts an
     * EMV checkout on the detected device for EMV readers and otherwise asks the presenter to read
     * the card. Reader timing and the reading text start only when readCardInformation returns
     * true.
     */
    @Override
	public void initReadCardButton() {
        mCheckoutActionButton.setVisibility(View.VISIBLE);
        mCheckoutActionButton.setEnabled(true);
        mCheckoutActionButton.setText(getReadCardButtonText());

        mCheckoutActionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                mCheckoutActionButton.setEnabled(false);
				if (mCardReaderPresenter.getDetectedDeviceType() == CardReaderDevice.DeviceType.TYPE_EMV) {
                    mCardReaderPresenter.startEmvCheckout(mCardReaderPresenter.getDetectedDevice());
				} else {
					if (mCardReaderPresenter.readCardInformation()) {
						mTracker.startReaderTiming("ecom", "read_card");
						mReaderInstruction.setText(R.string.sumup_checkout_reading_card);
					}
				}				
			}
		});
	}

    /**
     * The result comes back to onActivityResult under request code 1994.
     */
    @Override
    public void startTroubleshooting(BtTroubleshootingActivity.Mode mode) {
        Intent troubleshootingIntent = BtTroubleshootingActivity.getIntent(getActivity(), mode);
        startActivityForResult(troubleshootingIntent, 1994);
    }

    /**
     * Label priority: a fixed retry text when isPinPlusSelected is true, then the current reader's
     * own non-empty button text, then the default read-card text.
     */
    private String getReadCardButtonText() {
        if (CoreState.isPinPlusSelected()) {
            return getString(R.string.sumup_checkout_retry);
        }

        if (!TextUtils.isEmpty(mCardReaderPresenter.getCurrentReader().getButtonText())) {
            return mCardReaderPresenter.getCurrentReader().getButtonText();
        }

        return getString(R.string.sumup_checkout_read_card);
    }

    /**
     * Refreshes the view from presenter state. Returns early without a live activity or view,
     * since bus events can arrive while the activity is finishing.
     */
    @Override
    public void updateCardUi() {
        if (getActivity() == null || getActivity().isFinishing() || getView() == null) {
            return;
        }

        // The action button shows only for a detected chip-and-signature reader outside an EMV
        // transaction.
        if (mCardReaderPresenter.detectedDeviceIsChipSigReader() && !mCardReaderPresenter.isEmvTransactionRunning()) {
            mCheckoutActionButton.setVisibility(View.VISIBLE);
        }
        else {
            mCheckoutActionButton.setVisibility(View.GONE);
        }

        final CardReaderDevice detectedDevice = mCardReaderPresenter.getDetectedDevice();
        // The low-volume UI takes over when a device is plugged in but not detected, no Bluetooth
        // pin plus reader is selected, and the volume is below maximum. It returns before the
        // instruction, images and battery warning are updated.
        if (detectedDevice == null && !CoreState.isPinPlusBluetoothReaderSelected() && mCardReaderPresenter.isDevicePluggedIn() && !mCardReaderPresenter.isMaxVolume()) {
            // A plugged in device is not detected while the volume is not at maximum:
            // show a UI asking the user to increase the volume.
            showLowAudioVolumeUi();
            return;
        }

        mReaderInstruction.setText(getInstructionText());
        updateReaderStatusImages();
        showBatteryLevel();
        // Buttons are enabled only outside an EMV transaction, and the regular path always hides
        // the volume hint.
        toggleButtons(!mCardReaderPresenter.isEmvTransactionRunning());
        mIncreaseVolumeView.setVisibility(View.GONE);
    }

    /**
     * With no detected type, or while isPinPlusDetectionRetryInProgress is true, only the
     * missing-reader image shows and any reader animation stops. Otherwise the chip view and the
     * status group each show independently, by reader kind, so both may be hidden.
     */
    private void updateReaderStatusImages() {
        CardReaderDevice.DeviceType detectedDeviceType = mCardReaderPresenter.getDetectedDeviceType();
        if (detectedDeviceType == null || mCardReaderPresenter.isPinPlusDetectionRetryInProgress()) {
            mMissingReaderView.setVisibility(View.VISIBLE);
            mChipReaderStatusImageView.setVisibility(View.GONE);
            mPinPlusStatusViewGroup.setVisibility(View.GONE);
            mCheckoutAnimationManager.stopAnimation(null);
        } else {
            // Choose the appropriate status image to show
            mMissingReaderView.setVisibility(View.GONE);
            mChipReaderStatusImageView.setVisibility(mCardReaderPresenter.detectedDeviceIsChipSigReader() ? View.VISIBLE : View.GONE);
            mPinPlusStatusViewGroup.setVisibility(CoreState.isPinPlusSelected() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Routes the back press through the FixPaymentBackButton advice and returns its result; if
     * that aspect has no instance, NoAspectBoundException is thrown with its initialisation
     * failure cause.
     */
    @Override
    public boolean handleOnBackPressed() {
        JoinPoint joinPoint = Factory.makeJP(handleOnBackPressedJoinPoint, this, this);
        // around advice of FixPaymentBackButton
        FixPaymentBackButton fixPaymentBackButton = FixPaymentBackButton.instance;
        if (fixPaymentBackButton == null) {
            throw new NoAspectBoundException("co_galvotor_xpoint_FixPaymentBackButton", FixPaymentBackButton.initFailureCause);
        }
        // The same join point is passed twice, once as the join point and once as the point whose
        // target the advice reads; the closure is null because the advice calls
        // handleOnBackPressedOriginal directly.
        return handleOnBackPressedAdvice(this, joinPoint, fixPaymentBackButton, null, joinPoint);
    }

    /**
     * Appends the device name and version to the notification message, using an empty version when
     * it is null. Example: message "Unsupported", name "R1" and version "2.0" give "Unsupported"
     * followed by a newline and "[R1, v2.0]".
     */
    @Override
    public void handleUnsupportedDevice(CardReaderDevice device) {
    	String message = mUnsupportedReaderNotification.getMessage();
        if (device != null) {
			String version = device.getDeviceVersion();
            message = String.format("%s\n[%s, v%s]",
                    message, device.getDeviceName(), (version == null ? "" : version));
        } 
        Utils.showMessage(getActivity(), message, mUnsupportedReaderNotification.getTitle());
    }

    @Override
    public void handleExpiredCard() {
        handleUnsuitable(null, getString(R.string.sumup_l10n_err_card_payment_expired));
    }

    @Override
    public void handleUnsupportedCard(Notification noReadNotification) {
        handleUnsuitable(noReadNotification.getTitle(), noReadNotification.getMessage());
    }

    @Override
    public void handleUnreadableCard() {
        handleUnsuitable(null, getString(R.string.sumup_l10n_err_card_payment_failed_to_read_the_card));
    }

	/**
	 * Shows the message with a callback that runs the back handling. For an ECOM reader the read
	 * button is re-armed right away, since a tap on it had left it disabled.
	 */
	private void handleUnsuitable(String title, String msg) {
		Utils.showMessage(getActivity(), msg, title, new Runnable() {

			@Override
			public void run() {
				handleOnBackPressed();
			}
		});
		if (mCardReaderPresenter.getDetectedDeviceType() == CardReaderDevice.DeviceType.TYPE_ECOM) {
			initReadCardButton();
		}
	}

	@Override
	public void  handleActivityOnPause() {
		mCardReaderPresenter.cancelEmvTransactionOnPause();
	}
	
    /**
     * Precedence: an unsupported device comes first. With no detected type, the checks run
     * Bluetooth pin plus, then plugged-in device, then pin plus selected, then the default. A
     * detected type picks its own text, and any other type throws.
     */
    private String getInstructionText() {
        if (mCardReaderPresenter.isUnsupportedDeviceDetected()) {
            return getString(R.string.sumup_checkout_remove_card_reader);
        }

        if (mCardReaderPresenter.getDetectedDeviceType() == null) {
            if (CoreState.isPinPlusBluetoothReaderSelected()) {
                return getString(R.string.sumup_checkout_connecting_bt);
            } else if (mCardReaderPresenter.isDevicePluggedIn()) {
                return getString(R.string.sumup_l10n_card_checkout_checking_device);
            } else if (CoreState.isPinPlusSelected()) {
                return getString(R.string.sumup_card_checkout_insert_and_turn_on_card_reader);
            } else {
                return getString(R.string.sumup_l10n_card_checkout_insert_card_reader);
            }
        }

        switch (mCardReaderPresenter.getDetectedDeviceType()) {
            case TYPE_PINPLUS:
                return getInstructionTextForPinPlusTransaction();
            // An EMV reader with no running transaction falls through to the ECOM text, which
            // embeds the read-button label from getReadCardButtonText.
            case TYPE_EMV:
                if (mCardReaderPresenter.isEmvTransactionRunning()) {
                    return getEmvProcessingMessage();
                }
                // falls through
            case TYPE_ECOM:
                return getString(R.string.sumup_l10n_card_checkout_insert_card, getReadCardButtonText());
            default:
                throw new IllegalStateException("Unknown device connected" + mCardReaderPresenter.getDetectedDeviceType());
        }
    }

    /**
     * A running transaction shows the EMV message. During a detection retry, a Bluetooth reader
     * shows the checking text or a power-on request, and a cable reader asks to be inserted and
     * turned on; otherwise the checking text shows.
     */
    private String getInstructionTextForPinPlusTransaction() {
        if (mCardReaderPresenter.isEmvTransactionRunning()) {
            return getEmvProcessingMessage();
        } else if (mCardReaderPresenter.isPinPlusDetectionRetryInProgress()) {
            if (CoreState.isBluetoothReaderSelected()) {
            	// A reader that is woken up by the detection is only being checked,
            	// any other reader has to be powered on by the user.
            	if(CoreState.isWakeUpPinPlusBtSmartReader()){
            		return getString(R.string.sumup_l10n_card_checkout_checking_device);
            	}
            	else{
            		return getString(R.string.sumup_checkout_power_on_reader);
            	}
            } else {
                return getString(R.string.sumup_card_checkout_insert_and_turn_on_card_reader);
            }
        } else {
            return getString(R.string.sumup_l10n_card_checkout_checking_device);
        }
    }

    /**
     * A negative level means none is known and leaves the warning view as it was. Otherwise the
     * warning shows when the GMX reader is selected, the low-battery counter is above
     * PINPLUS_MAX_LOW_BATTERY_WARNINGS_ALLOWED and no overlay or animation is visible. Example: a
     * counter of 1 exceeds 0 and shows it, while a counter of 0 hides it.
     */
    private void showBatteryLevel() {
        int batteryLevel = mCardReaderPresenter.getBatteryLevel();

        if (batteryLevel < 0) {
            // no battery level to show
            return;
        }

        DebugHelper.showDebugMessage(getActivity(),
                getString(R.string.sumup_card_reader_battery_level, batteryLevel));

        if (CoreState.isPinPlusGMXSelected()
                && CoreState.Instance().getUserPreferences().getPinPlusBatteryLevelLowCounter() > PINPLUS_MAX_LOW_BATTERY_WARNINGS_ALLOWED
                && !isOverlayBeingShown()) {
            mPinPlusBatteryWarningView.setVisibility(View.VISIBLE);
            ImageView batteryIndicator =
                    (ImageView) mPinPlusBatteryWarningView.findViewById(R.id.card_reader_pinplus_battery_warning_indicator);
            // The tween animation starts only if none is attached, so repeated refreshes do not
            // restart it, and it is skipped under Robolectric unit tests.
            if(batteryIndicator.getAnimation() == null && !RobolectricUtil.isRoboUnitTest()){
                batteryIndicator.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.tween));
            }
        } else {
            mPinPlusBatteryWarningView.setVisibility(View.GONE);
        }
    }

    /**
     * @return if the regular overlay image is being shown or if an animation is playing
     */
    private boolean isOverlayBeingShown() {
        return mPinPlusOverlayView.getVisibility() == View.VISIBLE || mCheckoutAnimationManager.isShowingAnimation();
    }

    /**
     * Prefers the presenter's current EMV message and falls back to the generic processing text.
     */
    private String getEmvProcessingMessage() {
        if (mCardReaderPresenter.hasEmvMessage()) {
            return mCardReaderPresenter.getEmvMessage();
        } else {
            return getString(R.string.sumup_l10n_app_processing);
        }
    }

    /**
     * Returns when the fragment is not attached, since getString and the views need that. Example:
     * a volume of 40 shows "40%" and sets the progress to 40.
     */
    private void showLowAudioVolumeUi() {
        if (!isAdded()) {
            return;
        }

        toggleButtons(false);
        mChipReaderStatusImageView.setVisibility(View.GONE);
        mMissingReaderView.setVisibility(View.GONE);
        mIncreaseVolumeView.setVisibility(View.VISIBLE);
        mReaderInstruction.setText(R.string.sumup_increase_volume);

        TextView percentTextView = (TextView) mIncreaseVolumeView.findViewById(R.id.text_volume);
        ProgressBar progressBar = (ProgressBar) mIncreaseVolumeView.findViewById(R.id.progress_volume);
        int percent = mCardReaderPresenter.getVolumePercent();

        percentTextView.setText(String.format("%d%%", percent));
        progressBar.setProgress(percent);
    }

    /**
     * Starts reader setup for the current reader type, the given connection mode and the caller
     * recorded on the presenter; onActivityResult handles its result under request code 1001.
     */
    @Override
    public void startPinPlusSetup(ConnectionMode connectionMode) {
        new StringBuilder("startPinPlusSetup() called with: mode = [").append(connectionMode).append("]");
        Intent intent = PinPlusSetupActivity.getIntent(getActivity(), CoreState.getReaderType(), connectionMode, mCardReaderPresenter.getReaderSetUpCaller());
        com.fenvevo.android.logging.Log.i("readercaller is " + mCardReaderPresenter.getReaderSetUpCaller());
        startActivityForResult(intent, 1001);
    }

    /**
     * The system request to enable Bluetooth; its result comes back under request code 1.
     */
    @Override
    public void promptForBluetooth() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, 1);
    }

    /**
     * Needs an attached activity, because getActivity is dereferenced to invalidate the menu.
     */
    @Override
    public void showPinPlusSetupButton(boolean showButton) {
        mShowPinPlusSetupButton = showButton;
        // Here we call this method to allow onCreateOptionsMenu to get run and the menu to show.
        getActivity().supportInvalidateOptionsMenu();
    }

    /**
     * Asks whether to go on despite a possible double charge. Yes tracks the ignored warning and
     * continues the ECOM checkout with the given scheme and card; no tracks the cancel and goes
     * back through the activity. The amount reaches the message format as a raw minor-unit long.
     */
    @Override
    public void showDoubleTransactionDialog(final CardScheme cardScheme, final CardReaderDevice.CardInfo cardDetails, long amountInMinorCurrency) {
        final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        mTracker.event("double_transaction", CoreState.getReaderType().getName(), "warning_ignored");
                        mCardReaderPresenter.doEcomCheckout(cardScheme, cardDetails);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        mTracker.event("double_transaction", CoreState.getReaderType().getName(), "transaction_canceled");
                        getActivity().onBackPressed();
                        break;
                }
            }
        };

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.sumup_checkout_double_charge, amountInMinorCurrency))
                .setPositiveButton(R.string.sumup_btn_yes, dialogClickListener)
                .setNegativeButton(R.string.sumup_btn_no, dialogClickListener).show();
    }

    /**
     * Resolves the screen image to a URL for this device and loads it asynchronously. On load the
     * overlay is sized to the base image's current width and height before the bitmap is set; a
     * null URL leaves the overlay's image as it was.
     */
    private void loadOverlayImage(Screen screenData, final ImageView imageView) {
        String screenImageUrl =
                BitmapUtils.getImageUrlForScreenConfiguration(getActivity(), screenData.getImage());

        if (screenImageUrl != null) {
            mImageLoader.loadImage(screenImageUrl, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(
                            mPinPlusStatusImageView.getWidth(), mPinPlusStatusImageView.getHeight()));
                    imageView.setImageBitmap(loadedImage);
                }
            });
        }
    }

    /**
     * A cancelable dialog whose OK button has no listener, so pressing it only dismisses the
     * dialog.
     */
    @Override
    public void showTxCancelPowerOffInstructions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.sumup_tx_cancel_power_off);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.sumup_btn_ok, null);
        showDialog(builder.create());
    }

    /**
     * Neither back nor an outside touch can dismiss this progress dialog.
     */
    @Override
    public void showTxCancelInProgressInstructions() {
        Dialog dialog = new MaterialProgressDialogBuilder(getActivity())
                .setMessage(R.string.sumup_tx_cancel_please_wait)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        showDialog(dialog);
    }

    @Override
    public String getTitle() {
        // Null when no screen data is set.
        if (mScreenData != null) {
            return mScreenData.getTitle();
        } else {
            return null;
        }
    }

    /**
     * Back button advice: shows the cancel dialog while an EMV transaction is running,
     * otherwise runs the original back handling.
     */
    public static final boolean handleOnBackPressedAdvice(ReadCardFragment target, JoinPoint joinPoint,
            FixPaymentBackButton fixPaymentBackButton, AroundClosure aroundClosure, JoinPoint point) {
        // Reads mCardReaderPresenter by reflection from the join point's target. getDeclaredField
        // searches only the runtime class, so for a subclass it throws NoSuchFieldException, which
        // is logged before falling through to the plain back handling. While an EMV transaction
        // runs, the cancel dialog shows and true consumes the back press.
        Log.d("FixPaymentBackButton", "Overriding back behaviour");

        try {
            ReadCardFragment fragment = (ReadCardFragment) point.getTarget();
            Field mCardReaderPresenterField = fragment.getClass().getDeclaredField("mCardReaderPresenter");
            mCardReaderPresenterField.setAccessible(true);
            CardReaderPresenter presenter = (CardReaderPresenter) mCardReaderPresenterField.get(fragment);

            if (presenter.isEmvTransactionRunning()) {
                Log.d("FixPaymentBackButton", "Transaction running, showing cancel dialog");
                new CancelTransactionDialogFragment().show(fragment.getFragmentManager(), "CancelTransactionDialogFragment");
                return true;
            }
        } catch (IllegalAccessException | NoSuchFieldException e) {
            Log.d("FixPaymentBackButton", "Error " + e);
        }
        return handleOnBackPressedOriginal(target, joinPoint);
    }

    /**
     * Back handling of the fragment without the advice.
     */
    public static final boolean handleOnBackPressedOriginal(ReadCardFragment target, JoinPoint joinPoint) {
        // The presenter decides whether the back press is consumed.
        return target.mCardReaderPresenter.onBackPressed();
    }
}
