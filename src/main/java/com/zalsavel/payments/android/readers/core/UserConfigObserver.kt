/*
 * Forwards each user config change to the checker's model as a UserConfigUpdate, where null means
 * authentication is required.
 */
package com.zalsavel.payments.android.readers.core

import d3.UserConfig
import o5.RequirementsCheckerImpl

internal class UserConfigObserver(private val checker: RequirementsCheckerImpl) : (UserConfig?) -> Unit {
    override operator fun invoke(userConfig: UserConfig?) {
        checker.model.update(UserConfigUpdate(checker, userConfig))
    }
}
