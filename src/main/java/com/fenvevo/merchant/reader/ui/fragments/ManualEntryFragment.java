/*
 * Builds a manual card-entry form from a server-sent Screen and runs a two-step payment. onCreate
 * takes the first section's field set, the pay button data and the card-number accessories.
 * onCreateView finds the views, attaches one validator per field, and wires the pay button, the
 * CVV action and the card-icon watcher. When the user pays, a checkout request is posted on the
 * bus. On success, the card details are encrypted with the returned public key and posted as a
 * manual-entry request, and that request's response becomes a CompleteTransactionEvent. Either
 * error posts a FAILED completion.
 */
package com.fenvevo.merchant.reader.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;

import com.evernote.android.state.State;
import com.evernote.android.state.StateSaver;
import com.fenvevo.base.common.util.TimeUtils;
import com.fenvevo.merchant.reader.R;
import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.merchant.reader.controllers.PaymentController;
import com.fenvevo.merchant.reader.di.dagger.DaggerHandler;
import com.fenvevo.merchant.reader.events.CompleteTransactionEvent;
import com.fenvevo.merchant.reader.events.SendCheckoutRequestEvent;
import com.fenvevo.merchant.reader.events.SendManualEntryRequestEvent;
import com.fenvevo.merchant.reader.helpers.ProgressDialogHelper;
import com.fenvevo.merchant.reader.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.reader.models.CheckoutResponseData;
import com.fenvevo.merchant.reader.models.OrderModel;
import com.fenvevo.merchant.reader.models.TransactionStatus;
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEvent;
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEventCheckout;
import com.fenvevo.merchant.reader.serverdriven.model.Accessory;
import com.fenvevo.merchant.reader.serverdriven.model.ButtonData;
import com.fenvevo.merchant.reader.serverdriven.model.Directive;
import com.fenvevo.merchant.reader.serverdriven.model.Field;
import com.fenvevo.merchant.reader.serverdriven.model.FieldSet;
import com.fenvevo.merchant.reader.serverdriven.model.Screen;
import com.fenvevo.merchant.reader.ui.CardIconUpdater;
import com.fenvevo.merchant.reader.util.KeyboardUtils;
import com.fenvevo.merchant.reader.util.RSAUtils;
import com.fenvevo.merchant.reader.util.StringUtils;
import com.fenvevo.merchant.reader.util.Utils;
import com.fenvevo.merchant.reader.validators.CardNumberTextWatcher;
import com.fenvevo.merchant.reader.validators.ExpiryValidator;
import com.fenvevo.merchant.reader.validators.FieldValidator;
import com.fenvevo.merchant.reader.validators.Validator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment handling card data manual entry
 */
public class ManualEntryFragment extends CardReaderPaymentFragment {

    /**
     * Bundle key under which newInstance stores the Screen and onCreate reads it back.
     */
    private static final String SCREEN_DATA_ARG = "SCREEN_DATA_ARG";

    /**
     * Reference name used to find the pay button's data in the Screen; if the Screen has no such
     * button, the button is hidden.
     */
    private static final String REF_PAY_BUTTON = "pay_button";

    /**
     * StateSaver restores this field, but onCreate then replaces it from the arguments whenever
     * arguments exist.
     */
    @State
    public Screen mScreenData;
    @Inject
    public PaymentController mPaymentController;
    private EditText mCvvField;
    private EditText mExpireMonthField;
    private EditText mExpireYearField;
    private EditText mCardNumberField;
    private Button mPayButton;
    private ButtonData mPayButtonData;
    private FieldSet mFieldSet;
    /**
     * One validator per EditText, filled by populateField. validate, isFormValid, the focus
     * listeners and ExpiryValidator all read this map.
     */
    private Map<EditText, Validator> mValidators;
    private CardIconUpdater mCardIconUpdater;
    private List<Accessory> mAccessories;
    private ExpiryValidator mExpiryValidator;

