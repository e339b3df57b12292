/*
 * Declares the views and the two view-model variables for the receipt-request layout, along with
 * static helpers to inflate or bind it. The getters return the protected fields
 * mFundraisingViewModel and mViewModel, which this class never assigns itself; the abstract
 * setters are left to subclasses. The two-argument inflate and the one-argument bind pass the
 * default DataBindingUtil component. Every factory path ends in inflateInternal or bind with the
 * fragment_request_receipt layout.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel;
import co.galvotor.kiosk.activity.fundraising.receipt.RequestReceiptViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentRequestReceiptBinding extends ViewDataBinding {
  @NonNull
  public final TextView dearDonor;

  @NonNull
  public final TextInputEditText emailAddressInput;

  /**
   * header and timeoutIndicator are nested bindings for included layouts, not plain views.
   */
  @NonNull
  public final PostDonationHeaderBinding header;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout privacyStatementAnchor;

  @NonNull
  public final CheckBox retainForFutureDonations;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TimeoutIndicatorBinding timeoutIndicator;

  /**
   * Both variables stay null until a subclass setter runs, so either getter may return null.
   */
  protected FundraisingViewModel mFundraisingViewModel;

  protected RequestReceiptViewModel mViewModel;

  /**
   * _localFieldCount is passed on to ViewDataBinding unchanged. The view references are stored
   * exactly as given, with no checks.
   */
  public FragmentRequestReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dearDonor, TextInputEditText emailAddressInput, PostDonationHeaderBinding header,
      TextView heading, TextView message, FrameLayout privacyStatementAnchor,
      CheckBox retainForFutureDonations, MaterialButton skipButton, Button submitButton,
      TimeoutIndicatorBinding timeoutIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dearDonor = dearDonor;
    this.emailAddressInput = emailAddressInput;
    this.header = header;
    this.heading = heading;
    this.message = message;
    this.privacyStatementAnchor = privacyStatementAnchor;
    this.retainForFutureDonations = retainForFutureDonations;
    this.skipButton = skipButton;
    this.submitButton = submitButton;
    this.timeoutIndicator = timeoutIndicator;
  }

  public abstract void setFundraisingViewModel(@Nullable FundraisingViewModel fundraisingViewModel);

  @Nullable
  public FundraisingViewModel getFundraisingViewModel() {
    return mFundraisingViewModel;
  }

  public abstract void setViewModel(@Nullable RequestReceiptViewModel viewModel);

  @Nullable
  public RequestReceiptViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRequestReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRequestReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_request_receipt, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRequestReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRequestReceiptBinding>inflateInternal(inflater, co.galvotor.kiosk.R.layout.fragment_request_receipt, root, attachToRoot, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_request_receipt, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRequestReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRequestReceiptBinding>inflateInternal(inflater, co.galvotor.kiosk.R.layout.fragment_request_receipt, null, false, component);
  }

  public static FragmentRequestReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentRequestReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_request_receipt. The cast
    // assumes the view came from that layout.
    return (FragmentRequestReceiptBinding)bind(component, view, co.galvotor.kiosk.R.layout.fragment_request_receipt);
  }
}
