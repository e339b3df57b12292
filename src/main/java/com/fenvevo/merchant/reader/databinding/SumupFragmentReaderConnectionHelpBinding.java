/*
 * Holds the root ConstraintLayout of the reader connection help fragment layout. The
 * single-argument inflate passes a null parent with no attaching. The three-argument inflate
 * inflates the layout, then hands the root to bind, so every path runs through the same null check
 * and cast.
 */
package com.fenvevo.merchant.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvevo.merchant.reader.R;

import y1.a_2;

public final class SumupFragmentReaderConnectionHelpBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  private SumupFragmentReaderConnectionHelpBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SumupFragmentReaderConnectionHelpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SumupFragmentReaderConnectionHelpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still using the parent's
    // layout params. The explicit addView below then attaches it exactly once.
    View root = inflater.inflate(R.layout.sumup_fragment_reader_connection_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SumupFragmentReaderConnectionHelpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root view is not a ConstraintLayout.
    return new SumupFragmentReaderConnectionHelpBinding((ConstraintLayout) rootView);
  }
}
