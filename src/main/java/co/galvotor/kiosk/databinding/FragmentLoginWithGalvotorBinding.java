/*
 * Declares the data-binding surface for fragment_login_with_galvotor: six views exposed as final
 * fields and a nullable LoginViewModel that the layout's expressions read. Every inflate and bind
 * overload funnels into the deprecated overloads that take a binding component, and these delegate
 * to ViewDataBinding with this layout's resource ID. The concrete subclass supplies setViewModel
 * and the actual bindings. Callers set the view model after inflating, and getViewModel returns
 * null until then.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.login.LoginViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

@SuppressWarnings("unchecked")
public abstract class FragmentLoginWithGalvotorBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextInputEditText emailAddressInput;
    @NonNull
    public final MaterialButton galLoginButton;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Written by setViewModel in the subclass; while null the bound views keep their defaults and
     * clicks on the login button do nothing.
     */
    @Nullable
    protected LoginViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass watches; the view arguments
     * arrive already located in the inflated hierarchy.
     */
    public FragmentLoginWithGalvotorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextInputEditText emailAddressInput, MaterialButton galLoginButton, TextView message, TextInputEditText passwordInput, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emailAddressInput = emailAddressInput;
        this.galLoginButton = galLoginButton;
        this.message = message;
        this.passwordInput = passwordInput;
        this.progressBar = progressBar;
    }

    @NonNull
    public static FragmentLoginWithGalvotorBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads all pass a null component through.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentLoginWithGalvotorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Throws if the view was not inflated from fragment_login_with_galvotor.
     */
    public static FragmentLoginWithGalvotorBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentLoginWithGalvotorBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginWithGalvotorBinding>inflateInternal(inflater, R.layout.fragment_login_with_galvotor, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLoginWithGalvotorBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginWithGalvotorBinding>inflateInternal(inflater, R.layout.fragment_login_with_galvotor, null, false, component);
    }

    @Deprecated
    public static FragmentLoginWithGalvotorBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
        // Resolves to ViewDataBinding's static bind with this layout's ID; the result is cast to
        // this type.
        return (FragmentLoginWithGalvotorBinding) bind(component, view, R.layout.fragment_login_with_galvotor);
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
}
