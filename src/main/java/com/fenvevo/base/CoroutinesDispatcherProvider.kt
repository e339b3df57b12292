/*
 * Exposes coroutine dispatchers for injection; main is the immediate main dispatcher, which skips
 * a redispatch when already on the main thread.
 */
package com.fenvevo.base

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

public open class CoroutinesDispatcherProvider @Inject constructor() {
  public val main: MainCoroutineDispatcher = Dispatchers.Main.immediate

  public val io: CoroutineDispatcher = Dispatchers.IO

  public val default: CoroutineDispatcher = Dispatchers.Default
}
