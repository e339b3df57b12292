/*
 * Runs one checkout flow whose screens come from JSON. onSafeCreate parses the json_data intent
 * extra into mFlowState and opens the first screen. Later screens arrive through the @m_2 event
 * methods, which pass screen references to openScreen or openStaticScreen. Every screen fragment
 * is shown under the single tag "checkout", so getFragment(FRAGMENT_TAG) returns the current
 * screen, and the lifecycle methods forward their calls to it. Icepick keeps mFlowState across
 * recreation. The layout, the bound views and the toolbar all branch on the 2.0 feature flag, and
 * the view-updating methods assume the same branch that findViews took.
 */
package com.fenvevo.merchant.ui.Activities;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import co.galvotor.xpoint.TrackCurrentActivity;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.OrderModel;
import com.fenvevo.merchant.Models.TransactionStatus;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.Network.json.JsonParsingException;
import com.fenvevo.merchant.Network.rpcEvents.rpcEvent;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventCheckout;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.api.LoadSumUpPaymentsActivity;
import com.fenvevo.merchant.cardreader.ReaderLibManager;
import com.fenvevo.merchant.events.CheckoutScreensReceivedEvent;
import com.fenvevo.merchant.events.CompleteTransactionEvent;
import com.fenvevo.merchant.events.OrderUpdatedEvent;
import com.fenvevo.merchant.events.ScreenErrorEvent;
import com.fenvevo.merchant.events.SendCheckoutRequestEvent;
import com.fenvevo.merchant.events.ShowCheckoutScreenEvent;
import com.fenvevo.merchant.events.ShowCheckoutStaticScreenEvent;
import com.fenvevo.merchant.events.ShowSendSmsScreenEvent;
import com.fenvevo.merchant.helpers.ProgressDialogHelper;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.helpers.TransactionHelper;
import com.fenvevo.merchant.location.LocationManager;
import com.fenvevo.merchant.serverdriven.FlowState;
import com.fenvevo.merchant.serverdriven.model.Directive;
import com.fenvevo.merchant.serverdriven.model.StaticScreenEntry;
import com.fenvevo.merchant.tracking.EventTracker;
import com.fenvevo.merchant.ui.Fragments.CashCheckoutFragment;
import com.fenvevo.merchant.ui.Fragments.CheckoutFragment;
import com.fenvevo.merchant.ui.Fragments.ChoosePaymentTypeFragment;
import com.fenvevo.merchant.ui.Fragments.ReadCardFragment;
import com.fenvevo.merchant.ui.Fragments.TxFailedFragment;
import com.fenvevo.merchant.ui.Fragments.TxSuccessFragment;
import com.fenvevo.merchant.ui.Interfaces.CheckoutScreenTitleChangeListener;
import com.fenvevo.merchant.util.BigDecimalUtils;
import com.fenvevo.merchant.util.FeatureUtils;
import com.fenvevo.merchant.util.LocalMoneyFormatUtils;
import com.fenvevo.merchant.util.ToolbarCheckoutUtil;

import icepick.Icepick;
import icepick.State;

import java.math.BigDecimal;

import javax.inject.Inject;

import n.b.a.m_2;

import org.greenrobot.eventbus.ThreadMode;

/*
 * In this activity the backend drives the flow of screens.
 * We take the results from the API calls
 * and create FlowState objects that store each screen (in order)
 * Each FlowState item has enough information for this generic activity
 * to load it, and to create the next screens in the flow.
 *
 * Statically loaded screens (i.e. not created from JSON responses)
 * are handled in this class.
 * See openStaticScreen() for more details.
 */
public class CheckoutAPIDrivenPageActivity extends SumUpBaseActivity implements CheckoutScreenTitleChangeListener {

    /**
     * Both screen names serve as tracking names and as substrings searched for in
     * determineTransactionStatusForScreens.
     */
    public static final String SCREEN_NAME_TX_SUCCESS = "successful_receipt_screen";
    public static final String SCREEN_NAME_TX_FAILURE = "failed_transaction_screen";
    /**
     * Every fragment passed to showFragment is added under this tag, and getFragment uses it to
     * find the current screen.
     */
    public static final String FRAGMENT_TAG = "checkout";

