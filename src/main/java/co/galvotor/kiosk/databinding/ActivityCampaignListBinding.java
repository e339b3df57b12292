/*
 * Binds activity_campaign_list, a CoordinatorLayout root with an app bar, a toolbar, a progress
 * bar, an extended floating action button and an included layout bound by CampaignListBinding.
 * bind resolves the five children in the order addButton, app_bar, campaignList, progressBar,
 * toolbar. It either returns a complete binding or throws for the first child it could not find.
 * Every public field is final and is set once by the private constructor.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityCampaignListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CampaignListBinding campaignList;

  /**
   * This layout is looked up by R.id.progressBar, whereas ActivityAboutBinding uses
   * R.id.progress_bar. The two are distinct resource IDs, so each layout must use the one its
   * binding expects.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public static ActivityCampaignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_campaign_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  private ActivityCampaignListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton addButton, @NonNull AppBarLayout appBar,
      @NonNull CampaignListBinding campaignList, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.appBar = appBar;
    this.campaignList = campaignList;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCampaignListBinding bind(@NonNull View rootView) {
    // Reports the resource name of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addButton;
      ExtendedFloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.campaignList;
      // Obtained as a plain View because it is the root of an included layout.
      // CampaignListBinding.bind then decides whether its contents are valid.
      View campaignList = ViewBindings.findChildViewById(rootView, id);
      if (campaignList == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged. Its message names an ID inside
      // the included layout, and the outer progressBar and toolbar lookups are skipped.
      CampaignListBinding binding_campaignList = CampaignListBinding.bind(campaignList);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCampaignListBinding((CoordinatorLayout) rootView, addButton, appBar,
          binding_campaignList, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
