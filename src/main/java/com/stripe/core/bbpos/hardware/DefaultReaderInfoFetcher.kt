/*
 * Fetches reader info on demand and caches the latest successful result in readerInfo.
 * fetchReaderInfo merges the listener's info and exception flows. It passes requestReaderInfo as
 * the block to awaitFirstWithBlockAndTimeout with a three-second limit. It then turns the first
 * emission into a Result.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.core.hardware.reactive.ReaderInfoFetcher
import com.stripe.hardware.reactive.ReaderInfoHealthLogger
import com.stripe.hardware.reactive.awaitFirstWithBlockAndTimeout
import com.stripe.hardware.status.ReaderException
import com.stripe.hardware.status.ReaderInfo
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.merge

/**
 * Default implementation of ReaderInfoFetcher, leveraging the emission from [readerStatusListener]
 */
class DefaultReaderInfoFetcher(
    private val readerInfoController: ReaderInfoController,
    private val readerStatusListener: ReactiveReaderStatusListener,
    @Suppress("UnusedPrivateProperty")
    private val readerInfoHealthLogger: ReaderInfoHealthLogger,
) : ReaderInfoFetcher {
    /**
     * Stays null until a fetch succeeds; a failed fetch leaves the previous value in place.
     */
    private val _readerInfo = MutableStateFlow<ReaderInfo?>(null)
    override val readerInfo = _readerInfo.asStateFlow()

    override suspend fun fetchReaderInfo(): Result<ReaderInfo> {
        // Merging both flows lets a reader exception end the wait as well as a reader info
        // emission.
        return merge(readerStatusListener.readerInfoFlow, readerStatusListener.readerExceptionFlow)
            .awaitFirstWithBlockAndTimeout(FETCH_TIMEOUT) {
                readerInfoController.requestReaderInfo()
            }.mapCatching {
                when (it) {
                    is ReaderInfo -> {
                        // Only a successful fetch updates the cached state.
                        _readerInfo.value = it
                        it
                    }

                    is ReaderException -> throw it
                    else -> throw Exception("Should never happen")
                }
            }
    }

    companion object {
        private val FETCH_TIMEOUT = 3.seconds
    }
}
