/*
 * Declares the binding type for the payment layout. It holds five views located by the layout and
 * the current PaymentViewModel, and it offers static inflate and bind entry points. Every inflate
 * overload ends in inflateInternal with R.layout.stripe_fragment_payment, with DataBindingUtil's
 * default component filled in when the caller gives none. A concrete subclass must implement
 * setViewModel to store the view model and bind its values into these views.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.terminal.stripe.activity.payment.PaymentViewModel;

public abstract class StripeFragmentPaymentBinding extends ViewDataBinding {

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final ImageView completeImageView;

  @NonNull
  public final ImageView instructionsImageView;

  @NonNull
  public final TextView instructionsTextView;

  @NonNull
  public final View paymentCircle;

  protected PaymentViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. It is the number of observable slots
   * the concrete subclass registers.
   */
  public StripeFragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountTextView, ImageView completeImageView, ImageView instructionsImageView,
      TextView instructionsTextView, View paymentCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextView = amountTextView;
    this.completeImageView = completeImageView;
    this.instructionsImageView = instructionsImageView;
    this.instructionsTextView = instructionsTextView;
    this.paymentCircle = paymentCircle;
  }

  /**
   * Implementations are expected to store the argument in mViewModel, since getViewModel returns
   * that field.
   */
  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StripeFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload, which does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StripeFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StripeFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StripeFragmentPaymentBinding>inflateInternal(inflater, R.layout.stripe_fragment_payment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StripeFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<StripeFragmentPaymentBinding>inflateInternal(inflater, R.layout.stripe_fragment_payment, null, false, component);
  }

  public static StripeFragmentPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StripeFragmentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout and casts it to this type.
    return (StripeFragmentPaymentBinding)bind(component, view, R.layout.stripe_fragment_payment);
  }
}
