package com.fenvevo.merchant.reader.api;

import android.app.Activity;

import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.merchant.reader.di.dagger.SumUpHelperComponent;
import com.fenvevo.merchant.reader.models.SavedCardReaderDetailsResult;
import com.fenvevo.merchant.reader.offline.callbacks.OfflineSessionCallback;
import com.fenvevo.merchant.reader.offline.callbacks.SecurityPatchUpdateCallback;
import com.fenvevo.merchant.reader.offline.session.domain.contracts.StartOfflineSessionCallback;
import com.fenvevo.merchant.reader.offline.session.domain.contracts.StopOfflineSessionCallback;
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
        activity.startActivityForResult(SumUpAPIHelper.createCheckoutIntent(activity, payment), requestCode);
    }

    /**
     * Wakes the merchant's saved card reader, so that a checkout finds it connected.
     */
    public static void prepareForCheckout() {
        SumUpHelperComponent component = helperComponent();
        if (component.getSavedCardReaderDetails().invoke() instanceof SavedCardReaderDetailsResult.SavedCardReaderDetails) {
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
        component.getIdentityModel().clearAccessToken();
        component.getIdentityPreferencesManager().setLegacyToken(null);
        component.getAffiliateModel().reset();
        component.getReaderCoreManager().reset();
        component.getReaderPreferencesManager().clearSavedReader();
    }

    public static boolean isCardReaderConnected() {
        return helperComponent().getReaderCoreManager().isCardReaderConnected();
    }

    public static SavedCardReaderDetailsResult getSavedCardReaderDetails() {
        return helperComponent().getSavedCardReaderDetails().invoke();
    }

    public static void startOfflineSession(StartOfflineSessionCallback callback) {
        helperComponent().getStartOfflineSessionHelper().startOfflineSession(callback);
    }

    public static void stopOfflineSession(StopOfflineSessionCallback callback) {
        helperComponent().getStopOfflineSessionHelper().stopOfflineSession(callback);
    }

    public static void fetchCurrentOfflineSession(OfflineSessionCallback callback) {
        helperComponent().getCurrentOfflineSessionInfoHelper().getOfflineSessionInfo(callback);
    }

    public static void updateOfflineSecurityPatch(SecurityPatchUpdateCallback callback) {
        helperComponent().getDownloadOfflineLimitsHelper().updateOfflineTransactionLimits(callback);
    }

    private static SumUpHelperComponent helperComponent() {
        return ReaderModuleCoreState.Instance().getDaggerHandler().getSumUpHelperComponent();
    }
}
