/*
 * Pairs a block with a delay in a FutureTask.
 */
package co.galvotor.kiosk.util

fun after(delay: Long, process: () -> Unit) = FutureTask(delay, process)
