/*
 * Holds the logged-in merchant's identity: a legacy access token, a Business record with nested
 * country, currency, category and profile data, and two login flags. processEvent parses a JSON
 * result into a separate IdentityModel through the shared JSON parser and copies only its Business
 * into this instance. Token lookups and isLoggedIn branch on IdentityAuthLoginToggle. When it is
 * enabled, the token comes from AuthRequestProvider's cache and login also needs the flag set by
 * setIsLoggedInWithAuth; otherwise the stored mAccessToken decides. The business getters check
 * each nested level and return null when any link is missing.
 */
package com.fenvevo.identity.login.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.fenvevo.android.logging.Log;
import com.fenvevo.base.network.serverdriven.cube.json.JsonHelperFactory;
import com.fenvevo.base.network.serverdriven.cube.json.JsonParsingException;
import com.fenvevo.core.system.uuid.DeviceUuidFactory;
import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider;
import com.fenvevo.identity.login.helpers.IdentityAuthLoginToggle;

import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class IdentityModel {

    /**
     * Read from the JSON key accesstoken. getAccessToken returns it only when the toggle is absent
     * or disabled.
     */
    @SerializedName("accesstoken")
    @Deprecated
    String mAccessToken;

    /**
     * Replaced as a whole by processEvent or setBusiness; every business getter below reads
     * through it.
     */
    Business mBusiness;

    /**
     * Consulted by isLoggedIn only while the auth toggle is enabled. It starts false, so a fresh
     * model reports logged out on that path.
     */
    boolean mIsLoggedInWithAuth = false;

    boolean mHasJWTToken = false;

    private final IdentityAuthLoginToggle mIdentityAuthLoginToggle;
    private final AuthRequestProvider mAuthRequestProvider;
    protected final DeviceUuidFactory mDeviceUUID;

    @Inject
    public IdentityModel(final IdentityAuthLoginToggle identityAuthLoginToggle,
            final AuthRequestProvider authRequestProvider, final DeviceUuidFactory deviceUuid) {
        mIdentityAuthLoginToggle = identityAuthLoginToggle;
        mAuthRequestProvider = authRequestProvider;
        mDeviceUUID = deviceUuid;
    }

    /**
     * Copies only the Business from the parsed model. This instance's token and login flags are
     * left as they were.
     */
    private void updateUserData(IdentityModel identityModel) {
        Log.v("updateUserData() called with: identityModel = [" + identityModel + "]");

        mBusiness = identityModel.getBusiness();
    }

    @Deprecated
    public void clearAccessToken() {
        Log.v("clearAccessToken() called");

        // Clears only the local field. While the toggle is enabled, getAccessToken still returns
        // the provider's cached token.
        setAccessToken(null);
    }

    @Deprecated
    public String getAccessToken() {
        // The null check lets a model without a toggle fall back to the stored token instead of
        // failing.
        if (mIdentityAuthLoginToggle != null && mIdentityAuthLoginToggle.isEnabled()) {
            return mAuthRequestProvider.getCachedToken();
        } else {
            return mAccessToken;
        }
    }

    public Business getBusiness() {
        return mBusiness;
    }

    @Nullable
    public String getBusinessCategoryCode() {
        // Returns null when either the business or its category is missing, and logs at debug
        // level in that case. A category whose code is null also gives null, without the log.
        if (getBusiness() != null && getBusiness().getMerchantCategory() != null) {
            return getBusiness().getMerchantCategory().getCode();
        }

        Log.d("Missing merchant category. Returning null");
        return null;
    }

    public String getBusinessCountryCode() {
        // All three links must be non-null. For example, a Country with no ISO code yields null
        // rather than an empty string.
        if ((getBusiness() != null) && (getBusiness().getCountry() != null)
                && (getBusiness().getCountry().getIsoCode() != null)) {
            return getBusiness().getCountry().getIsoCode();
        }
        return null;
    }

    public String getBusinessName() {
        return (getBusiness() != null) ? (getBusiness().getBusinessName()) : null;
    }

    public UUID getDeviceUUID() {
        // Reads the static field on DeviceUuidFactory rather than the injected instance, so the
        // result is whatever that static holds at call time.
        return DeviceUuidFactory.sUuid;
    }

    public String getEnglishBusinessCountryName() {
        if ((getBusiness() != null) && (getBusiness().getCountry() != null)
                && (getBusiness().getCountry().getIsoCode() != null)) {

            // Only index 0 of the one-element array is read. The name is rendered in English
            // whatever the device language; for example, GB gives United Kingdom.
            Locale[] list = { new Locale("en", this.getBusiness().getCountry().getIsoCode()) };

            return list[0].getDisplayCountry(new Locale("en"));
        }
        return null;
    }

    public String getLocalisedBusinessCountryName() {
        if ((this.getBusiness() != null) && (this.getBusiness().getCountry() != null)
                && (this.getBusiness().getCountry().getIsoCode() != null)) {

            String iso = this.getBusiness().getCountry().getIsoCode();

            // With no argument, getDisplayCountry uses the JVM default locale, so the name follows
            // the device language. For example, DE gives Germany under English and Deutschland
            // under German.
            final String localisedCountryName = new Locale("en", iso).getDisplayCountry();

            // Falls back to the server-sent English name, which validate turns into an empty
            // string when it is null.
            return (localisedCountryName == null) ? (validate(
                    this.getBusiness().getCountry().getEnName()))
                    : localisedCountryName;
        }
        return null;
    }

    /**
     * Maps null to an empty string and returns any other value, including an empty one, unchanged.
     */
    private static String validate(String string) {
        return (string == null) ? "" : string;
    }

    public String getMerchantCode() {
        return (getBusiness() != null) ? (getBusiness().getMerchantCode()) : null;
    }

    public String getServerCurrencyCode() {
        if ((getBusiness() != null) && (getBusiness().getCountry() != null)
                && (getBusiness().getCountry().getCurrency() != null)) {
            return getBusiness().getCountry().getCurrency().getCode();
        }
        return null;
    }

    /**
     * Boxes the primitive flag, so this never returns null.
     */
    public Boolean hasJWTToken() {
        return mHasJWTToken;
    }

    /**
     * With the toggle on, both the auth flag and a non-null cached provider token are required.
     * With it off, any non-null stored token counts, even an empty one.
     */
    public boolean isLoggedIn() {
        Log.v("isLoggedIn() called");

        if (mIdentityAuthLoginToggle.isEnabled()) {
            return mIsLoggedInWithAuth && getAccessToken() != null;
        } else {
            return getAccessToken() != null;
        }
    }

    /**
     * A parse failure is printed and swallowed, leaving mBusiness unchanged. A successful parse
     * always overwrites mBusiness, with null if the parsed model has no Business.
     */
    public void processEvent(JSONObject resultObject) {
        Log.v("processEvent() called with: resultObject = [" + resultObject + "]");

        try {
            final IdentityModel identityModel = JsonHelperFactory.getParser()
                    .parse(resultObject, IdentityModel.class);
            updateUserData(identityModel);
        } catch (JsonParsingException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public void setBusiness(Business business) {
        mBusiness = business;
    }

    /**
     * Unboxes the argument, so passing null throws a NullPointerException.
     */
    public void setHasJWTToken(Boolean value) {
        mHasJWTToken = value;
    }

    public void setIsLoggedInWithAuth(boolean isLoggedInWithAuth) {
        mIsLoggedInWithAuth = isLoggedInWithAuth;
    }

    /**
     * Data holder filled by the JSON parser. The two address lines use explicit serialized names;
     * the other fields use the parser's own field mapping.
     */
    public static class Business {
        @SerializedName("address_line_1")
        String mAddressLine1;
        @SerializedName("address_line_2")
        String mAddressLine2;
        String mBusinessName;

        /**
         * Optional profile with its own name and address, kept separate from the top-level
         * business name and address fields.
         */
        @Nullable
        BusinessProfile mBusinessProfile;

        String mCity;
        Country mCountry;
        MerchantCategory mMerchantCategory;
        String mMerchantCode;
        String mPostCode;

        public String getAddressLine1() {
            return mAddressLine1;
        }

        public String getAddressLine2() {
            return mAddressLine2;
        }

        public String getBusinessName() {
            return mBusinessName;
        }

        @Nullable
        public BusinessProfile getBusinessProfile() {
            return mBusinessProfile;
        }

        public String getCity() {
            return mCity;
        }

        public Country getCountry() {
            return mCountry;
        }

        public MerchantCategory getMerchantCategory() {
            return mMerchantCategory;
        }

        public String getMerchantCode() {
            return mMerchantCode;
        }

        public String getPostCode() {
            return mPostCode;
        }

        public static class BusinessProfile {

            @Nullable
            String mBusinessName;

            @Nullable
            Address mAddress;

            @Nullable
            public Address getAddress() {
                return mAddress;
            }

            @Nullable
            public String getBusinessName() {
                return mBusinessName;
            }

            public static class Address {

                @SerializedName("address_line_1")
                @Nullable
                String mAddressLine1;

                @SerializedName("address_line_2")
                @Nullable
                String mAddressLine2;

                @Nullable
                String mCity;

                /**
                 * Reuses the outer Country type, so a profile address carries an ISO code, English
                 * name and currency just as the business country does.
                 */
                @Nullable
                IdentityModel.Country mCountry;

                @Nullable
                String mPostCode;

                @Nullable
                public String getAddressLine1() {
                    return mAddressLine1;
                }

                @Nullable
                public String getAddressLine2() {
                    return mAddressLine2;
                }

                @Nullable
                public String getCity() {
                    return mCity;
                }

                @Nullable
                public IdentityModel.Country getCountry() {
                    return mCountry;
                }

                @Nullable
                public String getPostCode() {
                    return mPostCode;
                }
            }
        }
    }

    public static class MerchantCategory {
        String mCode;

        public String getCode() {
            return mCode;
        }

    }

    /**
     * Read by IdentityModel's country-name and currency getters. mIsoCode drives the Locale
     * lookups, and mEnName is the fallback name.
     */
    public static class Country {
        Currency mCurrency;
        String mEnName;
        String mIsoCode;

        public Currency getCurrency() {
            return mCurrency;
        }

        public String getEnName() {
            return mEnName;
        }

        public String getIsoCode() {
            return mIsoCode;
        }

    }

    /**
     * Only mCode is used by IdentityModel, through getServerCurrencyCode.
     */
    public static class Currency {
        String mCode;
        String mDescription;

        public String getCode() {
            return mCode;
        }

        public String getDescription() {
            return mDescription;
        }
    }

}
