/*
 * Implements LoyaltyWidgetFactory with composables that emit no UI, so a loyalty widget slot
 * renders nothing.
 */
package com.fenvevo.loyalty.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenvevo.loyalty.model.Promotion
import com.fenvevo.loyalty.model.Reward
import com.fenvevo.loyalty.model.RewardStructure
import javax.inject.Inject

internal class StubLoyaltyWidgetFactory @Inject constructor() : LoyaltyWidgetFactory {

    @Composable
    override fun LoyaltyWidget(
        rewardStructure: RewardStructure,
        reward: Reward,
        signupPromotion: Promotion?,
        receiptImageUrl: String,
        onClick: () -> Unit,
    ) {
        // Delegates with the empty Modifier, keeping both entry points on one implementation.
        LoyaltyWidget(Modifier, rewardStructure, reward, signupPromotion, receiptImageUrl, onClick)
    }

    /**
     * Draws nothing and never invokes onClick; every argument is ignored.
     */
    @Composable
    override fun LoyaltyWidget(
        modifier: Modifier,
        rewardStructure: RewardStructure,
        reward: Reward,
        signupPromotion: Promotion?,
        receiptImageUrl: String,
        onClick: () -> Unit,
    ) {
    }
}
