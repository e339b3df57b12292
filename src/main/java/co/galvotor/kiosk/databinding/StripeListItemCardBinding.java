/*
 * Gives typed access to a card list item whose root is a CardView holding a title and a
 * description TextView. inflate creates the layout and hands it to bind, which looks up both
 * children by id and throws if either is absent, naming the missing resource.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

public final class StripeListItemCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView listItemCard;

  @NonNull
  public final TextView listItemCardDescription;

  @NonNull
  public final TextView listItemCardTitle;

  private StripeListItemCardBinding(@NonNull CardView rootView, @NonNull CardView listItemCard,
      @NonNull TextView listItemCardDescription, @NonNull TextView listItemCardTitle) {
    this.rootView = rootView;
    this.listItemCard = listItemCard;
    this.listItemCardDescription = listItemCardDescription;
    this.listItemCardTitle = listItemCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StripeListItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripeListItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters for it. Attaching is done by
    // hand afterwards so the returned root is the card itself. With attachToParent true and a null
    // parent, the call fails on addView.
    View root = inflater.inflate(R.layout.stripe_list_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripeListItemCardBinding bind(@NonNull View rootView) {
    // The root is the card itself, so listItemCard and rootView are the same object. A root that
    // is not a CardView throws ClassCastException.
    CardView listItemCard = (CardView) rootView;

    int id;
    // Each failed lookup leaves id holding the missing view's id and breaks out of the block to
    // the error path below. The constructor is reached only when both children exist.
    missingId: {
      id = R.id.list_item_card_description;
      TextView listItemCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemCardDescription == null) {
        break missingId;
      }

      id = R.id.list_item_card_title;
      TextView listItemCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemCardTitle == null) {
        break missingId;
      }

      return new StripeListItemCardBinding((CardView) rootView, listItemCard,
          listItemCardDescription, listItemCardTitle);
    }
    // Looks up the resource name of that id so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
