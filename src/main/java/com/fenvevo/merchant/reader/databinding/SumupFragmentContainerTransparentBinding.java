package com.fenvevo.merchant.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvevo.merchant.reader.R_2;

/**
 * Same shape as the plain container: the root FrameLayout is also the fragment container field.
 */
public final class SumupFragmentContainerTransparentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private SumupFragmentContainerTransparentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SumupFragmentContainerTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SumupFragmentContainerTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is this layout rather than the parent.
    View root = inflater.inflate(R_2.layout.sumup_fragment_container_transparent, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SumupFragmentContainerTransparentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and container are one view; a layout whose root is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new SumupFragmentContainerTransparentBinding((FrameLayout) rootView, fragmentContainer);
  }
}
