/*
 * Declares the data-binding surface for fragment_marketing_consent: consent checkboxes for email,
 * phone, post and SMS, the contact inputs that go with them, heading and message texts, skip and
 * submit buttons, a privacy-statement anchor and two nested bindings. The layout's variable is a
 * nullable FundraisingViewModel, and the concrete subclass implements setFundraisingViewModel and
 * the bindings. Every inflate and bind overload ends in the deprecated component-taking overloads,
 * which hand this layout's resource ID to ViewDataBinding.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentMarketingConsentBinding extends ViewDataBinding {

    @NonNull
    public final TextView channelHeading;
    /**
     * Email, phone and SMS each pair a TextInputEditText with a TextInputLayout wrapper; post has
     * a checkbox only, with no contact field.
     */
    @NonNull
    public final TextInputEditText emailAddressInput;
    @NonNull
    public final TextInputLayout emailAddressInputLayout;
    @NonNull
    public final CheckBox emailInput;
    /**
     * header and timeoutIndicator are whole binding objects for sub-layouts, so their views are
     * reached through them rather than as fields here.
     */
    @NonNull
    public final PostDonationHeaderBinding header;
    @NonNull
    public final TextView heading;
    @NonNull
    public final TextView message;
    @NonNull
    public final CheckBox phoneInput;
    @NonNull
    public final TextInputEditText phoneNumberInput;
    @NonNull
    public final TextInputLayout phoneNumberInputLayout;
    @NonNull
    public final CheckBox postInput;
    @NonNull
    public final FrameLayout privacyStatementAnchor;
    @NonNull
    public final MaterialButton skipButton;
    @NonNull
    public final CheckBox smsInput;
    @NonNull
    public final TextInputEditText smsPhoneNumberInput;
    @NonNull
    public final TextInputLayout smsPhoneNumberInputLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TimeoutIndicatorBinding timeoutIndicator;
    /**
     * Null until the subclass's setFundraisingViewModel assigns it; getFundraisingViewModel
     * returns it unchanged.
     */
    @Nullable
    protected FundraisingViewModel mFundraisingViewModel;

    /**
     * Receives the views already located in the inflated hierarchy, in a fixed order;
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
     */
    public FragmentMarketingConsentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView channelHeading, TextInputEditText emailAddressInput, TextInputLayout emailAddressInputLayout, CheckBox emailInput, PostDonationHeaderBinding header, TextView heading, TextView message, CheckBox phoneInput, TextInputEditText phoneNumberInput, TextInputLayout phoneNumberInputLayout, CheckBox postInput, FrameLayout privacyStatementAnchor, MaterialButton skipButton, CheckBox smsInput, TextInputEditText smsPhoneNumberInput, TextInputLayout smsPhoneNumberInputLayout, Button submitButton, TimeoutIndicatorBinding timeoutIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelHeading = channelHeading;
        this.emailAddressInput = emailAddressInput;
        this.emailAddressInputLayout = emailAddressInputLayout;
        this.emailInput = emailInput;
        this.header = header;
        this.heading = heading;
        this.message = message;
        this.phoneInput = phoneInput;
        this.phoneNumberInput = phoneNumberInput;
        this.phoneNumberInputLayout = phoneNumberInputLayout;
        this.postInput = postInput;
        this.privacyStatementAnchor = privacyStatementAnchor;
        this.skipButton = skipButton;
        this.smsInput = smsInput;
        this.smsPhoneNumberInput = smsPhoneNumberInput;
        this.smsPhoneNumberInputLayout = smsPhoneNumberInputLayout;
        this.submitButton = submitButton;
        this.timeoutIndicator = timeoutIndicator;
    }

    @NonNull
    public static FragmentMarketingConsentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Both non-deprecated inflate overloads pass a null component; the one without a parent
        // inflates with a null root and attachToRoot false, so the root gets no parent layout
        // params.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentMarketingConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    public static FragmentMarketingConsentBinding bind(@NonNull View view) {
        // Delegates with a null component, so the lookup is keyed only on the view and this
        // layout's ID.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentMarketingConsentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMarketingConsentBinding>inflateInternal(inflater, R.layout.fragment_marketing_consent, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMarketingConsentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return ViewDataBinding.<FragmentMarketingConsentBinding>inflateInternal(inflater, R.layout.fragment_marketing_consent, null, false, component);
    }

    @Deprecated
    public static FragmentMarketingConsentBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        // The cast narrows ViewDataBinding.bind's result to this type.
        return (FragmentMarketingConsentBinding) bind(component, view, R.layout.fragment_marketing_consent);
    }

    public abstract void setFundraisingViewModel(@Nullable FundraisingViewModel fundraisingViewModel);

    @Nullable
    public FundraisingViewModel getFundraisingViewModel() {
        return mFundraisingViewModel;
    }
}
