package co.galvotor.kiosk.util.keyboard

import android.app.Activity

import androidx.drawerlayout.widget.DrawerLayout

import co.galvotor.kiosk.activity.DrawerLockController
import co.galvotor.kiosk.domain.Merchant
import co.galvotor.kiosk.view.KeyboardView

/**
 * Process-wide state, so the flag carries over between screens until initialize or reset is
 * called.
 */
object KeyboardUtil {
    private var requireCustomKeyboard: Boolean = true

    fun initialize(merchant: Merchant?) {
        // A null merchant, or one without the feature, keeps the custom keyboard.
        requireCustomKeyboard = !(merchant?.hasFeature("ignore-custom-keyboard") ?: false)
    }

    fun reset() {
        requireCustomKeyboard = true
    }

    fun shouldUseCustomKeyboard(): Boolean = requireCustomKeyboard

    /**
     * Replaces any listeners already set on the view; clear must be called to release the drawer
     * and activity they hold.
     */
    fun setDrawerLayoutLock(keyboardView: KeyboardView?, drawerLayout: DrawerLayout?, activity: Activity?) {
        keyboardView ?: return // Guard clause for null keyboardView

        keyboardView.setKeyboardShownListener {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        keyboardView.setKeyboardHiddenListener {
            // Keyboard is now hidden: restore the drawer lock mode
            // Use activity-specific logic if available, otherwise default unlock
            restoreDrawerLockMode(activity, drawerLayout)
        }
    }

    /**
     * Clears the keyboard lock listeners
     */
    fun clear(keyboardView: KeyboardView?) {
        keyboardView?.setKeyboardShownListener(null)
        keyboardView?.setKeyboardHiddenListener(null)
    }

    /**
     * When the activity is not a DrawerLockController, the drawer is always unlocked, whatever its
     * mode was before the keyboard showed.
     */
    fun restoreDrawerLockMode(activity: Activity?, drawerLayout: DrawerLayout?) {
        // If the activity implements DrawerLockController, use its logic
        if (activity is DrawerLockController) {
            activity.applyDrawerLockMode()
        } else {
            // Default fallback - unlock drawer
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }
}
