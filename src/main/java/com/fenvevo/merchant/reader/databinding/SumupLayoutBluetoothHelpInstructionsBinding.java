/*
 * Gives typed access to the views of a help-instructions layout rooted at a ConstraintLayout. The
 * inflate overloads inflate that layout and pass its root to bind, which looks up each child by id
 * and constructs the holder. Ten child views are required, and binding stops with a
 * NullPointerException naming the first one that is absent. container, guidelineBtn and
 * guidelineRight are optional: they are looked up without being checked and may be null in the
 * resulting binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevo.designlib.circuitui.components.SumUpButton;
import com.fenvevo.designlib.circuitui.components.SumUpHeaderBar;
import com.fenvevo.merchant.reader.R;

public final class SumupLayoutBluetoothHelpInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SumUpButton btnConnect;

  /**
   * Nullable because bind does not require it; callers must check for null before using it.
   */
  @Nullable
  public final ConstraintLayout container;

  @NonNull
  public final Group groupSoftwareUpdate;

  /**
   * Optional like container: null when the inflated layout has no guideline_btn.
   */
  @Nullable
  public final Guideline guidelineBtn;

  /**
   * Optional as well: null when the layout has no guideline_right.
   */
  @Nullable
  public final Guideline guidelineRight;

  @NonNull
  public final SumUpHeaderBar headerBar;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final ImageView ivReaderIcon;

  @NonNull
  public final RecyclerView rvInstruction;

  @NonNull
  public final TextView tvHelpTitle;

  @NonNull
  public final TextView tvNotifyAction;

  @NonNull
  public final TextView tvNotifyDescription;

  @NonNull
  public final TextView tvNotifyTitle;

  /**
   * Called only from bind, after every required view has been found.
   */
  private SumupLayoutBluetoothHelpInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SumUpButton btnConnect, @Nullable ConstraintLayout container,
      @NonNull Group groupSoftwareUpdate, @Nullable Guideline guidelineBtn,
      @Nullable Guideline guidelineRight, @NonNull SumUpHeaderBar headerBar,
      @NonNull ImageView ivNotify, @NonNull ImageView ivReaderIcon,
      @NonNull RecyclerView rvInstruction, @NonNull TextView tvHelpTitle,
      @NonNull TextView tvNotifyAction, @NonNull TextView tvNotifyDescription,
      @NonNull TextView tvNotifyTitle) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.container = container;
    this.groupSoftwareUpdate = groupSoftwareUpdate;
    this.guidelineBtn = guidelineBtn;
    this.guidelineRight = guidelineRight;
    this.headerBar = headerBar;
    this.ivNotify = ivNotify;
    this.ivReaderIcon = ivReaderIcon;
    this.rvInstruction = rvInstruction;
    this.tvHelpTitle = tvHelpTitle;
    this.tvNotifyAction = tvNotifyAction;
    this.tvNotifyDescription = tvNotifyDescription;
    this.tvNotifyTitle = tvNotifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no layout params from a container and stays detached.
   */
  @NonNull
  public static SumupLayoutBluetoothHelpInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SumupLayoutBluetoothHelpInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects, even when
    // a parent is given for layout params.
    View root = inflater.inflate(R.layout.sumup_layout_bluetooth_help_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SumupLayoutBluetoothHelpInstructionsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Required views set id before their lookup so that a break reports the right one; the checks
    // run top to bottom, so only the first missing view is named.
    missingId: {
      id = R.id.btn_connect;
      SumUpButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      // Looked up with the id literal and never checked, so id keeps the previous required view's
      // value and an absent container just yields null.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);

      id = R.id.group_software_update;
      Group groupSoftwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (groupSoftwareUpdate == null) {
        break missingId;
      }

      // Both guidelines are optional in the same way and can never trigger the missing-view error.
      Guideline guidelineBtn = ViewBindings.findChildViewById(rootView, R.id.guideline_btn);

      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, R.id.guideline_right);

      id = R.id.header_bar;
      SumUpHeaderBar headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.iv_notify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.iv_reader_icon;
      ImageView ivReaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReaderIcon == null) {
        break missingId;
      }

      id = R.id.rv_instruction;
      RecyclerView rvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (rvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_help_title;
      TextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tv_notify_action;
      TextView tvNotifyAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyAction == null) {
        break missingId;
      }

      id = R.id.tv_notify_description;
      TextView tvNotifyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyDescription == null) {
        break missingId;
      }

      id = R.id.tv_notify_title;
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new SumupLayoutBluetoothHelpInstructionsBinding((ConstraintLayout) rootView, btnConnect,
          container, groupSoftwareUpdate, guidelineBtn, guidelineRight, headerBar, ivNotify,
          ivReaderIcon, rvInstruction, tvHelpTitle, tvNotifyAction, tvNotifyDescription,
          tvNotifyTitle);
    }
    // Reached only through a break, with id holding the required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
