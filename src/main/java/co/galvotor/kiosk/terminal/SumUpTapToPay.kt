/*
 * Injection qualifier for a specific binding; BINARY retention keeps it out of reflection.
 */
package co.galvotor.kiosk.terminal

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SumUpTapToPay
