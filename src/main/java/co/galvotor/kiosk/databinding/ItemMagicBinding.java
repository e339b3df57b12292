/*
 * Inflates or wraps the item_magic layout, whose root is a CardView, and exposes three children as
 * typed fields: a container plus amount and label text views. Every inflate path ends in bind.
 * bind looks up the children in a fixed order and returns a holder only if all three exist. The
 * first absent one aborts with an exception naming its resource ID.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

public final class ItemMagicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public static ItemMagicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand keeps root pointing at
    // the CardView itself, which bind casts. Inflating attached would instead return the parent.
    View root = inflater.inflate(R.layout.item_magic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private ItemMagicBinding(@NonNull CardView rootView, @NonNull LinearLayout amountContainer,
      @NonNull TextView amountTextView, @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.amountTextView = amountTextView;
    this.labelTextView = labelTextView;
  }

  @NonNull
  public static ItemMagicBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found
    int id;
    // Lookups run in order amountContainer, amountTextView, labelTextView. Any null breaks out
    // early, and id is left on that view. For example, a layout with no amountTextView reports
    // amountTextView, and labelTextView is never searched.
    missingId: {
      id = R.id.amountContainer;
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // All three children were found. A root that is not a CardView fails this cast with
      // ClassCastException.
      return new ItemMagicBinding((CardView) rootView, amountContainer, amountTextView,
          labelTextView);
    }
    // The resource name of the first missing ID goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
