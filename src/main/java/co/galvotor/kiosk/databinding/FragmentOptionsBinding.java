/*
 * Abstract binding for the options layout after a donation. It exposes the header and the
 * tax-scheme option as included bindings, the privacy statement anchor, the submit button and the
 * timeout indicator binding. It also holds the FundraisingViewModel that a concrete subclass
 * receives through setViewModel. Every static factory builds or binds through
 * R.layout.fragment_options, and the short overloads pass the default component to the longer
 * ones.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel;

public abstract class FragmentOptionsBinding extends ViewDataBinding {
    @NonNull
    public final PostDonationHeaderBinding header;
    @NonNull
    public final FrameLayout privacyStatementAnchor;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final PostDonationOptionBinding taxSchemeAppliedOption;
    @NonNull
    public final TimeoutIndicatorBinding timeoutIndicator;
    /**
     * Null until setViewModel is called; getViewModel returns it as stored.
     */
    protected FundraisingViewModel mViewModel;

    /**
     * The subclass supplies the views and the already-resolved included bindings; this constructor
     * only stores them, so the order of arguments must match the subclass call.
     */
    public FragmentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PostDonationHeaderBinding header, FrameLayout privacyStatementAnchor, Button submitButton,
        PostDonationOptionBinding taxSchemeAppliedOption, TimeoutIndicatorBinding timeoutIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.privacyStatementAnchor = privacyStatementAnchor;
        this.submitButton = submitButton;
        this.taxSchemeAppliedOption = taxSchemeAppliedOption;
        this.timeoutIndicator = timeoutIndicator;
    }

    /**
     * Subclasses store the value in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable FundraisingViewModel viewModel);

    @Nullable
    public FundraisingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOptionsBinding bind(@NonNull View view) {
        // Attaches to a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater: the view is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentOptionsBinding>inflateInternal(inflater, R.layout.fragment_options, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the returned root is detached and the caller must place it.
        return ViewDataBinding.<FragmentOptionsBinding>inflateInternal(inflater, R.layout.fragment_options, null, false, component);
    }

    @Deprecated
    public static FragmentOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_options, the layout id
        // checked here.
        return (FragmentOptionsBinding)bind(component, view, R.layout.fragment_options);
    }
}
