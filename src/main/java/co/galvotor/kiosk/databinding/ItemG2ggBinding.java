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

import com.google.android.material.button.MaterialButton;

/**
 * A view binding for [co.galvotor.kiosk.R.layout.item_g2gg] layout resources.
 *
 * Provides direct, type-safe access to views in the layout and methods to [inflate] or [bind] to
 * an existing [View]
 */
public final class ItemG2ggBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final MaterialButton donateButton;

  /**
   * The root is the CardView itself; the three fields are its required children.
   */
  private ItemG2ggBinding(@NonNull CardView rootView, @NonNull LinearLayout amountContainer,
      @NonNull TextView amountTextView, @NonNull MaterialButton donateButton) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.amountTextView = amountTextView;
    this.donateButton = donateButton;
  }

  /**
   * Inflate a [ItemG2ggBinding] with the given [LayoutInflater].
   * 
   * Convenience method for invoking [inflate(LayoutInflater, ViewGroup, Boolean)] without a parent.
   */
  @NonNull
  public static ItemG2ggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a [ItemG2ggBinding] with the given [LayoutInflater].
   * 
   * The root is added to [parent] when [attachToParent] is true.
   */
  @NonNull
  public static ItemG2ggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_g2gg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view to create a [ItemG2ggBinding].
   * 
   * @return A new [ItemG2ggBinding] instance or throw NPE if there are layout errors.
   */
  @NonNull
  public static ItemG2ggBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.donateButton;
      MaterialButton donateButton = ViewBindings.findChildViewById(rootView, id);
      if (donateButton == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws ClassCastException.
      return new ItemG2ggBinding((CardView) rootView, amountContainer, amountTextView, donateButton);
    }
    // id is the last one tried, the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
