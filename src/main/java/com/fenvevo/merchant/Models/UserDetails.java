package com.fenvevo.merchant.Models;

import com.google.gson.annotations.SerializedName;
import com.fenvevo.merchant.serverdriven.model.Field;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SumUp API user information object representation.
 */
public class UserDetails {
    public User mUser;
    public Data mData;
    public Settings mSettings;
    public Business mBusiness;
    public List<Field> mDescription;
    public List<CheckoutPreference> mCheckoutPreferences;

    /**
     * Get information about the user.
     *
     * @return user information object.
     */
    public User getUser() {
        return mUser;
    }

    /**
     * Get information about the user's application settings.
     *
     * @return application settings object.
     */
    public Settings getSettings() {
        return mSettings;
    }

    /**
     * Get information about the user's business.
     *
     * @return business object.
     */
    public Business getBusiness() {
        return mBusiness;
    }

    /**
     * Get additional data related to the user.
     *
     * @return additional data object.
     */
    public Data getData() {
        return mData;
    }

    /**
     * @return checkout preferences, never null.
     */
    public List<CheckoutPreference> getCheckoutPreferences() {
        // The cached empty list cannot be modified, so callers must not add to the result when the
        // server sent none.
        if (mCheckoutPreferences == null) mCheckoutPreferences = Collections.emptyList();
        return mCheckoutPreferences;
    }

    /**
     * @return description fields, or an empty list if there are none.
     */
    public List<Field> getDescription() {
        // Unlike getCheckoutPreferences, this returns the empty list without storing it, so the
        // field stays null.
        return mDescription == null ? Collections.emptyList() : mDescription;
    }

    /**
     * Settings which are central to SumUp Merchant Application.
     */
    public static class Settings {

        /**
         * JSON key "sumup_card" maps onto mCardEnabled. A missing key leaves the primitive false,
         * which getCard reports as OFF.
         */
        @SerializedName("sumup_card")
        public boolean mCardEnabled;
        public boolean mEmployeesEnabled;
        public FeatureSetting mReaderPayment;
        public FeatureSetting mManualEntry;
        public FeatureSetting mCashPayment;
        public FeatureSetting mMobilePayment;
        public FeatureSetting mVirtualTerminalPayment;
        public FeatureSetting mTipping;
        public boolean mPrintersUnavailable;
        public FeatureSetting mAdvancedMode;
        public FeatureSetting mBarcodeScanner;
        public List<BigDecimal> mTipRates;
        public Integer mCheckoutPreferenceId;
        public FeatureSetting mReferral;
        public boolean mIncludeVat;

        /**
         * Getter for card payment setting availability.
         *
         * @return payment setting availability.
         */
        public FeatureSetting getCard() {
            // Card availability is a plain boolean on the server, so it can only be ON or OFF,
            // never UNAVAILABLE.
            if (mCardEnabled) {
                return FeatureSetting.ON;
            } else {
                return FeatureSetting.OFF;
            }
        }

        /**
         * Whether VAT is included.
         */
        public boolean isIncludeVat() {
            return mIncludeVat;
        }

        /**
         * Getter for the availability of special features designated for experienced SumUp Merchant
         * Application users.
         *
         * @return payment setting availability.
         */
        public FeatureSetting getAdvancedMode() {
            // A missing setting means UNAVAILABLE, not OFF. The same rule holds for every
            // FeatureSetting getter below.
            if (mAdvancedMode == null) mAdvancedMode = FeatureSetting.UNAVAILABLE;
            return mAdvancedMode;
        }

        /**
         * @return whether employees are enabled.
         */
        public boolean isEmployeesEnabled() {
            return mEmployeesEnabled;
        }

        /**
         * Getter for availability of card reader payment.
         *
         * @return payment setting availability.
         */
        public FeatureSetting getReaderPayment() {
            if (mReaderPayment == null) mReaderPayment = FeatureSetting.UNAVAILABLE;
            return mReaderPayment;
        }

        /**
         * Getter for availability of payment with the virtual terminal.
         *
         * @return payment setting availability.
         */
        public FeatureSetting getVirtualTerminalPayment() {
            if (mVirtualTerminalPayment == null)
                mVirtualTerminalPayment = FeatureSetting.UNAVAILABLE;
            return mVirtualTerminalPayment;
        }

        /**
         * Getter for tipping availability.
         *
         * @return payment setting availability.
         */
        public FeatureSetting getTipping() {
            if (mTipping == null) mTipping = FeatureSetting.UNAVAILABLE;
            return mTipping;
        }

