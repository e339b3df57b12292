/*
 * Looks up the two children of activity_preloading and keeps them in a binding whose root is the
 * layout's FrameLayout. inflate and bind share one path: the root is searched for the content
 * anchor, then for the included loading indicator, which gets its own LoadingIndicatorBinding.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

/**
 * View binding for activity_preloading: the anchor the startup checks are shown in and the included
 * loading indicator.
 */
public final class ActivityPreloadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentAnchor;

  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  private ActivityPreloadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentAnchor, @NonNull LoadingIndicatorBinding loadingIndicator) {
    this.rootView = rootView;
    this.contentAnchor = contentAnchor;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflated FrameLayout itself is what bind receives; it is
    // added to the parent afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_preloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreloadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentAnchor;
      // findChildViewById searches below the root, not the root itself, so the anchor is a
      // separate FrameLayout from getRoot.
      FrameLayout contentAnchor = ViewBindings.findChildViewById(rootView, id);
      if (contentAnchor == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_loadingIndicator =
          LoadingIndicatorBinding.bind(loadingIndicator);

      return new ActivityPreloadingBinding((FrameLayout) rootView, contentAnchor,
          binding_loadingIndicator);
    }
    // Reached only through a break; id holds the ID of the view that was not found, turned into
    // its resource name for the NullPointerException's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
