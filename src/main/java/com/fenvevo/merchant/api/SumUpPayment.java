package com.fenvevo.merchant.api;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.UserModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

/**
 * Configuration object used to start the mobile payment from the calling application.
 *
 */
public final class SumUpPayment {

    /**
     * All the ISO currencies supported by SumUp.
     */
    public enum Currency {

        /**
         * Bulgarian Lev. ISO 4217 code: BGN
         */
        BGN("BGN"),

        /**
         * Brazilian Real. ISO 4217 code: BRL
         */
        BRL("BRL"),

        /**
         * Swiss Franc. ISO 4217 code: CHF
         */
        CHF("CHF"),

        /**
         * Chilean Peso. ISO 4217 code: CLP
         */
        CLP("CLP"),

        /**
         * Czech Koruna. ISO 4217 code: CZK
         */
        CZK("CZK"),

        /**
         * Danish Krone. ISO 4217 code: DKK
         */
        DKK("DKK"),

        /**
         * Euro. ISO 4217 code: EUR
         */
        EUR("EUR"),

        /**
         * British Pound. ISO 4217 code: GBP
         */
        GBP("GBP"),

        /**
         * Hungarian Forint. ISO 4217 code: HUF
         */
        HUF("HUF"),

        /**
         * Norwegian Krone. ISO 4217 code: NOK
         */
        NOK("NOK"),

        /**
         * Polish Zloty. ISO 4217 code: PLN
         */
        PLN("PLN"),

        /**
         * Romanian New Leu. ISO 4217 code: RON
         */
        RON("RON"),

        /**
         * Swedish Krona. ISO 4217 code: SEK
         */
        SEK("SEK"),

        /**
         * United States Dollar. ISO 4217 code: USD
         */
        USD("USD");
        /**
         * Holds the ISO 4217 code, which is always the same text as the constant's name.
         */
        public final String mIsoCode;

        Currency(final String isoCode){
            mIsoCode = isoCode;
        }

        public final String getIsoCode(){
            return mIsoCode;
        }
    }

    /**
     * The affiliate key of the current user.
     */
    public String mAffiliateKey = CoreState.Instance().get(UserModel.class).getAffiliateKey();
    /**
     * The currency, in which the payment is initiated (see {@link com.fenvevo.merchant.api.SumUpPayment.Currency})
     */
    public Currency mCurrency;
    /**
     * The total amount of the payment in the specified currency.
     * Decimal value with scale of 2.
     */
    public BigDecimal mTotal;
    /**
     * The identifier of the payment unique to the affiliated app’s user account.
     */
    public String mForeignTransactionId;
    /**
     * Title of the payment.
     */
    public String mTitle;
    /**
     * Phone number of the receiver of the SMS receipt.
     */
    public String mReceiptPhoneNumber;
    /**
     * Email of the receiver of the email receipt.
     */
    public String mReceiptEmailAddress;
    /**
     * Additional properties for the payment - key + value pairs.
     */
    public HashMap<String, String> mAdditionalInfo;
    /**
     * Skip the payment success screen.
     */
    public Boolean mIsSkipSuccess;
    /**
     * The tip amount of the payment in the specified currency.
     * Decimal value with scale of 2.
     */
    public BigDecimal mTip;

    /**
     * Builder class for constructing {@link com.fenvevo.merchant.api.SumUpPayment} object.
     */
    public static final class Builder{

        /**
         * Fields start null and stay null unless a setter accepts a value, so a built payment can
         * lack a total or a currency.
         */
        public BigDecimal mTotal;
        public Currency mCurrency;

        public String mForeignTransactionId;
        public String mTitle;
        public String mReceiptPhoneNumber;
        public String mReceiptEmailAddress;
        public HashMap<String, String> mAdditionalInfo;
        public BigDecimal mTip;
        public Boolean mSkipSuccessScreen;

        /**
         * Used by the empty builder(); total and currency must then be set before build or they
         * stay null.
         */
        private Builder(){}

        private Builder(final BigDecimal total, final Currency currency){
            // Goes through total() so the amount gets the same null check and rounding to two
            // decimals as a later setter call.
            total(total);
            // Set directly, skipping the null check in currency(), so a null currency here is
            // stored without a log line.
            mCurrency = currency;
        }

        /**
         *  Adds a single additional property to a {@link com.fenvevo.merchant.api.SumUpPayment} instance.
         *  Calling this method more than once will add more additional properties to current instance.
         *
         * @param property - String which contains the key for the map.
         * @param value - String which contains the value for the map.
         * @return - {@link com.fenvevo.merchant.api.SumUpPayment} builder instance.
         */
        public final Builder addAdditionalInfo(final String property, final String value){
            // The map is made on the first call only, so a payment without extra info keeps a null
            // map rather than an empty one.
            if (mAdditionalInfo == null){
                mAdditionalInfo = new HashMap<>();
            }
            // A repeated key replaces the earlier value, as HashMap.put does.
            mAdditionalInfo.put(property, value);
            return this;
        }

        /**
         * Builds the {@link com.fenvevo.merchant.api.SumUpPayment} object.
         *
         * @return - {@link com.fenvevo.merchant.api.SumUpPayment} Resulting object.
         */
        public final SumUpPayment build(){
            // No check here that total or currency is set; a builder with missing values still
            // builds.
            return new SumUpPayment(this);
        }

        /**
         * Sets the currency for the payment.
         *
         * @param currency - {@link com.fenvevo.merchant.api.SumUpPayment.Currency} The currency of the payment.
         * @return - {@link com.fenvevo.merchant.api.SumUpPayment} builder instance.
         */
        public final Builder currency(final Currency currency){
            // A null currency is logged and ignored, leaving any earlier currency in place rather
            // than throwing.
            if (currency == null){
                Log.e("currency cannot be null");
                return this;
            }
            mCurrency = currency;
            return this;
        }

