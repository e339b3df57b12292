/*
 * Base fragment that logs a screen-view event when onCustomResume runs. When the custom keyboard
 * is in use, it also wires the activity's keyboard view to the drawer and the background layer.
 * Showing the keyboard locks the drawer closed and lifts the background layer just enough to keep
 * the focused EditText above the keyboard. Hiding it restores the drawer lock mode and slides the
 * layer back to zero. currentTranslationY lets a pre-draw listener reapply the lift if the layer's
 * translation is reset. The listener is added in onViewCreated and removed in onDestroyView.
 */
package co.galvotor.kiosk.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import co.galvotor.kiosk.R
import co.galvotor.kiosk.util.LanguageManager
import co.galvotor.kiosk.util.keyboard.KeyboardUtil
import co.galvotor.kiosk.view.KeyboardView
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseFragment : Fragment() {
    @Inject
    internal lateinit var analytics: FirebaseAnalytics

    @Inject
    lateinit var languageManager: LanguageManager

    /**
     * Last offset applied to the background layer; 0 means no lift, and then the pre-draw listener
     * does nothing.
     */
    private var currentTranslationY: Float = 0f
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    /**
     * Does nothing when the custom keyboard is off, the fragment is detached, or the activity has
     * no keyboard view.
     */
    fun attachKeyboardTo(editText: EditText) {
        if (KeyboardUtil.shouldUseCustomKeyboard()) {
            getKeyboardView()?.attachToInput(editText)
        }
    }

    fun attachKeyboardTo(
        editText: EditText,
        externalOnFocusChangeListener: View.OnFocusChangeListener?,
    ) {
        attachKeyboardTo(editText)

        // Add the external listener if provided
        val existingListener = editText.onFocusChangeListener
        // The listener is read after attachKeyboardTo runs, so whatever that call installed is
        // kept. Calling this again wraps the previous wrapper, so earlier external listeners keep
        // firing too.
        editText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                // Call the existing listener first (from attachToInput)
                existingListener?.onFocusChange(v, hasFocus)

                // Then call the external listener
                externalOnFocusChangeListener?.onFocusChange(v, hasFocus)
            }
    }

    private fun getBackgroundLayer(): View? = activity?.findViewById(R.id.background_layer)

    open fun onCustomPause() {}

    /**
     * Logs only while attached. The screen name is the simple class name and the screen class is
     * the canonical name, so each subclass reports itself.
     */
    open fun onCustomResume() {
        activity?.let {
            analytics.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                Bundle().apply {
                    val className = this@BaseFragment.javaClass.getSimpleName()
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, className)
                    putString(
                        FirebaseAnalytics.Param.SCREEN_CLASS,
                        this@BaseFragment.javaClass.getCanonicalName(),
                    )
                },
            )
        }
    }

    /**
     * Override this to control automatic keyboard handling behavior
     * Default is true - parent handles keyboard adjustments
     */
    open val autoHandleKeyboard: Boolean = true

    /**
     * Override this to adjust keyboard spacing
     */
    open val keyboardPaddingDp: Int = 40

    open fun onKeyboardHiddenCustom() {}

    open fun onKeyboardShownCustom(
        @Suppress("UNUSED_PARAMETER") keyboardHeight: Int,
    ) {}

    /**
     * Zeroing the offset first stops the pre-draw listener from pulling the layer back up while it
     * animates down.
     */
    private fun onKeyboardHidden() {
        currentTranslationY = 0f
        getBackgroundLayer()?.animate()?.translationY(0f)?.setDuration(200)?.start()
        onKeyboardHiddenCustom()
    }

    /**
     * Example: screen 1920 px, keyboard 600 px, 40 dp at density 2 gives spacing 80, so
     * keyboardTop is 1240. An EditText bottom of 1300 overlaps by 60, and the layer moves from 0
     * to -60.
     */
    private fun onKeyboardShown() {
        val keyboardView = getKeyboardView() ?: return
        val keyboardHeight = keyboardView.computedHeight
        // Skips the shift and onKeyboardShownCustom until the keyboard view has measured itself.
        if (keyboardHeight <= 0) return // Not calculated yet

        val focusedView = activity?.currentFocus as? EditText ?: return
        val backgroundLayer = getBackgroundLayer() ?: return
        val rect = Rect()
        // The visible rect already reflects the layer's current shift, so the overlap is
        // subtracted from the current translation rather than from zero.
        focusedView.getGlobalVisibleRect(rect)

        // Use a spacing constant (40dp as default)
        val spacing = (keyboardPaddingDp * resources.displayMetrics.density).toInt()

        val screenHeight = resources.displayMetrics.heightPixels
        val keyboardTop = screenHeight - keyboardHeight - spacing
        val editTextBottom = rect.bottom

        // The layer is only ever lifted further here; with no overlap it stays where it is.
        val newTranslation =
            if (editTextBottom > keyboardTop) {
                // Move background layer up by the overlap amount
                val overlap = editTextBottom - keyboardTop
                backgroundLayer.translationY - overlap
            } else {
                backgroundLayer.translationY
            }

        currentTranslationY = newTranslation
        backgroundLayer.animate().translationY(newTranslation).setDuration(200).start()

        onKeyboardShownCustom(keyboardHeight)
    }

    /**
     * On show, the drawer is locked before the layer moves; on hide, the lock mode is restored
     * before the layer returns.
     */
    private fun setupKeyboardAdjustment() {
        getKeyboardView()?.apply {
            setKeyboardShownListener {
                getDrawerLayout()?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                onKeyboardShown()
            }
            setKeyboardHiddenListener {
                KeyboardUtil.restoreDrawerLockMode(activity, getDrawerLayout())
                onKeyboardHidden()
            }
        }

        // If something resets the layer to 0 while a lift is active, this restores it before
        // drawing. Returning true lets the draw go ahead.
        preDrawListener =
            ViewTreeObserver.OnPreDrawListener {
                val backgroundLayer = getBackgroundLayer()
                if (currentTranslationY != 0f && backgroundLayer?.translationY == 0f) {
                    backgroundLayer.translationY = currentTranslationY
                }
                true
            }
        getBackgroundLayer()?.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
    }

    fun dismissKeyboard() {
        if (KeyboardUtil.shouldUseCustomKeyboard()) {
            getKeyboardView()?.dismissKeyboard()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The keyboard locale is refreshed on every view creation. Automatic adjustment is wired
        // only when a subclass leaves autoHandleKeyboard true.
        if (KeyboardUtil.shouldUseCustomKeyboard()) {
            getKeyboardView()?.setLocale(languageManager.getCurrentLanguageCode())
            if (autoHandleKeyboard) {
                setupKeyboardAdjustment()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (KeyboardUtil.shouldUseCustomKeyboard()) {
            KeyboardUtil.clear(getKeyboardView())
        }
        // Removal goes through the background layer looked up now; the field is cleared either
        // way.
        preDrawListener?.let {
            getBackgroundLayer()?.viewTreeObserver?.removeOnPreDrawListener(it)
        }
        preDrawListener = null
    }

    /**
     * Both lookups search the host activity's views, not this fragment's, and return null when
     * detached or when the id is absent.
     */
    fun getDrawerLayout(): DrawerLayout? = activity?.findViewById(R.id.drawer_layout)

    fun getKeyboardView(): KeyboardView? = activity?.findViewById(R.id.keyboardView)
}
