/*
 * Wraps a progress layout whose LinearLayout root exposes no children by id, so the binding holds
 * only that root.
 */
package com.fenvevo.merchant.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvevo.merchant.reader.R;

public final class SumupViewIndeterminateSmallCircularActionBarProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SumupViewIndeterminateSmallCircularActionBarProgressBinding(@NonNull LinearLayout rootView
      ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SumupViewIndeterminateSmallCircularActionBarProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SumupViewIndeterminateSmallCircularActionBarProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; the root is attached to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.sumup_view_indeterminate_small_circular_action_bar_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SumupViewIndeterminateSmallCircularActionBarProgressBinding bind(
      @NonNull View rootView) {
    // There is no child lookup here, so the only check is this explicit null guard, which throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new SumupViewIndeterminateSmallCircularActionBarProgressBinding((LinearLayout) rootView
        );
  }
}
