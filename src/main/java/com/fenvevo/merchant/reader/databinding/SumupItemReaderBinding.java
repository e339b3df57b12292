/*
 * Binds the sumup_item_reader layout, a MaterialCardView root wrapping a ConstraintLayout with an
 * icon and a name label. inflate builds the tree, and bind looks up the icon, container and label
 * by id. A missing view makes bind throw a NullPointerException with the name of the first missing
 * id. The card itself is exposed twice, through getRoot and as readerItemRoot.
 */
package com.fenvevo.merchant.reader.databinding;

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

import com.google.android.material.card.MaterialCardView;
import com.fenvevo.merchant.reader.R;

public final class SumupItemReaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivReaderIcon;

  @NonNull
  public final ConstraintLayout readerItemContainer;

  /**
   * Refers to the same card as rootView, not to a separate child view.
   */
  @NonNull
  public final MaterialCardView readerItemRoot;

  @NonNull
  public final TextView tvReaderName;

  private SumupItemReaderBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivReaderIcon, @NonNull ConstraintLayout readerItemContainer,
      @NonNull MaterialCardView readerItemRoot, @NonNull TextView tvReaderName) {
    this.rootView = rootView;
    this.ivReaderIcon = ivReaderIcon;
    this.readerItemContainer = readerItemContainer;
    this.readerItemRoot = readerItemRoot;
    this.tvReaderName = tvReaderName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SumupItemReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SumupItemReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card itself for bind. When attaching is
    // requested, addView does it afterwards on the non-null parent.
    View root = inflater.inflate(R.layout.sumup_item_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SumupItemReaderBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Required views are checked as icon, container, label; with both the icon and the label
      // absent the error names iv_reader_icon.
      id = R.id.iv_reader_icon;
      ImageView ivReaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReaderIcon == null) {
        break missingId;
      }

      id = R.id.reader_item_container;
      ConstraintLayout readerItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (readerItemContainer == null) {
        break missingId;
      }

      // The card is the root itself, which findChildViewById would not return, so it is cast
      // directly. This step sits between lookups and leaves id unchanged.
      MaterialCardView readerItemRoot = (MaterialCardView) rootView;

      id = R.id.tv_reader_name;
      TextView tvReaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvReaderName == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a MaterialCardView.
      return new SumupItemReaderBinding((MaterialCardView) rootView, ivReaderIcon,
          readerItemContainer, readerItemRoot, tvReaderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
