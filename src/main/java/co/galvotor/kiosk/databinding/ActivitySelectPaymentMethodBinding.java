/*
 * Declares the views of activity_select_payment_method that data binding exposes as fields, plus
 * the view model variable the implementing class stores. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout ID, which decide the concrete binding
 * built for it.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.login.LoginViewModel;

import com.google.android.material.button.MaterialButton;

/**
 * Data binding for the login activity: the logo, the back button and the container the login
 * steps are shown in, with the LoginViewModel variable.
 */
public abstract class ActivitySelectPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView logoImageView;

  /**
   * Null until setViewModel is called; getViewModel just returns it, so reading it earlier gives
   * null.
   */
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the implementing class
   * passes 0.
   */
  public ActivitySelectPaymentMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton backButton, FragmentContainerView fragmentContainer,
      ImageView logoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.fragmentContainer = fragmentContainer;
    this.logoImageView = logoImageView;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivitySelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes to the deprecated overload with a null component, so the result has no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it; with attachToRoot true,
    // root receives the inflated views.
    return ViewDataBinding.<ActivitySelectPaymentMethodBinding>inflateInternal(inflater, R.layout.activity_select_payment_method, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectPaymentMethodBinding>inflateInternal(inflater, R.layout.activity_select_payment_method, null, false, component);
  }

  public static ActivitySelectPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySelectPaymentMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells data binding which binding to build for the view; the result is cast to
    // this type.
    return (ActivitySelectPaymentMethodBinding)bind(component, view, R.layout.activity_select_payment_method);
  }
}