    /**
     * Passed to startActivityForResult for SendSmsActivity; onActivityResult forwards results with
     * this code to the current fragment.
     */
    public static final int REQUEST_SEND_SMS = 4;

    /**
     * Intent extra holding the JSON text that fillScreenWithData turns into the first screens.
     */
    public static final String EXTRA_JSON_DATA = "json_data";
    /**
     * openStaticScreen sets this to true in every bundle it hands to a static screen.
     */
    public static final String EXTRA_PART_OF_CHECKOUT = "part_of_checkout";

    /**
     * Assigned once by ajc$preClinit from the static initializer, and passed along at the start of
     * every onResume.
     */
    public static n.a.a.a.a_2 ajc$tjp_0;

    @Inject public EventTracker mTracker;
    @Inject public LocationManager mLocationManager;
    @Inject public ReaderLibManager mReaderLibManager;
    @Inject public UserModel mUserModel;

    /**
     * Bound in findViews. mToolbar, mTitle and mItemsAmountTv are set only under the 2.0 flag;
     * mTotalBarView, mTipLabelTv and mTipBarView are set only in the legacy branch.
     */
    public TextView mTotalAmountTv;
    public TextView mItemsAmountTv;
    public Toolbar mToolbar;
    public TextView mTitle;
    public TextView mTipLabelTv;
    public View mTotalBarView;
    public View mTipBarView;
    /**
     * Ordered screens of the current flow. Icepick restores it, so a non-null value after restore
     * means the flow has already started.
     */
    @State public FlowState mFlowState;
    /**
     * Set in onPause while a ReadCardFragment is showing, and cleared in onResume once a
     * TxFailedFragment has been asked to refresh. It is not saved in the instance state.
     */
    public boolean mWentToBackgroundDuringPayment;

    static {
        // Must run before any instance reaches onResume, because onResume reads ajc$tjp_0.
        ajc$preClinit();
    }

