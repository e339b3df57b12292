/*
 * Declares the typed binding for the post_donation_step layout. It holds four nullable variables
 * (completed, current, label, stepNumber), with abstract setters for a concrete subclass and
 * getters that return the stored fields. Every inflate overload ends in inflateInternal with this
 * layout id, and bind ends in the library bind for the same layout, cast to this type.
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

public abstract class PostDonationStepBinding extends ViewDataBinding {
  /**
   * Each field is the last value passed to its setter, null until set.
   */
  protected Boolean mCompleted;

  protected Boolean mCurrent;

  protected String mLabel;

  protected Integer mStepNumber;

  /**
   * Takes no views, so callers reach the layout only through getRoot and the variables.
   */
  public PostDonationStepBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCompleted(@Nullable Boolean completed);

  @Nullable
  public Boolean getCompleted() {
    return mCompleted;
  }

  public abstract void setCurrent(@Nullable Boolean current);

  @Nullable
  public Boolean getCurrent() {
    return mCurrent;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setStepNumber(@Nullable Integer stepNumber);

  @Nullable
  public Integer getStepNumber() {
    return mStepNumber;
  }

  @NonNull
  public static PostDonationStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostDonationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostDonationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to inflation; component is handed to the binding
    // that gets created.
    return ViewDataBinding.<PostDonationStepBinding>inflateInternal(inflater, R.layout.post_donation_step, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PostDonationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PostDonationStepBinding>inflateInternal(inflater, R.layout.post_donation_step, null, false, component);
  }

  @NonNull
  public static PostDonationStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostDonationStepBinding bind(@NonNull View view, @Nullable Object component) {
    return (PostDonationStepBinding)bind(component, view, R.layout.post_donation_step);
  }
}
