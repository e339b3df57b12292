/*
 * Gives typed access to the views of one card layout whose root is a MaterialCardView. Both
 * inflate overloads inflate the layout and pass its root to bind. bind can also be called directly
 * on a view that is already inflated. It looks up each child by id, casts the root and builds an
 * immutable holder. Every child view is required, so the first id that is not found stops binding
 * with a NullPointerException naming that id.
 */
package com.fenvevo.merchant.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenvevo.merchant.reader.R;

public final class SumupItemResetOptionBinding implements ViewBinding {
  /**
   * The card the layout was inflated into; getRoot returns it, and it is also exposed as
   * readerItemRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView ivConfirmation;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNavigationIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView: bind takes it by casting the root, not from a child lookup.
   */
  @NonNull
  public final MaterialCardView readerItemRoot;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private SumupItemResetOptionBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout itemContainer,
      @NonNull ImageView ivConfirmation, @NonNull ImageView ivIcon,
      @NonNull ImageView ivNavigationIcon, @NonNull ProgressBar progressBar,
      @NonNull MaterialCardView readerItemRoot, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.itemContainer = itemContainer;
    this.ivConfirmation = ivConfirmation;
    this.ivIcon = ivIcon;
    this.ivNavigationIcon = ivNavigationIcon;
    this.progressBar = progressBar;
    this.readerItemRoot = readerItemRoot;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static SumupItemResetOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SumupItemResetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false so that bind always receives the layout's own root, and any attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.sumup_item_reset_option, parent, false);
    // When attachToParent is true, parent must be non-null, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SumupItemResetOptionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Each lookup first stores its id in id, so a break leaves id holding exactly the view that
    // was missing; lookups run top to bottom, so only the first missing view is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.iv_confirmation;
      ImageView ivConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmation == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_navigation_icon;
      ImageView ivNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself is cast here rather than searched for; a root of any other type throws
      // ClassCastException instead of the missing-view error.
      MaterialCardView readerItemRoot = (MaterialCardView) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SumupItemResetOptionBinding((MaterialCardView) rootView, barrier, itemContainer,
          ivConfirmation, ivIcon, ivNavigationIcon, progressBar, readerItemRoot, tvDescription,
          tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
