/*
 * Kotlin on-screen keyboard that takes the place of the system soft keyboard for EditText fields
 * registered through attachToInput. When a field gains focus, the view binds the field, sizes keys
 * from the screen height and loads layout, accent and modifier data from KeyboardLanguageService.
 * It then renders keys through the renderer. The renderer, popup manager and input handler share
 * one KeyboardStateManager and reach each other only through the callbacks set in init. bindTo
 * must run before setKeyboardLayout, because rendering is skipped while no field is bound, and
 * dismissKeyboard undoes both.
 */
package co.galvotor.kiosk.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import co.galvotor.kiosk.R
import co.galvotor.kiosk.domain.keyboard.KeyboardLayoutType
import co.galvotor.kiosk.service.KeyboardLanguageService
import co.galvotor.kiosk.util.toDp
import co.galvotor.kiosk.util.keyboard.KeyboardInputHandler
import co.galvotor.kiosk.util.keyboard.KeyboardPopupManager
import co.galvotor.kiosk.util.keyboard.KeyboardRenderer
import co.galvotor.kiosk.util.keyboard.KeyboardStateManager

class KeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The field that receives typed input. The state manager and input handler read it through
     * lambdas at call time, so they always see the current field, or null after a dismiss.
     */
    private var activeEditText: EditText? = null

    private var keyboardLanguageService: KeyboardLanguageService = KeyboardLanguageService(context)

    private val stateManager = KeyboardStateManager()
    private val renderer = KeyboardRenderer(context)
    private val popupManager = KeyboardPopupManager(context)
    private val inputHandler = KeyboardInputHandler()
    
    // key cap and pop-up key sizes
    private var defaultKeyCapTextSize = 24f
    /**
     * setTextSize in init replaces these starting values at once, and again on each focus gain and
     * configuration change.
     */
    private var defaultKeyCapHeight = 40
    private var defaultPopUpKeyTextSize = 28f
    private var defaultPopUpKeyHeight = 50

    // keyboard height ratios, paddings and sizing constants
    companion object {
        private const val KEYBOARD_HEIGHT_PERCENTAGE_LANDSCAPE = 0.5f
        private const val KEYBOARD_HEIGHT_PERCENTAGE_PORTRAIT = 0.4f
        /**
         * Kept as a float so that the row height in setTextSize keeps its fraction until it is
         * truncated.
         */
        private const val KEYBOARD_ROWS = 5f
        private const val KEYBOARD_PADDING_HORIZONTAL_DP = 4
        private const val KEYBOARD_PADDING_TOP_DP = 8
        private const val KEYBOARD_PADDING_BOTTOM_DP = 4
        private const val KEYBOARD_CONTAINER_ELEVATION = 10f
        /**
         * Share of the key height, after dividing by density and font scale, that becomes the key
         * text size.
         */
        private const val KEYCAP_TEXT_SIZE_RATIO = 0.33f
    }

    init {
        orientation = VERTICAL
        isClickable = true
        isFocusable = false
        isFocusableInTouchMode = false

        setBackgroundResource(R.color.keyboardBackground)
        // The keyboard starts hidden and becomes visible only in the focus handler set by
        // attachToInput.
        visibility = GONE
        elevation = KEYBOARD_CONTAINER_ELEVATION
        setPadding(
            KEYBOARD_PADDING_HORIZONTAL_DP.toDp(context),
            KEYBOARD_PADDING_TOP_DP.toDp(context),
            KEYBOARD_PADDING_HORIZONTAL_DP.toDp(context),
            KEYBOARD_PADDING_BOTTOM_DP.toDp(context)
        )

        // Returning true consumes every touch on the container so it does not reach the views
        // behind it. The click is reported on ACTION_UP.
        setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                v.performClick()
            }
            true
        }

        setTextSize()

        // Initialize components with callbacks
        stateManager.getActiveEditText = { activeEditText }
        
        renderer.stateManager = stateManager
        renderer.keyboardLanguageService = keyboardLanguageService
        // Key events flow from the renderer into the input handler. The input handler can call
        // back into the renderer and popup manager, which are set below.
        renderer.onKeyClick = { key -> inputHandler.handleKey(key) }
        renderer.onKeyLongPress = { view, key -> inputHandler.handleLongKeyPress(view, key) }
        renderer.onShowKeyPressedPopup = { view, key -> popupManager.showKeyPressed(view, key) }
        renderer.onDismissKeyPressedPopup = { popupManager.dismissKeyPressed() }
        renderer.onPreparePopupOptions = { key -> popupManager.preparePopupOptions(key) }
        renderer.onStopBackspaceRepeat = { inputHandler.stopBackspaceRepeat() }
        // Calls the shown listener again once the renderer knows its height, but only while
        // visible, so listeners can read an up-to-date computedHeight.
        renderer.onHeightComputed = {
            if (visibility == VISIBLE) {
                keyboardShownListener?.invoke()
            }
        }

        popupManager.stateManager = stateManager
        popupManager.keyboardLanguageService = keyboardLanguageService
        popupManager.fetchKeyLabel = { keyType, label -> renderer.fetchKeyLabel(keyType, label) }

        inputHandler.stateManager = stateManager
        inputHandler.renderer = renderer
        inputHandler.popupManager = popupManager
        inputHandler.getActiveEditText = { activeEditText }
        // Layout switches such as letters to symbols re-render through switchToLayout, which
        // updates the service before rendering.
        inputHandler.onSwitchLayout = { type -> switchToLayout(type) }
        inputHandler.onDismissKeyboard = { dismissKeyboard() }
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    val computedHeight: Int
        get() = renderer.computedHeight

    private var keyboardShownListener: (() -> Unit)? = null
    private var keyboardHiddenListener: (() -> Unit)? = null

    fun setKeyboardShownListener(listener: (() -> Unit)?) {
        keyboardShownListener = listener
    }

    fun setKeyboardHiddenListener(listener: (() -> Unit)?) {
        keyboardHiddenListener = listener
    }

    private fun hideSystemKeyboard(editText: EditText) {
        // Closes any system keyboard already open on the field's window, because this view
        // replaces it.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Worked example with heightPixels 2000 in portrait, layoutPadding 24, density 2 and fontScale
     * 1. keyboardHeight is 800 and rowHeight is 155.2, so the key height is 151. Text size is 151
     * / 2 × 0.33 ≈ 24.9, popup text ≈ 29.9 and popup height 181.
     */
    private fun setTextSize() {
        val metrics = context.resources.displayMetrics
        val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val keyboardHeight = (metrics.heightPixels * (if (isLandscape) KEYBOARD_HEIGHT_PERCENTAGE_LANDSCAPE else KEYBOARD_HEIGHT_PERCENTAGE_PORTRAIT)).toInt()

        val layoutPadding = KEYBOARD_PADDING_TOP_DP.toDp(context) + KEYBOARD_PADDING_BOTTOM_DP.toDp(context)
        val rowHeight = (keyboardHeight - layoutPadding) / KEYBOARD_ROWS
        val marginBottomInPixels = 4

        // set key cap height
        defaultKeyCapHeight = rowHeight.toInt() - marginBottomInPixels

        // set text size
        val fontScale = context.resources.configuration.fontScale
        val density = metrics.density
        defaultKeyCapTextSize = (defaultKeyCapHeight / (density * fontScale)) * KEYCAP_TEXT_SIZE_RATIO

        // set pop-up key text size
        defaultPopUpKeyTextSize = (defaultKeyCapTextSize * 1.2f).coerceIn(18f, 64f)
        defaultPopUpKeyHeight = (defaultKeyCapHeight * 1.2f).toInt()

        // Update renderer and popup manager with new sizes
        renderer.defaultKeyCapTextSize = defaultKeyCapTextSize
        renderer.defaultKeyCapHeight = defaultKeyCapHeight
        popupManager.defaultPopUpKeyTextSize = defaultPopUpKeyTextSize
        popupManager.defaultPopUpKeyHeight = defaultPopUpKeyHeight
    }

    private fun switchToLayout(type: KeyboardLayoutType) {
        keyboardLanguageService.updateInputType(type)
        setKeyboardLayout()
    }

    fun attachToInput(input: EditText) {
        // Stops the system keyboard from opening on focus while the field stays focusable by
        // touch.
        input.showSoftInputOnFocus = false
        input.isFocusable = true
        input.isFocusableInTouchMode = true
        input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The layout type comes from the field's inputType. It is applied after bindTo and
                // before any layout data is fetched.
                val type = KeyboardLayoutType.fromInputType(input.inputType)
                bindTo(input)
                setTextSize()
                keyboardLanguageService.updateInputType(type)
                
                // Update popup manager with fetched data
                popupManager.accentMap = keyboardLanguageService.fetchAccentMap()
                
                // Initialize state
                stateManager.setCharModifierMap(keyboardLanguageService.fetchModifierMap())
                stateManager.initShiftState(type)
                
                setKeyboardLayout()
                // Rendering in setKeyboardLayout is posted, so it runs after this line has made
                // the view visible. That lets onHeightComputed fire the shown listener a second
                // time.
                visibility = VISIBLE
                keyboardShownListener?.invoke()
            } else if (activeEditText == input) {
                // The focus check is posted so that it runs after focus has settled. The keyboard
                // then stays open when focus moves straight to another EditText.
                post {
                    val currentFocus = rootView.findFocus()
                    if (currentFocus !is EditText) {
                        dismissKeyboard()
                    }
                }
            }
        }
    }

    fun bindTo(editText: EditText) {
        activeEditText = editText
        hideSystemKeyboard(editText)
        
        stateManager.initState(editText)
        
        // The label view can be absent before the first render, hence the safe call.
        renderer.getCharModifierLabel()?.text = stateManager.getCharModifierLabel()
    }

    /**
     * Repeat timers and popups are stopped first, then views are removed and the view hidden. The
     * field is unbound and state cleared, and the hidden listener is notified last.
     */
    fun dismissKeyboard() {
        inputHandler.cleanup()
        popupManager.cleanup()
        renderer.clear()
        removeAllViews()
        visibility = GONE
        activeEditText?.clearFocus()
        activeEditText = null
        stateManager.clearState()
        keyboardHiddenListener?.invoke()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Renders only if a field is already bound, since setKeyboardLayout does nothing without
        // one.
        setKeyboardLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation changes the height ratio, so sizes are recomputed before re-rendering.
        setTextSize()
        setKeyboardLayout()
    }

    /**
     * Cleans up like dismissKeyboard but keeps visibility and child views unchanged. It also drops
     * both listeners, so they must be set again after reattaching.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        inputHandler.cleanup()
        popupManager.cleanup()
        renderer.clear()
        activeEditText?.clearFocus()
        activeEditText = null
        stateManager.clearState()
        keyboardShownListener = null
        keyboardHiddenListener = null
    }

    fun setKeyboardLayout() {
        // The render is deferred to the message queue and skipped when no field is bound at run
        // time.
        post {
            activeEditText?.let {
                val layoutSpec = keyboardLanguageService.fetchLayout()
                renderer.renderLayout(this, layoutSpec)
            }
        }
    }

    /**
     * Only updates the service. The new locale appears at the next setKeyboardLayout, for example
     * on the next focus gain.
     */
    fun setLocale(languageCode: String) {
        keyboardLanguageService.updateLocale(languageCode)
    }
}
