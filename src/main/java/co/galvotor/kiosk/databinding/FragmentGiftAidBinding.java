/*
 * Abstract data-binding base for the gift-aid screen. It exposes five FragmentContainerViews, an
 * included header binding, a timeout indicator and one FundraisingViewModel variable. Each inflate
 * and bind overload routes into ViewDataBinding with the fragment_gift_aid layout id, which yields
 * the concrete subclass. That subclass implements setFundraisingViewModel and forwards the model
 * to nested bindings when it rebinds.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel;

public abstract class FragmentGiftAidBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView addLaterFragment;

  @NonNull
  public final FragmentContainerView addressFragment;

  @NonNull
  public final FragmentContainerView declarationFragment;

  /**
   * The included header's own binding, so its views and rebinds go through this object.
   */
  @NonNull
  public final PostDonationHeaderBinding header;

  @NonNull
  public final FragmentContainerView promotionFragment;

  @NonNull
  public final FragmentContainerView reuseFragment;

  @NonNull
  public final TimeoutIndicatorBinding timeoutIndicator;

  /**
   * Protected so the subclass setter can assign it; it stays null until setFundraisingViewModel is
   * called, and the getter returns it as is.
   */
  protected FundraisingViewModel mFundraisingViewModel;

  public FragmentGiftAidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView addLaterFragment, FragmentContainerView addressFragment,
      FragmentContainerView declarationFragment, PostDonationHeaderBinding header,
      FragmentContainerView promotionFragment, FragmentContainerView reuseFragment,
      TimeoutIndicatorBinding timeoutIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLaterFragment = addLaterFragment;
    this.addressFragment = addressFragment;
    this.declarationFragment = declarationFragment;
    this.header = header;
    this.promotionFragment = promotionFragment;
    this.reuseFragment = reuseFragment;
    this.timeoutIndicator = timeoutIndicator;
  }

  /**
   * Abstract because storing the model also has to mark the subclass's dirty flags and request a
   * rebind.
   */
  public abstract void setFundraisingViewModel(@Nullable FundraisingViewModel fundraisingViewModel);

  @Nullable
  public FundraisingViewModel getFundraisingViewModel() {
    return mFundraisingViewModel;
  }

  @NonNull
  public static FragmentGiftAidBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the component overload with null, giving a detached root and the default
    // component.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentGiftAidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component, meaning the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentGiftAidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result type is inferred from the generic inflateInternal, so no cast is needed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gift_aid, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGiftAidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gift_aid, null, false, component);
  }

  public static FragmentGiftAidBinding bind(@NonNull View view) {
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentGiftAidBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_gift_aid, since ViewDataBinding
    // chooses the class from that layout id.
    return (FragmentGiftAidBinding)bind(component, view, R.layout.fragment_gift_aid);
  }
}
