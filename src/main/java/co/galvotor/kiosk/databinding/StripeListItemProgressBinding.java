/*
 * Wraps a list item layout that is a single ProgressBar, with no child views to look up. inflate
 * builds the layout and passes it to bind, which rejects null and casts the root.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.galvotor.kiosk.R;

public final class StripeListItemProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private StripeListItemProgressBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static StripeListItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripeListItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the ProgressBar itself is the root. With attachToParent true
    // the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.stripe_list_item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripeListItemProgressBinding bind(@NonNull View rootView) {
    // Null is rejected here because the cast below would let it through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StripeListItemProgressBinding((ProgressBar) rootView);
  }
}
