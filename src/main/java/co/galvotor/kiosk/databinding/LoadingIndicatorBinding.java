/*
 * Binds the loading_indicator layout, whose LinearLayout root is itself the loading indicator and
 * contains a message text. Both inflate paths end in bind, which checks for the message view and
 * builds the binding.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

public final class LoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final TextView loadingIndicatorMessage;

  private LoadingIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingIndicator, @NonNull TextView loadingIndicatorMessage) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.loadingIndicatorMessage = loadingIndicatorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout parameters. The addView
    // below attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingIndicatorBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // The indicator is the root, so it is cast rather than searched and can never be the ID
      // reported as missing.
      LinearLayout loadingIndicator = (LinearLayout) rootView;

      // The message text is the only child lookup, so loadingIndicatorMessage is the only name the
      // exception below can carry.
      id = R.id.loadingIndicatorMessage;
      TextView loadingIndicatorMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorMessage == null) {
        break missingId;
      }

      // rootView fills both the root slot and the loadingIndicator slot, so getRoot() and
      // loadingIndicator return the same view.
      return new LoadingIndicatorBinding((LinearLayout) rootView, loadingIndicator,
          loadingIndicatorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
