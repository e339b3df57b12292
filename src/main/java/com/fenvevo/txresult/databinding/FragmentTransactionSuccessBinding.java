/*
 * Binds the successful-transaction layout: inflate builds fragment_transaction_success, and bind
 * resolves its content container, success icon, Compose host, three text views and an included
 * block, which it wraps in its own LayoutToastAndButtonsSuccessBinding. Lookups run in a fixed
 * order, and the first absent view stops binding with a NullPointerException naming its ID. The
 * nested binding is built by delegating to that class's bind, so its required children are checked
 * in the same pass.
 */
package com.fenvevo.txresult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevo.designlib.circuitui.components.text.SumUpBodyText;
import com.fenvevo.designlib.circuitui.components.text.SumUpDisplayText;
import com.fenvevo.designlib.circuitui.components.text.SumUpHeadlineText;
import com.fenvevo.txresult.R;

public final class FragmentTransactionSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * Only located here; bind sets no Compose content on it.
   */
  @NonNull
  public final ComposeView loyaltyLayout;

  /**
   * Wraps the included view found under notification_and_buttons rather than the raw View, giving
   * typed access to its buttons, toast and progress bar.
   */
  @NonNull
  public final LayoutToastAndButtonsSuccessBinding notificationAndButtons;

  @NonNull
  public final SumUpDisplayText tvAmount;

  @NonNull
  public final SumUpBodyText tvDetails;

  @NonNull
  public final SumUpHeadlineText tvTransactionSuccessful;

  private FragmentTransactionSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull ImageView ivSuccess,
      @NonNull ComposeView loyaltyLayout,
      @NonNull LayoutToastAndButtonsSuccessBinding notificationAndButtons,
      @NonNull SumUpDisplayText tvAmount, @NonNull SumUpBodyText tvDetails,
      @NonNull SumUpHeadlineText tvTransactionSuccessful) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivSuccess = ivSuccess;
    this.loyaltyLayout = loyaltyLayout;
    this.notificationAndButtons = notificationAndButtons;
    this.tvAmount = tvAmount;
    this.tvDetails = tvDetails;
    this.tvTransactionSuccessful = tvTransactionSuccessful;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below does that, and it throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_transaction_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionSuccessBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the message after the block names the first missing
    // view.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.loyalty_layout;
      ComposeView loyaltyLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLayout == null) {
        break missingId;
      }

      id = R.id.notification_and_buttons;
      // Looked up as a plain View because only its own binding class resolves its children.
      View notificationAndButtons = ViewBindings.findChildViewById(rootView, id);
      if (notificationAndButtons == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing child, and that
      // exception propagates directly instead of reaching the message below. Because it runs
      // before tv_amount is checked, a fault inside the included layout is reported ahead of a
      // missing tv_amount.
      LayoutToastAndButtonsSuccessBinding binding_notificationAndButtons = LayoutToastAndButtonsSuccessBinding.bind(notificationAndButtons);

      id = R.id.tv_amount;
      SumUpDisplayText tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_details;
      SumUpBodyText tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_transaction_successful;
      SumUpHeadlineText tvTransactionSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionSuccessful == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException.
      return new FragmentTransactionSuccessBinding((ConstraintLayout) rootView, contentLayout,
          ivSuccess, loyaltyLayout, binding_notificationAndButtons, tvAmount, tvDetails,
          tvTransactionSuccessful);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
