/*
 * Declares the data-binding base type for the wide recurring options layout, holding the monthly
 * button, the toggle group and the single button as public fields. Every static inflate and bind
 * overload funnels into the library's inflateInternal or bind with this layout's resource ID,
 * passing a null component unless one is supplied. The library then returns the concrete binding
 * for that layout. Unlike the plain view bindings, this type carries its state through
 * ViewDataBinding rather than through its own root field.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.view.ButtonToggleGroup;

import com.google.android.material.button.MaterialButton;

public abstract class RecurringOptionsWideBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton monthlyButton;

  @NonNull
  public final ButtonToggleGroup recurringOptions;

  @NonNull
  public final MaterialButton singleButton;

  /**
   * The concrete subclass calls this with the views already located; _localFieldCount is passed
   * through to ViewDataBinding for its observed-field slots.
   */
  public RecurringOptionsWideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton monthlyButton, ButtonToggleGroup recurringOptions,
      MaterialButton singleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthlyButton = monthlyButton;
    this.recurringOptions = recurringOptions;
    this.singleButton = singleButton;
  }

  @NonNull
  public static RecurringOptionsWideBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with a null parent, so the result is not attached
    // anywhere.
    return inflate(inflater, null);
  }

  @NonNull
  public static RecurringOptionsWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RecurringOptionsWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecurringOptionsWideBinding>inflateInternal(inflater, R.layout.recurring_options_wide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecurringOptionsWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecurringOptionsWideBinding>inflateInternal(inflater, R.layout.recurring_options_wide, null, false, component);
  }

  public static RecurringOptionsWideBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static RecurringOptionsWideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library resolving this layout ID to a subclass of this type.
    return (RecurringOptionsWideBinding)bind(component, view, R.layout.recurring_options_wide);
  }
}
