/*
 * Binds the toast-and-buttons layout, either inflated on its own or, through bind, from a view
 * found inside a larger layout. bind requires four buttons, a progress bar and a notification
 * toast, and throws a NullPointerException naming the first one absent. The QR-code button and
 * receipt title are looked up but are allowed to be null. The root itself fills both rootView and
 * constraintLayout.
 */
package com.fenvevo.txresult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevo.designlib.circuitui.components.SumUpButton;
import com.fenvevo.designlib.circuitui.components.SumUpNotificationToast;
import com.fenvevo.designlib.circuitui.components.text.SumUpBodyText;
import com.fenvevo.txresult.R;

public final class LayoutToastAndButtonsSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SumUpButton btnDone;

  @NonNull
  public final SumUpButton btnPrint;

  @NonNull
  public final SumUpButton btnPrintGiftCard;

  @NonNull
  public final SumUpButton btnSendReceipt;

  /**
   * Null when the inflated layout has no btn_show_qr_code view; callers must check before use.
   */
  @Nullable
  public final SumUpButton btnShowQrCode;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null when receipt_title is absent from the layout; bind does not require it.
   */
  @Nullable
  public final SumUpBodyText receiptTitle;

  @NonNull
  public final SumUpNotificationToast toastNotification;

  private LayoutToastAndButtonsSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull SumUpButton btnDone, @NonNull SumUpButton btnPrint,
      @NonNull SumUpButton btnPrintGiftCard, @NonNull SumUpButton btnSendReceipt,
      @Nullable SumUpButton btnShowQrCode, @NonNull ConstraintLayout constraintLayout,
      @NonNull ProgressBar progressBar, @Nullable SumUpBodyText receiptTitle,
      @NonNull SumUpNotificationToast toastNotification) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnPrint = btnPrint;
    this.btnPrintGiftCard = btnPrintGiftCard;
    this.btnSendReceipt = btnSendReceipt;
    this.btnShowQrCode = btnShowQrCode;
    this.constraintLayout = constraintLayout;
    this.progressBar = progressBar;
    this.receiptTitle = receiptTitle;
    this.toastNotification = toastNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastAndButtonsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastAndButtonsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens only through addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toast_and_buttons_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastAndButtonsSuccessBinding bind(@NonNull View rootView) {
    // id records each lookup as it starts, so after a break it names the first required view not
    // found; for example, with progress_bar absent the message names progress_bar even if
    // toast_notification is missing too.
    int id;
    missingId: {
      id = R.id.btn_done;
      SumUpButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_print;
      SumUpButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_print_gift_card;
      SumUpButton btnPrintGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintGiftCard == null) {
        break missingId;
      }

      id = R.id.btn_send_receipt;
      SumUpButton btnSendReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReceipt == null) {
        break missingId;
      }

      id = R.id.btn_show_qr_code;
      // No null check here: a missing QR-code button is stored as null and binding continues, and
      // id is overwritten before it could be reported.
      SumUpButton btnShowQrCode = ViewBindings.findChildViewById(rootView, id);

      // The root is cast rather than looked up; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receipt_title;
      // Also optional, stored as null when absent.
      SumUpBodyText receiptTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.toast_notification;
      SumUpNotificationToast toastNotification = ViewBindings.findChildViewById(rootView, id);
      if (toastNotification == null) {
        break missingId;
      }

      return new LayoutToastAndButtonsSuccessBinding((ConstraintLayout) rootView, btnDone, btnPrint,
          btnPrintGiftCard, btnSendReceipt, btnShowQrCode, constraintLayout, progressBar,
          receiptTitle, toastNotification);
    }
    // Converts the failing numeric ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
