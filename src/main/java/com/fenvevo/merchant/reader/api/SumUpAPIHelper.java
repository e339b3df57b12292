/*
 * Builds and launches the Android intents an integrating app uses for login, checkout, payment
 * settings and the card reader page. The create methods assemble an Intent, and login and checkout
 * fill its extras from the data object passed in. The start methods hand a prepared Intent to
 * Activity.startActivityForResult, so the result returns to that activity under the given request
 * code. Login intents and the tip-on-reader setting reach into the shared ReaderModuleCoreState
 * singleton's Dagger components, so that state must be set up before those calls.
 */
package com.fenvevo.merchant.reader.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.fenvevo.merchant.api.SumUpLogin;
import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.merchant.reader.ui.activities.CardReaderPageActivity;
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity;
import com.fenvevo.merchant.reader.ui.activities.PaymentSettingsActivity;

final class SumUpAPIHelper {
    public SumUpAPIHelper() {
    }

    /**
     * Targets the API-driven payment activity, and createCheckoutIntent starts from this intent
     * before adding the payment extras.
     */
    public static Intent getPaymentIntent(@NonNull Context context) {
        return new Intent(context, CardReaderPaymentAPIDrivenPageActivity.class);
    }

    /**
     * The three start methods behave identically, and the request code passed here is the one the
     * caller's onActivityResult receives.
     */
    public static void startPaymentSettingIntentForResult(@NonNull Activity activity, @NonNull Intent paymentSettingsIntent, int requestCode) {
        activity.startActivityForResult(paymentSettingsIntent, requestCode);
    }

    public static void startLoginIntentForResult(@NonNull Activity activity, @NonNull Intent loginIntent, int requestCode) {
        activity.startActivityForResult(loginIntent, requestCode);
    }

    public static void startCardReaderPageIntent(@NonNull Activity activity, @NonNull Intent cardReaderPageIntent, int requestCode) {
        activity.startActivityForResult(cardReaderPageIntent, requestCode);
    }

    @NonNull
    public static Intent createLoginIntent(Context context, SumUpLogin data) {
        Intent loginIntent;
        // With a token, the provider builds a token-based login intent, otherwise a plain one. The
        // token is still copied into the extras below, as null when absent.
        if (data.getAccessToken() != null) {
            loginIntent = ReaderModuleCoreState.Instance().getDaggerHandler().getSumUpHelperComponent().getLoginIntentProvider().getIntentForToken(context, data.getAccessToken());

        } else {
            loginIntent = ReaderModuleCoreState.Instance().getDaggerHandler().getSumUpHelperComponent().getLoginIntentProvider().getIntent(context);
        }
        // These extras are set after either branch, so they overwrite any same-named extras the
        // provider's intent already carried.
        loginIntent.putExtra("isAffiliate", true);
        loginIntent.putExtra("affiliate-key", data.getAffiliateKey());
        loginIntent.putExtra("access-token", data.getAccessToken());
        return loginIntent;
    }

    @NonNull
    public static Intent createPaymentSettingsIntent(Context context) {
        return new Intent(context, PaymentSettingsActivity.class);
    }

    @NonNull
    public static Intent createCardReaderPageIntent(Context context) {
        return new Intent(context, CardReaderPageActivity.class);
    }

    @NonNull
    public static Intent createCheckoutIntent(Context context, SumUpPayment payment) {
        Intent checkoutIntent = getPaymentIntent(context);
        checkoutIntent.putExtra("total", payment.getTotal());
        // A missing currency is stored as a null extra rather than skipped, unlike the optional
        // fields below.
        checkoutIntent.putExtra("currency", payment.getCurrency() != null ? payment.getCurrency().getIsoCode() : null);
        checkoutIntent.putExtra("polling-interval", payment.getPollingInterval());
        checkoutIntent.putExtra("max-waiting-time", payment.getMaxWaitingTime());
        checkoutIntent.putExtra("enable-transaction-unknown-status", payment.isUnknownTransactionStatusEnabled());
        checkoutIntent.putExtra("disable-back-button", payment.isBackButtonDisabledDuringRetry());
        checkoutIntent.putExtra("hide-offline-status-indicator", payment.shouldHideOfflineStatusIndicator());

        // Each optional value is added only when non-null, so the receiving activity finds the key
        // absent rather than holding null.
        if (payment.getForeignTransactionId() != null) {
            checkoutIntent.putExtra("foreign-tx-id", payment.getForeignTransactionId());
        }
        if (payment.getTitle() != null) {
            checkoutIntent.putExtra("title", payment.getTitle());
        }
        if (payment.getReceiptPhoneNumber() != null) {
            checkoutIntent.putExtra("receipt-mobilephone", payment.getReceiptPhoneNumber());
        }
        if (payment.getReceiptEmailAddress() != null) {
            checkoutIntent.putExtra("receipt-email", payment.getReceiptEmailAddress());
        }
        if (payment.getAdditionalInfo() != null) {
            checkoutIntent.putExtra("addition-info", payment.getAdditionalInfo());
        }
        if (payment.isSkipSuccess() != null) {
            checkoutIntent.putExtra("skip-screen-success", payment.isSkipSuccess());
        }
        if (payment.isSkipFailed() != null) {
            checkoutIntent.putExtra("skip-failed-screen", payment.isSkipFailed());
        }
        if (payment.getTip() != null) {
            checkoutIntent.putExtra("tip-amount", payment.getTip());
        }
        if (payment.tipOnCardReader() != null) {
            checkoutIntent.putExtra("tip-on-card-reader", payment.tipOnCardReader());
            // Besides the extra, the tip-on-reader flag is pushed into the reader core manager, so
            // building this intent also changes shared state.
            ReaderModuleCoreState.Instance().getDaggerHandler().getSumUpHelperComponent().getReaderCoreManager().setTipOnCardReaderForSDK(payment.tipOnCardReader());
        }
        if (payment.successScreenTimeout() != null) {
            checkoutIntent.putExtra("success-screen-timeout", payment.successScreenTimeout());
        }

        return checkoutIntent;
    }
}
