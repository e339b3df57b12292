/*
 * Gives typed access to the views of the template_colour layout, whose root is a ConstraintLayout.
 * Four included layouts are exposed: footer, cancel button, recurring options and timeout
 * indicator. Each is wrapped in its own binding class rather than held as a raw view. Both inflate
 * overloads delegate to bind. bind checks twelve child ids in a fixed order and builds the object
 * only when all are present, so each public field is non-null once construction returns. The first
 * missing id stops the process with an exception naming that id.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

import com.google.android.material.button.MaterialButton;

public final class TemplateColourBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the inflated root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FragmentCampaignFooterBinding campaignFooter;

  /**
   * Binding of the included cancel button layout; the button itself is reached through this
   * object.
   */
  @NonNull
  public final CancelButtonBinding cancelButton;

  /**
   * A MaterialButton, so the lookup below only succeeds if the view with this id is a
   * MaterialButton or a subclass of it.
   */
  @NonNull
  public final MaterialButton customAmountButton;

  @NonNull
  public final TextView heading;

  @NonNull
  public final FrameLayout itemSelector;

  @NonNull
  public final LanguageButtonBinding languageSelectorButton;

  @NonNull
  public final Space marginSpace;

  @NonNull
  public final TextView message;

  /**
   * Binding of the included recurring options layout; its controls are reached through this
   * object.
   */
  @NonNull
  public final RecurringOptionsBinding recurringOptions;

  /**
   * Binding of the included timeout indicator layout; its views are reached through this object.
   */
  @NonNull
  public final TimeoutIndicatorBinding timeoutIndicator;

  private TemplateColourBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout banner,
      @NonNull LinearLayout buttonLayout, @NonNull FragmentCampaignFooterBinding campaignFooter,
      @NonNull CancelButtonBinding cancelButton, @NonNull MaterialButton customAmountButton,
      @NonNull TextView heading, @NonNull FrameLayout itemSelector,
      @NonNull LanguageButtonBinding languageSelectorButton, @NonNull Space marginSpace,
      @NonNull TextView message, @NonNull RecurringOptionsBinding recurringOptions,
      @NonNull TimeoutIndicatorBinding timeoutIndicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.buttonLayout = buttonLayout;
    this.campaignFooter = campaignFooter;
    this.cancelButton = cancelButton;
    this.customAmountButton = customAmountButton;
    this.heading = heading;
    this.itemSelector = itemSelector;
    this.languageSelectorButton = languageSelectorButton;
    this.marginSpace = marginSpace;
    this.message = message;
    this.recurringOptions = recurringOptions;
    this.timeoutIndicator = timeoutIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateColourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller must add getRoot to a container before the
    // views are shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateColourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own root rather than the
    // parent. The optional attach happens through addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.template_colour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateColourBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Checks run in the order banner, buttonLayout, campaignFooter, cancelButton,
    // customAmountButton, heading, itemSelector, languageSelectorButton, margin_space, message,
    // recurringOptions, timeoutIndicator. If both message and timeoutIndicator were missing, only
    // message would be reported, because the break happens at the first null.
    missingId: {
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.campaignFooter;
      View campaignFooter = ViewBindings.findChildViewById(rootView, id);
      if (campaignFooter == null) {
        break missingId;
      }
      FragmentCampaignFooterBinding binding_campaignFooter = FragmentCampaignFooterBinding.bind(campaignFooter);

      id = R.id.cancelButton;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // The include root is handed to CancelButtonBinding.bind right after it is found, so that
      // class's own checks run before the lookups that follow.
      CancelButtonBinding binding_cancelButton = CancelButtonBinding.bind(cancelButton);

      id = R.id.customAmountButton;
      MaterialButton customAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (customAmountButton == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.itemSelector;
      FrameLayout itemSelector = ViewBindings.findChildViewById(rootView, id);
      if (itemSelector == null) {
        break missingId;
      }

      id = R.id.languageSelectorButton;
      View languageSelectorButton = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectorButton == null) {
        break missingId;
      }
      LanguageButtonBinding binding_languageSelectorButton = LanguageButtonBinding.bind(languageSelectorButton);

      // The id is margin_space while the field is marginSpace; a changed resource name must be
      // matched here.
      id = R.id.margin_space;
      Space marginSpace = ViewBindings.findChildViewById(rootView, id);
      if (marginSpace == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.recurringOptions;
      View recurringOptions = ViewBindings.findChildViewById(rootView, id);
      if (recurringOptions == null) {
        break missingId;
      }
      // Each of the four includes follows the same two steps: it is found as a plain View, then
      // bound through its own binding class.
      RecurringOptionsBinding binding_recurringOptions = RecurringOptionsBinding.bind(recurringOptions);

      id = R.id.timeoutIndicator;
      View timeoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timeoutIndicator == null) {
        break missingId;
      }
      TimeoutIndicatorBinding binding_timeoutIndicator = TimeoutIndicatorBinding.bind(timeoutIndicator);

      // Reached only after all twelve lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new TemplateColourBinding((ConstraintLayout) rootView, banner, buttonLayout,
          binding_campaignFooter, binding_cancelButton, customAmountButton, heading, itemSelector,
          binding_languageSelectorButton, marginSpace, message, binding_recurringOptions,
          binding_timeoutIndicator);
    }
    // id still holds the lookup that failed. getResourceName turns it into package:id/entry so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
