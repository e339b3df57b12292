/*
 * Runs the payment settings screen: cash, mobile and card-reader toggles, plus a list of checkout
 * preferences for choosing a reader. onCreateView reads the three FeatureSettings from the
 * injected UserModel to decide which containers show and how each toggle starts, attaches a
 * ToggleCheckCheckedListener to each toggle and fills the reader list through initAdapter. Every
 * change goes through UserModel.sendUserSettingsUpdate with an UpdateSettingsHandler, whose
 * HandlerType picks what to refresh on success or restore on error. Choosing a Pax Stone reader
 * first logs in through StoneLibManager, and LoginDispatcher then sends the preference change.
 * Reader setup screens are started for a result, and a successful result with code 1001 finishes
 * the host activity.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.CheckoutPreference;
import com.fenvevo.merchant.Models.FeatureSetting;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.Network.rpcActions.rpcActionUpdateSettings;
import com.fenvevo.merchant.Network.rpcEvents.rpcEvent;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventGetDetails;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.StoneLibManager;
import com.fenvevo.merchant.cardreader.ReaderLibManager;
import com.fenvevo.merchant.helpers.ProgressDialogHelper;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.qrmanagement.QRManagementActivity;
import com.fenvevo.merchant.qrmanagement.QRManagementFeatureFlag;
import com.fenvevo.merchant.ui.Activities.PaxSetupActivity;
import com.fenvevo.merchant.ui.Activities.PinPlusSetupActivity;
import com.fenvevo.merchant.ui.Adapters.PaymentSettingAdapter;
import com.fenvevo.merchant.util.LoginUtils;
import com.fenvevo.readerlib.model.ConnectionMode;
import com.fenvevo.readerlib.model.ReaderType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PaymentSettingsFragment extends Fragment {
    /**
     * Built in initAdapter, then re-synced from UserModel after every reader-change response.
     */
    public PaymentSettingAdapter mAdapter;
    /**
     * Created on a list click before a reader change, then shared by changeCheckoutPreference,
     * LoginDispatcher.onError and the READER_CHANGE handler, so it must be set before
     * changeCheckoutPreference runs.
     */
    public Dialog mProgressDialog;
    public CompoundButton mReaderToggle;
    public CompoundButton mMobileToggle;
    public CompoundButton mCashToggle;
    /**
     * Checkout preference id of the most recently clicked row; LoginDispatcher reads it only after
     * the Stone login completes, so a later click before then replaces the id that gets sent.
     */
    public int mSelectedIdInt;

    public TextView mMobileManageQrCodesButton;

    public ListView mReadersList;

    @Inject
    public UserModel mUserModel;

    @Inject
    public ReaderLibManager mReaderLibManager;

    @Inject
    public StoneLibManager mStoneLibManager;

    public QRManagementFeatureFlag mQRManagementFeatureFlag;


    public PaymentSettingsFragment() {

        CoreState.Instance().inject(this);
        mQRManagementFeatureFlag = new QRManagementFeatureFlag();
    }

    /**
     * Tells an UpdateSettingsHandler which control started the request; CASH_TOGGLE has no success
     * action, only a revert on error.
     */
    public enum HandlerType {
        READER_CHANGE, READER_TOGGLE, CASH_TOGGLE, MOBILE_TOGGLE
    }

    /**
     * Sends an on/off change for the setting named by mSettingName, such as "cash_payment", but
     * will not let the last enabled payment method be switched off.
     */
    public class ToggleCheckCheckedListener implements CompoundButton.OnCheckedChangeListener {
        public final HandlerType mHandlerType;
        public final String mSettingName;

        public ToggleCheckCheckedListener(String settingName, HandlerType handlerType){
            mSettingName = settingName;
            mHandlerType = handlerType;
        }

        /**
         * Returns the stored settings of the payment methods this listener does not guard; for
         * example MOBILE_TOGGLE yields [reader, cash], and a READER_CHANGE listener would get all
         * three.
         */
        private List<FeatureSetting> getOtherSettings(){
            List<FeatureSetting> othersettings = new ArrayList<>();

            if (mHandlerType != HandlerType.READER_TOGGLE){
                othersettings.add(mUserModel.getReaderPaymentFeatureSetting());
            }

            if (mHandlerType != HandlerType.MOBILE_TOGGLE){
                othersettings.add(mUserModel.getMobilePaymentFeatureSetting());
            }

            if (mHandlerType != HandlerType.CASH_TOGGLE){
                othersettings.add(mUserModel.getCashPaymentFeatureSetting());
            }

            return othersettings;
        }

        /**
         * Turning a method on always passes; turning one off passes only if some other setting is
         * exactly ON. Example: switching cash off with reader OFF and mobile ON returns true, with
         * both OFF returns false.
         */
        private boolean isOnePaymentMethodSelected(boolean isChecked, List<FeatureSetting> othersettings) {
            boolean hasOneTurnedOn = false;

            // if one is being turned on, everything is ok
            if (isChecked){
                hasOneTurnedOn = true;
            }
            else {
                // if the toggle is being turned off,
                // make sure another is turned on
                for (FeatureSetting setting : othersettings) {
                    if (setting == FeatureSetting.ON){
                        hasOneTurnedOn = true;
                        break;
                    }
                }
            }

            return hasOneTurnedOn;
        }

        @Override
        public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
            // The enum constant's name, "ON" or "OFF", is the value sent in the update action.
            FeatureSetting settingState = isChecked ? FeatureSetting.ON : FeatureSetting.OFF;

            // check if at least one payment method has been selected
            List<FeatureSetting> otherOnSettings = getOtherSettings();

            // if a payment method has been selected
            // it is fine to change this setting
            if(isOnePaymentMethodSelected(isChecked, otherOnSettings)){
                // send user settings update
                UpdateSettingsHandler handler = new UpdateSettingsHandler(mHandlerType);
                // The toggle already shows the new state; if the request fails,
                // UpdateSettingsHandler.onError sets it back from the setting held in UserModel.
                mUserModel.sendUserSettingsUpdate(rpcActionUpdateSettings.changeFeatureSetting(this.mSettingName, settingState.name()),
                        handler);
            }
            else {
                // No request is sent in this branch; the toggle stays off until the dialog's
                // button restores it.
                showPaymentMethodRequiredError(buttonView);
            }
        }

        private void showPaymentMethodRequiredError(final CompoundButton buttonView) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

            dialogBuilder.setTitle(R.string.sumup_error_payment_method_required);
            dialogBuilder.setMessage(R.string.sumup_error_payment_method_required_desc);

            dialogBuilder.setPositiveButton(R.string.sumup_btn_dismiss, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // revert toggle state
                    buttonView.setOnCheckedChangeListener(null);
                    // The listener is detached so that restoring the toggle does not re-enter
                    // onCheckedChanged and send an update; it is reattached afterwards. true is
                    // always right here because this dialog is only reached when a toggle is being
                    // turned off.
                    buttonView.setChecked(true);
                    buttonView.setOnCheckedChangeListener(ToggleCheckCheckedListener.this);
                }
            });

            dialogBuilder.show();

        }
    }

    /**
     * Continues a Stone reader selection after the StoneLibManager login started from a list
     * click. On success it sends the checkout preference change for mSelectedIdInt on the UI
     * thread, reusing mProgressDialog; on error it dismisses that dialog, shows the login failure
     * dialog and leaves the selected preference unchanged.
     */
    public class LoginDispatcher implements StoneLibManager.OnTaskCompleteListener {
        @Override
        public void onSuccess() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    changeCheckoutPreference(mSelectedIdInt);
                }
            });
        }

        @Override
        public void onError(List<Object> pResult) {
            mProgressDialog.dismiss();

            LoginUtils.showLoginFailedDialog(getActivity(), null);
        }
    }

    /**
     * Handles the response to a settings update and passes a progress dialog to the
     * ResponseProgressHandler base. Reader changes supply mProgressDialog, the same dialog the
     * Stone login path uses, while toggle changes get a fresh processing dialog from the second
     * constructor.
     */
    public class UpdateSettingsHandler extends RpcEventProgressHelper.ResponseProgressHandler<rpcEventGetDetails> {
        public final HandlerType mHandlerType;

        public UpdateSettingsHandler(Dialog pProgressDialog, HandlerType pHandlerType) {
            super(pProgressDialog);
            this.mHandlerType = pHandlerType;
        }

        public UpdateSettingsHandler(HandlerType pHandlerType) {
            super(ProgressDialogHelper.getProcessingDialog(getActivity()));
            this.mHandlerType = pHandlerType;
        }

        @Override
        public void onSuccess(rpcEventGetDetails data) {
            switch (mHandlerType){
                case READER_CHANGE:
                    // The list is refreshed from UserModel rather than from the clicked row, so it
                    // shows whichever preference the stored state now selects.
                    mAdapter.update(mUserModel.getCheckoutPreferences(), mUserModel.getSelectedCheckoutPreferenceId());
                    mReadersList.setItemChecked(mAdapter.getSelectedIndex(), true);
                    // The hot-plug listener is cleared first, so afterwards it is installed only
                    // for a PinPlus GMX in CABLE mode or for a preference that includes none of
                    // the three reader kinds.
                    mReaderLibManager.clearHotPlugListener();

                    CheckoutPreference selectedCheckoutPreference = mUserModel.getSelectedCheckoutPreference();

                    if (selectedCheckoutPreference.includesPinPlusGmx()) {
                        ConnectionMode selectedConnectionMode = CoreState.Instance().getUserPreferences().getPinPlusGmxConnectionMode();
                        if (selectedConnectionMode == ConnectionMode.CABLE) {
                            mReaderLibManager.installHotPlugListener();
                        }
                        startPinPlusGmxSetup();
                    } else if (selectedCheckoutPreference.includesPinPlusAir()) {
                        startPinPlusAirSetup();
                    } else if (selectedCheckoutPreference.includesPaxStoneReader()) {
                        startStoneSetup();
                    } else {
                        mReaderLibManager.installHotPlugListener();
                    }
                    // Runs on every branch, after any setup activity has been launched, because
                    // startActivityForResult does not wait for that activity.
                    mReaderLibManager.forgetDevice();
                    break;
                case READER_TOGGLE:
                    // The reader list is shown only while UserModel holds reader payment as ON.
                    boolean readerIsOn = isSettingOn(mUserModel.getReaderPaymentFeatureSetting());
                    mReadersList.setVisibility(readerIsOn ? View.VISIBLE: View.INVISIBLE);
                    break;
                case MOBILE_TOGGLE:
                    // The manage-QR-codes button follows the same rule as in onCreateView, so it
                    // is shown only when mobile payment is ON and the QR feature flag is enabled.
                    mMobileManageQrCodesButton.setVisibility(shouldShowManageQRCodes() ? View.VISIBLE : View.GONE);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(rpcEvent error) {
            // Restores the control that started the request from the setting held in UserModel;
            // READER_CHANGE re-selects the stored preference in the list.
            switch (mHandlerType){
                case READER_CHANGE:
                    mAdapter.update(mUserModel.getCheckoutPreferences(), mUserModel.getSelectedCheckoutPreferenceId());
                    mReadersList.setItemChecked(mAdapter.getSelectedIndex(), true);
                    break;
                case READER_TOGGLE:
                    mReaderToggle.setChecked(isSettingOn(mUserModel.getReaderPaymentFeatureSetting()));
                    break;
                case MOBILE_TOGGLE:
                    mMobileToggle.setChecked(isSettingOn(mUserModel.getMobilePaymentFeatureSetting()));
                    break;
                case CASH_TOGGLE:
                    mCashToggle.setChecked(isSettingOn(mUserModel.getCashPaymentFeatureSetting()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uses mProgressDialog, so callers must have created it first, as the list click does.
     */
    private void changeCheckoutPreference(int pSelectedIdInt) {
        rpcActionUpdateSettings updateSettingsAction = rpcActionUpdateSettings.changeCheckoutPreference(pSelectedIdInt);
        UpdateSettingsHandler handler = new UpdateSettingsHandler(mProgressDialog, HandlerType.READER_CHANGE);

        mUserModel.sendUserSettingsUpdate(updateSettingsAction, handler);
    }

    private void initAdapter(){
        final List<CheckoutPreference> preferences = mUserModel.getCheckoutPreferences();
        int selectedId = mUserModel.getSelectedCheckoutPreferenceId();

        // The adapter converts the selected preference id into a row index through
        // getSelectedIndex, and that index drives the checked row.
        mAdapter = new PaymentSettingAdapter(getActivity(), preferences, selectedId);

        mReadersList.setAdapter(mAdapter);
        mReadersList.setItemChecked(mAdapter.getSelectedIndex(), true);

        mReadersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item id is taken to be the checkout preference id that gets sent
                // to the server.
                mSelectedIdInt = (int) id;
                int selectedId = mUserModel.getSelectedCheckoutPreferenceId();
                // A different preference starts a switch. Pax Stone readers need a StoneLibManager
                // login first, and LoginDispatcher completes the switch; other readers switch at
                // once.
                if (mSelectedIdInt != selectedId){
                    mProgressDialog = ProgressDialogHelper.getProcessingDialog(getActivity());

                    CheckoutPreference preference = preferences.get(position);
                    if (preference.includesPaxStoneReader()) {
                        mStoneLibManager.login(mUserModel.getStoneCredentials(), false, new LoginDispatcher());
                    } else {
                        changeCheckoutPreference(mSelectedIdInt);
                    }
                } else {
                    // Clicking the already selected row reopens that reader's setup screen; a row
                    // with none of these readers does nothing.
                    CheckoutPreference preference = preferences.get(position);
                    if(preference.includesPinPlusGmx()){
                        startPinPlusGmxSetup();
                    }
                    else if(preference.includesPinPlusAir()){
                        startPinPlusAirSetup();
                    }
                    else if(preference.includesPaxStoneReader()){
                        startStoneSetup();
                    }
                }
            }
        });
    }

    /**
     * Only ON counts as on; OFF and any other FeatureSetting value give false.
     */
    private boolean isSettingOn(FeatureSetting pSettingInt){
        return pSettingInt == FeatureSetting.ON;
    }

    /**
     * A container's visibility depends only on whether its setting may be changed, not on whether
     * it is on: a setting that is on but locked hides its row.
     */
    private int getVisibilityFromFeatureSetting(FeatureSetting pSettingInt){
        return pSettingInt.isChangeAllowed() ? View.VISIBLE: View.GONE;
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = pInflater.inflate(R.layout.fragment_payment_settings, pContainer, false);

        // set visibility
        FeatureSetting cashPaymentSetting = mUserModel.getCashPaymentFeatureSetting();
        FeatureSetting mobilePaymentSetting = mUserModel.getMobilePaymentFeatureSetting();
        FeatureSetting readerPaymentSetting = mUserModel.getReaderPaymentFeatureSetting();

        // Cash payment
        view.findViewById(R.id.cash_payment_container)
                .setVisibility(getVisibilityFromFeatureSetting(cashPaymentSetting));

        // Mobile Payment
        view.findViewById(R.id.mobile_payment_container)
                .setVisibility(getVisibilityFromFeatureSetting(mobilePaymentSetting));

        mMobileManageQrCodesButton = (TextView) view.findViewById(R.id.mobile_payment_qr_button);
        mMobileManageQrCodesButton.setVisibility(shouldShowManageQRCodes() ? View.VISIBLE : View.GONE);

        view.findViewById(R.id.mobile_payment_qr_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QRManagementActivity.start(v.getContext());
                    }
                });

        // Reader payment
        view.findViewById(R.id.reader_payment_container).setVisibility(getVisibilityFromFeatureSetting(readerPaymentSetting));
        mReadersList = (ListView) view.findViewById(R.id.list_payment_types);
        // Unlike the toggle handler, which uses INVISIBLE, the initial hidden state here uses
        // GONE, so the list takes no space.
        mReadersList.setVisibility(readerPaymentSetting == FeatureSetting.ON ? View.VISIBLE : View.GONE);

        // hide the reader toggle if neither mobile nor cash
        // payment can be changed
        if (!mobilePaymentSetting.isChangeAllowed() &&
                !cashPaymentSetting.isChangeAllowed()) {

            // The reader toggle is hidden when both the mobile and cash settings are locked, even
            // if the reader setting itself may be changed.
            view.findViewById(R.id.reader_toggle_container).setVisibility(View.GONE);
        }

        // set on/off setting for cash payment
        mCashToggle = (CompoundButton) view.findViewById(R.id.cash_payment_toggle);
        // Each toggle's state is set before its listener is attached, so filling in the initial
        // values sends no update request.
        mCashToggle.setChecked(isSettingOn(cashPaymentSetting));
        mCashToggle.setOnCheckedChangeListener(new ToggleCheckCheckedListener("cash_payment", HandlerType.CASH_TOGGLE));

        // set on/off setting for mobile payment
        mMobileToggle = (CompoundButton) view.findViewById(R.id.mobile_payment_toggle);
        mMobileToggle.setChecked(isSettingOn(mobilePaymentSetting));
        mMobileToggle.setOnCheckedChangeListener(new ToggleCheckCheckedListener("mobile_payment", HandlerType.MOBILE_TOGGLE));

        // set on/off setting for reader payment
        mReaderToggle = (CompoundButton) view.findViewById(R.id.reader_payment_toggle);
        mReaderToggle.setChecked(isSettingOn(readerPaymentSetting));
        mReaderToggle.setOnCheckedChangeListener(new ToggleCheckCheckedListener("reader_payment", HandlerType.READER_TOGGLE));

        // fill the reader list
        initAdapter();

        return view;
    }

    /**
     * True only when the stored mobile payment setting is ON and the QR management feature flag is
     * enabled.
     */
    private boolean shouldShowManageQRCodes() {
        return isSettingOn(mUserModel.getMobilePaymentFeatureSetting()) &&
                mQRManagementFeatureFlag.isEnabled();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1001 is used by both PinPlus setup launches, so a successful PinPlus setup closes
        // the host activity; results for the Stone setup's code 1002 are not handled here.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    /**
     * Opens PinPlus setup for the Air reader, using the Air connection mode from user preferences
     * and passing "payment_methods" as the last argument, where the GMX launch passes null.
     */
    private void startPinPlusAirSetup() {
        ConnectionMode connectionMode =  CoreState.Instance().getUserPreferences().getPinPlusAirConnectionMode();

        Intent intent = PinPlusSetupActivity.getIntent(getActivity(), ReaderType.PINPLUS_AIR, connectionMode, "payment_methods");
        startActivityForResult(intent, 1001);
    }

    private void startPinPlusGmxSetup() {
        ConnectionMode connectionMode =  CoreState.Instance().getUserPreferences().getPinPlusGmxConnectionMode();

        Intent intent = PinPlusSetupActivity.getIntent(getActivity(), ReaderType.PINPLUS_GMX, connectionMode, null);
        startActivityForResult(intent, 1001);
    }

    private void startStoneSetup() {
        // Opens the Pax Stone setup with false as its flag, under request code 1002.
        Intent intent = PaxSetupActivity.getIntent(getActivity(), false);
        startActivityForResult(intent, 1002);
    }
}
