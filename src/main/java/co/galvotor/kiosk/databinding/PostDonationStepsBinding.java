/*
 * Base type for the binding of the post_donation_steps layout. It holds two bindable values, the
 * current step and the view model, and offers factories that inflate or bind that layout. The
 * concrete subclass implements both setters so that they also mark dirty bits and schedule a
 * rebind, while the getters here just return the stored fields.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.DonationStep;
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel;

public abstract class PostDonationStepsBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and read by its executeBindings, where this step's position in
   * the view model's step list decides which indicators are current or completed.
   */
  protected DonationStep mCurrentStep;

  protected FundraisingViewModel mFundraisingViewModel;

  public PostDonationStepsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCurrentStep(@Nullable DonationStep currentStep);

  @Nullable
  public DonationStep getCurrentStep() {
    return mCurrentStep;
  }

  public abstract void setFundraisingViewModel(@Nullable FundraisingViewModel fundraisingViewModel);

  @Nullable
  public FundraisingViewModel getFundraisingViewModel() {
    return mFundraisingViewModel;
  }

  @NonNull
  public static PostDonationStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the app-wide default DataBindingComponent and funnel
    // into the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostDonationStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostDonationStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With no parent and attachToRoot
    // false, the root stays detached.
    return ViewDataBinding.<PostDonationStepsBinding>inflateInternal(inflater, R.layout.post_donation_steps, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PostDonationStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PostDonationStepsBinding>inflateInternal(inflater, R.layout.post_donation_steps, root, attachToRoot, component);
  }

  public static PostDonationStepsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostDonationStepsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library creates for the view, which is expected to be the root of
    // a post_donation_steps layout.
    return (PostDonationStepsBinding)bind(component, view, R.layout.post_donation_steps);
  }
}