    /**
     * The Screen travels as a Serializable argument, so the fragment can rebuild it after the
     * system recreates the fragment.
     */
    public static Fragment newInstance(Screen screen) {
        Bundle args = new Bundle();
        args.putSerializable(SCREEN_DATA_ARG, screen);
        Fragment fragment = new ManualEntryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The expiration-year entry has no title view, so its title is skipped. An empty placeholder
     * keeps the layout's hint. A second field with the same EditText would replace the earlier
     * validator.
     */
    private void populateField(final Field field, final FieldLayoutEntry fieldLayoutEntry) {
        final EditText editText = fieldLayoutEntry.getField();
        if (fieldLayoutEntry.getTitle() != null) {
            fieldLayoutEntry.getTitle().setText(field.getTitle());
        }
        if (!TextUtils.isEmpty(field.getPlaceholderText())) {
            editText.setHint(field.getPlaceholderText());
        }
        if (field.isMasked()) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        FieldValidator fieldValidator = new FieldValidator(editText, field.getValidation());
        mValidators.put(editText, fieldValidator);
        // Validate the field and update the pay button when the field loses focus.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs the full validation only on blur, then recomputes whether the pay button is
                // enabled from the cached results.
                if (!hasFocus) {
                    mValidators.get(editText).validate();
                    applyValidationSupport();
                }
            }
        });
    }

    /**
     * Returns the pay button's directive, or null when there is no button data or no directive.
     * sendManualEntryRequest passes it on as is.
     */
    private Directive getManualEntryDirective() {
        if (mPayButtonData != null && mPayButtonData.getDirective() != null) {
            return mPayButtonData.getDirective();
        }
        return null;
    }

    private void populateComponents() {
        // Without button data, none of the listeners below are attached. The CVV field then does
        // not trigger payment, and the card icon does not follow the typed number.
        if (mPayButtonData == null) {
            mPayButton.setVisibility(View.GONE);
        } else {
            mPayButton.setText(mPayButtonData.getName());
            mPayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    validateAndCheckout();
                }
            });

            // Unlike the other fields, the CVV re-checks the button on every edit. isFormValid
            // only reads cached results, so it reflects the CVV's last validation.
            mCvvField.addTextChangedListener(new Utils.AfterTextChangedOnlyTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    applyValidationSupport();
                }
            });
            mCvvField.setImeActionLabel(mPayButtonData.getName(), EditorInfo.IME_ACTION_GO);
            mCvvField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Accepts either the GO action from the soft keyboard or the release of a
                    // hardware Enter key. event can be null for soft-keyboard actions, hence the
                    // null check.
                    if (actionId == EditorInfo.IME_ACTION_GO
                            || (event != null
                            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                            && event.getAction() == KeyEvent.ACTION_UP)) {
                        validateAndCheckout();
                        return true;
                    }
                    return false;
                }
            });
            // Relies on mCardIconUpdater having been created in findComponents, which onCreateView
            // runs first.
            mCardNumberField
                    .addTextChangedListener(
                            new CardNumberTextWatcher(mCardNumberField, mCardIconUpdater));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore comes first so that the arguments below take precedence over a saved Screen.
        StateSaver.restoreInstanceState(this, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mScreenData = (Screen) arguments.getSerializable(SCREEN_DATA_ARG);
        }
        // Only the first section is used.
        mFieldSet = mScreenData.getSections().get(0).getFieldset();
        mPayButtonData = mScreenData.getButton(REF_PAY_BUTTON);
        mAccessories = mFieldSet.getField(FieldSet.DisplayType.NUMBER).getAccessories();
        mValidators = new HashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sumup_fragment_manual_entry, container, false);
        // findComponents must come first, because the later calls use the EditTexts, the pay
        // button and the icon updater it sets. applyValidationSupport then sets the first enabled
        // state once the validators exist.
        findComponents(v);
        addBasicValidation(v);
        populateComponents();
        applyValidationSupport();
        mPaymentController.setDefaultApi(Directive.Api.TXGW_MANUAL_ENTRY);
        // Opens the keyboard on the card number so entry starts there.
        KeyboardUtils.showKeyboard(mCardNumberField);

        return v;
    }

    /**
     * Keys of the field set are matched against the DisplayType strings from getFieldMapping. The
     * expiry validator is built last because it needs the month and year validators already in
     * mValidators.
     */
    private void addBasicValidation(View v) {
        Map<String, FieldLayoutEntry> components = getFieldMapping(v);
        // Basic validation for text fields.
        for (Map.Entry<String, Field> fieldEntry : mFieldSet.getFields().entrySet()) {
            Field field = fieldEntry.getValue();
            populateField(field, components.get(fieldEntry.getKey()));
        }
        //Setting expiry validator of expire month and expire year fields.
        String expiryValidationErrorMessage = getString(R.string.sumup_l10n_err_card_payment_expired);
        mExpiryValidator = new ExpiryValidator(mValidators.get(mExpireMonthField), mExpireMonthField,
                mValidators.get(mExpireYearField), mExpireYearField, expiryValidationErrorMessage);
    }

    private void applyValidationSupport() {
        // Only toggle the pay button when the button asks for validation.
        if (mPayButtonData != null && mPayButtonData.isApplyValidation()) {
            mPayButton.setEnabled(isFormValid());
        }
    }

    private void findComponents(View v) {
        mCardNumberField = (EditText) v.findViewById(R.id.card_number_field);
        mExpireMonthField = (EditText) v.findViewById(R.id.expire_month_field);
        mExpireYearField = (EditText) v.findViewById(R.id.expire_year_field);
        mCvvField = (EditText) v.findViewById(R.id.card_cvv_field);
        mPayButton = (Button) v.findViewById(R.id.pay_button);
        ImageView cardIcon = (ImageView) v.findViewById(R.id.card_icon);
        // mAccessories comes from onCreate, so this must run after onCreate.
        mCardIconUpdater = new CardIconUpdater(getActivity(), cardIcon, mAccessories);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the @State fields, here mScreenData, for restoration in onCreate.
        StateSaver.saveInstanceState(this, outState);
    }

    /**
     * Map keys use DisplayType.toString(), which must match the keys of the field set's field map
     * for addBasicValidation to find each entry.
     */
    private Map<String, FieldLayoutEntry> getFieldMapping(View v) {
        Map<String, FieldLayoutEntry> fieldMapping = new HashMap<>();
        fieldMapping.put(FieldSet.DisplayType.NUMBER.toString(),
                new FieldLayoutEntry((TextView) v.findViewById(R.id.card_number_title),
                        mCardNumberField));
        fieldMapping.put(FieldSet.DisplayType.EXPIRATION_MONTH.toString(),
                new FieldLayoutEntry((TextView) v.findViewById(R.id.card_expire_title),
                        mExpireMonthField));
        fieldMapping.put(FieldSet.DisplayType.EXPIRATION_YEAR.toString(),
                new FieldLayoutEntry((TextView) null, mExpireYearField));
        fieldMapping.put(FieldSet.DisplayType.CVV.toString(),
                new FieldLayoutEntry((TextView) v.findViewById(R.id.card_cvv_title), mCvvField));
        return fieldMapping;
    }

    @Override
    public String getTitle() {
        // Returns null until onCreate has set the screen data.
        if (mScreenData != null) {
            return mScreenData.getTitle();
        }
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so mPaymentController is set before onCreateView
        // uses it.
        DaggerHandler.INSTANCE.getReaderComponent().inject(this);
        super.onAttach(context);
    }

    /**
     * Calls validate on every validator without stopping at the first failure, so each field is
     * checked. Returns false if any fails, and true for an empty map.
     */
    private boolean validate() {
        boolean validationPassed = true;
        for (EditText field : mValidators.keySet()) {
            if (!mValidators.get(field).validate()) {
                validationPassed = false;
            }
        }
        return validationPassed;
    }

    private void validateAndCheckout() {
        // The expiry check always runs first. If it fails, && skips validate(), so the per-field
        // validators are not re-run. For example, a past month gives false and nothing is posted.
        boolean isExpireValid = mExpiryValidator.validate();
        if (isExpireValid && validate()) {
            // Starts step one: a checkout request whose handler shows a processing dialog and, on
            // success, sends the card data. The keyboard is hidden only when a request is actually
            // posted.
            ReaderModuleCoreState.getBus().post(new SendCheckoutRequestEvent(Directive.SEND_TXGW_CHECKOUT,
                    new CheckoutResponseHandler(
                            ProgressDialogHelper.getProcessingDialog(getActivity())), null));
            // Hide keyboard when paying.
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    /**
     * Step two, run from CheckoutResponseHandler.onSuccess. It reads the current field texts,
     * encrypts their JSON with the RSA key built from the checkout response's public key,
     * Base64-encodes the result and posts it together with the pay button's directive.
     */
    @VisibleForTesting
    public void sendManualEntryRequest(CheckoutResponseData checkoutResponseData,
                                       RpcEventProgressHelper.RpcEventHandler manualEntryResponseHandler) {
        JSONObject cardDetails = createCardDetails(mCardNumberField.getText().toString(),
                mExpireYearField.getText().toString(),
                mExpireMonthField.getText().toString(), mCvvField.getText().toString());
        String encryptedPan = RSAUtils
                .encryptAndBase64(RSAUtils.getKey(checkoutResponseData.getPublicKey()),
                        cardDetails.toString());
        Directive directive = getManualEntryDirective();
        ReaderModuleCoreState.getBus().post(new SendManualEntryRequestEvent(encryptedPan, checkoutResponseData, directive,
                manualEntryResponseHandler));
    }

    /**
     * Whitespace is stripped from the PAN, TimeUtils builds the expiry from year and month, and
     * the CVV is sent as typed. On a JSONException a failed completion is posted, but the object
     * built so far is still returned to the caller.
     */
    private JSONObject createCardDetails(String pan, String expireYear, String expireMonth,
                                         String cvv) {
        JSONObject cardDetail = new JSONObject();
        try {
            cardDetail.put("pan", StringUtils.removeWhiteSpaces(pan));
            cardDetail.put("expiry_date", TimeUtils.getExpirationDate(expireYear, expireMonth));
            cardDetail.put("csc", cvv);
        } catch (JSONException e) {
            // Log the error and fail the transaction.
            Logger.e("Exception during pan card_detail creation", e);
            failTransaction();
        }
        return cardDetail;
    }

    /**
     * Uses the transaction id held by the OrderModel singleton, which ManualEntryResponseHandler
     * updates on success.
     */
    private void failTransaction() {
        ReaderModuleCoreState.getBus().post(
                new CompleteTransactionEvent(OrderModel.Instance().getTransactionId(),
                        TransactionStatus.FAILED));
    }

    /**
     * Stops at the first invalid validator and uses each one's cached isValid result without
     * running validation. An empty map counts as valid.
     */
    private boolean isFormValid() {
        for (Validator validator : mValidators.values()) {
            if (!validator.isValid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Handles the checkout response. Success moves on to the manual-entry request with a new
     * processing dialog; an error posts a FAILED completion. The private constructor limits
     * creation to this fragment.
     */
    public class CheckoutResponseHandler extends
            RpcEventProgressHelper.ResponseProgressHandler<rpcEventCheckout> {
        private CheckoutResponseHandler(Dialog alertDialog) {
            super(alertDialog);
        }

        @Override
        public void onSuccess(rpcEventCheckout reader) {
            sendManualEntryRequest(reader.getCheckoutResponseData(), new ManualEntryResponseHandler(
                    ProgressDialogHelper.getProcessingDialog(getActivity())));
        }

        @Override
        public void onError(rpcEvent reader) {
            failTransaction();
        }
    }

    /**
     * Pairs a field's optional title view with its EditText so populateField can fill both from
     * one Field.
     */
    public class FieldLayoutEntry {
        private final TextView mTitle;
        private final EditText mField;

        private FieldLayoutEntry(TextView title, EditText field) {
            mTitle = title;
            mField = field;
        }

        private EditText getField() {
            return mField;
        }

        private TextView getTitle() {
            return mTitle;
        }

    }

    public class ManualEntryResponseHandler extends
            RpcEventProgressHelper.ResponseProgressHandler<rpcEventCheckout> {

        public ManualEntryResponseHandler(Dialog alertDialog) {
            super(alertDialog);
        }

        @Override
        public void onSuccess(rpcEventCheckout reader) {
            // The stored transaction id changes only when the response has a non-empty one. The
            // completion event below is posted either way, with the response's own id, status and
            // result string.
            if (!TextUtils.isEmpty(reader.getTxId())) {
                OrderModel.Instance().setTransactionId(reader.getTxId());
            }
            ReaderModuleCoreState.getBus().post(
                    new CompleteTransactionEvent(reader.getTxId(), reader.getTransactionStatus(),
                            reader.getResultString()));
        }

        @Override
        public void onError(rpcEvent reader) {
            failTransaction();
        }
    }
}
