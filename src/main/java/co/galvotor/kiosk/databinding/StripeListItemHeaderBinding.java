/*
 * Wraps a list header layout whose root is itself the header TextView, so the binding's single
 * field and its root refer to the same view. inflate builds the layout and passes it to bind,
 * which only checks for null and casts.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.galvotor.kiosk.R;

public final class StripeListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView listItemHeader;

  private StripeListItemHeaderBinding(@NonNull TextView rootView, @NonNull TextView listItemHeader) {
    this.rootView = rootView;
    this.listItemHeader = listItemHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StripeListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripeListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done separately so the returned
    // root is the TextView, and a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.stripe_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripeListItemHeaderBinding bind(@NonNull View rootView) {
    // A null view is rejected here; without this check the cast would accept null and produce a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    TextView listItemHeader = (TextView) rootView;

    return new StripeListItemHeaderBinding((TextView) rootView, listItemHeader);
  }
}
