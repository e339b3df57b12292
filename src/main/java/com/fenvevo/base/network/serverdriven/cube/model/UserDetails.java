/*
 * Models a user's details as plain data: business contact, signup requirements, a description
 * list, feature settings and user identity, each in its own nested class reached through the
 * top-level getters. The classes hold no logic beyond defaults. The list getters, and most
 * FeatureSetting getters in Settings, turn a missing value into an empty list or
 * FeatureSetting.UNAVAILABLE, so most callers need no null checks. Fields are filled through
 * setters or, where public, by direct assignment. The User fields carry Gson SerializedName keys
 * such as first_name.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * The four object parts can each be null, since their getters return the fields unchanged.
 */
public class UserDetails {

    public Business mBusiness;

    public Data mData;

    /**
     * May be null; getDescription hides that from callers.
     */
    List<Field> mDescription;

    public Settings mSettings;

    public User mUser;

    public Business getBusiness() {
        return mBusiness;
    }

    public Data getData() {
        return mData;
    }

    public List<Field> getDescription() {
        // When the field is null this returns Collections.emptyList(), which is immutable, and
        // leaves the field null; otherwise it returns the stored list itself, so changes through
        // it reach this object.
        return mDescription == null
                ? Collections.<Field>emptyList() : mDescription;
    }

    public Settings getSettings() {
        return mSettings;
    }

    public User getUser() {
        return mUser;
    }

    /**
     * Most FeatureSetting getters replace a null field with FeatureSetting.UNAVAILABLE and store
     * it, so the field is non-null after the first call. getMultipleOpenOrders and
     * getTableManagement do no replacement and can return null. getSurcharging substitutes without
     * storing.
     */
    public static class Settings {


        FeatureSetting mAdvancedMode;

        FeatureSetting mBarcodeScanner;

        FeatureSetting mCashManagement;

        FeatureSetting mCashPayment;

        public String mDefaultOrderType;

        /**
         * Primitive flags are false unless set and have no unset state, unlike the FeatureSetting
         * fields.
         */
        boolean mEmployeesEnabled;

        boolean mIncludeVat;

        FeatureSetting mInstallmentsEnabled;

        FeatureSetting mKds;

        FeatureSetting mManualEntry;

        FeatureSetting mMobilePayment;

        FeatureSetting mMultipleOpenOrders;

        public String mOrderTypeEnabled;

        FeatureSetting mPosPinAccess;

        FeatureSetting mPosSalesPeriod;

        FeatureSetting mPosTableManagement;

        boolean mPrintersUnavailable;

        FeatureSetting mReferral;

        public FeatureSetting mSurcharging;

        /**
         * Kept as text, not a number; getSurchargingRate supplies "0.0" when absent.
         */
        public String mSurchargingRate;

        List<BigDecimal> mTipRates;

        FeatureSetting mTipping;

        FeatureSetting mVirtualTerminalPayment;

        public FeatureSetting getAdvancedMode() {
            // The write-back means a later direct read of mAdvancedMode sees UNAVAILABLE rather
            // than null; the lazy getters below follow the same pattern.
            if (mAdvancedMode == null) {
                mAdvancedMode = FeatureSetting.UNAVAILABLE;
            }
            return mAdvancedMode;
        }

        public FeatureSetting getBarcodeScanner() {
            if (mBarcodeScanner == null) {
                mBarcodeScanner = FeatureSetting.UNAVAILABLE;
            }
            return mBarcodeScanner;
        }

        public FeatureSetting getCashManagement() {
            if (mCashManagement == null) {
                mCashManagement = FeatureSetting.UNAVAILABLE;
            }
            return mCashManagement;
        }

        public FeatureSetting getCashPayment() {
            if (mCashPayment == null) {
                mCashPayment = FeatureSetting.UNAVAILABLE;
            }
            return mCashPayment;
        }

        public String getDefaultOrderType() {
            return mDefaultOrderType;
        }

        /**
         * Reads mInstallmentsEnabled, which setInstallmentsEnabled writes.
         */
        public FeatureSetting getInstallments() {
            if (mInstallmentsEnabled == null) {
                mInstallmentsEnabled = FeatureSetting.UNAVAILABLE;
            }
            return mInstallmentsEnabled;
        }

        public FeatureSetting getKds() {
            if (mKds == null) {
                mKds = FeatureSetting.UNAVAILABLE;
            }
            return mKds;
        }

