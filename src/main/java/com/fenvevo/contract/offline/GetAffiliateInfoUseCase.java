/*
 * Single-method contract whose no-argument invoke yields an AffiliateInfo value.
 */
package com.fenvevo.contract.offline;

import com.fenvevo.contract.offline.models.AffiliateInfo;

public interface GetAffiliateInfoUseCase {
    AffiliateInfo invoke();
}
