/*
 * Declares two accessors that return the AffiliateContract and the AffiliateHelper an
 * implementation supplies.
 */
package com.fenvevo.affiliate.di;

import com.fenvevo.affiliate.AffiliateContract;
import com.fenvevo.affiliate.AffiliateHelper;

/**
 * Exposes the affiliate dependencies.
 */
public interface AffiliateComponent {

    AffiliateContract affiliateContract();

    AffiliateHelper affiliateHelper();
}
