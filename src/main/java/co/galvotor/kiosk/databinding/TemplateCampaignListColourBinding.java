/*
 * Gives typed access to the views of the template_campaign_list_colour layout, with a plain
 * LinearLayout banner where an image might otherwise sit. Callers either inflate the layout or
 * bind an already inflated view, and both paths reach bind. bind looks up each required child
 * under the root, turns the footer and language-button includes into their own bindings, and
 * builds the object only when every lookup succeeds. A missing child ends the process with an
 * exception naming it, so no partially filled binding is ever returned.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

public final class TemplateCampaignListColourBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the layout's outermost view must be a LinearLayout for bind
   * to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A layout container rather than an image, so any background or colour styling is applied to
   * this group.
   */
  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FragmentCampaignFooterBinding campaignFooter;

  @NonNull
  public final Guideline guideRightMargin;

  @NonNull
  public final TextView heading;

  @NonNull
  public final FrameLayout itemSelector;

  /**
   * Binding of the included language button layout; its child views are reached through this
   * object, not directly.
   */
  @NonNull
  public final LanguageButtonBinding languageSelectorButton;

  @NonNull
  public final TextView message;

  private TemplateCampaignListColourBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout banner, @NonNull LinearLayout buttonLayout,
      @NonNull FragmentCampaignFooterBinding campaignFooter,
      @NonNull Guideline guideRightMargin, @NonNull TextView heading,
      @NonNull FrameLayout itemSelector, @NonNull LanguageButtonBinding languageSelectorButton,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.banner = banner;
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
  public static TemplateCampaignListColourBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCampaignListColourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. The parent, when given, only supplies layout
    // parameters. Attachment happens only in the addView below, so attachToParent must be false
    // when parent is null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.template_campaign_list_colour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCampaignListColourBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // ViewBindings.findChildViewById searches beneath rootView, not rootView itself. The first
    // null result breaks out with id set to that child, so, for example, a missing banner is
    // reported before any other view is checked.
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
      // The include is bound by its own binding class immediately after it is found, before the
      // remaining lookups run.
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

      // All eight children were found, so the binding is built. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new TemplateCampaignListColourBinding((LinearLayout) rootView, banner, buttonLayout,
          binding_campaignFooter, guideRightMargin, heading, itemSelector,
          binding_languageSelectorButton, message);
    }
    // Only reached through a break. id holds the child that was not found, and getResourceName
    // expands it to package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
