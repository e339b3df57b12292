/*
 * Binds the sumup_alert_dialog_permission_explanation layout, whose LinearLayout root holds a
 * continue SumUpButton, an image and two text views that explain a permission. Callers either
 * inflate the layout, optionally attaching it to a parent, or pass an existing view to bind. Both
 * routes end in bind, which resolves every child by id and fails on the first one that is absent.
 */
package com.fenvevo.base.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevo.base.common.CommonResources;
import com.fenvevo.designlib.circuitui.components.SumUpButton;

public final class SumupAlertDialogPermissionExplanationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SumUpButton continueButton;

  @NonNull
  public final ImageView imagePermissionExplanation;

  @NonNull
  public final TextView messagePermissionExplanation;

  @NonNull
  public final TextView titlePermissionExplanation;

  private SumupAlertDialogPermissionExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull SumUpButton continueButton, @NonNull ImageView imagePermissionExplanation,
      @NonNull TextView messagePermissionExplanation,
      @NonNull TextView titlePermissionExplanation) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.imagePermissionExplanation = imagePermissionExplanation;
    this.messagePermissionExplanation = messagePermissionExplanation;
    this.titlePermissionExplanation = titlePermissionExplanation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SumupAlertDialogPermissionExplanationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SumupAlertDialogPermissionExplanationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the root to it. The addView below attaches it when asked, so parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(CommonResources.layout.sumup_alert_dialog_permission_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SumupAlertDialogPermissionExplanationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below names the first missing view.
    int id;
    // Lookups run in field order: continue_button, image, message, title. If, say, both the image
    // and the title are absent, the break after the image lookup fires first, so the exception
    // names only image_permission_explanation.
    missingId: {
      id = CommonResources.id.continue_button;
      SumUpButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = CommonResources.id.image_permission_explanation;
      ImageView imagePermissionExplanation = ViewBindings.findChildViewById(rootView, id);
      if (imagePermissionExplanation == null) {
        break missingId;
      }

      id = CommonResources.id.message_permission_explanation;
      TextView messagePermissionExplanation = ViewBindings.findChildViewById(rootView, id);
      if (messagePermissionExplanation == null) {
        break missingId;
      }

      id = CommonResources.id.title_permission_explanation;
      TextView titlePermissionExplanation = ViewBindings.findChildViewById(rootView, id);
      if (titlePermissionExplanation == null) {
        break missingId;
      }

      // All four children have been found at this point. The root cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new SumupAlertDialogPermissionExplanationBinding((LinearLayout) rootView,
          continueButton, imagePermissionExplanation, messagePermissionExplanation,
          titlePermissionExplanation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
