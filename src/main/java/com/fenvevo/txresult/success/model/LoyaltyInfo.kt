/*
 * Loyalty state for the success screen: either off, or on with reward structure, reward, optional
 * signup promotion and receipt image URL.
 */
package com.fenvevo.txresult.success.model

import com.fenvevo.loyalty.model.Promotion
import com.fenvevo.loyalty.model.Reward
import com.fenvevo.loyalty.model.RewardStructure

internal sealed class LoyaltyInfo {
    data object NotEnabled : LoyaltyInfo()
    data class Enabled(
        val rewardStructure : RewardStructure,
        val signupPromotion: Promotion?,
        val reward: Reward,
        val receiptImageUrl: String,
    ) : LoyaltyInfo()
}
