/*
 * Abstract data binding for fragment_login_with_torlatro that exposes the message view. Every
 * inflate overload funnels into ViewDataBinding.inflateInternal with this layout id, supplying
 * null for any argument it omits. Both bind overloads go through ViewDataBinding's bind with the
 * same id.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;

/**
 * Data binding base for fragment_login_with_torlatro; the concrete class is
 * FragmentLoginWithTorlatroBindingImpl, chosen by the data binding runtime.
 */
public abstract class FragmentLoginWithTorlatroBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is handed on
   * to ViewDataBinding unchanged.
   */
  public FragmentLoginWithTorlatroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  @NonNull
  public static FragmentLoginWithTorlatroBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, no attaching and no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentLoginWithTorlatroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginWithTorlatroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginWithTorlatroBinding>inflateInternal(inflater, R.layout.fragment_login_with_torlatro, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginWithTorlatroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the caller must add the
    // returned root to a view hierarchy itself.
    return ViewDataBinding.<FragmentLoginWithTorlatroBinding>inflateInternal(inflater, R.layout.fragment_login_with_torlatro, null, false, component);
  }

  /**
   * Throws if the view was not inflated from fragment_login_with_torlatro, since bind checks the
   * layout id.
   */
  public static FragmentLoginWithTorlatroBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentLoginWithTorlatroBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime returning a binding of this layout's type for the checked
    // layout id.
    return (FragmentLoginWithTorlatroBinding)bind(component, view, R.layout.fragment_login_with_torlatro);
  }
}