        public FeatureSetting getManualEntry() {
            if (mManualEntry == null) {
                mManualEntry = FeatureSetting.UNAVAILABLE;
            }
            return mManualEntry;
        }

        public FeatureSetting getMobilePayment() {
            if (mMobilePayment == null) {
                mMobilePayment = FeatureSetting.UNAVAILABLE;
            }
            return mMobilePayment;
        }

        public FeatureSetting getMultipleOpenOrders() {
            // No default here: returns null when the value was never set.
            return mMultipleOpenOrders;
        }

        public String getOrderTypeEnabled() {
            return mOrderTypeEnabled;
        }

        public FeatureSetting getPosPinAccess() {
            if (mPosPinAccess == null) {
                mPosPinAccess = FeatureSetting.UNAVAILABLE;
            }
            return mPosPinAccess;
        }

        public FeatureSetting getReferral() {
            if (mReferral == null) {
                mReferral = FeatureSetting.UNAVAILABLE;
            }
            return mReferral;
        }

        /**
         * Reads mPosSalesPeriod, paired with setPosSalesPeriod.
         */
        public FeatureSetting getSalesPeriod() {
            if (mPosSalesPeriod == null) {
                mPosSalesPeriod = FeatureSetting.UNAVAILABLE;
            }
            return mPosSalesPeriod;
        }

        public FeatureSetting getSurcharging() {
            // Does not store the default, so code reading the public field mSurcharging directly
            // still sees null.
            return mSurcharging == null ? FeatureSetting.UNAVAILABLE : mSurcharging;
        }

        public String getSurchargingRate() {
            // The default is not stored. For example, new BigDecimal(getSurchargingRate()) on a
            // missing rate yields 0.0 instead of throwing NullPointerException.
            return mSurchargingRate == null ? "0.0" : mSurchargingRate;
        }

        public FeatureSetting getTableManagement() {
            // Returns the raw field, so null is possible here, unlike most getters in this class.
            return mPosTableManagement;
        }

        public List<BigDecimal> getTipRates() {
            if (mTipRates == null) {
                // The stored empty list is immutable: adding to the returned list then throws
                // UnsupportedOperationException. A list passed to setTipRates is returned as
                // given.
                mTipRates = Collections.emptyList();
            }
            return mTipRates;
        }

        public FeatureSetting getTipping() {
            if (mTipping == null) {
                mTipping = FeatureSetting.UNAVAILABLE;
            }
            return mTipping;
        }

        public FeatureSetting getVirtualTerminalPayment() {
            if (mVirtualTerminalPayment == null) {
                mVirtualTerminalPayment = FeatureSetting.UNAVAILABLE;
            }
            return mVirtualTerminalPayment;
        }

        public boolean isEmployeesEnabled() {
            return mEmployeesEnabled;
        }

        public boolean isIncludeVat() {
            return mIncludeVat;
        }

        public boolean isPrintersUnavailable() {
            return mPrintersUnavailable;
        }

        /**
         * Setters accept null. A null stored this way makes the matching lazy getter return
         * UNAVAILABLE again on its next call.
         */
        public void setAdvancedMode(final FeatureSetting advancedMode) {
            mAdvancedMode = advancedMode;
        }

        public void setBarcodeScanner(final FeatureSetting barcodeScanner) {
            mBarcodeScanner = barcodeScanner;
        }

        public void setCashManagement(final FeatureSetting cashManagement) {
            mCashManagement = cashManagement;
        }

        public void setCashPayment(final FeatureSetting cashPayment) {
            mCashPayment = cashPayment;
        }

        public void setEmployeesEnabled(final boolean employeesEnabled) {
            mEmployeesEnabled = employeesEnabled;
        }

        public void setIncludeVat(final boolean includeVat) {
            mIncludeVat = includeVat;
        }

        public void setInstallmentsEnabled(final FeatureSetting installmentsEnabled) {
            mInstallmentsEnabled = installmentsEnabled;
        }

        public void setKds(final FeatureSetting kds) {
            mKds = kds;
        }

        public void setMobilePayment(final FeatureSetting mobilePayment) {
            mMobilePayment = mobilePayment;
        }

        public void setMultipleOpenOrders(final FeatureSetting multipleOpenOrders) {
            mMultipleOpenOrders = multipleOpenOrders;
        }

        public void setPosPinAccess(final FeatureSetting posPinAccess) {
            mPosPinAccess = posPinAccess;
        }

        public void setPosSalesPeriod(final FeatureSetting posSalesPeriod) {
            mPosSalesPeriod = posSalesPeriod;
        }

