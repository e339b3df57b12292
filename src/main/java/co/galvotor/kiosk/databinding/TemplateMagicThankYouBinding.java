/*
 * Declares the typed fields of the magic template's thank-you layout and the static ways to create
 * its binding. The class is abstract; its subclass TemplateMagicThankYouBindingImpl finds the
 * views and passes them to the constructor here. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads funnel into
 * ViewDataBinding.bind, whose result is cast to this type. Overloads that take no component pass
 * null.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the thank-you screen of the magic template; exposes its views and the included
 * timeout indicator binding, with no variables.
 */
public abstract class TemplateMagicThankYouBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MaterialButton nextDonationButton;

  @NonNull
  public final TextView thankYouHeading;

  @NonNull
  public final TextView thankYouMessage;

  /**
   * This is a binding for the included timeout layout rather than a View.
   */
  @NonNull
  public final TimeoutIndicatorBinding timeoutIndicator;

  /**
   * Only stores views already found. _localFieldCount is handed to the base class as the number of
   * observed fields, and the subclass passes 0.
   */
  public TemplateMagicThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, LinearLayout contentLayout, ConstraintLayout frame,
      ImageView logoImage, MaterialButton nextDonationButton, TextView thankYouHeading,
      TextView thankYouMessage, TimeoutIndicatorBinding timeoutIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.contentLayout = contentLayout;
    this.frame = frame;
    this.logoImage = logoImage;
    this.nextDonationButton = nextDonationButton;
    this.thankYouHeading = thankYouHeading;
    this.thankYouMessage = thankYouMessage;
    this.timeoutIndicator = timeoutIndicator;
  }

  @NonNull
  public static TemplateMagicThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TemplateMagicThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // With two arguments, inflate(inflater, null) resolves to the (LayoutInflater, Object)
    // overload, so this inflates detached with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static TemplateMagicThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, which the type argument casts
    // to this class.
    return ViewDataBinding.<TemplateMagicThankYouBinding>inflateInternal(inflater, R.layout.template_magic_thank_you, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TemplateMagicThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, passing the given component through.
    return ViewDataBinding.<TemplateMagicThankYouBinding>inflateInternal(inflater, R.layout.template_magic_thank_you, null, false, component);
  }

  public static TemplateMagicThankYouBinding bind(@NonNull View view) {
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static TemplateMagicThankYouBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns the binding it maps to this layout id, and the result is cast here.
    return (TemplateMagicThankYouBinding)bind(component, view, R.layout.template_magic_thank_you);
  }
}
