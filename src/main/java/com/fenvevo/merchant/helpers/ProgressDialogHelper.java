/*
 * Builds a progress dialog with a message and shows it at once. Every overload ends in
 * createDialog, which returns the already visible dialog so the caller can dismiss it later.
 */
package com.fenvevo.merchant.helpers;

import android.app.Dialog;
import android.content.Context;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.ui.Views.MaterialProgressDialogBuilder;

public class ProgressDialogHelper {

    public static Dialog getProcessingDialog(Context context) {
        return getDialog(context, R.string.sumup_l10n_app_processing);
    }

    public static Dialog getDialog(Context context, int messageId) {
        return getDialog(context, context.getString(messageId));
    }

    public static Dialog getDialog(Context context, String message) {

        return createDialog(context, message);

    }

    public static Dialog createDialog(Context context, String message){
        Dialog d = new MaterialProgressDialogBuilder(context).setMessage(message).create();
        // Taps outside the dialog do not close it.
        d.setCanceledOnTouchOutside(false);
        d.show();
        return d;
    }

}
