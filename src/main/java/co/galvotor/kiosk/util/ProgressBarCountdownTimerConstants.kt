/*
 * Tick interval in milliseconds, shared by the progress bar countdown.
 */
@file:JvmName("ProgressBarCountdownTimerKt")

package co.galvotor.kiosk.util

const val COUNTDOWN_TICK_MS = 50L
