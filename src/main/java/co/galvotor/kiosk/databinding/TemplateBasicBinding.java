/*
 * Gives typed access to the views of the template_basic layout, the variant with no media or image
 * view. inflate creates the layout unattached, adds it to the parent only when attachToParent is
 * true, and hands the root to bind. bind checks eleven ids in a fixed order, starting with
 * buttonLayout, and wraps the five included layouts in their binding classes. A lookup that comes
 * back null ends the run with a NullPointerException naming that id, so callers get either a
 * complete binding or an exception.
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

public final class TemplateBasicBinding implements ViewBinding {
  /**
   * The layout root, kept as ConstraintLayout because bind casts to that type; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Holds the footer's binding rather than its view, so footer contents are read through this
   * object's fields.
   */
  @NonNull
  public final FragmentCampaignFooterBinding campaignFooter;

  @NonNull
  public final CancelButtonBinding cancelButton;

  @NonNull
  public final MaterialButton customAmountButton;

  @NonNull
  public final TextView heading;

  @NonNull
  public final FrameLayout itemSelector;

  @NonNull
  public final LanguageButtonBinding languageSelectorButton;

  /**
   * Taken from the id margin_space, not an id spelled like the field.
   */
  @NonNull
  public final Space marginSpace;

  @NonNull
  public final TextView message;

  @NonNull
  public final RecurringOptionsBinding recurringOptions;

  @NonNull
  public final TimeoutIndicatorBinding timeoutIndicator;

  /**
   * Only bind calls this, so every field of an instance has come from a successful lookup.
   */
  private TemplateBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull FragmentCampaignFooterBinding campaignFooter,
      @NonNull CancelButtonBinding cancelButton, @NonNull MaterialButton customAmountButton,
      @NonNull TextView heading, @NonNull FrameLayout itemSelector,
      @NonNull LanguageButtonBinding languageSelectorButton, @NonNull Space marginSpace,
      @NonNull TextView message, @NonNull RecurringOptionsBinding recurringOptions,
      @NonNull TimeoutIndicatorBinding timeoutIndicator) {
    this.rootView = rootView;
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

  /**
   * Uses a null parent, which leaves the root's layout_ attributes unapplied until the caller
   * gives it layout params.
   */
  @NonNull
  public static TemplateBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root even when the view is to be attached,
    // since attaching inside inflate would return parent.
    View root = inflater.inflate(R.layout.template_basic, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBasicBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that a break leaves the failing id here for the error
    // message.
    int id;
    // Breaking out of this labeled block is how each failed lookup skips straight to the throw
    // below it.
    missingId: {
      id = R.id.buttonLayout;
      // findChildViewById returns null when nothing under rootView has this id; a view of another
      // class with the id raises ClassCastException here.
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
      RecurringOptionsBinding binding_recurringOptions = RecurringOptionsBinding.bind(recurringOptions);

      id = R.id.timeoutIndicator;
      View timeoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timeoutIndicator == null) {
        break missingId;
      }
      TimeoutIndicatorBinding binding_timeoutIndicator = TimeoutIndicatorBinding.bind(timeoutIndicator);

      // Casting requires the root passed to bind to be a ConstraintLayout, otherwise
      // ClassCastException follows even with all ids present.
      return new TemplateBasicBinding((ConstraintLayout) rootView, buttonLayout,
          binding_campaignFooter, binding_cancelButton, customAmountButton, heading, itemSelector,
          binding_languageSelectorButton, marginSpace, message, binding_recurringOptions,
          binding_timeoutIndicator);
    }
    // Turns the numeric id into its resource name, so a missing message view is reported as a name
    // ending in id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
