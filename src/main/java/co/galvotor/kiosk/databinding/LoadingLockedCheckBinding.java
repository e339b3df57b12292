/*
 * Binds the loading_locked_check layout, a RelativeLayout root that holds a container and a
 * message text. Either inflate path hands the inflated view to bind. bind resolves both children
 * in order and throws with the name of the first one it cannot find.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

public final class LoadingLockedCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView message;

  private LoadingLockedCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView message) {
    this.rootView = rootView;
    this.container = container;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLockedCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLockedCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only shapes layout parameters. The addView
    // below attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_locked_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLockedCheckBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // Here container is a child found by ID, not the root. A layout without R.id.container fails
      // at this first check, and message is not searched.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a RelativeLayout.
      return new LoadingLockedCheckBinding((RelativeLayout) rootView, container, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