    @Override
    public void onSafeCreate(Bundle savedInstanceState) {
        // Injection must come first, because the very next check reads mUserModel.
        CoreState.Instance().inject(this);
        // A logged-out user ends the activity before any layout is set or any screen is created.
        if (!mUserModel.isLoggedIn()) {
            finish();
            return;
        }
        // Wakes the PIN+ device only for an affiliate transaction with PIN+ selected whose reader
        // cannot yet transmit.
        if (mUserModel.isAffiliateTransaction() && CoreState.isPinPlusSelected() && !mReaderLibManager.isReadyToTransmit()) {
            mReaderLibManager.cleanAndWakePinPlusDevice();
        }

        // Clear previous values for this incoming order
        OrderModel.Instance().resetServerTransactionDetails();


        // Must run before the mFlowState null check below, or a recreated activity would rebuild
        // its flow from the intent.
        Icepick.restoreInstanceState(this, savedInstanceState);
        // The layout chosen here has to match the branch findViews takes, because each branch
        // looks up ids that exist in only one layout.
        setContentView(FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.layout.activity_checkout : R.layout.activity_checkout_legacy);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Lets the hardware volume keys control the music stream while checkout is open.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The API is set before any screen opens.
        CoreState.Instance().getCheckoutFlowController().setApi(Directive.Api.TRIANGLE);

        boolean isStateInitialisation = mFlowState == null;
        if (isStateInitialisation) {
            // mFlowState is saved in onSaveInstanceState by Icepick, so it will
            // be retrieved above by restoreInstanceState.
            // If it is still null, this is a newly initialised Activity
            mFlowState = new FlowState();
            // Returns the first screen's reference, or null when the extra is missing or its JSON
            // fails to parse; in the parse case an error screen has already been shown.
            String firstScreenRef = fillScreenWithData(getIntent().getExtras());
            // The first screen opens with addToBackstack false, while later screens use true.
            // After recreation this block is skipped and no screen is opened here.
            openScreen(firstScreenRef, false);
        }

        // Runs after setContentView, and before updateTotalBar and initToolbar, which both use the
        // views it binds.
        findViews();
        updateTotalBar();

        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            initToolbar();
        }
    }

    @Override
    public void onBackPressed() {
        // A CheckoutFragment gets the first chance to consume the back press. If it declines
        // during an affiliate transaction, code 2 with "Transaction failed." is sent back before
        // the default back handling. Any other fragment goes straight to super.
        Fragment currentFragment = getFragment(FRAGMENT_TAG);
        if (currentFragment != null && currentFragment instanceof CheckoutFragment) {
            CheckoutFragment checkoutFragment = (CheckoutFragment) currentFragment;
            boolean actionTaken = checkoutFragment.handleOnBackPressed();
            if (actionTaken) {
                return;
            }

            if (mUserModel.isAffiliateTransaction()) {
                LoadSumUpPaymentsActivity.sendAffiliateResponse(this, 2, "Transaction failed.", false);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment currentFragment = getFragment(FRAGMENT_TAG);

        // Handle responses from static (i.e. not returned from API) Activities
        if (requestCode == 10
                && currentFragment instanceof ChoosePaymentTypeFragment) {
            ChoosePaymentTypeFragment choosePaymentType = (ChoosePaymentTypeFragment) currentFragment;

            switch (resultCode) {
                case Activity.RESULT_OK:
                    choosePaymentType.onPaymentOptionSelected();
                    break;
                case Activity.RESULT_CANCELED:
                    choosePaymentType.showCustomDialogAlert();
                    break;
                default:
                    throw new IllegalStateException("Invalid result code = " + resultCode);
            }
        } else if (requestCode == REQUEST_SEND_SMS) {
            // The SMS activity was started by this activity, so its result arrives here and is
            // passed on to the current screen fragment.
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        // Builds a join point from ajc$tjp_0 and this activity and hands it to
        // TrackCurrentActivity before the super call.
        n.a.a.a joinPoint = n.a.b.b.b.b(ajc$tjp_0, this, this);
        TrackCurrentActivity.b().a(joinPoint);
        super.onResume();

        Fragment f = getFragment(FRAGMENT_TAG);
        if (f != null && f instanceof CheckoutFragment) {
            CheckoutFragment checkoutFragment = (CheckoutFragment) f;
            checkoutFragment.handleActivityOnResume();
        }
        // Counterpart of CoreState.getBus().o(this) in onPause, so the two calls bracket the time
        // the activity is resumed.
        CoreState.getBus().k(this);

        // Scanning starts on each resume and stops in onPause.
        mLocationManager.startLocationScanning();

        // Example: the activity is paused on ReadCardFragment, so the flag is set. If the current
        // screen is a TxFailedFragment at resume, the flag clears and a status request goes out.
        // If it is any other screen, the flag stays set until a later resume.
        if (mWentToBackgroundDuringPayment && f != null && f instanceof TxFailedFragment) {
            mWentToBackgroundDuringPayment = false;
            // Since we couldn't receive an update whilst in the background, get the latest transaction status.
            ((TxFailedFragment) f).sendGetTransactionStatusRequestEvent();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Fragment f = getFragment(FRAGMENT_TAG);
        if (f != null && f instanceof CheckoutFragment) {
            CheckoutFragment checkoutFragment = (CheckoutFragment) f;
            checkoutFragment.handleActivityOnPause();
        }

        // Only the card-reading screen marks the payment as interrupted by going to the
        // background.
        if (f != null && f instanceof ReadCardFragment) {
            mWentToBackgroundDuringPayment = true;
        }

        CoreState.getBus().o(this);

        mLocationManager.endLocationScanning();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes mFlowState into outState through the Icepick helper class, so it can be restored
        // in onSafeCreate.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public TextView getTitleTextView() {
        // mTitle is bound only under the 2.0 flag, so the legacy layout returns null here.
        return mTitle;
    }

    /*
     * EventBus stuff
     */

    @m_2(threadMode = ThreadMode.MAIN)
    public void onCompleteTransactionReceived(CompleteTransactionEvent e) {
        // Server-sent screens take priority, then a success receipt, and otherwise a failure
        // screen. The status starts as the event's own. With screens it is refined from the result
        // JSON: UNKNOWN with JSON that contains "successful_receipt_screen" becomes SUCCESSFUL.
        // Timings are recorded only when the final status is not UNKNOWN.
        TransactionStatus status = e.getStatus();

        if (e.hasScreens()) {
            String json = e.getResultJson();
            // Triggers the opening the next screen.
            onScreensReceived(new CheckoutScreensReceivedEvent(json));
            // The whole result JSON is passed as the screen reference, so the success and failure
            // names are found anywhere in that text.
            status = determineTransactionStatusForScreens(status, json);
        } else if (e.isSuccessful()) {
            showReceiptFragment();
            trackScreen(SCREEN_NAME_TX_SUCCESS);
        } else {
            showTransactionFailedFragment(e.getErrorMessage(), e.getStatus(), e.getErrorCode());
            trackScreen(SCREEN_NAME_TX_FAILURE);
        }

        if (status != TransactionStatus.UNKNOWN) {
            mTracker.endFullCheckoutTiming(status);
            mTracker.recordCheckoutReaderTiming(status);
        }
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onShowCheckoutScreen(ShowCheckoutScreenEvent e) {
        Directive directive = e.getDirective();

        // Pass-through parameters are merged into OrderModel before the screen opens, so the new
        // screen can see them.
        if (directive.getPassThroughParams() != null) {
            OrderModel.Instance().addPassThroughParams(directive.getPassThroughParams());
        }

        switch (directive.getAction()) {
            case OPEN_SCREEN:
                openScreen(directive.getScreenRef());
                break;
            case OPEN_STATIC_SCREEN:
                openStaticScreen(directive.getScreenRef(), directive.getParamsAsBundle());
                break;
            default:
                // An unknown action is only logged, and the current screen stays.
                Log.e("Unknown directive action in showCheckoutScreen: "
                        + directive.getAction());
        }
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onShowStaticScreen(ShowCheckoutStaticScreenEvent e) {
        openStaticScreen(e.getScreenName(), e.getExtras());
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onScreensReceived(CheckoutScreensReceivedEvent e) {
        // addScreens appends the new screens to the flow and returns the first one's reference,
        // which then opens with the back stack. onCompleteTransactionReceived also calls this
        // directly.
        String firstScreenRef = mFlowState.addScreens(e.getResult());
        openScreen(firstScreenRef);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onOrderUpdated(OrderUpdatedEvent e) {
        updateTotalBar();
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onShowSendSmsScreen(ShowSendSmsScreenEvent e) {
        // The screen data for the directive's reference and the transaction code go to
        // SendSmsActivity; its result comes back in onActivityResult under REQUEST_SEND_SMS.
        startActivityForResult(
                SendSmsActivity.createIntent(
                        this,
                        mFlowState.getScreenData(e.getDirective().getScreenRef()),
                        e.getTransactionCode()),
                REQUEST_SEND_SMS);
    }

    /*
     * Private Helper Methods
     */

    private String fillScreenWithData(Bundle extras) {
        // Without extras or without the json_data key this returns null and shows no error. A
        // parse failure shows the connection-lost screen and also returns null.
        if (extras != null && extras.containsKey(EXTRA_JSON_DATA)) {
            try {
                return mFlowState.createScreens(extras.getString(EXTRA_JSON_DATA));
            } catch (JsonParsingException e) {
                handleErrorCase("Error parsing json response", e);
                return null;
            }
        }
        return null;
    }

    private void findViews() {
        mTotalAmountTv = (TextView) findViewById(R.id.right_label);
        // Must follow the same flag as the layout choice in onSafeCreate.
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            mToolbar = (Toolbar) findViewById(R.id.checkout_toolbar);
            mTitle = (TextView) findViewById(R.id.checkout_title);
            mTotalAmountTv = (TextView) findViewById(R.id.checkout_total_amount);
            mItemsAmountTv = (TextView) findViewById(R.id.checkout_items_amount);
        } else {
            mTotalAmountTv = (TextView) findViewById(R.id.right_label);
            mTotalBarView = findViewById(R.id.order_total_bar);
            // In the legacy layout the tip label sits inside the total bar. updateTipBar instead
            // looks up R.id.tip_label inside mTipBarView.
            mTipLabelTv = (TextView) mTotalBarView.findViewById(R.id.tip_label);
            mTipBarView = findViewById(R.id.tip_bar);
        }
    }

    private String getFormattedTipAmount() {
        // The amounts are recalculated from OrderModel on each call, and the tip is formatted in
        // the order's currency.
        BigDecimal result = getTipAmount();
        return LocalMoneyFormatUtils.formatAmount(result, OrderModel.Instance().getCurrency());
    }

    private String getFormattedTotalWithTipText() {
        // The total text, a space, and then the including-tip hint with the formatted tip
        // inserted.
        return ToolbarCheckoutUtil.getFormattedTotalText() + " " + getString(R.string.sumup_tipping_signature_including_tip_hint, getFormattedTipAmount());
    }

    private BigDecimal getTipAmount() {
        return OrderModel.Instance().calculateAmounts().tipAmount();
    }

    private void handleErrorCase(String errorText, Exception ex) {
        // ex may be null, because the screen-lookup callers pass null.
        Log.e(errorText, ex);

        CoreState.getBus().f(new ScreenErrorEvent());
        // Shows the connection-lost variant of the failed screen without adding it to the back
        // stack.
        showFragment(TxFailedFragment.newInstanceForConnectionLost(), false);
    }

    private void initToolbar() {
        // Needs mToolbar from the 2.0 branch of findViews, so it is called only after findViews
        // and only under the flag.
        setSupportActionBar(mToolbar);
        getSupportActionBar().n(true); // show BACK button
        getSupportActionBar().o(true); // show BACK arrow
        getSupportActionBar().p(false); // remove title;
    }

    private void redirectToLoginActivity() {
        startActivity(new Intent(CheckoutAPIDrivenPageActivity.this, LoginActivity.class));
        // Finishes after starting the login activity.
        finish();
    }

    private void openScreen(String formattedScreenRef) {
        // Screens opened through this overload are added to the back stack.
        openScreen(formattedScreenRef, true);
    }

    /**
     * Opens a screen that was not built from JSON, either as a fragment in place or as a separate
     * activity. A null bundle is replaced with an empty one, so the part-of-checkout flag can
     * always be set.
     */
    private void openStaticScreen(String scrRef, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean(EXTRA_PART_OF_CHECKOUT, true);

        // An unknown reference shows the connection-lost screen instead.
        StaticScreenEntry scr = FlowState.getStaticScreenForRef(scrRef);
        if (scr == null) {
            handleErrorCase("Unknown static screen: " + scrRef, null);
            return;
        }

        // In SDK mode the payment settings screen is blocked with a toast, and the current screen
        // stays.
        if (scr.getActivityClass().equals(PaymentSettingsActivity.class) && CoreState.isSDK()) {
            Toast.makeText(this, R.string.sumup_checkout_sdk_no_payment_settings, Toast.LENGTH_LONG).show();
            return;
        }

        // The screen is tracked before it opens, under its static reference.
        trackScreen(scrRef);

        if (scr.isFragment()) {
            Fragment newFrag = Fragment.instantiate(this, scr.getActivityClass().getName(), bundle);
            // handle some required modifications to fragment-based statics
            if (newFrag instanceof CashCheckoutFragment) {
                ((CashCheckoutFragment) newFrag).setOnChargeListener(new CashCheckoutFragment.OnChargeListener() {
                    @Override
                    public void onChargeClicked() {
                        onHandleEnterForCashPayment();
                    }
                });
            }
            // Fragment-based static screens are added to the back stack.
            showFragment(newFrag, true);
        } else {
            // Launch as an Activity
            Intent intent = new Intent(this, scr.getActivityClass());
            intent.putExtras(bundle);
            startActivity(intent);

            // An activity-based static screen replaces this checkout activity, so the checkout
            // activity finishes.
            finish();
        }
    }

    private void openScreen(String formattedScreenRef, boolean addToBackstack) {
        // When the success screen can be skipped, the activity finishes; the affiliate result code
        // 1 is sent only when the API information is populated.
        if (canSkipSuccessScreen(formattedScreenRef)) {
            //send response to merchant app when skipping the success screen
            if (mUserModel.APIInformation().isApiInformationPopulated()) {
                LoadSumUpPaymentsActivity
                        .sendAffiliateResponse(this, 1, "Transaction successful.", false);
            }
            finish();
        }

        // A null fragment means mFlowState could not build the screen, and the connection-lost
        // screen is shown instead.
        Fragment fragment = mFlowState.getScreen(formattedScreenRef);

        if (fragment == null) {
            handleErrorCase("Could not create screen for: " + formattedScreenRef, null);
            return;
        }

        trackScreen(formattedScreenRef);

        // A reader-card screen cannot be used with this reader type, so the user is sent to log in
        // again and the screen is not shown.
        if (fragment instanceof ReadCardFragment && CoreState.isPaylevenReaderType()) {
            // Relogin required: not a SumUp reader.
            redirectToLoginActivity();
            return;
        }

        showFragment(fragment, addToBackstack);
        // Under the 2.0 flag the title from the screen data is not applied here.
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return;
        }

        // If the screen has a title, set it
        String title = mFlowState.getScreenData(formattedScreenRef).getTitle();
        // A null title leaves the current title in place.
        setScreenTitle(title);
    }

    private boolean canSkipSuccessScreen(String screenRef) {
        // Skipping needs all five conditions: a transaction exists, its result is non-null and
        // true, the screen is marked skippable, and the order allows skipping. The null checks
        // come before the result is unboxed, so they must stay in this order.
        return (null != OrderModel.Instance().getTransaction())
                && (null != OrderModel.Instance().getTransaction().getTxResult())
                && OrderModel.Instance().getTransaction().getTxResult()
                && mFlowState.getScreenData(screenRef).isSkippable()
                && OrderModel.Instance().skipSuccessScreen();
    }

    /**
     * @param screenRef - Screen reference
     * @return transaction status successful or failed for given screen ref otherwise unknown
     */
    public static TransactionStatus determineTransactionStatusForScreens(TransactionStatus transactionStatus, String screenRef) {
        // Only an UNKNOWN status is refined, and any other status is returned unchanged. The
        // success name is checked first, so text containing both names gives SUCCESSFUL. With
        // UNKNOWN, screenRef must not be null.
        if (transactionStatus == TransactionStatus.UNKNOWN) {
            if (screenRef.contains(SCREEN_NAME_TX_SUCCESS)) {
                transactionStatus = TransactionStatus.SUCCESSFUL;
            } else if (screenRef.contains(SCREEN_NAME_TX_FAILURE)) {
                transactionStatus = TransactionStatus.FAILED;
            }
        }
        return transactionStatus;
    }

    private void showReceiptFragment() {
        // Needs OrderModel to hold a transaction, because its code is read for the receipt.
        showFragment(
                TxSuccessFragment.newInstance(OrderModel.Instance().getTransaction().getTxCode()), false);
    }

    /**
     * @param errorMessage error message reported by api
     * @param status       status of transaction
     * @param errorCode    code returned by server
     */
    private void showTransactionFailedFragment(String errorMessage, TransactionStatus status, int errorCode) {
        showFragment(TxFailedFragment.newInstance(errorMessage, status, errorCode), false);
    }

    private void setScreenTitle(String title) {
        // The activity title is set whenever the title is non-null. mTitle is written only under
        // 2.0, the only case in which findViews binds it.
        if (title != null) {
            setTitle(title);
            if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
                mTitle.setText(title);
            }
        }
    }

    private void trackScreen(String screenName) {
        // Example: "successful_receipt_screen" is tracked as
        // "/checkout/successful_receipt_screen".
        mTracker.screen(String.format("/checkout/%s", screenName));
    }

    private void updateTotalBar() {
        // mItemsAmountTv exists only under 2.0, so it is written only then.
        mTotalAmountTv.setText(ToolbarCheckoutUtil.getFormattedTotalText());
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            mItemsAmountTv.setText(ToolbarCheckoutUtil.getFormattedOrderItemsText(this));
        }
    }

    // region callbacks

    @Override
    public void onScreenTitleChange(String title) {
        setScreenTitle(title);
    }

    public void updateTipBar(boolean isTippingAvailable) {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            // The tip bar belongs to the legacy layout, and mTipBarView is never bound under 2.0.
            throw new IllegalStateException("This should never be called on 2.0");
        }

        // Example: tipping is available but the tip is zero, so compareTo returns 0, showTip is
        // false and the bar is hidden.
        boolean showTip = isTippingAvailable && BigDecimalUtils.compareTo(getTipAmount(), BigDecimal.ZERO) > 0;
        if (showTip) {
            String tipFormatted = getFormattedTipAmount();
            String tipText = this.getString(R.string.sumup_tipping_tip_added, tipFormatted);
            mTipBarView.setVisibility(View.VISIBLE);
            TextView tipLabel = (TextView) mTipBarView.findViewById(R.id.tip_label);
            tipLabel.setText(tipText);
        } else {
            mTipBarView.setVisibility(View.GONE);
        }
    }

    public void updateTipLabel(boolean isTippingAvailable) {
        // Under 2.0 only a positive tip changes the total text; otherwise nothing is reset. In the
        // legacy layout the label is shown or hidden.
        boolean showTip = isTippingAvailable && BigDecimalUtils.compareTo(getTipAmount(), BigDecimal.ZERO) > 0;
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            if (showTip) {
                mTotalAmountTv.setText(getFormattedTotalWithTipText());
            }
            return;
        }

        if (showTip) {
            mTipLabelTv.setVisibility(View.VISIBLE);
            String tipLabelString = this.getString(R.string.sumup_tipping_signature_including_tip_hint, getFormattedTipAmount());
            mTipLabelTv.setText(tipLabelString);
        } else {
            mTipLabelTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSummaryViewColor(int colorResId) {
        // Uses mTitle and mItemsAmountTv, which findViews binds only in the 2.0 branch.
        mTotalAmountTv.setTextColor(colorResId);
        mTitle.setTextColor(colorResId);
        mItemsAmountTv.setTextColor(colorResId);
    }

    @Override
    public void showFragment(final Fragment fragment, boolean addToBackStack) {
        // Routes every screen through FRAGMENT_TAG, so getFragment can find the one currently
        // shown.
        showFragment(fragment, FRAGMENT_TAG, addToBackStack);
    }

    // endregion

    public void onHandleEnterForCashPayment() {
        // Builds a CHECKOUT directive for the TRIANGLE API, sets payment type 1, and passes a
        // SendCheckoutRequestEvent to CoreState.getBus().f with a CashCheckoutResponseHandler for
        // the reply.
        Directive directive = Directive.createForApiCall(Directive.Api.TRIANGLE, Directive.Method.CHECKOUT);
        OrderModel.Instance().setPaymentType(1);
        CoreState.getBus().f(new SendCheckoutRequestEvent(directive, new CashCheckoutResponseHandler(), null));
    }

    /**
     * Uses a processing dialog bound to the enclosing activity while the cash checkout request
     * runs.
     */
    public class CashCheckoutResponseHandler extends RpcEventProgressHelper.ResponseProgressHandler<rpcEventCheckout> {
        private CashCheckoutResponseHandler() {
            super(ProgressDialogHelper.getProcessingDialog(CheckoutAPIDrivenPageActivity.this));
        }

        @Override
        public void onSuccess(rpcEventCheckout response) {
            // Store the transaction ids for this order
            TransactionHelper.storeTransactionIdsForOrder(response);
            // Store the information for this transaction
            TransactionHelper.storeTransactionInfo(response);
            // After storing the ids and details, the reply's status and result string are wrapped
            // in a CompleteTransactionEvent, the event that onCompleteTransactionReceived handles.
            TransactionStatus status = response.getTransactionStatus();
            String result = response.getResultString();

            CoreState.getBus().f(new CompleteTransactionEvent(response.getCheckoutTransactionId(), status, result));
        }

        @Override
        public void onError(rpcEvent response) {
            // Errors are not handled here
        }
    }

    public static void ajc$preClinit() {
        // Called from the static initializer, so ajc$tjp_0 is assigned before any onResume.
        n.a.b.b.b factory = new n.a.b.b.b("SourceFile", CheckoutAPIDrivenPageActivity.class);
        ajc$tjp_0 = factory.e("method-execution", factory.d("1", "onResume", "com.fenvevo.merchant.ui.Activities.CheckoutAPIDrivenPageActivity", "", "", "", "void"), 191);
    }
}
