/*
 * Base for checkout screens. It shows the order total bar, pushes each screen's title to the
 * activity on resume, keeps at most one dialog referenced, and dismisses that dialog on stop. It
 * also offers shared helpers for the cancel-payment prompt, affiliate responses, clearing the
 * order, and loading a screen's image. Subclasses supply getTitle and may override the empty pause
 * and resume hooks, handleOnBackPressed (false by default) and shouldShowTotalBar (true by
 * default).
 */
package com.fenvevo.merchant.ui.Fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertController;

import co.galvotor.xpoint.DisableMobilePayment;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.OrderModel;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.api.LoadSumUpPaymentsActivity;
import com.fenvevo.merchant.events.ClearShoppingBagEvent;
import com.fenvevo.merchant.serverdriven.model.Screen;
import com.fenvevo.merchant.ui.Interfaces.CheckoutScreenTitleChangeListener;
import com.fenvevo.merchant.util.BitmapUtils;
import com.fenvevo.merchant.util.FeatureUtils;
import com.fenvevo.merchant.util.KeyboardUtils;

import f.b.k.i_2;

import java.util.Map;

import n.a.a.a;
import n.a.b.b.b;

public abstract class CheckoutFragment extends SumUpBaseFragment {

    /**
     * Filled by the static initializer through ajc$preClinit, then used to build the join point at
     * the start of every onResume.
     */
    public static a.a_2 ajc$tjp_0;

    public Dialog mDialog;

    static {
        ajc$preClinit();
    }

    public abstract String getTitle();

    public void handleActivityOnPause() {
    }

    public void handleActivityOnResume() {
    }

    public boolean handleOnBackPressed() {
        return false;
    }

    public boolean shouldShowTotalBar() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The total bar is looked up in the activity's views, so this waits for onActivityCreated;
        // layouts without order_total_bar are ignored.
        if (shouldShowTotalBar()) {
            showTotalBar();
        }
    }

    @Override
    public void onResume() {
        a joinPoint = b.b(ajc$tjp_0, this, this);
        // The finally block makes DisableMobilePayment's afterOnResume run even when
        // super.onResume or the title handling throws.
        try {
            super.onResume();
            String title = getTitle();
            if (title != null) {
                if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
                    // With the feature flag on, the hosting activity must implement
                    // CheckoutScreenTitleChangeListener or this cast throws ClassCastException; a
                    // null title skips both branches.
                    CheckoutScreenTitleChangeListener listener = (CheckoutScreenTitleChangeListener) getActivity();
                    listener.onScreenTitleChange(title);
                } else {
                    getActivity().setTitle(getTitle());
                }
            }
        } finally {
            DisableMobilePayment.aspectOf().afterOnResume(joinPoint);
        }
    }

    @Override
    public void onStop() {
        dismissDialog();
        super.onStop();
    }

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void showDialog(final Dialog dialog) {
        // Dismissing the previous dialog first matters because once mDialog is replaced, onStop
        // could no longer reach the old one.
        dismissDialog();
        mDialog = dialog;
        mDialog.show();
    }

    private void showTotalBar() {
        final View totalBarView = getActivity().findViewById(R.id.order_total_bar);
        if (totalBarView != null) {
            totalBarView.setVisibility(View.VISIBLE);
        }
    }

    public void showConfirmCancelPayment(DialogInterface.OnClickListener positiveButton, DialogInterface.OnClickListener negativeButton) {
        final String title = getString(R.string.sumup_cancel_pending_payment_title);
        final String message = getString(R.string.sumup_cancel_pending_payment_message);

        final i_2.a builder = new i_2.a(getActivity());
        final AlertController.b alertParams = builder.P;
        alertParams.f = title;
        alertParams.h = message;
        alertParams.o = false;
        builder.setPositiveButton(R.string.sumup_btn_yes, positiveButton);
        builder.setNegativeButton(R.string.sumup_btn_no, negativeButton);

        // Routing through showDialog replaces any open dialog and ensures this prompt is dismissed
        // in onStop.
        showDialog(builder.create());
    }

    /**
     * The two success helpers differ only in the final flag sent with response code 1 and the
     * fixed message; the error helper sends the caller's code and message with the flag false.
     */
    public void sendAffiliateResponseSuccessWithoutReceipt() {
        LoadSumUpPaymentsActivity.sendAffiliateResponse(getActivity(), 1, "Transaction successful.", false);
    }

    public void sendAffiliateResponseSuccessWithReceipt() {
        LoadSumUpPaymentsActivity.sendAffiliateResponse(getActivity(), 1, "Transaction successful.", true);
    }

    public void sendAffiliateResponseError(int responseCode, String message) {
        LoadSumUpPaymentsActivity.sendAffiliateResponse(getActivity(), responseCode, message, false);
    }

    public void cleanOrderTransactionDataAndFinish() {
        OrderModel.Instance().clearOrderPad();
        KeyboardUtils.hideKeyboard(getActivity());

        // The ClearShoppingBagEvent goes out only with the catalog flag on, after the order pad is
        // cleared and the keyboard hidden, and before the activity finishes.
        if (FeatureUtils.isFeatureEnabled("sumup_feature_catalog_2_0")) {
            CoreState.getBus().f(new ClearShoppingBagEvent());
        }

        getActivity().finish();
    }

    public void setUpImageView(Screen screenData, g.e.a.b.d_2 mImageLoader, ImageView logo, String type) {
        Map<String, Map<String, String>> images = screenData.getSuppInfo("images", Map.class);
        // Missing images info, no entry for type, or a URL that does not start with http all leave
        // logo unchanged. For example, with type "logo" the image loads only if the URL chosen
        // from images["logo"] begins with http, which https also matches.
        if (images == null) return;

        String url = null;
        final Map<String, String> imageData = images.get(type);
        if (imageData != null) {
            url = BitmapUtils.getImageUrlForScreenConfiguration(getActivity(), imageData);
        }

        if (url != null && url.startsWith("http")) {
            mImageLoader.b(url, logo);
        }
    }

    public static void ajc$preClinit() {
        b factory = new b("SourceFile", CheckoutFragment.class);
        ajc$tjp_0 = factory.e("method-execution", factory.d("1", "onResume", "com.fenvevo.merchant.ui.Fragments.CheckoutFragment", "", "", "", "void"), 56);
    }
}
