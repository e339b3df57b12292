/*
 * Wraps campaign_list, whose only view is its RecyclerView root. bind does no child lookups; it
 * casts the root and stores it twice, so getRoot and campaignList return the same object.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.galvotor.kiosk.R;

/**
 * View binding for campaign_list, whose root is the campaign list itself.
 */
public final class CampaignListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView campaignList;

  private CampaignListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView campaignList) {
    this.rootView = rootView;
    this.campaignList = campaignList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.campaign_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignListBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView" rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    RecyclerView campaignList = (RecyclerView) rootView;

    // Root and list are one view; changes made through either field affect the same RecyclerView.
    return new CampaignListBinding((RecyclerView) rootView, campaignList);
  }
}
