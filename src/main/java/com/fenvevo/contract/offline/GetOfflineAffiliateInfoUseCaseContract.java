/*
 * A no-argument invoke returning AffiliateInfo, the same shape as GetAffiliateInfoUseCase.
 */
package com.fenvevo.contract.offline;

import com.fenvevo.contract.offline.models.AffiliateInfo;

public interface GetOfflineAffiliateInfoUseCaseContract {
    AffiliateInfo invoke();
}
