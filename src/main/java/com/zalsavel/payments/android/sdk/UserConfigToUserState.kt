/*
 * Reducer that builds a user snapshot from a config's details and moves the user state to logged
 * in with it.
 */
package com.zalsavel.payments.android.sdk

import authmodel.UserConfig
import sdkimpl.EmailAddress
import sdkimpl.UserImpl
import sdkimpl.UserModel.UserState
import sdkimpl.UserModel.UserState.LoggedIn
import sdkimpl.UserSnapshot

internal class UserConfigToUserState(
    private val user: UserImpl,
    private val config: UserConfig) : (UserState) -> UserState {

    override fun invoke(userState: UserState): UserState {
        val details = config.details
        // A present email is wrapped in EmailAddress; a null email stays null.
        val snapshot = UserSnapshot(
            name = details.name,
            id = details.id,
            email = details.email?.let(::EmailAddress),
            displayName = details.displayName,
            timezone = details.timeZone,
            country = details.country,
            currency = details.currency,
        )
        // A new LoggedIn is built only when the user is not logged in or the snapshot differs by
        // equality; an equal snapshot returns the existing state instance.
        return if (userState !is UserState.LoggedIn) {
            LoggedIn(snapshot)
        } else if (userState.snapshot != snapshot) {
            LoggedIn(snapshot)
        } else {
            userState
        }
    }
}