        public void setPosTableManagement(final FeatureSetting posTableManagement) {
            mPosTableManagement = posTableManagement;
        }

        public void setPrintersUnavailable(final boolean printersUnavailable) {
            mPrintersUnavailable = printersUnavailable;
        }

        public void setSurcharging(final FeatureSetting surcharging) {
            mSurcharging = surcharging;
        }

        public void setSurchargingRate(final String surchargingRate) {
            mSurchargingRate = surchargingRate;
        }

        public void setTipRates(final List<BigDecimal> tipRates) {
            mTipRates = tipRates;
        }

        public void setTipping(final FeatureSetting tipping) {
            mTipping = tipping;
        }

        public void setVirtualTerminalPayment(final FeatureSetting virtualTerminalPayment) {
            mVirtualTerminalPayment = virtualTerminalPayment;
        }
    }

    /**
     * Identity of the user; the SerializedName keys map JSON email, first_name, uuid and last_name
     * onto the fields.
     */
    public static class User {

        @SerializedName(value = "email")
        String mEMail;

        @SerializedName(value = "first_name")
        String mFirstName;

        /**
         * getId returns the value read from the uuid key.
         */
        @SerializedName(value = "uuid")
        String mId;

        @SerializedName(value = "last_name")
        String mLastName;

        /**
         * These two have no SerializedName, so their JSON key comes from the Gson instance's field
         * naming.
         */
        String mMobilePhone;

        boolean mSubAccount;

        public String getEMail() {
            return mEMail;
        }

        public String getFirstName() {
            return mFirstName;
        }

        public String getId() {
            return mId;
        }

        public String getLastName() {
            return mLastName;
        }

        public String getMobilePhone() {
            return mMobilePhone;
        }

        public boolean isSubAccount() {
            return mSubAccount;
        }

        /**
         * Writes mEMail, which getEMail reads back.
         */
        public void setEmail(final String email) {
            mEMail = email;
        }

        public void setFirstName(final String firstName) {
            mFirstName = firstName;
        }

        public void setId(final String id) {
            mId = id;
        }

        public void setLastName(final String lastName) {
            mLastName = lastName;
        }

        public void setMobilePhone(final String mobilePhone) {
            mMobilePhone = mobilePhone;
        }

        public void setSubAccount(final boolean subAccount) {
            mSubAccount = subAccount;
        }
    }

    /**
     * Wraps a single Signup, which is null when absent.
     */
    public static class Data {

        Signup mSignup;

        public Signup getSignup() {
            return mSignup;
        }

        public void setSignup(final Signup signup) {
            mSignup = signup;
        }
    }

    public static class Business {

        private String mLandline;

        public String getLandline() {
            return mLandline;
        }

        public void setLandline(final String landline) {
            mLandline = landline;
        }
    }

    public static class VerificationProvider {
        String mType;

        public String getType() {
            return mType;
        }

        public void setType(final String type) {
            mType = type;
        }
    }

    /**
     * Getters return fields as stored, so getIdVerificationProviders can be null, unlike
     * getDescription.
     */
    public static class Signup {

        boolean mEnforced;

        List<VerificationProvider> mIdVerificationProviders;

        String mLabel;

        /**
         * Exposed through getVerificationProposal and setVerificationProposal, not under its own
         * field name.
         */
        Error.Proposal mProposal;

        String mSignupFlowType;

        String mUrl;

        public List<VerificationProvider> getIdVerificationProviders() {
            return mIdVerificationProviders;
        }

        public String getLabel() {
            return mLabel;
        }

        public String getSignupFlowType() {
            return mSignupFlowType;
        }

        public String getUrl() {
            return mUrl;
        }

        public Error.Proposal getVerificationProposal() {
            return mProposal;
        }

        /**
         * False unless set.
         */
        public boolean isEnforced() {
            return mEnforced;
        }

        public void setEnforced(final boolean enforced) {
            mEnforced = enforced;
        }

        public void setIdVerificationProviders(final List<VerificationProvider> idVerificationProviders) {
            mIdVerificationProviders = idVerificationProviders;
        }

        public void setLabel(final String label) {
            mLabel = label;
        }

        public void setSignupFlowType(final String signupFlowType) {
            mSignupFlowType = signupFlowType;
        }

        public void setUrl(final String url) {
            mUrl = url;
        }

        public void setVerificationProposal(final Error.Proposal proposal) {
            mProposal = proposal;
        }
    }


}
