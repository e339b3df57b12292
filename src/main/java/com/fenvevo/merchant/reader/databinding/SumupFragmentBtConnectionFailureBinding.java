/*
 * Binds the Bluetooth connection-failure fragment layout: two buttons, a header bar, an icon, a
 * title and a description, plus four guidelines. bind() looks the views up one by one in a fixed
 * order. Any missing required view ends the lookup and raises an error naming its id. The
 * guidelines are never checked, so each is stored as null when it is absent from the inflated
 * layout. inflate() builds the view tree and hands it to bind(), which is the only path that
 * produces an instance.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevo.designlib.circuitui.components.SumUpButton;
import com.fenvevo.designlib.circuitui.components.SumUpHeaderBar;
import com.fenvevo.merchant.reader.R;

public final class SumupFragmentBtConnectionFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SumUpButton btnNewSetup;

  @NonNull
  public final SumUpButton btnOpenSupport;

  /**
   * All four guideline fields are nullable because bind() stores whatever their lookup returns
   * without checking it. Callers must test for null before using any of them.
   */
  @Nullable
  public final Guideline guidelineExternalLeft;

  @Nullable
  public final Guideline guidelineExternalRight;

  @Nullable
  public final Guideline guidelineInternalLeft;

  @Nullable
  public final Guideline guidelineInternalRight;

  @NonNull
  public final SumUpHeaderBar headerBar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private SumupFragmentBtConnectionFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull SumUpButton btnNewSetup, @NonNull SumUpButton btnOpenSupport,
      @Nullable Guideline guidelineExternalLeft, @Nullable Guideline guidelineExternalRight,
      @Nullable Guideline guidelineInternalLeft, @Nullable Guideline guidelineInternalRight,
      @NonNull SumUpHeaderBar headerBar, @NonNull ImageView ivIcon,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNewSetup = btnNewSetup;
    this.btnOpenSupport = btnOpenSupport;
    this.guidelineExternalLeft = guidelineExternalLeft;
    this.guidelineExternalRight = guidelineExternalRight;
    this.guidelineInternalLeft = guidelineInternalLeft;
    this.guidelineInternalRight = guidelineInternalRight;
    this.headerBar = headerBar;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SumupFragmentBtConnectionFailureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller receives a detached root and must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SumupFragmentBtConnectionFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and a given parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.sumup_fragment_bt_connection_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SumupFragmentBtConnectionFailureBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in field order and stop at the first missing required view. For example, if both
    // buttons are absent, only btn_new_setup is reported.
    missingId: {
      id = R.id.btn_new_setup;
      SumUpButton btnNewSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnNewSetup == null) {
        break missingId;
      }

      id = R.id.btn_open_support;
      SumUpButton btnOpenSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSupport == null) {
        break missingId;
      }

      // None of the four guideline lookups checks for null, so an absent guideline never fails
      // binding. id is still overwritten each time, but a guideline id is never in the error
      // because these steps never break.
      id = R.id.guideline_external_left;
      Guideline guidelineExternalLeft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_external_right;
      Guideline guidelineExternalRight = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_internal_left;
      Guideline guidelineInternalLeft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_internal_right;
      Guideline guidelineInternalRight = ViewBindings.findChildViewById(rootView, id);

      // Required checks resume here. id has just been set to header_bar, so a missing header bar
      // is reported by that name rather than by the last guideline's id.
      id = R.id.header_bar;
      SumUpHeaderBar headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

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

      // Every required view is non-null at this point, while the guidelines may be null. The root
      // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SumupFragmentBtConnectionFailureBinding((ConstraintLayout) rootView, btnNewSetup,
          btnOpenSupport, guidelineExternalLeft, guidelineExternalRight, guidelineInternalLeft,
          guidelineInternalRight, headerBar, ivIcon, tvDescription, tvTitle);
    }
    // id holds the last value assigned before the break. getResourceName() turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
