/*
 * Binds the sumup_item_instruction layout, whose ConstraintLayout root contains number, title and
 * description text views. inflate builds the tree, and bind resolves the three text views by id.
 * If one is absent, binding fails with a NullPointerException that names the first missing view.
 * The root is exposed both through getRoot and as instructionItemContainer.
 */
package com.fenvevo.merchant.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevo.merchant.reader.R;

public final class SumupItemInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout instructionItemContainer;

  @NonNull
  public final TextView tvInstructionDescription;

  @NonNull
  public final TextView tvInstructionNumber;

  @NonNull
  public final TextView tvInstructionTitle;

  private SumupItemInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout instructionItemContainer,
      @NonNull TextView tvInstructionDescription, @NonNull TextView tvInstructionNumber,
      @NonNull TextView tvInstructionTitle) {
    this.rootView = rootView;
    this.instructionItemContainer = instructionItemContainer;
    this.tvInstructionDescription = tvInstructionDescription;
    this.tvInstructionNumber = tvInstructionNumber;
    this.tvInstructionTitle = tvInstructionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SumupItemInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SumupItemInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root for bind. Any attachment to
    // parent, which must then be non-null, is done by addView afterwards.
    View root = inflater.inflate(R.layout.sumup_item_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SumupItemInstructionBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Taken by casting because findChildViewById only searches descendants and would not find
      // the root. A wrong root type throws ClassCastException here, before any id is set.
      ConstraintLayout instructionItemContainer = (ConstraintLayout) rootView;

      // Checked in the order description, number, title; if both description and title were
      // missing, the error would name tv_instruction_description.
      id = R.id.tv_instruction_description;
      TextView tvInstructionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionDescription == null) {
        break missingId;
      }

      id = R.id.tv_instruction_number;
      TextView tvInstructionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionNumber == null) {
        break missingId;
      }

      id = R.id.tv_instruction_title;
      TextView tvInstructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionTitle == null) {
        break missingId;
      }

      return new SumupItemInstructionBinding((ConstraintLayout) rootView, instructionItemContainer,
          tvInstructionDescription, tvInstructionNumber, tvInstructionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
