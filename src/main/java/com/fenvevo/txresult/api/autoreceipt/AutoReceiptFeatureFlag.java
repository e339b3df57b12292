/*
 * Decides whether the auto receipts feature is on for the current merchant. It looks up a remote
 * feature configuration under a fixed key and asks it about the user's business country code and
 * merchant code.
 */
package com.fenvevo.txresult.api.autoreceipt;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.analyticskit.model.RemoteFeatureConfiguration;
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutoReceiptFeatureFlag {

    private static final String AUTO_RECEIPTS_KEY = "auto_receipts_custom_merchants";

    private final RemoteConfig mRemoteConfig;
    private final UserDetailsProvider mUserDetailsProvider;

    @Inject
    public AutoReceiptFeatureFlag(RemoteConfig remoteConfig, UserDetailsProvider userDetailsProvider){
        mRemoteConfig = remoteConfig;
        mUserDetailsProvider = userDetailsProvider;
    }

    public boolean isAutoReceiptFeatureEnabled() {
        RemoteFeatureConfiguration config = mRemoteConfig.remoteFeatureConfigurationForIdentifier(AUTO_RECEIPTS_KEY);

        try {
            // A null configuration, or any NullPointerException raised while it is evaluated,
            // returns false, so callers see a disabled feature and no exception.
            return config.isFeatureEnabled(mUserDetailsProvider.getBusinessCountryCode(), mUserDetailsProvider.getMerchantCode());
        } catch (NullPointerException npe) {
            return false;
        }
    }
}
