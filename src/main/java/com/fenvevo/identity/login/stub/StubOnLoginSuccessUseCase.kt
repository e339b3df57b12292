/*
 * Implements OnLoginSuccessUseCase as a suspend call that returns at once and ignores
 * isLaunchLockAppScreen.
 */
package com.fenvevo.identity.login.stub

import com.fenvevo.base.common.login.OnLoginSuccessUseCase
import javax.inject.Inject

class StubOnLoginSuccessUseCase @Inject constructor() : OnLoginSuccessUseCase {
    override suspend fun invoke(isLaunchLockAppScreen: Boolean) {
        // no-op
    }
}
