/*
 * Holds a block of audio sample bytes with its AudioFormat and duration; chunks of the same format
 * join with plus, and toAudioTrack turns the result into a static AudioTrack that already holds
 * every byte.
 */
package com.app.audio

import android.media.AudioFormat
import android.media.AudioTrack
import kotlin.time.Duration

class AudioChunk
/**
 * The constructor is private, so only code inside the class, such as plus, creates instances.
 */
private constructor(
    val format: AudioFormat,
    private val duration: Duration,
    val samples: ByteArray,
) {
    /**
     * Appends [chunk] to this chunk. Both chunks must share the same [AudioFormat].
     */
    operator fun plus(
        chunk: AudioChunk,
    ) = if (format == chunk.format) {
        AudioChunk(
            format = format,
            duration = duration + chunk.duration,
            samples = samples + chunk.samples,
        )
    } else {
        // Mismatched formats are rejected, since the joined bytes would all be read under one
        // format.
        throw IllegalArgumentException("AudioFormat must match: $format != ${chunk.format}")
    }
    /**
     * Creates a static, low-latency [AudioTrack] preloaded with the samples.
     */
    fun toAudioTrack(): AudioTrack {
        // The buffer is exactly samples.size bytes, because in MODE_STATIC the whole clip must be
        // written before playback.
        val track = AudioTrack.Builder()
            .setAudioFormat(format)
            .setBufferSizeInBytes(samples.size)
            .setTransferMode(AudioTrack.MODE_STATIC)
            .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
            .build()
        track.write(samples, 0, samples.size)
        return track
    }
}
