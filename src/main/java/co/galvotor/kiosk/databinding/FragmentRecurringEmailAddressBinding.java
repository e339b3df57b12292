/*
 * Abstract binding for the layout that collects the email address for a recurring donation. It
 * exposes the donor name and email inputs, the inflationary-giving checkbox with its hint, the
 * heading and message texts, and the cancel and submit buttons. It also exposes the privacy
 * statement anchor and the included timeout indicator binding. It holds a
 * RecurringEmailAddressViewModel that a concrete subclass receives through setViewModel. The
 * static inflate and bind overloads all resolve to R.layout.fragment_recurring_email_address, and
 * the shorter ones fill in the default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.recurring.RecurringEmailAddressViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentRecurringEmailAddressBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final TextInputEditText donorNameInput;
    /**
     * Text input for the email address; the donor's name comes from donorNameInput.
     */
    @NonNull
    public final TextInputEditText emailAddressInput;
    @NonNull
    public final TextView heading;
    /**
     * Checkbox for the inflationary-giving choice, with inflationaryHint as its text.
     */
    @NonNull
    public final CheckBox inflationaryGivingEnabledInput;
    @NonNull
    public final TextView inflationaryHint;
    @NonNull
    public final TextView message;
    @NonNull
    public final FrameLayout privacyStatementAnchor;
    @NonNull
    public final Button submitButton;
    /**
     * Included binding, not a plain view, so its own views are reached through it.
     */
    @NonNull
    public final TimeoutIndicatorBinding timeoutIndicator;
    /**
     * Set by the concrete setViewModel and returned unchanged by getViewModel; null until then.
     */
    protected RecurringEmailAddressViewModel mViewModel;

    /**
     * A subclass passes the ten views in this fixed order after locating them; swapping two
     * arguments of the same type, such as the two text inputs, would silently bind the wrong
     * views.
     */
    public FragmentRecurringEmailAddressBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton cancelButton, TextInputEditText donorNameInput,
        TextInputEditText emailAddressInput, TextView heading,
        CheckBox inflationaryGivingEnabledInput, TextView inflationaryHint, TextView message,
        FrameLayout privacyStatementAnchor, Button submitButton,
        TimeoutIndicatorBinding timeoutIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.donorNameInput = donorNameInput;
        this.emailAddressInput = emailAddressInput;
        this.heading = heading;
        this.inflationaryGivingEnabledInput = inflationaryGivingEnabledInput;
        this.inflationaryHint = inflationaryHint;
        this.message = message;
        this.privacyStatementAnchor = privacyStatementAnchor;
        this.submitButton = submitButton;
        this.timeoutIndicator = timeoutIndicator;
    }

    /**
     * Concrete subclasses decide which views react to the new view model and schedule the rebind.
     */
    public abstract void setViewModel(@Nullable RecurringEmailAddressViewModel viewModel);

    @Nullable
    public RecurringEmailAddressViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRecurringEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, matching the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRecurringEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecurringEmailAddressBinding bind(@NonNull View view) {
        // Binds an existing view tree instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecurringEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when attachToRoot is true and root is not null.
        return ViewDataBinding.<FragmentRecurringEmailAddressBinding>inflateInternal(inflater, R.layout.fragment_recurring_email_address, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentRecurringEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned root.
        return ViewDataBinding.<FragmentRecurringEmailAddressBinding>inflateInternal(inflater, R.layout.fragment_recurring_email_address, null, false, component);
    }

    @Deprecated
    public static FragmentRecurringEmailAddressBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_recurring_email_address, the
        // layout id passed here.
        return (FragmentRecurringEmailAddressBinding)bind(component, view, R.layout.fragment_recurring_email_address);
    }
}
