/*
 * Single-method contract for something that applies a drawer lock mode.
 */
package co.galvotor.kiosk.activity

interface DrawerLockController {
    fun applyDrawerLockMode()
}
