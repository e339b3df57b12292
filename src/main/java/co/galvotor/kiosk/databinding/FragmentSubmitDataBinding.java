/*
 * Declares the typed view fields and factory methods for the fragment_submit_data layout, plus a
 * FundraisingViewModel variable whose setter a subclass supplies. Each inflate and bind overload
 * without a component passes null to the deprecated overload that takes one. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_submit_data.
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
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel;

public abstract class FragmentSubmitDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout formFieldsContainer;

  /**
   * header and timeoutIndicator are bindings of included layouts rather than plain views.
   */
  @NonNull
  public final PostDonationHeaderBinding header;

  @NonNull
  public final TextView heading;

  @NonNull
  public final FrameLayout privacyStatementAnchor;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TimeoutIndicatorBinding timeoutIndicator;

  /**
   * Protected so the subclass setter can store the value; the getter returns it as stored, which
   * is null before any set.
   */
  protected FundraisingViewModel mFundraisingViewModel;

  public FragmentSubmitDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, LinearLayout formFieldsContainer, PostDonationHeaderBinding header,
      TextView heading, FrameLayout privacyStatementAnchor, Button submitButton,
      TimeoutIndicatorBinding timeoutIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.formFieldsContainer = formFieldsContainer;
    this.header = header;
    this.heading = heading;
    this.privacyStatementAnchor = privacyStatementAnchor;
    this.submitButton = submitButton;
    this.timeoutIndicator = timeoutIndicator;
  }

  public abstract void setFundraisingViewModel(@Nullable FundraisingViewModel fundraisingViewModel);

  @Nullable
  public FundraisingViewModel getFundraisingViewModel() {
    return mFundraisingViewModel;
  }

  @NonNull
  public static FragmentSubmitDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentSubmitDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload taking Object, so the layout is inflated with no
    // parent and is not attached.
    return inflate(inflater, null);
  }

  public static FragmentSubmitDataBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSubmitDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubmitDataBinding>inflateInternal(inflater, R.layout.fragment_submit_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSubmitDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubmitDataBinding>inflateInternal(inflater, R.layout.fragment_submit_data, null, false, component);
  }

  @Deprecated
  public static FragmentSubmitDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_submit_data and casts the result to this type.
    return (FragmentSubmitDataBinding)bind(component, view, R.layout.fragment_submit_data);
  }
}
