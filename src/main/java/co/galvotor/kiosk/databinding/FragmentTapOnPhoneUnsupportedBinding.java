/*
 * Abstract data-binding base for the fragment_tap_on_phone_unsupported layout that holds a
 * LoginViewModel and offers static factories. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout id, and bind casts what ViewDataBinding.bind
 * returns for an already inflated view. The concrete subclass supplies setViewModel and the
 * binding logic that turns the model into text.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.login.LoginViewModel;

public abstract class FragmentTapOnPhoneUnsupportedBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until a model is
   * set.
   */
  protected LoginViewModel mViewModel;

  public FragmentTapOnPhoneUnsupportedBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract because the subclass owns the dirty flags that a new model must mark before a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTapOnPhoneUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentTapOnPhoneUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with no parent, so the view is created detached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTapOnPhoneUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; component is passed through to
    // the library for custom adapters.
    return ViewDataBinding.<FragmentTapOnPhoneUnsupportedBinding>inflateInternal(inflater, R.layout.fragment_tap_on_phone_unsupported, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTapOnPhoneUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTapOnPhoneUnsupportedBinding>inflateInternal(inflater, R.layout.fragment_tap_on_phone_unsupported, null, false, component);
  }

  public static FragmentTapOnPhoneUnsupportedBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentTapOnPhoneUnsupportedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the same layout id so the library creates or returns the binding for a view already
    // inflated from this layout.
    return (FragmentTapOnPhoneUnsupportedBinding)bind(component, view, R.layout.fragment_tap_on_phone_unsupported);
  }
}
