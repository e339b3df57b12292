/*
 * Reducer that sets the authentication requirement in a provider state from whether a user config
 * is present.
 */
package com.zalsavel.payments.android.sdk

import authmodel.UserConfig
import com.torlatro.android.sdk.core.requirements.Requirement
import requirements.StateProvider
import sdkimpl.RequirementsManagerImpl

internal class UserConfigRequirements(
    private val manager: RequirementsManagerImpl,
    private val userConfig: UserConfig?) : (StateProvider.State) -> StateProvider.State {

    override fun invoke(providerState: StateProvider.State): StateProvider.State {
        // A null config disables the requirement; any non-null config enables it.
        return if (userConfig == null) {
            manager.withRequirements(providerState, enable = emptyList(), disable = listOf(Requirement.Authentication))
        } else {
            manager.withRequirements(providerState, enable = listOf(Requirement.Authentication), disable = emptyList())
        }
    }
}
