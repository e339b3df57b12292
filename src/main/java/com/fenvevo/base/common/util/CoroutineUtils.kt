package com.fenvevo.base.common.util

import java.util.concurrent.CancellationException

/**
 * Coroutine-aware implementation of [runCatching]. Catching functions inside
 * coroutines has to safely deal with the [CancellationException], hence this
 * function.
 */
suspend inline fun <T, R> T.runCatchingCoroutine(block: suspend T.() -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (c: CancellationException) {
        throw c
    } catch (t: Throwable) {
        Result.failure(t)
    }
}
