/*
 * Declares the typed binding for the post_donation_header layout, exposing the complete button and
 * a nullable hideTitle variable whose setter a concrete subclass implements. Every inflate
 * overload ends in inflateInternal with this layout id and the default or given component, and
 * bind ends in the library bind for the same layout, cast to this type.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;

public abstract class PostDonationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Button completeButton;

  /**
   * Last value passed to setHideTitle; null until set, and returned as is by getHideTitle.
   */
  protected Boolean mHideTitle;

  public PostDonationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button completeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeButton = completeButton;
  }

  public abstract void setHideTitle(@Nullable Boolean hideTitle);

  @Nullable
  public Boolean getHideTitle() {
    return mHideTitle;
  }

  @NonNull
  public static PostDonationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostDonationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostDonationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to inflation; component is handed to the binding
    // that gets created.
    return ViewDataBinding.<PostDonationHeaderBinding>inflateInternal(inflater, R.layout.post_donation_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PostDonationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PostDonationHeaderBinding>inflateInternal(inflater, R.layout.post_donation_header, null, false, component);
  }

  @NonNull
  public static PostDonationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostDonationHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (PostDonationHeaderBinding)bind(component, view, R.layout.post_donation_header);
  }
}
