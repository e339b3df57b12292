/*
 * Declares typed fields for the fragment_summary layout's header binding, privacy statement
 * anchor, submit button and timeout indicator binding, plus a FundraisingViewModel variable whose
 * setter a subclass implements. The inflate and bind overloads without a component pass null to
 * the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_summary.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel;

public abstract class FragmentSummaryBinding extends ViewDataBinding {
  @NonNull
  public final PostDonationHeaderBinding header;

  @NonNull
  public final FrameLayout privacyStatementAnchor;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TimeoutIndicatorBinding timeoutIndicator;

  /**
   * Protected so the subclass setter can store the view model; getViewModel returns this field as
   * it stands, which is null before any set.
   */
  protected FundraisingViewModel mViewModel;

  public FragmentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PostDonationHeaderBinding header, FrameLayout privacyStatementAnchor, Button submitButton,
      TimeoutIndicatorBinding timeoutIndicator) {
    // _localFieldCount is the number of observable slots the concrete subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.privacyStatementAnchor = privacyStatementAnchor;
    this.submitButton = submitButton;
    this.timeoutIndicator = timeoutIndicator;
  }

  public abstract void setViewModel(@Nullable FundraisingViewModel viewModel);

  @Nullable
  public FundraisingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the overload taking Object, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, null);
  }

  public static FragmentSummaryBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSummaryBinding>inflateInternal(inflater, R.layout.fragment_summary, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSummaryBinding>inflateInternal(inflater, R.layout.fragment_summary, null, false, component);
  }

  @Deprecated
  public static FragmentSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_summary and casts the result to this type.
    return (FragmentSummaryBinding)bind(component, view, R.layout.fragment_summary);
  }
}
