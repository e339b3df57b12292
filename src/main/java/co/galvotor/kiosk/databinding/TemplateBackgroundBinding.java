/*
 * Gives typed access to the views of the template_background layout so callers avoid repeated
 * lookups. inflate builds the layout detached, adds it to the parent only when asked, and passes
 * the root to bind. bind looks up twelve child ids in a fixed order and wraps five included
 * layouts (footer, cancel button, language button, recurring options, timeout indicator) in their
 * own binding classes. It either returns an object whose looked-up views were all found, or throws
 * at the first id it cannot resolve.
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
import co.galvotor.kiosk.view.BackgroundMediaView;

import com.google.android.material.button.MaterialButton;

public final class TemplateBackgroundBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it is given; getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundMediaView backgroundMedia;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * This field and the other binding-typed fields are not views but bindings of included layouts,
   * so their inner views are read through their own fields.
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
   * Filled from the id margin_space, whose spelling differs from this field name.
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
   * Private, so bind is the only way to get an instance, and every instance has passed all its
   * lookups.
   */
  private TemplateBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundMediaView backgroundMedia, @NonNull LinearLayout buttonLayout,
      @NonNull FragmentCampaignFooterBinding campaignFooter,
      @NonNull CancelButtonBinding cancelButton, @NonNull MaterialButton customAmountButton,
      @NonNull TextView heading, @NonNull FrameLayout itemSelector,
      @NonNull LanguageButtonBinding languageSelectorButton, @NonNull Space marginSpace,
      @NonNull TextView message, @NonNull RecurringOptionsBinding recurringOptions,
      @NonNull TimeoutIndicatorBinding timeoutIndicator) {
    this.rootView = rootView;
    this.backgroundMedia = backgroundMedia;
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
   * With no parent, LayoutInflater drops the root's layout_ attributes, so the caller must supply
   * layout params when it adds the view.
   */
  @NonNull
  public static TemplateBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because attaching here would make inflate return
    // parent instead of the layout root; parent is still used to build layout params.
    View root = inflater.inflate(R.layout.template_background, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here, so
      // callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBackgroundBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed and the error can
    // name it.
    int id;
    // Labeled block: any failed lookup jumps past the return to the throw, and only a pass where
    // all twelve ids resolve builds an object.
    missingId: {
      id = R.id.backgroundMedia;
      // findChildViewById yields null when no view under rootView carries the id; a view of
      // another type with this id fails with ClassCastException at this assignment.
      BackgroundMediaView backgroundMedia = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMedia == null) {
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
      // The footer's root is wrapped in its own binding so its inner views are not looked up here.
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

      // Even after every id is found, the cast throws ClassCastException unless the view given to
      // bind is a ConstraintLayout.
      return new TemplateBackgroundBinding((ConstraintLayout) rootView, backgroundMedia,
          buttonLayout, binding_campaignFooter, binding_cancelButton, customAmountButton, heading,
          itemSelector, binding_languageSelectorButton, marginSpace, message, binding_recurringOptions,
          binding_timeoutIndicator);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a layout without a
    // heading yields a message ending in id/heading rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
