/*
 * Inflates or wraps the item_selector_x_up layout, which consists of a RecyclerView root. bind
 * performs no child lookup. It casts the root and exposes it both through getRoot and as the
 * public recyclerview field. Each inflate overload inflates unattached, adds the view to the
 * parent only when requested, and then binds.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.galvotor.kiosk.R;

public final class ItemSelectorXUpBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public static ItemSelectorXUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectorXUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the RecyclerView; attachToParent is applied separately by
    // addView.
    View root = inflater.inflate(R.layout.item_selector_x_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  private ItemSelectorXUpBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ItemSelectorXUpBinding bind(@NonNull View rootView) {
    // Null input is rejected here with an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list, so the two fields share one reference. Any other view type fails this
    // cast with ClassCastException.
    RecyclerView recyclerview = (RecyclerView) rootView;

    return new ItemSelectorXUpBinding((RecyclerView) rootView, recyclerview);
  }
}
