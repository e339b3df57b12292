package com.fenvevo.merchant.Models;

import com.fenvevo.merchant.api.SumUpPayment;

/**
 * Currency and merchant code are set once in the constructor and have no setters.
 */
public class Merchant {
	public String mMerchantCode;
	public SumUpPayment.Currency mCurrency;

	/**
	 * Constructor
	 * @param currency      The currency used by this merchant
	 * @param merchantCode  The merchant code for this merchant
	 */
	public Merchant(SumUpPayment.Currency currency, String merchantCode) {
		mCurrency = currency;
		mMerchantCode = merchantCode;
	}

	/**
	 * Returns the currency used on this account
	 * @return  The currency used on this account
	 */
	public SumUpPayment.Currency getCurrency() {
		return mCurrency;
	}

	/**
	 * Returns the merchant code
	 * @return  The merchant code
	 */
	public String getMerchantCode() {
		return mMerchantCode;
	}
}
