/*
 * Gives typed access to the views of the template_banner layout, which shows a plain ImageView
 * where other templates have a media view. inflate builds the layout without attaching it, adds it
 * to the parent only on request, then calls bind. bind resolves twelve ids in a fixed order, turns
 * the five included layouts into their own binding objects, and passes everything to the private
 * constructor. A missing id stops the run with a NullPointerException naming that id, so no partly
 * filled binding is ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

import com.google.android.material.button.MaterialButton;

public final class TemplateBannerBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the supplied view to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the background and list templates, the banner is a standard ImageView, so callers set
   * its image with the ordinary ImageView methods.
   */
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * A binding of the included footer layout rather than a view; the footer's own views are reached
   * through its fields.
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
   * Comes from the id margin_space, so searching the layout for the field name finds nothing.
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
   * Private constructor: instances come only from bind, after every lookup has succeeded.
   */
  private TemplateBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerImage,
      @NonNull LinearLayout buttonLayout, @NonNull FragmentCampaignFooterBinding campaignFooter,
      @NonNull CancelButtonBinding cancelButton, @NonNull MaterialButton customAmountButton,
      @NonNull TextView heading, @NonNull FrameLayout itemSelector,
      @NonNull LanguageButtonBinding languageSelectorButton, @NonNull Space marginSpace,
      @NonNull TextView message, @NonNull RecurringOptionsBinding recurringOptions,
      @NonNull TimeoutIndicatorBinding timeoutIndicator) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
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
   * Inflates with no parent, so the root's layout_ attributes are not applied and the result stays
   * detached.
   */
  @NonNull
  public static TemplateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; adding the view manually keeps inflate
    // returning the layout root rather than parent.
    View root = inflater.inflate(R.layout.template_banner, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBannerBinding bind(@NonNull View rootView) {
    // Records the id under test so the code after the labeled block knows which lookup failed.
    int id;
    // Each break leaves this block at once, skipping later lookups and the return; falling out of
    // the block only happens on failure.
    missingId: {
      id = R.id.bannerImage;
      // A null result means no view below rootView has this id; a view of a different class with
      // it throws ClassCastException on assignment.
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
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
      // Built right after the footer view is found, before the remaining ids are checked.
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

      // The cast requires the view handed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new TemplateBannerBinding((ConstraintLayout) rootView, bannerImage, buttonLayout,
          binding_campaignFooter, binding_cancelButton, customAmountButton, heading, itemSelector,
          binding_languageSelectorButton, marginSpace, message, binding_recurringOptions,
          binding_timeoutIndicator);
    }
    // Converts the failing numeric id into a readable resource name, for example one ending in
    // id/bannerImage when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
