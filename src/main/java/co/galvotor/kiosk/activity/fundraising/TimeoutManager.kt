/*
 * Lets other code restart or stop a screen's inactivity countdown without touching its timer.
 */
package co.galvotor.kiosk.activity.fundraising

interface TimeoutManager {

    fun resetCountdown()

    fun pauseCountdown()
}
