/*
 * Base type for the payment-method selection layout: it keeps typed references to a message text
 * and four material buttons, plus a LoginViewModel slot. Its static inflate and bind factories
 * pass the layout id to ViewDataBinding, which builds the concrete subclass. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentSelectPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton stripeCardReaderButton;

  @NonNull
  public final MaterialButton sumUpCardReaderButton;

  @NonNull
  public final MaterialButton sumUpTapOnPhoneButton;

  @NonNull
  public final MaterialButton tapOnPhoneButton;

  /**
   * Filled by the subclass's setViewModel; getViewModel returns it as-is, null until one is set.
   */
  protected LoginViewModel mViewModel;

  /**
   * The _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks; the
   * views are assigned once and never change.
   */
  public FragmentSelectPaymentMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView message, MaterialButton stripeCardReaderButton,
      MaterialButton sumUpCardReaderButton, MaterialButton sumUpTapOnPhoneButton,
      MaterialButton tapOnPhoneButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.stripeCardReaderButton = stripeCardReaderButton;
    this.sumUpCardReaderButton = sumUpCardReaderButton;
    this.sumUpTapOnPhoneButton = sumUpTapOnPhoneButton;
    this.tapOnPhoneButton = tapOnPhoneButton;
  }

  /**
   * Each concrete binding must store the model and schedule a rebind of the views that read from
   * it.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and no attaching, so the caller must add the returned
    // root view to a hierarchy itself.
    return ViewDataBinding.<FragmentSelectPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_select_payment_method, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_select_payment_method, parent, attachToParent, component);
  }

  public static FragmentSelectPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectPaymentMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_select_payment_method; ViewDataBinding
    // uses the layout id to pick the binding class.
    return (FragmentSelectPaymentMethodBinding)bind(component, view, R.layout.fragment_select_payment_method);
  }
}
