/*
 * Gives typed access to the views of the template_campaign_list_background layout, whose root is a
 * RelativeLayout rather than a ConstraintLayout. inflate creates the layout detached, optionally
 * adds it to the parent, and passes the root to bind. bind resolves eight ids in a fixed order and
 * wraps the two included layouts, the campaign footer and the language button, in their own
 * bindings. This layout has no cancel button, custom amount button, spacer, recurring options or
 * timeout indicator. The first missing id ends the run with a NullPointerException that names it.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.view.BackgroundMediaView;

public final class TemplateCampaignListBackgroundBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the supplied view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BackgroundMediaView backgroundMedia;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FragmentCampaignFooterBinding campaignFooter;

  /**
   * A ConstraintLayout Guideline found by id like any other view, from the id guide_right rather
   * than a name matching the field.
   */
  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final TextView heading;

  @NonNull
  public final FrameLayout itemSelector;

  @NonNull
  public final LanguageButtonBinding languageSelectorButton;

  @NonNull
  public final TextView message;

  /**
   * Private, leaving bind as the only path to an instance with every lookup satisfied.
   */
  private TemplateCampaignListBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull BackgroundMediaView backgroundMedia, @NonNull LinearLayout buttonLayout,
      @NonNull FragmentCampaignFooterBinding campaignFooter, @NonNull Guideline guideRight,
      @NonNull TextView heading, @NonNull FrameLayout itemSelector,
      @NonNull LanguageButtonBinding languageSelectorButton, @NonNull TextView message) {
    this.rootView = rootView;
    this.backgroundMedia = backgroundMedia;
    this.buttonLayout = buttonLayout;
    this.campaignFooter = campaignFooter;
    this.guideRight = guideRight;
    this.heading = heading;
    this.itemSelector = itemSelector;
    this.languageSelectorButton = languageSelectorButton;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are dropped and the caller must supply
   * layout params.
   */
  @NonNull
  public static TemplateCampaignListBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCampaignListBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root is returned; a true attach would make inflate
    // return parent.
    View root = inflater.inflate(R.layout.template_campaign_list_background, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCampaignListBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below, skipping the return.
    missingId: {
      id = R.id.backgroundMedia;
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
      FragmentCampaignFooterBinding binding_campaignFooter = FragmentCampaignFooterBinding.bind(campaignFooter);

      id = R.id.guide_right;
      // A null here means no view under rootView has guide_right; a differently typed view with
      // that id throws ClassCastException on assignment.
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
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

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout rooted in anything else throws
      // ClassCastException after all eight lookups pass.
      return new TemplateCampaignListBackgroundBinding((RelativeLayout) rootView, backgroundMedia,
          buttonLayout, binding_campaignFooter, guideRight, heading, itemSelector,
          binding_languageSelectorButton, message);
    }
    // Turns the failing id into its resource name, for example one ending in id/guide_right, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
