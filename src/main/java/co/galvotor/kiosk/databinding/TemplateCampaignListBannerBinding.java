/*
 * Gives typed access to the views of the template_campaign_list_banner layout, so callers can
 * reach its children without repeated id lookups. Both inflate overloads end in bind. bind finds
 * each required child by id, wraps the two included sub-layouts in their own binding objects and
 * passes everything to the private constructor. Construction either yields a fully populated
 * object or throws, so each public field is non-null afterwards and keeps the same view for the
 * life of the object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

public final class TemplateCampaignListBannerBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which meets the ViewBinding contract by giving back
   * the layout's outermost LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Holds the binding object of an included layout rather than a plain view; the footer's own
   * children are reached through it.
   */
  @NonNull
  public final FragmentCampaignFooterBinding campaignFooter;

  @NonNull
  public final Guideline guideRightMargin;

  @NonNull
  public final TextView heading;

  @NonNull
  public final FrameLayout itemSelector;

  @NonNull
  public final LanguageButtonBinding languageSelectorButton;

  @NonNull
  public final TextView message;

  private TemplateCampaignListBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerImage, @NonNull LinearLayout buttonLayout,
      @NonNull FragmentCampaignFooterBinding campaignFooter,
      @NonNull Guideline guideRightMargin, @NonNull TextView heading,
      @NonNull FrameLayout itemSelector, @NonNull LanguageButtonBinding languageSelectorButton,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.buttonLayout = buttonLayout;
    this.campaignFooter = campaignFooter;
    this.guideRightMargin = guideRightMargin;
    this.heading = heading;
    this.itemSelector = itemSelector;
    this.languageSelectorButton = languageSelectorButton;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCampaignListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container until a caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCampaignListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater never attaches the view itself, although a non-null
    // parent still supplies the LayoutParams. Attachment happens only through the addView below,
    // so a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.template_campaign_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCampaignListBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id still holding the lookup that failed. For example, if only
    // heading is absent, the checks for bannerImage, buttonLayout, campaignFooter and
    // guide_right_margin pass, id becomes R.id.heading, and control jumps to the error below.
    missingId: {
      id = R.id.bannerImage;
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
      // The footer is first found as a plain View and then handed to its own binding class, so
      // that class decides what children the include must have.
      FragmentCampaignFooterBinding binding_campaignFooter = FragmentCampaignFooterBinding.bind(campaignFooter);

      id = R.id.guide_right_margin;
      Guideline guideRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (guideRightMargin == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here, after all child lookups have succeeded.
      return new TemplateCampaignListBannerBinding((LinearLayout) rootView, bannerImage,
          buttonLayout, binding_campaignFooter, guideRightMargin, heading, itemSelector,
          binding_languageSelectorButton, message);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
