/*
 * Gives typed access to the six views of one donation row: amount, card number, card type icon,
 * status icon, status text and timestamp. Both inflate overloads lead into bind. bind looks up the
 * six children in a fixed order and returns only when every one is found. Otherwise it throws with
 * the resource name of the first id that found nothing.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

/**
 * View binding for transaction_list_item, one donation row: card type and number, time, amount and
 * status.
 */
public final class TransactionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final ImageView cardTypeImageView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView timestampTextView;

  private TransactionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTextView, @NonNull TextView cardNumberTextView,
      @NonNull ImageView cardTypeImageView, @NonNull ImageView statusImageView,
      @NonNull TextView statusTextView, @NonNull TextView timestampTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.cardNumberTextView = cardNumberTextView;
    this.cardTypeImageView = cardTypeImageView;
    this.statusImageView = statusImageView;
    this.statusTextView = statusTextView;
    this.timestampTextView = timestampTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent so its layout params fit that parent, while attaching
    // stays a separate step decided by attachToParent.
    View root = inflater.inflate(R.layout.transaction_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If, for example, both cardTypeImageView and statusTextView
    // are absent, the exception names only cardTypeImageView, because the break happens at the
    // first miss.
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.cardTypeImageView;
      ImageView cardTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImageView == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.timestampTextView;
      TextView timestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (timestampTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new TransactionListItemBinding((ConstraintLayout) rootView, amountTextView,
          cardNumberTextView, cardTypeImageView, statusImageView, statusTextView,
          timestampTextView);
    }
    // The message carries the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
