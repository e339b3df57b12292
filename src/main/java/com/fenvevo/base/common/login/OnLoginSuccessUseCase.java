package com.fenvevo.base.common.login;

import kotlin.coroutines.Continuation;

/**
 * A use case run after a successful login.
 */
public interface OnLoginSuccessUseCase {

    /**
     * Runs the use case.
     *
     * @param coroutine Suspension function from Kotlin can call this.
     */
    Object invoke(boolean autoLogin, Continuation coroutine);

}
