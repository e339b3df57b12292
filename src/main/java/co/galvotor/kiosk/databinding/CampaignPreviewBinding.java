/*
 * Wraps campaign_preview. The root FrameLayout doubles as previewWrapper, so bind only has to find
 * previewContainer beneath it. If that container is absent, bind throws a NullPointerException
 * carrying its resource name. Otherwise previewWrapper and getRoot return the same FrameLayout,
 * and previewContainer is its descendant.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

/**
 * View binding for campaign_preview: the wrapper that takes the campaign colour and the container
 * of the previewed template.
 */
public final class CampaignPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView previewContainer;

  @NonNull
  public final FrameLayout previewWrapper;

  private CampaignPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView previewContainer, @NonNull FrameLayout previewWrapper) {
    this.rootView = rootView;
    this.previewContainer = previewContainer;
    this.previewWrapper = previewWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView. Otherwise the detached root goes
    // straight to bind.
    View root = inflater.inflate(R.layout.campaign_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The wrapper is the root itself, so it needs no lookup and can never be the view reported
      // missing. The cast throws ClassCastException for any other root type.
      FrameLayout previewWrapper = (FrameLayout) rootView;

      // previewContainer is the only child looked up, so it is the only id the error message can
      // name.
      id = R.id.previewContainer;
      FragmentContainerView previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; both casts yield the same object.
      return new CampaignPreviewBinding((FrameLayout) rootView, previewContainer, previewWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
