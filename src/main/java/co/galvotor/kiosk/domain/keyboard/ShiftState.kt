/*
 * Three shift modes, OFF, NEXT and ON, with no behaviour attached.
 */
package co.galvotor.kiosk.domain.keyboard

enum class ShiftState {
    OFF, NEXT, ON
}
