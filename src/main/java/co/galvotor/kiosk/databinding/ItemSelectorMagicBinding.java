/*
 * Inflates or wraps the item_selector_magic layout, whose single meaningful view is its
 * RecyclerView root. bind casts the root and keeps it under two names: getRoot returns it, and
 * recyclerview exposes it. Inflation is always unattached first, with the parent added to
 * afterwards only when attachToParent is true.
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

public final class ItemSelectorMagicBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public static ItemSelectorMagicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectorMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root stays the RecyclerView handed to bind, whatever
    // the parent is.
    View root = inflater.inflate(R.layout.item_selector_magic, parent, false);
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

  private ItemSelectorMagicBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ItemSelectorMagicBinding bind(@NonNull View rootView) {
    // Fails fast with an exception naming rootView when given null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive this same cast reference. Passing a view that is not a RecyclerView
    // throws ClassCastException.
    RecyclerView recyclerview = (RecyclerView) rootView;

    return new ItemSelectorMagicBinding((RecyclerView) rootView, recyclerview);
  }
}