        /**
         * Sets the foreign transaction id used to reference the payment between the merchants
         * application and the sumup backend systems.
         *
         * @param id - {@link java.lang.String} String which contains the id to be set.
         * @return - {@link com.fenvevo.merchant.api.SumUpPayment} builder instance.
         */
        public final Builder foreignTransactionId(final String id){
            // A null id throws NullPointerException here. An id over 128 characters is logged and
            // dropped, keeping any earlier id.
            if (id.length() > 128){
                Log.e("Foreign transaction id can not exceed 128 chars");
                return this;
            }
            mForeignTransactionId = id;
            return this;
        }

        /**
         * Email to which the receipt has to be send to. Calling the method more than once will
         * overwrite the value.
         *
         * @param email - {@link java.lang.String} String which contains the email address to be set.
         * @return - {@link com.fenvevo.merchant.api.SumUpPayment} builder instance.
         */
        public final Builder receiptEmail(final String email){
            mReceiptEmailAddress = email;
            return this;
        }

        /**
         * Phone number / cellular number to which the receipt will be send via SMS.
         *
         * @param number - {@link java.lang.String} String which contains the number to be set.
         * @return - {@link com.fenvevo.merchant.api.SumUpPayment} builder instance.
         */
        public final Builder receiptSMS(final String number){
            mReceiptPhoneNumber = number;
            return this;
        }

        /**
         * Skips the payment success screen.
         * @return - {@link com.fenvevo.merchant.api.SumUpPayment} builder instance.
         */
        public final Builder skipSuccessScreen(){
            // Stays null rather than false when never called, so readers of isSkipSuccess must
            // handle null.
            mSkipSuccessScreen = true;
            return this;
        }

        /**
         * Sets the amount of tip.
         *
         * @param tip - {@link java.math.BigDecimal} Tip amount set by the calling application in
         * the provided currency. The value is rounded half up to a scale of two.
         * @return - {@link com.fenvevo.merchant.api.SumUpPayment} builder instance.
         */
        public final Builder tip(final BigDecimal tip){
            if (tip == null){
                Log.e("tip cannot be null. Skipping");
                return this;
            }
            // Rounds to cents, for example 1.005 becomes 1.01 and 2 becomes 2.00.
            mTip = tip.setScale(2, RoundingMode.HALF_UP);
            return this;
        }
        /**
         * Sets the title for the payment.
         *
         * @param title - {@link java.lang.String} Title of the payment.
         * @return - {@link com.fenvevo.merchant.api.SumUpPayment} builder instance.
         */
        public final Builder title(final String title){
            mTitle = title;
            return this;
        }

        /**
         * Sets the total amount for the payment.
         *
         * @param total - {@link java.math.BigDecimal} Total amount set by the calling application in
         * the provided currency. The value is rounded half up to a scale of two.
         * @return - {@link com.fenvevo.merchant.api.SumUpPayment} builder instance.
         */
        public final Builder total(final BigDecimal total){
            // A null total is logged and ignored; the earlier total, or null, stays.
            if(total == null){
                Log.e("total cannot be null");
                return this;
            }
            // Same rounding as tip, for example 9.995 becomes 10.00 and 3.1 becomes 3.10.
            mTotal = total.setScale(2, RoundingMode.HALF_UP);
            return this;
        }

    }

    /**
     * Creates an empty {@link SumUpPayment.Builder}.
     *
     * @return - {@link SumUpPayment.Builder} instance used to build the
     * {@link com.fenvevo.merchant.api.SumUpPayment}.
     */
    public static Builder builder(){
        return new Builder();
    }

    /**
     * Creates a {@link SumUpPayment.Builder} with the given total and currency.
     *
     * @param total the total of the payment call.
     * @param currency the currency in which the transaction will be done.
     * @return - {@link com.fenvevo.merchant.api.SumUpPayment} {@link SumUpPayment.Builder}
     * instance used to build the
     * {@link com.fenvevo.merchant.api.SumUpPayment}.
     */
    public static Builder builder(final BigDecimal total, final Currency currency){
        return new Builder(total,currency);
    }

    /**
     * The additional-info map is shared, not copied, so later addAdditionalInfo calls on the same
     * builder also change this payment.
     */
    private SumUpPayment(final Builder builder) {
        mCurrency = builder.mCurrency;
        mTotal = builder.mTotal;
        mTip = builder.mTip;
        mForeignTransactionId = builder.mForeignTransactionId;
        mTitle = builder.mTitle;
        mReceiptPhoneNumber = builder.mReceiptPhoneNumber;
        mReceiptEmailAddress = builder.mReceiptEmailAddress;
        mAdditionalInfo = builder.mAdditionalInfo;
        mIsSkipSuccess = builder.mSkipSuccessScreen;
    }

    public final HashMap<String, String> getAdditionalInfo() {
        return mAdditionalInfo;
    }

    public final String getAffiliateKey() {
        return mAffiliateKey;
    }

    public final Currency getCurrency() {
        return mCurrency;
    }

    public final String getForeignTransactionId() {
        return mForeignTransactionId;
    }

    public final String getReceiptEmailAddress() {
        return mReceiptEmailAddress;
    }

    public final String getReceiptPhoneNumber() {
        return mReceiptPhoneNumber;
    }

    public final BigDecimal getTip() {
        return mTip;
    }

    public final String getTitle() {
        return mTitle;
    }

    public final BigDecimal getTotal() {
        return mTotal;
    }

    public final Boolean isSkipSuccess() {
        return mIsSkipSuccess;
    }

}
