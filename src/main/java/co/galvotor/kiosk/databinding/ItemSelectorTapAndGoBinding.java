/*
 * Declares the data-binding holder for the item_selector_tap_and_go layout. It has typed
 * references to five views and a FundraisingViewModel variable that a concrete subclass turns into
 * view updates. The overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads that take one. Those hand the layout ID to ViewDataBinding,
 * which inflates or binds the view and returns the matching binding instance.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel;

public abstract class ItemSelectorTapAndGoBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView instructionTextView;

  @NonNull
  public final ImageView instructionsImageView;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView processingTextView;

  /**
   * Holds whatever model was last passed to setViewModel; getViewModel returns it, and it is null
   * until one is set.
   */
  protected FundraisingViewModel mViewModel;

  public ItemSelectorTapAndGoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountTextView, TextView instructionTextView, ImageView instructionsImageView,
      ConstraintLayout layout2, TextView processingTextView) {
    // _localFieldCount tells the base class how many observable fields this binding may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextView = amountTextView;
    this.instructionTextView = instructionTextView;
    this.instructionsImageView = instructionsImageView;
    this.layout2 = layout2;
    this.processingTextView = processingTextView;
  }

  /**
   * Implementations must store the model and request a rebind so the views pick up its values.
   */
  public abstract void setViewModel(@Nullable FundraisingViewModel viewModel);

  @Nullable
  public FundraisingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSelectorTapAndGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectorTapAndGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view; ViewDataBinding picks the binding by the layout ID, and the
   * result is cast to this type.
   */
  public static ItemSelectorTapAndGoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectorTapAndGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data-binding machinery, so the object
    // returned is the concrete binding for this layout ID.
    return ViewDataBinding.<ItemSelectorTapAndGoBinding>inflateInternal(inflater, R.layout.item_selector_tap_and_go, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSelectorTapAndGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ItemSelectorTapAndGoBinding>inflateInternal(inflater, R.layout.item_selector_tap_and_go, null, false, component);
  }

  @Deprecated
  public static ItemSelectorTapAndGoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout and view using the given
    // component.
    return (ItemSelectorTapAndGoBinding) ViewDataBinding.bind(component, view, R.layout.item_selector_tap_and_go);
  }
}
