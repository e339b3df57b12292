/*
 * Declares the fields and factories for an event list item bound to a PaymentEvent, with message
 * and method TextViews. A subclass supplies setEvent, which stores the event in mEvent for
 * getEvent to return. Every inflate and bind overload ends in the library's inflateInternal or
 * bind for the stripe_list_item_event layout, using the default binding component when none is
 * given.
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
import co.galvotor.kiosk.terminal.stripe.activity.payment.PaymentEvent;

public abstract class StripeListItemEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView method;

  /**
   * Holds the last event passed to setEvent; it is null until one is set.
   */
  protected PaymentEvent mEvent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  public StripeListItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, TextView method) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.method = method;
  }

  public abstract void setEvent(@Nullable PaymentEvent event);

  @Nullable
  public PaymentEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static StripeListItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StripeListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned binding's root is not added to any view group.
    return (StripeListItemEventBinding)inflateInternal(inflater, R.layout.stripe_list_item_event, null, false, component);
  }

  @NonNull
  public static StripeListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StripeListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StripeListItemEventBinding)inflateInternal(inflater, R.layout.stripe_list_item_event, root, attachToRoot, component);
  }

  public static StripeListItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StripeListItemEventBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is cast to
    // this type.
    return (StripeListItemEventBinding)bind(component, view, R.layout.stripe_list_item_event);
  }
}
