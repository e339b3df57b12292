/*
 * Binds the sumup_fragment_reader_not_found layout. inflate builds the view tree, and bind
 * resolves each child by id into a holder with two buttons, a header bar, an icon, three text
 * views and four guidelines. Required views are checked in a fixed order, and the first absent one
 * aborts binding with a NullPointerException carrying its resource name. The guidelines are
 * optional and stored as found, possibly null. The holder is immutable, and getRoot gives back the
 * ConstraintLayout passed to bind.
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

public final class SumupFragmentReaderNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SumUpButton btnConnect;

  @NonNull
  public final SumUpButton btnNewSetup;

  /**
   * May be null, since bind never rejects a missing guideline; this applies to all four guideline
   * fields.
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
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  private SumupFragmentReaderNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull SumUpButton btnConnect, @NonNull SumUpButton btnNewSetup,
      @Nullable Guideline guidelineExternalLeft, @Nullable Guideline guidelineExternalRight,
      @Nullable Guideline guidelineInternalLeft, @Nullable Guideline guidelineInternalRight,
      @NonNull SumUpHeaderBar headerBar, @NonNull ImageView ivIcon, @NonNull TextView tvDescription,
      @NonNull TextView tvHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnNewSetup = btnNewSetup;
    this.guidelineExternalLeft = guidelineExternalLeft;
    this.guidelineExternalRight = guidelineExternalRight;
    this.guidelineInternalLeft = guidelineInternalLeft;
    this.guidelineInternalRight = guidelineInternalRight;
    this.headerBar = headerBar;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SumupFragmentReaderNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: without a parent the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SumupFragmentReaderNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind expects rather than the
    // parent; attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.sumup_fragment_reader_not_found, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SumupFragmentReaderNotFoundBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    // Checks stop at the first failure, so with btn_new_setup and tv_help both missing the message
    // names btn_new_setup.
    missingId: {
      id = R.id.btn_connect;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      SumUpButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_new_setup;
      SumUpButton btnNewSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnNewSetup == null) {
        break missingId;
      }

      // The guideline lookups have no null checks, so an absent guideline reaches the constructor
      // as null.
      id = R.id.guideline_external_left;
      Guideline guidelineExternalLeft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_external_right;
      Guideline guidelineExternalRight = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_internal_left;
      Guideline guidelineInternalLeft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_internal_right;
      Guideline guidelineInternalRight = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SumupFragmentReaderNotFoundBinding((ConstraintLayout) rootView, btnConnect,
          btnNewSetup, guidelineExternalLeft, guidelineExternalRight, guidelineInternalLeft,
          guidelineInternalRight, headerBar, ivIcon, tvDescription, tvHelp, tvTitle);
    }
    // id still holds the failed lookup's value, which is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
