/*
 * Declares the views of the template_g2gg layout for use with Android data binding, plus a slot
 * for a FundraisingViewModel. The class is abstract: a concrete subclass created by the data
 * binding runtime implements setViewModel and fills the view fields through this constructor.
 * Every static inflate and bind overload passes R.layout.template_g2gg to the ViewDataBinding
 * helpers, which pick the subclass and return it cast to this type. Callers typically inflate or
 * bind, then call setViewModel so that layout expressions can read fundraising data.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class TemplateG2ggBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FragmentCampaignFooterBinding campaignFooter;

  @NonNull
  public final CancelButtonBinding cancelButton;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final TextView fundraisingTargetMessage;

  /**
   * Progress bar for the fundraising target, shown next to fundraisingTargetMessage.
   */
  @NonNull
  public final LinearProgressIndicator fundraisingTargetProgressBar;

  @NonNull
  public final TextView heading;

  @NonNull
  public final FrameLayout itemSelector;

  @NonNull
  public final LanguageButtonBinding languageSelectorButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Space marginSpace;

  @NonNull
  public final TimeoutIndicatorBinding timeoutIndicator;

  /**
   * Holds whatever setViewModel stores, and is read back by getViewModel; it stays null until a
   * model is set.
   */
  protected FundraisingViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which uses it to size its tracking of
   * observable fields referenced by the layout.
   */
  public TemplateG2ggBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, LinearLayout buttonLayout, FragmentCampaignFooterBinding campaignFooter,
      CancelButtonBinding cancelButton, LinearLayout frame, TextView fundraisingTargetMessage,
      LinearProgressIndicator fundraisingTargetProgressBar, TextView heading,
      FrameLayout itemSelector, LanguageButtonBinding languageSelectorButton, ImageView logoImage,
      Space marginSpace, TimeoutIndicatorBinding timeoutIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.buttonLayout = buttonLayout;
    this.campaignFooter = campaignFooter;
    this.cancelButton = cancelButton;
    this.frame = frame;
    this.fundraisingTargetMessage = fundraisingTargetMessage;
    this.fundraisingTargetProgressBar = fundraisingTargetProgressBar;
    this.heading = heading;
    this.itemSelector = itemSelector;
    this.languageSelectorButton = languageSelectorButton;
    this.logoImage = logoImage;
    this.marginSpace = marginSpace;
    this.timeoutIndicator = timeoutIndicator;
  }

  /**
   * Implemented by the concrete subclass, which is expected to store the model in mViewModel and
   * schedule a rebinding of the views.
   */
  public abstract void setViewModel(@Nullable FundraisingViewModel viewModel);

  @Nullable
  public FundraisingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TemplateG2ggBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload with a null component, which inflates with no parent
    // and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  public static TemplateG2ggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static TemplateG2ggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the matching binding; a null component falls
    // back to the default binding component.
    return ViewDataBinding.<TemplateG2ggBinding>inflateInternal(inflater, R.layout.template_g2gg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TemplateG2ggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the result is
    // detached.
    return ViewDataBinding.<TemplateG2ggBinding>inflateInternal(inflater, R.layout.template_g2gg, null, false, component);
  }

  public static TemplateG2ggBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static TemplateG2ggBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the protected ViewDataBinding.bind, which associates an already inflated view
    // with this layout's binding; the cast gives back the typed class.
    return (TemplateG2ggBinding)bind(component, view, R.layout.template_g2gg);
  }
}
