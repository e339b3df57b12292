/*
 * One method following the Kotlin coroutine convention: takes a Continuation, returns Object.
 */
package com.fenvevo.login.api;

import kotlin.coroutines.Continuation;

public interface AuthRequestConfigProvider {
    Object getAuthRequestConfig(Continuation $completion);
}