        /**
         * Whether printers are unavailable.
         */
        public boolean isPrintersUnavailable() {
            return mPrintersUnavailable;
        }

        /**
         * @return list of the tipping rates available for quick selection.
         */
        public List<BigDecimal> getTipRates() {
            // As with checkout preferences, an absent rate list becomes an empty list that cannot
            // be modified.
            if (mTipRates == null) mTipRates = Collections.emptyList();
            return mTipRates;
        }

        /**
         * Getter for availability of payment by manually entering card information fields.
         *
         * @return payment setting availability.
         */
        public FeatureSetting getManualEntry() {
            if (mManualEntry == null) mManualEntry = FeatureSetting.UNAVAILABLE;
            return mManualEntry;
        }

        /**
         * Getter for availability of payment with mobile applications.
         *
         * @return payment setting availability.
         */
        public FeatureSetting getMobilePayment() {
            if (mMobilePayment == null) mMobilePayment = FeatureSetting.UNAVAILABLE;
            return mMobilePayment;
        }

        /**
         * Getter for availability of payment by recording cash transactions.
         *
         * @return payment setting availability.
         */
        public FeatureSetting getCashPayment() {
            if (mCashPayment == null) mCashPayment = FeatureSetting.UNAVAILABLE;
            return mCashPayment;
        }

        /**
         * @return checkout preference ID.
         */
        public Integer getCheckoutPreferenceId() {
            return mCheckoutPreferenceId;
        }

        /**
         * @return availability of the referral program.
         */
        public FeatureSetting getReferral() {
            if (mReferral == null) mReferral = FeatureSetting.UNAVAILABLE;
            return mReferral;
        }

        /**
         * Feature availability getter for barcode scanner.
         *
         * @return barcode scanner feature availability.
         */
        public FeatureSetting getBarcodeScanner() {
            if (mBarcodeScanner == null) mBarcodeScanner = FeatureSetting.UNAVAILABLE;
            return mBarcodeScanner;
        }
    }

    /**
     * Information about the user.
     */
    public static class User {
        @SerializedName("first_name")
        public String mFirstName;
        @SerializedName("last_name")
        public String mLastName;
        @SerializedName("email")
        public String mEMail;
        public String mCredentialsStone;
        public boolean mIsMigratedPaylevenBr;
        public boolean mSubAccount;

        /**
         * Get the first name out of user's full name.
         */
        public String getFirstName() {
            return mFirstName;
        }

        /**
         * Get the last name out of user's full name.
         */
        public String getLastName() {
            return mLastName;
        }

        /**
         * @return user's email address.
         */
        public String getEMail() {
            return mEMail;
        }


        /**
         * Stone credentials to be used for processing payments within STONE region.
         *
         * @return stone credentials for the account.
         */
        public String getStoneCredentials() {
            return mCredentialsStone;
        }


        /**
         * This field denotes whether this merchant is migrated Payleven merchant in BR region.
         *
         * @return whether merchant is migrated Payleven merchant in BR region or not.
         */
        public boolean isMigratedPaylevenBr() {
            return mIsMigratedPaylevenBr;
        }


        /**
         * @return whether the current account is of type "sub account" or not.
         */
        public boolean isSubAccount() {
            return mSubAccount;
        }
    }

    /**
     * Supplementary information about the user.
     */
    public static class Data {
        /**
         * The JSON key "referral" maps to mCampaign, and "merchant_vat_rates" maps to mVatRates.
         */
        @SerializedName("referral")
        public Campaign mCampaign;
        @SerializedName("merchant_vat_rates")
        public ArrayList<VatRate> mVatRates;
        /**
         * Object holding the sign up information.
         */
        public Signup mSignup;

        public SupportPhone mSupportPhone;

        public List<BrandingLogo> mBrandingLogos;

        /**
         * Get information about the referral campaign.
         *
         * @return the campaign which the user is currently participating in.
         */
        public Campaign getCampaign() {
            return mCampaign;
        }

        /**
         * Getter for the user sign up process information.
         *
         * @return signup information object.
         */
        public Signup getSignup() {
            return mSignup;
        }

        /**
         * Getter for the phone number which is associated with the user support channel.
         */
        public SupportPhone getSupportPhone() {
            return mSupportPhone;
        }

        /**
         * Getter for the list of VAT rates which are associated with the user's account.
         *
         * @return list of VAT rates.
         */
        public ArrayList<VatRate> getVatRates() {
            // Unlike the other list getters, this stores a mutable ArrayList, so callers can add
            // rates to the object itself.
            if (mVatRates == null) mVatRates = new ArrayList<>();
            new StringBuilder("getVatRates() returned: ").append(mVatRates);
            return mVatRates;
        }

