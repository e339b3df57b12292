/*
 * Abstract data-binding base for the thank-you layout, exposing the background layer, container,
 * success banner with icon and message, logo, thank-you text, next-donation button and the timeout
 * indicator. Every inflate and bind overload routes into ViewDataBinding with the
 * fragment_g2gg_thank_you layout id. The library then returns a concrete subclass, whose
 * constructor maps the views and passes them to this one. No binding variables are declared, so it
 * serves only as typed view access.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;

public abstract class FragmentG2ggThankYouBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backgroundLayer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout donationSuccessfulBanner;

  @NonNull
  public final ImageView donationSuccessfulIcon;

  @NonNull
  public final TextView donationSuccessfulMessage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Button nextDonationButton;

  @NonNull
  public final TextView thankYouMessage;

  @NonNull
  public final TimeoutIndicatorBinding timeoutIndicator;

  /**
   * _localFieldCount sizes ViewDataBinding's tracking of observed fields; the subclass passes 0
   * since it observes nothing.
   */
  public FragmentG2ggThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backgroundLayer, LinearLayout container, LinearLayout donationSuccessfulBanner,
      ImageView donationSuccessfulIcon, TextView donationSuccessfulMessage, ImageView logoImage,
      Button nextDonationButton, TextView thankYouMessage,
      TimeoutIndicatorBinding timeoutIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayer = backgroundLayer;
    this.container = container;
    this.donationSuccessfulBanner = donationSuccessfulBanner;
    this.donationSuccessfulIcon = donationSuccessfulIcon;
    this.donationSuccessfulMessage = donationSuccessfulMessage;
    this.logoImage = logoImage;
    this.nextDonationButton = nextDonationButton;
    this.thankYouMessage = thankYouMessage;
    this.timeoutIndicator = timeoutIndicator;
  }

  @NonNull
  public static FragmentG2ggThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null second argument this resolves to the Object component overload, so the root is
    // detached and the default component is used.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentG2ggThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component, so the default binding component applies.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentG2ggThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic in its return type, so no cast is needed here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_g2gg_thank_you, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentG2ggThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_g2gg_thank_you, null, false, component);
  }

  public static FragmentG2ggThankYouBinding bind(@NonNull View view) {
    // Uses the component overload with null, meaning the default component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentG2ggThankYouBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_g2gg_thank_you, since
    // ViewDataBinding picks the concrete class from that layout id.
    return (FragmentG2ggThankYouBinding)bind(component, view, R.layout.fragment_g2gg_thank_you);
  }
}
