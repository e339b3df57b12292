package com.fenvevo.merchant.reader.api;

import android.app.Activity;
import android.content.Intent;

import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.merchant.reader.di.dagger.SumUpHelperComponent;
import com.fenvevo.merchant.reader.models.SavedCardReaderDetailsResult;
import com.fenvevo.merchant.reader.offline.callbacks.OfflineSessionCallback;
import com.fenvevo.merchant.reader.offline.callbacks.SecurityPatchUpdateCallback;
import com.fenvevo.merchant.reader.offline.session.domain.contracts.StartOfflineSessionCallback;
import com.fenvevo.merchant.reader.offline.session.domain.contracts.StopOfflineSessionCallback;
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity;
import com.fenvevo.readerlib.model.ConnectionMode;

/**
 * The reader SDK's calls for an integrating app, over the graph SumUpState.init built: checkout, the
 * merchant's session, the saved card reader and the offline session.
 */
public final class SumUpAPI {

    private SumUpAPI() {
    }

    /**
     * Opens the checkout for the payment; its outcome comes back to the activity's onActivityResult with
     * the request code.
     */
    public static void checkout(Activity activity, SumUpPayment payment, int requestCode) {
        // SumUpAPIHelper, which also opens the SDK's login and settings screens (absent here), stays out: the
        // intent carries the extras the checkout screen reads.
        Intent intent = new Intent(activity, CardReaderPaymentAPIDrivenPageActivity.class)
                .putExtra(CardReaderPaymentAPIDrivenPageActivity.EXTRA_TOTAL, payment.getTotal())
                .putExtra(CardReaderPaymentAPIDrivenPageActivity.EXTRA_CURRENCY,
                        payment.getCurrency() != null ? payment.getCurrency().getIsoCode() : null)
                .putExtra(CardReaderPaymentAPIDrivenPageActivity.EXTRA_TITLE, payment.getTitle())
                .putExtra(CardReaderPaymentAPIDrivenPageActivity.EXTRA_FOREIGN_TX_ID, payment.getForeignTransactionId());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Wakes the merchant's saved card reader, so that a checkout finds it connected.
     */
    public static void prepareForCheckout() {
        SumUpHelperComponent component = helperComponent();
        // Only a saved reader is woken; with none saved, nothing connects and no event is posted.
        if (component.getSavedCardReaderDetails().invoke() instanceof SavedCardReaderDetailsResult.SavedCardReaderDetails) {
            // The outcome comes on the event bus, not as a return value; an already connected
            // reader only posts ReaderAlreadyConnectedEvent.
            component.getReaderCoreManager().connect(ConnectionMode.BLUETOOTH_SMART);
        }
    }

    public static boolean isLoggedIn() {
        return helperComponent().getIdentityModel().isLoggedIn();
    }

    /**
     * Ends the merchant's session here, and forgets the card reader and the affiliate key.
     */
    public static void logout() {
        SumUpHelperComponent component = helperComponent();
        // Both the in-memory access token and the stored legacy token are cleared, the same pair
        // AccessTokenHelper sets after a login.
        component.getIdentityModel().clearAccessToken();
        component.getIdentityPreferencesManager().setLegacyToken(null);
        component.getAffiliateModel().reset();
        // reset disconnects the device and clears the tip-on-reader flag; clearSavedReader then
        // drops the stored reader details.
        component.getReaderCoreManager().reset();
        component.getReaderPreferencesManager().clearSavedReader();
    }

    public static boolean isCardReaderConnected() {
        return helperComponent().getReaderCoreManager().isCardReaderConnected();
    }

    public static SavedCardReaderDetailsResult getSavedCardReaderDetails() {
        return helperComponent().getSavedCardReaderDetails().invoke();
    }

    // The offline session, over the SDK graph's offline helpers; their callbacks come on the main thread, the
    // session info's on a background one.
    public static void startOfflineSession(StartOfflineSessionCallback callback) {
        helperComponent().getStartOfflineSessionHelper().startOfflineSession(callback);
    }

    public static void stopOfflineSession(StopOfflineSessionCallback callback) {
        helperComponent().stopOfflineSession(callback);
    }

    /** Answers nothing while no merchant is logged in, or while another merchant's offline data is stored. */
    public static void fetchCurrentOfflineSession(OfflineSessionCallback callback) {
        helperComponent().getCurrentOfflineSessionInfoHelper().getOfflineSessionInfo(callback);
    }

    // The security patch comes with the offline limits' download, whose network layer is not part of this
    // build (README): the update fails as the SDK's does when the download fails.
    public static void updateOfflineSecurityPatch(SecurityPatchUpdateCallback callback) {
        callback.onFailure();
    }

    private static SumUpHelperComponent helperComponent() {
        // Throws NullPointerException when initSDK has not run, since Instance() is then null.
        return ReaderModuleCoreState.Instance().getDaggerHandler().getSumUpHelperComponent();
    }
}
