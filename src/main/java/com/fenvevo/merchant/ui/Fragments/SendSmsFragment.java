/*
 * Concrete SMS screen driven by a server-sent Screen. onCreate restores saved state, then reads
 * the required Screen and transaction code from the arguments. It takes the phone field, its phone
 * spec and the send button from that screen. updateUI renders each SmsState through the info text,
 * button and inputs, plus a state image when the newer layout feature is off, and it records the
 * state name so Icepick can save it.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.serverdriven.model.Field;
import com.fenvevo.merchant.serverdriven.model.Screen;
import com.fenvevo.merchant.serverdriven.model.Section;
import com.fenvevo.merchant.util.FeatureUtils;

import icepick.Icepick;
import icepick.State;

public class SendSmsFragment extends SendSmsBaseFragment {
    public static final String TAG = SendSmsFragment.class.getSimpleName();
    public ImageView mSmsStateImage;

    @State public Screen mScreenData;
    @State public String mTransactionCode;

    public SendSmsFragment() {
        // Injection runs in the constructor, ahead of every lifecycle callback.
        CoreState.Instance().inject(this);
    }

    public static Fragment newInstance(Screen screenData, String transactionCode) {
        return SendSmsFragmentBuilder.newSendSmsFragment(screenData, transactionCode);
    }

    @Override
    public String getTransactionCode() {
        return mTransactionCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
        // Runs after the Icepick restore, so the argument values replace any saved mScreenData and
        // mTransactionCode; missing arguments throw IllegalStateException.
        SendSmsFragmentBuilder.injectArguments(this);

        // Treats the first field of the first section as the phone field, so an empty section or
        // field list throws.
        Section section = (Section) mScreenData.getSections().get(0);
        mPhoneNumberFieldData = (Field) section.getFields().get(0);
        mPhoneSpecData = mPhoneNumberFieldData.getValidation().getPhoneSpec();
        // Looked up by a fixed key. Its name labels the button and the keyboard action, and its
        // directive is sent with the request.
        mSendSmsButtonData = mScreenData.getButton("send_sms_only_button");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Captures the current text so onCreateView can restore it; when no view was created,
        // the previously restored value is kept.
        if (mPhoneNumberField != null) {
            mEnteredPhoneNumber = mPhoneNumberField.getText().toString();
        }
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void setComponents(View view) {
        mPhoneInputContainer = view.findViewById(R.id.phone_input_container);
        mPhoneNumberField = (EditText) view.findViewById(R.id.phone_number_field);
        mSmsActionButton = (Button) view.findViewById(R.id.sms_action_button);
        mSmsInfo = (TextView) view.findViewById(R.id.sms_info);
        mSmsStateImage = (ImageView) view.findViewById(R.id.sms_state_images);
    }

    @Override
    public void setUpEditTextState() {
        setUpEditTextAction();
        addEditTextChangeListener();
    }

    @Override
    public void updateUI(SmsState smsState) {
        // Recording the name here keeps the saved state equal to the last one rendered. Every
        // state first makes the container, info text and button visible.
        mSmsState = smsState.name();
        mPhoneInputContainer.setVisibility(View.VISIBLE);
        mSmsInfo.setVisibility(View.VISIBLE);
        mSmsActionButton.setVisibility(View.VISIBLE);
        mSmsActionButton.setText(mSendSmsButtonData.getName());

        switch (smsState) {
            case ENTER_PHONE:
                mPhoneInputContainer.setVisibility(View.VISIBLE);
                if (!FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
                    mSmsStateImage.setVisibility(View.VISIBLE);
                    mSmsStateImage.setImageResource(R.drawable.enter_phone);
                }
                mSmsInfo.setText(mPhoneNumberFieldData.getTitle());
                // The button starts enabled only if the field already holds text, such as a
                // prefilled receipt number.
                mSmsActionButton.setEnabled(!TextUtils.isEmpty(mPhoneNumberField.getText().toString()));
                break;
            case SENDING_SMS:
                // As in ENTER_PHONE, the state image is changed only when the newer layout feature
                // is off.
                if (!FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
                    mSmsStateImage.setImageResource(R.drawable.check_status);
                }
                mSmsInfo.setText(getString(R.string.sumup_sms_info_sending));
                mSmsActionButton.setEnabled(false);
                setEnablePhoneNumberField(false);
                setEnableContactPicker(false);
                break;
            case SMS_FAILURE:
                // Re-enables the button, field and contact picker so the number can be corrected
                // and sent again; the state image is left unchanged.
                mSmsInfo.setText(getString(R.string.sumup_sms_info_failed));
                mSmsActionButton.setEnabled(true);
                setEnablePhoneNumberField(true);
                setEnableContactPicker(true);
                break;
        }
    }

}
