/*
 * Interface declaring no members, so implementing it requires no methods.
 */
package com.fenvevo.merchant.api;

public interface GetCodeForPreviouslyLoggedInMerchant {

}
