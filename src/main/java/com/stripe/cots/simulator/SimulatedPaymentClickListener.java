/*
 * Forwards each click on its view to the static onPaymentButtonClick of the
 * SimulatedContactlessPaymentActivity it was built with, ignoring which view was clicked.
 */
package com.stripe.cots.simulator;

import android.view.View;

final class SimulatedPaymentClickListener implements View.OnClickListener {
    private final SimulatedContactlessPaymentActivity activity;

    public SimulatedPaymentClickListener(SimulatedContactlessPaymentActivity simulatedContactlessPaymentActivity) {
        this.activity = simulatedContactlessPaymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        SimulatedContactlessPaymentActivity.onPaymentButtonClick(this.activity);
    }
}
