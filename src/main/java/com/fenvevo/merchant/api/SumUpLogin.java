package com.fenvevo.merchant.api;

/**
 * Configuration object used to start the login from the calling application.
 *
 */
public final class SumUpLogin{

    /**
     * The affiliate key of the integrator.
     */
    public String mAffiliateKey;

    /**
     * OAuth access token.
     */
    public String mAccessToken;

    /**
     * Builder class for constructing {@link com.fenvevo.merchant.api.SumUpLogin} object.
     */
    public static final class Builder{

        public String mAffiliateKey;
        public String mAccessToken;

        /**
         * Private so that a builder can only come from SumUpLogin.builder, which makes the
         * affiliate key the one value always passed in.
         */
        private Builder(final String affiliateKey){
            mAffiliateKey = affiliateKey;
        }

        /**
         *  Sets the OAuth token for the authorization with sumup servers.
         *
         * @param accessToken - String which contains the token value.
         * @return - {@link com.fenvevo.merchant.api.SumUpLogin} builder instance.
         */
        public final Builder accessToken(final String accessToken) {
            // Not checked for null or empty; a missing token is passed on as null.
            mAccessToken = accessToken;
            return this;
        }

        /**
         * Builds the {@link com.fenvevo.merchant.api.SumUpLogin} object.
         *
         * @return - {@link com.fenvevo.merchant.api.SumUpLogin} Resulting object.
         */
        public final SumUpLogin build(){
            // Each call makes a new SumUpLogin from the builder's current values, so the builder
            // can be reused for more objects.
            return new SumUpLogin(this);
        }

        }

    /**
     * Creates a {@link com.fenvevo.merchant.api.SumUpLogin.Builder} for the given affiliate key.
     *
     * @param affiliateKey - The affiliate key of the integrator.
     * @return - {@link com.fenvevo.merchant.api.SumUpLogin} {@link com.fenvevo.merchant.api.SumUpLogin.Builder}
     * instance used to build the {@link com.fenvevo.merchant.api.SumUpLogin}.
     */
    public static Builder builder(final String affiliateKey){
        return new Builder(affiliateKey);
    }

    /**
     * Copies the values at build time; later changes to the builder do not reach objects that are
     * already built.
     */
    private SumUpLogin(final Builder builder) {
        mAffiliateKey = builder.mAffiliateKey;
        mAccessToken = builder.mAccessToken;
    }

    public final String getAccessToken() {
        return mAccessToken;
    }

    public final String getAffiliateKey() {
        return mAffiliateKey;
    }
}
