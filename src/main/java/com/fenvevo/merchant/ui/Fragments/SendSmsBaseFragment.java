/*
 * Base for a screen where the user enters a customer phone number and requests an SMS tied to a
 * transaction code. onCreateView inflates a layout, lets the subclass bind its views through
 * setComponents, wires the field, send button and contact picker, then restores the saved number
 * and SmsState. Sending validates the number, moves the UI to SENDING_SMS and hands a
 * SendSmsRequestEvent with a response handler to CoreState.getBus(). Success finishes the activity
 * with RESULT_OK, while failure switches to SMS_FAILURE and shows a dialog.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.OrderModel;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.Network.rpcEvents.rpcEvent;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.events.SendSmsRequestEvent;
import com.fenvevo.merchant.events.SendSmsResponseEvent;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.serverdriven.model.ButtonData;
import com.fenvevo.merchant.serverdriven.model.Directive;
import com.fenvevo.merchant.serverdriven.model.Field;
import com.fenvevo.merchant.serverdriven.model.Params;
import com.fenvevo.merchant.serverdriven.model.PhoneSpec;
import com.fenvevo.merchant.tracking.EventTracker;
import com.fenvevo.merchant.util.FeatureUtils;
import com.fenvevo.merchant.util.KeyboardUtils;
import com.fenvevo.merchant.util.OSUtils;
import com.fenvevo.merchant.util.ThemeUtils;
import com.fenvevo.merchant.util.Utils;
import com.fenvevo.merchant.validators.PhoneNumberValidator;
import com.fenvevo.merchant.validators.ValidPhoneWatcher;

import f.b.k.i_2;

import icepick.State;

import javax.inject.Inject;

public abstract class SendSmsBaseFragment extends CheckoutFragment {
    /**
     * Request code for the contact pick started by the contact button; onActivityResult ignores
     * results carrying any other code.
     */
    public static final int REQUEST_CODE_PICK_PHONE_NUMBER = 2;
    /**
     * Alpha for the contact button and phone field while disabled; ALPHA_ENABLED restores full
     * opacity.
     */
    public static final Float ALPHA_DISABLED = 0.50f;
    public static final Float ALPHA_ENABLED = 1.0f;

    /**
     * Saved through Icepick; onCreateView puts it back into the phone field when it is non-null.
     */
    @State public String mEnteredPhoneNumber;
    /**
     * Read back with SmsState.valueOf in onCreateView, so it must hold an exact constant name or
     * null.
     */
    @State public String mSmsState;

    @Inject public EventTracker mTracker;
    @Inject public UserModel mUserModel;

    public EditText mPhoneNumberField;
    public Button mSmsActionButton;
    public TextView mSmsInfo;
    public ImageButton mIBContact;
    public Field mPhoneNumberFieldData;
    public View mPhoneInputContainer;
    public PhoneSpec mPhoneSpecData;
    public ButtonData mSendSmsButtonData;

    public enum SmsState {ENTER_PHONE, SENDING_SMS, SMS_FAILURE }

    /**
     * Receives the outcome of the request sent by makeSmsRequest. Each callback checks isAdded
     * first, because the response can arrive after the fragment has left its activity.
     */
    public class SendSmsResponseHandler extends RpcEventProgressHelper.ResponseProgressHandler {
        private SendSmsResponseHandler() {}

        @Override
        public void onSuccess(rpcEvent event) {
            // When detached, a SendSmsResponseEvent goes to the bus instead, because finishing the
            // activity needs an attached fragment.
            if (!isAdded()) {
                CoreState.getBus().f(new SendSmsResponseEvent());
                return;
            }
            finishSuccessfully();
        }

        @Override
        public void onError(rpcEvent event) {
            if (!isAdded()) {
                return;
            }
            handleAsError();
            showFailedToSendSms();
        }
    }

    private void finishSuccessfully() {
        if (isAdded()) {
            Intent intent = new Intent();
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    private Params gatherSmsInput(){
        Params body = new Params();
        // The raw field text is normalised with the phone spec and the business country code
        // before it goes into the request body.
        String normalisedPhoneNumber = PhoneNumberValidator.normalisePhoneNumber(mPhoneNumberField.getText().toString(), mPhoneSpecData, mUserModel.getBusinessCountryCode());
        body.put(Params.Key.CUSTOMER_MOBILE_PHONE, normalisedPhoneNumber);
        body.put(Params.Key.TRANSACTION_CODE, getTransactionCode());

        return body;
    }

    public abstract String getTransactionCode();

    private void handleAsError() {
        updateUI(SmsState.SMS_FAILURE);
    }

    /**
     * Switches to SENDING_SMS before sending, so the inputs are disabled while the request is
     * pending. The order model stores the number as typed, not the normalised form placed in the
     * request.
     */
    private void makeSmsRequest(Directive directive) {
        updateUI(SmsState.SENDING_SMS);
        Params body = gatherSmsInput();
        CoreState.getBus().f(new SendSmsRequestEvent(directive, new SendSmsResponseHandler(), body));
        OrderModel.Instance().setCustomerPhone(mPhoneNumberField.getText().toString());
    }

    public abstract void setComponents(View view);

    /**
     * setComponents must run first, because the later steps use the views it assigns, such as
     * mPhoneNumberField and mSmsActionButton.
     */
    private void setUp(View view) {
        setComponents(view);
        setUpPhoneNumberField();
        setUpSmsActionButton();
        setUpPickContactButton(view);
        setUpEditTextState();
    }

    public abstract void setUpEditTextState();

    private void setUpPhoneNumberField() {
        // Prefills the receipt phone number only when the API information is populated and the
        // number is non-empty; otherwise the field keeps its inflated content.
        if (mUserModel.APIInformation().isApiInformationPopulated()) {
            if (!TextUtils.isEmpty(mUserModel.APIInformation().getReceiptPhoneNumber())) {
                mPhoneNumberField.setText(mUserModel.APIInformation().getReceiptPhoneNumber());
            }
        }
    }

    private void setUpPickContactButton(View rootView) {
        mIBContact = (ImageButton) rootView.findViewById(R.id.pick_phone_contact);
        mIBContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTracker.checkoutEvent("mobile_payment_pick_contact");
                Intent intent = new Intent(Intent.ACTION_PICK);
                // Restricts the picker to phone-number rows, whose returned URI onActivityResult
                // then queries for the number column.
                intent.setType("vnd.android.cursor.dir/phone_v2");
                startActivityForResult(intent, REQUEST_CODE_PICK_PHONE_NUMBER);
            }
        });

        // The button is dimmed and disabled when OSUtils reports that no contact picker is
        // available.
        setEnableContactPicker(OSUtils.isContactPickerAvailable(getActivity()));
    }

    private void setUpSmsActionButton() {
        mSmsActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleSendSmsClick(mSendSmsButtonData.getDirective());
            }
        });
    }

    @Override
    public String getTitle() {
        return getString(R.string.sumup_mobile_payments_sms_btn);
    }

    /**
     * The watcher is given the field, the send button, the phone spec and the country code, so it
     * can act on the button as the text changes.
     */
    public void addEditTextChangeListener() {
        mPhoneNumberField.addTextChangedListener(new ValidPhoneWatcher(getActivity(), mPhoneNumberField, mSmsActionButton, mPhoneSpecData, mUserModel.getBusinessCountryCode()));
    }

    public void setUpEditTextAction() {
        mPhoneNumberField.setImeActionLabel(mSendSmsButtonData.getName(), EditorInfo.IME_ACTION_GO);
        mPhoneNumberField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Sends on the GO action only when the field has text, or on an Enter key release
                // whatever the content. Other events return false so the system handles them.
                if ((mPhoneNumberField.getText().toString().length() > 0 && actionId == EditorInfo.IME_ACTION_GO) || (keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP))) {
                    KeyboardUtils.hideKeyboard(getActivity());
                    handleSendSmsClick(mSendSmsButtonData.getDirective());
                    return true;
                }
                return false;
            }
        });
    }

    public void handleSendSmsClick(final Directive directive) {
        final String phoneNumber = mPhoneNumberField.getText().toString();
        // An invalid number is not rejected outright: a confirmation dialog shows the number with
        // the local country code, and confirming sends it anyway.
        if (PhoneNumberValidator.isPhoneValid(phoneNumber, mPhoneSpecData, mUserModel.getBusinessCountryCode())) {
            makeSmsRequest(directive);
        } else {
            String countryCode = mPhoneSpecData.getLocalCountry().getCountryCode();
            Utils.showPhoneNumberConfimationDialog(getActivity(), phoneNumber, countryCode, mUserModel.getLocalisedBusinessCountryName(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    makeSmsRequest(directive);
                }
            });
        }
    }

    public abstract void updateUI(SmsState smsState);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_CODE_PICK_PHONE_NUMBER) {
            // Only a successful pick with a data URI is read. The first row's "data1" column
            // supplies the number, and the cursor is closed whether or not a row was found.
            if(resultCode == Activity.RESULT_OK && data.getData() != null) {
                Uri uri = data.getData();
                Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String phoneNumber = cursor.getString(cursor.getColumnIndex("data1"));
                    mPhoneNumberField.setText(phoneNumber);
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The feature flag chooses between the two SMS entry layouts, and both must contain the
        // views that setComponents looks up.
        View rootView = inflater.inflate(FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.layout.fragment_sms_entry : R.layout.fragment_sms_entry_legacy, container, false);
        setUp(rootView);
        // A retained instance keeps fields such as mSmsState across configuration changes, in
        // addition to the values Icepick saves.
        setRetainInstance(true);

        if (mEnteredPhoneNumber != null) {
            mPhoneNumberField.setText(mEnteredPhoneNumber);
        }

        // A restored SENDING_SMS state also marks the button as pressed; with no saved state the
        // screen starts at ENTER_PHONE.
        if (mSmsState != null) {
            SmsState loadedState = SmsState.valueOf(mSmsState);
            updateUI(loadedState);
            if (loadedState == SmsState.SENDING_SMS) {
                mSmsActionButton.setPressed(true);
            }
        } else {
            updateUI(SmsState.ENTER_PHONE);
        }
        return rootView;
    }

    public void setEnableContactPicker(boolean enable) {
        mIBContact.setAlpha(enable ? ALPHA_ENABLED : ALPHA_DISABLED);
        mIBContact.setEnabled(enable);
    }

    public void showFailedToSendSms() {
        i_2.a dialogBuilder = new i_2.a(getActivity());
        dialogBuilder.setTitle(R.string.sumup_sms_info_failed);
        dialogBuilder.setMessage(R.string.sumup_sms_error_failed);
        // dialog is not cancelable
        dialogBuilder.P.o = false;
        dialogBuilder.setPositiveButton(R.string.sumup_btn_ok, null);
        i_2 dialog = dialogBuilder.create();
        showDialog(dialog);
    }

    /**
     * A disabled field gets the light grey colour, and an enabled one takes the theme's text
     * colour attribute.
     */
    public void setEnablePhoneNumberField(boolean enable) {
        mPhoneNumberField.setAlpha(enable ? ALPHA_ENABLED : ALPHA_DISABLED);
        mPhoneNumberField.setTextColor(enable ? ThemeUtils.getColorFromThemeAttribute(R.attr.sumupTextColor, getContext()) : getResources().getColor(R.color.sumup_light_grey));
        mPhoneNumberField.setEnabled(enable);
    }
}