        /**
         * Sorts and stores the VAT rates.
         */
        public void setVatRates(ArrayList<VatRate> vatRates) {
            new StringBuilder("setVatRates() called with: vatRates = [").append(vatRates).append("]");
            // VatRate must be Comparable, since the list is sorted in place. The caller's list
            // object is kept, not copied, and a null argument throws before anything is stored.
            Collections.sort(vatRates);
            this.mVatRates = vatRates;
        }

        public List<BrandingLogo> getBrandingLogos() {
            // An absent logo list becomes an empty list that cannot be modified.
            if (mBrandingLogos == null) mBrandingLogos = Collections.emptyList();
            return mBrandingLogos;
        }
    }

    /**
     * Object which represents supplementary sign up information
     */
    public static class Signup {
        public String mLabel;
        public boolean mEnforced;
        public String mUrl;
        public String mSignupFlowType;
        public List<VerificationProvider> mIdVerificationProviders;
        public com.fenvevo.merchant.serverdriven.model.Error.Proposal mProposal;

        public String getLabel() {
            return mLabel;
        }

        public boolean isEnforced() {
            return mEnforced;
        }

        public String getUrl() {
            return mUrl;
        }

        public String getSignupFlowType() {
            return mSignupFlowType;
        }

        /**
         * May return null, since no default is applied here.
         */
        public List<VerificationProvider> getIdVerificationProviders() {
            return mIdVerificationProviders;
        }

        public com.fenvevo.merchant.serverdriven.model.Error.Proposal getVerificationProposal() {
            return mProposal;
        }
    }

    public static class VerificationProvider {
        public String mType;

        public String getType() {
            return mType;
        }
    }

    /**
     * Object which represents supplementary information about the business which is associated
     * with the user
     */
    public static class Business {
        public String mMerchantCode;
        public String mCity;
        public String mPostCode;
        @SerializedName("address_line_1")
        public String mAddressLine1;
        @SerializedName("address_line_2")
        public String mAddressLine2;
        public String mBusinessName;
        public Country mCountry;
        public MerchantCategory mMerchantCategory;

        /**
         * @return business unique identifier inside the SumUp system.
         */
        public String getMerchantCode() {
            return mMerchantCode;
        }

        /**
         * @return business address location city.
         */
        public String getCity() {
            return mCity;
        }

        /**
         * @return business location address postal code.
         */
        public String getPostCode() {
            return mPostCode;
        }

        /**
         * @return address line 1.
         */
        public String getAddressLine1() {
            return mAddressLine1;
        }

        /**
         * @return address line 2.
         */
        public String getAddressLine2() {
            return mAddressLine2;
        }

        /**
         * @return business name under which the business is registered.
         */
        public String getBusinessName() {
            return mBusinessName;
        }

        /**
         * @return information about the country in which the business is registered.
         */
        public Country getCountry() {
            return mCountry;
        }

        /**
         * @return merchant category of the business.
         */
        public MerchantCategory getMerchantCategory() {
            return mMerchantCategory;
        }
    }

    /**
     * Country which is associated with the business.
     */
    public static class Country {
        /**
         * Compare against getIsoCode() to detect Brazil-registered businesses.
         */
        public static final String ISOCODE_BRAZIL = "BR";
        public String mEnName;
        public Currency mCurrency;
        public String mIsoCode;

        /**
         * @return English country name.
         */
        public String getEnName() {
            return mEnName;
        }

        /**
         * @return information about the currency used in the country.
         */
        public Currency getCurrency() {
            return mCurrency;
        }

        public String getIsoCode() {
            return mIsoCode;
        }
    }

    /**
     * Currency information for the business's country.
     */
    public static class Currency {
        public String mDescription;
        public String mCode;

        /**
         * @return currency description.
         */
        public String getDescription() {
            return mDescription;
        }

        /**
         * @return currency code.
         */
        public String getCode() {
            return mCode;
        }
    }

    /**
     * Merchant category of the business.
     */
    public static class MerchantCategory {
        public String mCode;

        /**
         * @return merchant category code, MCC.
         */
        public String getCode() {
            return mCode;
        }
    }

    public static class SupportPhone {
        public String mUnformatted;
        public String mFormatted;

        public String getUnformatted() {
            return mUnformatted;
        }

        public String getFormatted() {
            return mFormatted;
        }
    }
}
