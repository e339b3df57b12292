/*
 * Wraps the sumup_button_close layout, whose root is a single ImageView. The inflate overloads
 * inflate without attaching, add the root to parent on request, and pass it to bind. The bind
 * method exposes that same view twice, once through getRoot and once as btnClose.
 */
package com.fenvevo.base.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvevo.base.common.CommonResources;

public final class SumupButtonCloseBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView btnClose;

  private SumupButtonCloseBinding(@NonNull ImageView rootView, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SumupButtonCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SumupButtonCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CommonResources.layout.sumup_button_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SumupButtonCloseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: btnClose is the root view itself, so both fields refer to one
    // object and any change made through one shows through the other.
    ImageView btnClose = (ImageView) rootView;

    return new SumupButtonCloseBinding((ImageView) rootView, btnClose);
  }
}
