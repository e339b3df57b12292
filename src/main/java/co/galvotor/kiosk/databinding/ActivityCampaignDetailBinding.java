/*
 * Gives typed access to activity_campaign_detail, a CoordinatorLayout root with a toolbar and a
 * FrameLayout container. inflate produces the view tree and passes it to bind. bind requires both
 * children and then builds the binding.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

public final class ActivityCampaignDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout campaignDetailContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public static ActivityCampaignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_campaign_detail, parent, false);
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

  private ActivityCampaignDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout campaignDetailContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.campaignDetailContainer = campaignDetailContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCampaignDetailBinding bind(@NonNull View rootView) {
    // Reports the resource name of the first required view that is missing.
    int id;
    // The lookups run container first, then toolbar, and id is reassigned before each one. After a
    // break, id therefore names the view that was not found; if both are absent, only
    // campaignDetailContainer is reported.
    missingId: {
      id = R.id.campaignDetailContainer;
      FrameLayout campaignDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after both children are found. A tree with the
      // wrong root type and missing children therefore reports the missing ID, not a
      // ClassCastException.
      return new ActivityCampaignDetailBinding((CoordinatorLayout) rootView,
          campaignDetailContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
