package com.fenvevo.merchant.reader.models;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The affiliate key the integrating app identifies itself with, and the API information of its login; both are
 * kept until reset (a logout).
 */
@Singleton
public class AffiliateModel {

    private String mAffiliateKey;
    /**
     * Never null. It starts filled, and reset replaces it with a fresh, empty instance.
     */
    private APIInformation mAPIInformation = new APIInformation();

    @Inject
    public AffiliateModel() {
    }

    public String getAffiliateKey() {
        return mAffiliateKey;
    }

    public void setAffiliateKey(String affiliateKey) {
        mAffiliateKey = affiliateKey;
    }

    public APIInformation APIInformation() {
        return mAPIInformation;
    }

    /**
     * Replaces APIInformation rather than clearing it, so a reference fetched before reset keeps
     * the old token and flag.
     */
    public void reset() {
        mAffiliateKey = null;
        mAPIInformation = new APIInformation();
    }

    /**
     * What the integrating app handed over with its login: the merchant's access token, if it logged in with
     * one, and whether the app's API information was filled in.
     */
    public static class APIInformation {
        private String mAccessToken;
        /**
         * False until the integrating app's API information is marked populated. Reset starts it
         * from false again.
         */
        private boolean mApiInformationPopulated;

        public String getAccessToken() {
            return mAccessToken;
        }

        public void setAccessToken(String accessToken) {
            mAccessToken = accessToken;
        }

        public boolean isApiInformationPopulated() {
            return mApiInformationPopulated;
        }

        public void setApiInformationPopulated(boolean populated) {
            mApiInformationPopulated = populated;
        }
    }
}
