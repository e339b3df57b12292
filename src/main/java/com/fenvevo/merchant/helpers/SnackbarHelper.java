/*
 * Builds Snackbars with white message text. One is an indefinite connection-lost bar with a retry
 * action, which getNoConnectionSnackbar also shows; the other is a long bar for a given string
 * resource.
 */
package com.fenvevo.merchant.helpers;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.fenvevo.merchant.R;

import f.h.e.a;

public class SnackbarHelper {
    public static Snackbar createNoConnectionSnackBar(View view, View.OnClickListener clickListener) {
        Snackbar snack = Snackbar.make(view, R.string.sumup_connection_lost, Snackbar.LENGTH_INDEFINITE);
        snack.setAction(snack.context.getText(R.string.sumup_btn_retry), clickListener);
        setSnackBarTextColor(snack, view.getResources().getColor(R.color.sumup_white));
        return snack;
    }

    public static Snackbar createSnackBarLong(View view, int titleId) {
        Snackbar snack = Snackbar.make(view, titleId, Snackbar.LENGTH_LONG);
        setSnackBarTextColor(snack, a.c(view.getContext(), R.color.sumup_white));
        return snack;
    }

    public static void getNoConnectionSnackbar(View view, View.OnClickListener clickListener) {
        createNoConnectionSnackBar(view, clickListener).show();
    }

    public static void setSnackBarTextColor(Snackbar snack, int color) {
        View snackView = snack.view;
        // Reaches into the Snackbar's own view for the material library's snackbar_text TextView,
        // so the colour change relies on that id being present in the layout.
        TextView textView = (TextView) snackView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(color);
    }
}
