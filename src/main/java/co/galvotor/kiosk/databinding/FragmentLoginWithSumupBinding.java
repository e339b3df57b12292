/*
 * Declares the data-binding type for the fragment_login_with_sumup layout, which exposes a single
 * message TextView. Every inflate and bind overload funnels into ViewDataBinding's inflateInternal
 * or bind with this layout ID. When the caller gives no binding component, the overloads pass
 * null. The concrete instance comes from the data-binding runtime, not from this class.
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

public abstract class FragmentLoginWithSumupBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  /**
   * Receives the already-located message view from a subclass and hands _localFieldCount to
   * ViewDataBinding unchanged.
   */
  public FragmentLoginWithSumupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  @NonNull
  public static FragmentLoginWithSumupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentLoginWithSumupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Binds an existing view tree instead of inflating one. The layout ID is passed along, so the
   * view is expected to come from this layout.
   */
  public static FragmentLoginWithSumupBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentLoginWithSumupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginWithSumupBinding>inflateInternal(inflater, R.layout.fragment_login_with_sumup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoginWithSumupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginWithSumupBinding>inflateInternal(inflater, R.layout.fragment_login_with_sumup, null, false, component);
  }

  @Deprecated
  public static FragmentLoginWithSumupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning this binding type for this layout ID.
    return (FragmentLoginWithSumupBinding)bind(component, view, R.layout.fragment_login_with_sumup);
  }
}
