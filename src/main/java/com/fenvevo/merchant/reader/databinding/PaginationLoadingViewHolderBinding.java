package com.fenvevo.merchant.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvevo.merchant.reader.R_2;

/**
 * The whole layout is a single ProgressBar, so the binding exposes only the root.
 */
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
  public static PaginationLoadingViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaginationLoadingViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching afterwards keeps the root as the returned view instead of the
    // parent.
    View root = inflater.inflate(R_2.layout.pagination_loading_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaginationLoadingViewHolderBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the root is the only view and there are no child lookups
    // to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PaginationLoadingViewHolderBinding((ProgressBar) rootView);
  }
}
