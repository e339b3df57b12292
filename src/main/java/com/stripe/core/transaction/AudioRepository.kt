package com.stripe.core.transaction

import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.hardware.status.AudioAlertType

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * A repository for broadcasting audio alerts.
 */
@Singleton
class AudioRepository @Inject constructor(@AppScope private val appScope: CoroutineScope) {
    /**
     * With no replay and no buffer, an emit suspends until every current collector takes the tone,
     * and a tone sent with no collector is dropped.
     */
    private val _audioTone = MutableSharedFlow<AudioAlertType>()
    val audioTone: SharedFlow<AudioAlertType> = _audioTone

    /**
     * Notifies repository consumer to produce a given audio tone.
     *
     * @param audioAlertType Audio alert to produce.
     */
    fun onRequestProduceAudioTone(audioAlertType: AudioAlertType) {
        // Emits on the app scope so callers do not suspend while collectors are slow.
        appScope.launch {
            _audioTone.emit(audioAlertType)
        }
    }
}
