/*
 * Wraps the pagination_loading_view_holder layout, whose root must itself be a ProgressBar and
 * which exposes no child fields, only getRoot. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to parent, and finish in bind.
 */
package com.fenvevo.base.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvevo.base.common.CommonResources;

public final class PaginationLoadingViewHolderBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private PaginationLoadingViewHolderBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static PaginationLoadingViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaginationLoadingViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CommonResources.layout.pagination_loading_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaginationLoadingViewHolderBinding bind(@NonNull View rootView) {
    // This is the only guard in bind. A root that is not a ProgressBar fails with
    // ClassCastException in the cast below, not with a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PaginationLoadingViewHolderBinding((ProgressBar) rootView);
  }
}
