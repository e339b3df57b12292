/*
 * Wraps fragment_campaign_footer. bind finds the one ImageView under the FrameLayout root and
 * stores both. If the image is missing, it throws a NullPointerException naming its resource id.
 * The inflate overloads inflate detached and then call bind.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

/**
 * View binding for fragment_campaign_footer, the footer whose icon opens the fundraiser
 * information.
 */
public final class FragmentCampaignFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the only child this binding looks up.
   */
  @NonNull
  public final ImageView imageView;

  private FragmentCampaignFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampaignFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampaignFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_campaign_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampaignFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so that the error message can name this id if the view is absent.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentCampaignFooterBinding((FrameLayout) rootView, imageView);
    }
    // Reached only when the image view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
