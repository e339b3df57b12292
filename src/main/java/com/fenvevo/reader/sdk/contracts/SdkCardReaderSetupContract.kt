/*
 * Marks the affiliate model's API information as populated when the card reader setup flow calls
 * setApiInformationPopulated; the class keeps no state of its own.
 */
package com.fenvevo.reader.sdk.contracts

import com.fenvevo.contract.contracts.CardReaderSetupContract
import com.fenvevo.merchant.reader.models.AffiliateModel
import javax.inject.Inject

class SdkCardReaderSetupContract @Inject constructor(
    private val affiliateModel: AffiliateModel,
) : CardReaderSetupContract {
    override fun setApiInformationPopulated() {
        affiliateModel.APIInformation().setApiInformationPopulated(true)
    }
}
