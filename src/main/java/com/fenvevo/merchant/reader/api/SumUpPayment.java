/*
 * Holds the payment values the calling app sets through its Builder: the private constructor
 * copies each builder field once into a final field, and the builder is the only way to make one.
 * The builder's checking setters log an error on bad input and keep the earlier value instead of
 * throwing. SumUpAPI.checkout reads the total, currency, title and foreign transaction id from it
 * into the checkout screen's intent.
 */
package com.fenvevo.merchant.reader.api;

import com.fenvevo.android.logging.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

/**
 * What the calling app asks the reader SDK to charge: amount, currency and the checkout's options.
 * SumUpAPIHelper.createCheckoutIntent turns it into the checkout screen's extras.
 */
public final class SumUpPayment {

    /**
     * The ISO 4217 currencies a payment can be made in.
     */
    public enum Currency {
        BGN, BRL, CHF, CLP, CZK, DKK, EUR, GBP, HUF, NOK, PLN, RON, SEK, USD;

        /**
         * The ISO code is the constant's own name, so EUR yields "EUR"; each constant's name must
         * therefore stay its ISO 4217 code.
         */
        public final String getIsoCode() {
            return name();
        }
    }

    private final BigDecimal mTotal;
    private final Currency mCurrency;
    private final String mForeignTransactionId;
    private final String mTitle;
    private final String mReceiptPhoneNumber;
    private final String mReceiptEmailAddress;
    /**
     * Assigned from the builder's map as is, so the payment and the builder share one map.
     */
    private final HashMap<String, String> mAdditionalInfo;
    private final BigDecimal mTip;
    /**
     * The Boolean and Integer options stay null when the builder never sets them, while the int
     * and boolean ones default to 0 and false.
     */
    private final Boolean mSkipSuccess;
    private final Boolean mSkipFailed;
    private final Boolean mTipOnCardReader;
    private final Integer mSuccessScreenTimeout;
    private final int mPollingInterval;
    private final int mMaxWaitingTime;
    private final boolean mUnknownTransactionStatusEnabled;
    private final boolean mBackButtonDisabledDuringRetry;
    private final boolean mHideOfflineStatusIndicator;

    private SumUpPayment(Builder builder) {
        mTotal = builder.mTotal;
        mCurrency = builder.mCurrency;
        mForeignTransactionId = builder.mForeignTransactionId;
        mTitle = builder.mTitle;
        mReceiptPhoneNumber = builder.mReceiptPhoneNumber;
        mReceiptEmailAddress = builder.mReceiptEmailAddress;
        mAdditionalInfo = builder.mAdditionalInfo;
        mTip = builder.mTip;
        mSkipSuccess = builder.mSkipSuccessScreen;
        mSkipFailed = builder.mSkipFailedScreen;
        mTipOnCardReader = builder.mTipOnCardReader;
        mSuccessScreenTimeout = builder.mSuccessScreenTimeout;
        mPollingInterval = builder.mPollingInterval;
        mMaxWaitingTime = builder.mMaxWaitingTime;
        mUnknownTransactionStatusEnabled = builder.mUnknownTransactionStatusEnabled;
        mBackButtonDisabledDuringRetry = builder.mBackButtonDisabledDuringRetry;
        mHideOfflineStatusIndicator = builder.mHideOfflineStatusIndicator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public BigDecimal getTotal() {
        return mTotal;
    }

    public Currency getCurrency() {
        return mCurrency;
    }

    public String getForeignTransactionId() {
        return mForeignTransactionId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getReceiptPhoneNumber() {
        return mReceiptPhoneNumber;
    }

    public String getReceiptEmailAddress() {
        return mReceiptEmailAddress;
    }

    public HashMap<String, String> getAdditionalInfo() {
        return mAdditionalInfo;
    }

    public BigDecimal getTip() {
        return mTip;
    }

    public Boolean isSkipSuccess() {
        return mSkipSuccess;
    }

    public Boolean isSkipFailed() {
        return mSkipFailed;
    }

    public Boolean tipOnCardReader() {
        return mTipOnCardReader;
    }

    public Integer successScreenTimeout() {
        return mSuccessScreenTimeout;
    }

    public int getPollingInterval() {
        return mPollingInterval;
    }

    public int getMaxWaitingTime() {
        return mMaxWaitingTime;
    }

    public boolean isUnknownTransactionStatusEnabled() {
        return mUnknownTransactionStatusEnabled;
    }

    public boolean isBackButtonDisabledDuringRetry() {
        return mBackButtonDisabledDuringRetry;
    }

    public boolean shouldHideOfflineStatusIndicator() {
        return mHideOfflineStatusIndicator;
    }

    public static final class Builder {
        private BigDecimal mTotal;
        private Currency mCurrency;
        private String mForeignTransactionId;
        private String mTitle;
        private String mReceiptPhoneNumber;
        private String mReceiptEmailAddress;
        private HashMap<String, String> mAdditionalInfo;
        private BigDecimal mTip;
        private Boolean mSkipSuccessScreen;
        private Boolean mSkipFailedScreen;
        private Boolean mTipOnCardReader;
        private Integer mSuccessScreenTimeout;
        private int mPollingInterval;
        private int mMaxWaitingTime;
        private boolean mUnknownTransactionStatusEnabled;
        private boolean mBackButtonDisabledDuringRetry;
        private boolean mHideOfflineStatusIndicator;

        private Builder() {
        }

        /**
         * On null this logs and returns without touching mTotal, so a total set earlier survives
         * and a total never set stays null.
         */
        public Builder total(BigDecimal total) {
            if (total == null) {
                Log.e("total cannot be null");
                return this;
            }
            // Rounds to two decimals with half-up, so 10.005 becomes 10.01, 10.004 becomes 10.00
            // and 7 becomes 7.00.
            mTotal = total.setScale(2, RoundingMode.HALF_UP);
            return this;
        }

        public Builder currency(Currency currency) {
            if (currency == null) {
                Log.e("currency cannot be null");
                return this;
            }
            mCurrency = currency;
            return this;
        }

        public Builder foreignTransactionId(String id) {
            // An id longer than 128 characters is logged and dropped, and the previous id is kept,
            // so 128 characters pass and 129 do not.
            if (id.length() > 128) {
                Log.e("Foreign transaction id can not exceed 128 chars");
                return this;
            }
            mForeignTransactionId = id;
            return this;
        }

        public Builder title(String title) {
            mTitle = title;
            return this;
        }

        /**
         * Sets the flag to true; without this call isSkipSuccess() returns null, not false.
         */
        public Builder skipSuccessScreen() {
            mSkipSuccessScreen = true;
            return this;
        }

        /**
         * Each call makes a new payment from the builder's current values, so one builder can
         * yield several payments, and later setter calls affect only payments built after them.
         */
        public SumUpPayment build() {
            return new SumUpPayment(this);
        }
    }
}
