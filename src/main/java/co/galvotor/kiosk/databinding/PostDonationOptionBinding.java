/*
 * Declares the typed binding for the post_donation_option layout. It exposes the hint, value and
 * switch views and holds five nullable variables, with setters a concrete subclass implements and
 * getters that return the stored fields. Every inflate overload ends in inflateInternal with this
 * layout id, and bind ends in the library bind for the same layout, cast to this type.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;

public abstract class PostDonationOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final SwitchCompat toggleView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Each field holds the last value passed to its setter and stays null until set; the subclass
   * reads them when it rebinds.
   */
  protected Boolean mHideSwitch;

  protected String mHint;

  protected String mLabel;

  /**
   * Besides callers of setSelected, the subclass's inverse switch listener writes here when the
   * user toggles the switch.
   */
  protected Boolean mSelected;

  protected String mValue;

  public PostDonationOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintTextView, SwitchCompat toggleView, TextView valueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintTextView = hintTextView;
    this.toggleView = toggleView;
    this.valueTextView = valueTextView;
  }

  public abstract void setHideSwitch(@Nullable Boolean hideSwitch);

  @Nullable
  public Boolean getHideSwitch() {
    return mHideSwitch;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static PostDonationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostDonationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostDonationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to inflation; component is handed to the binding
    // that gets created.
    return ViewDataBinding.<PostDonationOptionBinding>inflateInternal(inflater, R.layout.post_donation_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PostDonationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PostDonationOptionBinding>inflateInternal(inflater, R.layout.post_donation_option, null, false, component);
  }

  @NonNull
  public static PostDonationOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostDonationOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (PostDonationOptionBinding)bind(component, view, R.layout.post_donation_option);
  }
}
