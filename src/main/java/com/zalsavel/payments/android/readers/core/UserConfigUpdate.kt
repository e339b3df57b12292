/*
 * Turns a possibly null user config into a step that updates a requirements state, marking
 * Authentication as required or satisfied through RequirementsCheckerImpl.withRequirements.
 */
package com.zalsavel.payments.android.readers.core

import d3.UserConfig
import o5.RequirementsCheckerImpl
import o5.RequirementsModel

internal class UserConfigUpdate(
    private val checker: RequirementsCheckerImpl,
    private val userConfig: UserConfig?
) : ((RequirementsModel.RequirementsState) -> RequirementsModel.RequirementsState) {
    override operator fun invoke(
        current: RequirementsModel.RequirementsState
    ): RequirementsModel.RequirementsState {
        // Only null counts as unauthenticated. Any non-null config, whatever it contains,
        // satisfies Authentication.
        return if (userConfig == null) {
            RequirementsCheckerImpl.withRequirements(
                current,
                satisfiedRequirements = emptyList(),
                requiredRequirements = listOf(Requirement.Authentication)
            )
        } else {
            RequirementsCheckerImpl.withRequirements(
                current,
                satisfiedRequirements = listOf(Requirement.Authentication),
                requiredRequirements = emptyList()
            )
        }
    }
}
