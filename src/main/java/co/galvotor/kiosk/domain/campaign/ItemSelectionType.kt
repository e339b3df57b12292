/*
 * Names the two ways items can be selected: X_UP and LIST.
 */
package co.galvotor.kiosk.domain.campaign

enum class ItemSelectionType {
    X_UP,LIST
}
