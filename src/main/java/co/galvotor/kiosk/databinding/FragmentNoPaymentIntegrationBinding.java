/*
 * Abstract binding for the layout shown when no payment integration is available. It exposes the
 * message text and the start-over button, and holds the LoginViewModel that a concrete subclass
 * receives through setViewModel. The short static inflate and bind overloads pass the data binding
 * library's default component to the longer ones. Those call inflateInternal or bind with
 * R.layout.fragment_no_payment_integration, so every path yields a binding for that one layout.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.login.LoginViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentNoPaymentIntegrationBinding extends ViewDataBinding {
    @NonNull
    public final TextView message;
    @NonNull
    public final MaterialButton startOverButton;
    /**
     * Written by the concrete setViewModel and read by getViewModel; it stays null until a view
     * model is set.
     */
    protected LoginViewModel mViewModel;

    /**
     * The views are supplied by a subclass constructor that has already located them; this
     * constructor only stores them and passes the local field count to the base class.
     */
    public FragmentNoPaymentIntegrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView message, MaterialButton startOverButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.startOverButton = startOverButton;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNoPaymentIntegrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the result matches the four-argument overload with that
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNoPaymentIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNoPaymentIntegrationBinding bind(@NonNull View view) {
        // Binds a view that is already inflated rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNoPaymentIntegrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation paths end here or in the two-argument overload, both tied to the same
        // layout resource.
        return ViewDataBinding.<FragmentNoPaymentIntegrationBinding>inflateInternal(inflater, R.layout.fragment_no_payment_integration, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentNoPaymentIntegrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentNoPaymentIntegrationBinding>inflateInternal(inflater, R.layout.fragment_no_payment_integration, null, false, component);
    }

    @Deprecated
    public static FragmentNoPaymentIntegrationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_no_payment_integration, the layout
        // id passed here.
        return (FragmentNoPaymentIntegrationBinding)bind(component, view, R.layout.fragment_no_payment_integration);
    }
}
