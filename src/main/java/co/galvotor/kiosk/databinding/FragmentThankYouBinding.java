/*
 * Abstract data-binding class for the fragment_thank_you layout that exposes its views as final
 * fields, including the binding of an included timeout indicator, and has no bound variable. The
 * constructor only stores the views the subclass found by id. The inflate overloads route through
 * ViewDataBinding.inflateInternal with this layout, and bind wraps a view already inflated from
 * it.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.view.BackgroundMediaView;

public abstract class FragmentThankYouBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backgroundLayer;

  @NonNull
  public final BackgroundMediaView backgroundMedia;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button nextDonationButton;

  @NonNull
  public final TextView thankYouMessage;

  /**
   * Nested binding for the included layout, built by the subclass with
   * TimeoutIndicatorBinding.bind; callers reach the indicator's own views through it.
   */
  @NonNull
  public final TimeoutIndicatorBinding timeoutIndicator;

  public FragmentThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backgroundLayer, BackgroundMediaView backgroundMedia, LinearLayout container,
      Button nextDonationButton, TextView thankYouMessage, TimeoutIndicatorBinding timeoutIndicator) {
    // _localFieldCount is the number of observed slots; the subclass passes 0 because nothing in
    // this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayer = backgroundLayer;
    this.backgroundMedia = backgroundMedia;
    this.container = container;
    this.nextDonationButton = nextDonationButton;
    this.thankYouMessage = thankYouMessage;
    this.timeoutIndicator = timeoutIndicator;
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the deprecated overload with a null parent, so the view is created detached and is not
    // added anywhere.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; the public overloads pass a
    // null component.
    return ViewDataBinding.<FragmentThankYouBinding>inflateInternal(inflater, R.layout.fragment_thank_you, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThankYouBinding>inflateInternal(inflater, R.layout.fragment_thank_you, null, false, component);
  }

  public static FragmentThankYouBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentThankYouBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to create or return the binding for a view already inflated from
    // fragment_thank_you.
    return (FragmentThankYouBinding)bind(component, view, R.layout.fragment_thank_you);
  }
}
