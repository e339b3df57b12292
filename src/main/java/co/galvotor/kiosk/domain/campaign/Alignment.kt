/*
 * Defines the vertical positions used for kiosk layout alignment settings.
 */
package co.galvotor.kiosk.domain.campaign

enum class Alignment {top, middle, bottom}
