/*
 * Declares the binding type for the template_magic layout: public final fields hold its views and
 * included sub-bindings, and mViewModel holds the FundraisingViewModel for subclasses to bind. The
 * constructor only stores what it is given. The inflate and bind factories all route to
 * ViewDataBinding with R.layout.template_magic, which creates the matching implementation. Fields
 * marked Nullable may be null for a given layout configuration, while the rest are annotated as
 * always present.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class TemplateMagicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FragmentCampaignFooterBinding campaignFooter;

  @NonNull
  public final CancelButtonBinding cancelButton;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final TextView fundraisingTargetMessage;

  @NonNull
  public final LinearProgressIndicator fundraisingTargetProgressBar;

  /**
   * The four guidelines and topButtonRow are marked Nullable, so callers must check them before
   * use.
   */
  @Nullable
  public final Guideline guidelineBottom;

  @Nullable
  public final Guideline guidelineEnd;

  @Nullable
  public final Guideline guidelineStart;

  @Nullable
  public final Guideline guidelineTop;

  @NonNull
  public final FrameLayout itemSelector;

  @NonNull
  public final LanguageButtonBinding languageSelectorButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView message;

  @NonNull
  public final RecurringOptionsWideBinding recurringOptions;

  @NonNull
  public final TimeoutIndicatorBinding timeoutIndicator;

  @Nullable
  public final LinearLayout topButtonRow;

  /**
   * Set by the subclasses' setViewModel; it stays null until then.
   */
  protected FundraisingViewModel mViewModel;

  public TemplateMagicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, LinearLayout buttonLayout, FragmentCampaignFooterBinding campaignFooter,
      CancelButtonBinding cancelButton, LinearLayout footerContainer, TextView footerLabel,
      ConstraintLayout frame, TextView fundraisingTargetMessage,
      LinearProgressIndicator fundraisingTargetProgressBar, Guideline guidelineBottom,
      Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop,
      FrameLayout itemSelector, LanguageButtonBinding languageSelectorButton, ImageView logoImage,
      TextView message, RecurringOptionsWideBinding recurringOptions,
      TimeoutIndicatorBinding timeoutIndicator, LinearLayout topButtonRow) {
    // The local field count passed to the parent sets how many observable fields the subclass can
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.buttonLayout = buttonLayout;
    this.campaignFooter = campaignFooter;
    this.cancelButton = cancelButton;
    this.footerContainer = footerContainer;
    this.footerLabel = footerLabel;
    this.frame = frame;
    this.fundraisingTargetMessage = fundraisingTargetMessage;
    this.fundraisingTargetProgressBar = fundraisingTargetProgressBar;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.itemSelector = itemSelector;
    this.languageSelectorButton = languageSelectorButton;
    this.logoImage = logoImage;
    this.message = message;
    this.recurringOptions = recurringOptions;
    this.timeoutIndicator = timeoutIndicator;
    this.topButtonRow = topButtonRow;
  }

  /**
   * Each subclass implements this to store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable FundraisingViewModel viewModel);

  @Nullable
  public FundraisingViewModel getViewModel() {
    // Returns the last model given to setViewModel, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static TemplateMagicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static TemplateMagicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates template_magic under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<TemplateMagicBinding>inflateInternal(inflater, R.layout.template_magic, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateMagicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TemplateMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root has no parent.
    return ViewDataBinding.<TemplateMagicBinding>inflateInternal(inflater, R.layout.template_magic, null, false, component);
  }

  public static TemplateMagicBinding bind(@NonNull View view) {
    // Binds with no binding component.
    return bind(view, null);
  }

  @Deprecated
  public static TemplateMagicBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against template_magic and casts the result to this type.
    return (TemplateMagicBinding)bind(component, view, R.layout.template_magic);
  }
}
