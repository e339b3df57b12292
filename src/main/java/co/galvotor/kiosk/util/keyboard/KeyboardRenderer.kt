/*
 * Builds an on-screen keyboard out of Android views from a layout of key rows, and keeps its
 * shift-dependent views in step with an external state manager. renderLayout clears the container
 * and derives a default key width from the container width and the longest row. It then creates
 * one keycap per key, appends a row holding the close key, and reports the laid-out height through
 * a callback. Each keycap's touch listener drives the press popup, a delayed long press and click
 * dispatch through the assignable callbacks. Views recorded during rendering are later refreshed
 * by updateShiftStateViews, and clear drops those references.
 */
package co.galvotor.kiosk.util.keyboard

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import co.galvotor.kiosk.R
import co.galvotor.kiosk.domain.keyboard.InputDirection
import co.galvotor.kiosk.domain.keyboard.KeyDto
import co.galvotor.kiosk.domain.keyboard.KeyType
import co.galvotor.kiosk.domain.keyboard.KeyboardLayoutDto
import co.galvotor.kiosk.domain.keyboard.ShiftState
import co.galvotor.kiosk.service.KeyboardLanguageService
import co.galvotor.kiosk.util.toDp
import kotlin.math.min

class KeyboardRenderer(private val context: Context) {

    /**
     * Label view of every rendered CHAR and CHAR_MODIFIER key, so shift changes can relabel them
     * without a rebuild; a key mapping to an existing entry replaces the earlier view.
     */
    private val keyLabelViews = mutableMapOf<KeyDto, TextView>()
    private var shiftIconView: ImageView? = null
    private var charModifierLabel: TextView? = null

    // Configuration properties
    var defaultKeyWidth = 0
    /**
     * Passed straight to the keycap LayoutParams, so it is a pixel height.
     */
    var defaultKeyCapHeight = 40
    /**
     * Text size of labels, and also the sp size that sets the side length of every icon.
     */
    var defaultKeyCapTextSize = 18F
    var stateManager: KeyboardStateManager? = null
    var keyboardLanguageService: KeyboardLanguageService? = null

    // Public state
    var longPressTriggered = false
        private set

    /**
     * Keeps its previous value (0 at first) until the runnable posted by renderLayout runs.
     */
    var computedHeight = 0
        private set

    // Callbacks
    var onKeyClick: ((KeyDto) -> Unit)? = null
    var onKeyLongPress: ((View, KeyDto) -> Boolean)? = null
    var onShowKeyPressedPopup: ((View, KeyDto) -> Unit)? = null
    var onDismissKeyPressedPopup: (() -> Unit)? = null
    var onPreparePopupOptions: ((KeyDto) -> Unit)? = null
    var onStopBackspaceRepeat: (() -> Unit)? = null
    var onHeightComputed: (() -> Unit)? = null

    fun getCharModifierLabel() = charModifierLabel

    /**
     * Drops references to rendered views only; the views stay in their container.
     */
    fun clear() {
        keyLabelViews.clear()
        shiftIconView = null
        charModifierLabel = null
        longPressTriggered = false
    }

    /**
     * A null state manager counts as OFF, so with NEXT or ON "a" becomes "A". ALT always reads
     * "Alt", and CHAR_MODIFIER labels go through convertCharModifierLabel instead of being
     * upper-cased.
     */
    internal fun fetchKeyLabel(type: KeyType, label: String): String {
        val shiftState = stateManager?.shiftState ?: ShiftState.OFF
        return when {
            type == KeyType.ALT -> "Alt"

            type == KeyType.CHAR_MODIFIER -> convertCharModifierLabel(label)

            shiftState != ShiftState.OFF -> label.uppercase()
            else -> label
        }
    }

    private fun handleKeyClick(key: KeyDto, view: View) {
        onKeyClick?.invoke(key)
    }

    /**
     * Closes the press popup, then fires the view's long-click listener, which forwards to
     * onKeyLongPress.
     */
    private fun handleLongPressTriggered(view: View) {
        longPressTriggered = true
        onDismissKeyPressedPopup?.invoke()
        view.performLongClick()
    }

    /**
     * Builds its key from defaultKeyWidth, so it must run after renderLayout has set that width.
     */
    private fun renderOptions(container: ViewGroup) {
        val optionRow = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            elevation = KEYBOARD_ELEVATION
        }
        optionRow.addView(createCloseKeyboardKeyCap())
        container.addView(optionRow)
    }

    /**
     * An empty rows list makes maxOf throw NoSuchElementException.
     */
    fun renderLayout(container: ViewGroup, layout: KeyboardLayoutDto) {
        container.removeAllViews()
        keyLabelViews.clear()
        shiftIconView = null

        val rows = layout.rows
        val horizontalPadding = container.paddingLeft + container.paddingRight

        // Example: width 1000, no padding, 10 keys, spacing total 80 gives availableWidth 920 and
        // keys 92 wide.
        val maxKeyCount = rows.maxOf { it.size }
        val horizontalSpacingTotal = KEY_SPACING_DP.toDp(context) * maxKeyCount
        val availableWidth = container.width - horizontalPadding - horizontalSpacingTotal

        // Rows of at most 4 keys are capped at twice the cap height: with 3 keys and 976
        // available, min(80, 325) gives 80.
        defaultKeyWidth = if (maxKeyCount <= SMALL_ROW_MAX_KEYS) {
            min(
                (defaultKeyCapHeight * KEYCAP_WIDTH_MODIFIER).toInt(),
                availableWidth / maxKeyCount
            )
        } else {
            availableWidth / maxKeyCount
        }

        rows.forEach { row ->
            val rowLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                elevation = KEYBOARD_ELEVATION
            }
            // A widthModifier of 1.5 on a 92 default gives 138; without one the default is used.
            row.forEach { key ->
                val keyWidth = key.widthModifier?.let {
                    (defaultKeyWidth * it).toInt()
                } ?: defaultKeyWidth

                // The slot shows the state manager's current char-modifier key when one is set, so
                // that key, not the layout's, is the one rendered and recorded.
                val displayKeyDto = if (key.type == KeyType.CHAR_MODIFIER) {
                    stateManager?.charModifierKey ?: key
                } else key

                rowLayout.addView(createKey(displayKeyDto, keyWidth))
            }
            container.addView(rowLayout)
        }
        renderOptions(container)
        // Deferred to a posted runnable so the height is read after the views just added have been
        // laid out.
        container.post {
            computedHeight = container.height
            onHeightComputed?.invoke()
        }
    }

    /**
     * The label is never shown, because CLOSE_KEYBOARD gets an icon. Its width is 1.4 times the
     * default (92 gives 128), and the keycap background is removed.
     */
    private fun createCloseKeyboardKeyCap(): View {
        val key = KeyDto(
            type = KeyType.CLOSE_KEYBOARD,
            label = "closeKeyboard",
            widthModifier = CLOSE_KEYBOARD_WIDTH_MODIFIER
        )
        return createKey(key, (defaultKeyWidth * key.widthModifier!!).toInt()).apply {
            background = null
        }
    }

    /**
     * Icons reflect state at build time; only the shift icon is refreshed later, so backspace and
     * enter icons change only on a new render.
     */
    private fun createKey(dto: KeyDto, keyWidth: Int): View {
        val keyCap = initKeyCap(dto, keyWidth)

        val shiftState = stateManager?.shiftState ?: ShiftState.OFF

        val shiftIcon = when (shiftState) {
            ShiftState.OFF -> R.drawable.ic_shift
            ShiftState.NEXT -> R.drawable.ic_shift_next
            ShiftState.ON -> R.drawable.ic_shift_on
        }

        val backspaceIcon = if (
            keyboardLanguageService?.fetchDirection() == InputDirection.TO_LEFT
        ) {
            R.drawable.ic_backspace_inverted
        } else {
            R.drawable.ic_backspace
        }

        // With no active field, imeOptions is 0, which is unspecified and so becomes DONE and the
        // tick icon. The mask keeps only the action bits, ignoring IME flags.
        val imeOptions = stateManager?.getActiveEditText?.invoke()?.imeOptions ?: 0
        val imeAction = imeOptions and EditorInfo.IME_MASK_ACTION
        val effectiveAction =
            if (imeAction == EditorInfo.IME_ACTION_UNSPECIFIED) EditorInfo.IME_ACTION_DONE else imeAction

        // Any other action, such as SEARCH or GO, shows the return arrow, mirrored for
        // right-to-left input.
        val enterIcon = when (effectiveAction) {
            EditorInfo.IME_ACTION_NEXT -> R.drawable.ic_keyboard_next
            EditorInfo.IME_ACTION_DONE -> R.drawable.ic_keyboard_tick
            else -> {
                if (keyboardLanguageService?.fetchDirection() == InputDirection.TO_LEFT) {
                    R.drawable.ic_keyboard_return_inverted
                } else {
                    R.drawable.ic_keyboard_return
                }
            }
        }

        when (dto.type) {
            KeyType.SHIFT -> addIcon(keyCap, shiftIcon, dto)
            KeyType.BACKSPACE -> addIcon(keyCap, backspaceIcon, dto)
            KeyType.ENTER -> addIcon(
                keyCap,
                enterIcon,
                dto,
                R.color.keyCapEnterTextColor
            )

            KeyType.CLOSE_KEYBOARD -> addIcon(keyCap, R.drawable.ic_arrowhead_down, dto)
            else -> addText(keyCap, dto)
        }

        return keyCap
    }

    /**
     * Each keycap gets a 2 dp margin on every side, converted with toDp.
     */
    private fun initKeyCap(dto: KeyDto, keyWidth: Int) = FrameLayout(context).apply {
        layoutParams =
            FrameLayout.LayoutParams(
                keyWidth,
                defaultKeyCapHeight
            ).apply {
                setMargins(
                    KEY_MARGIN_DP.toDp(context),
                    KEY_MARGIN_DP.toDp(context),
                    KEY_MARGIN_DP.toDp(context),
                    KEY_MARGIN_DP.toDp(context)
                )
            }
        background = ContextCompat.getDrawable(
            context,
            if (dto.type == KeyType.ENTER) {
                R.drawable.keycap_enter_background
            } else {
                R.drawable.keycap_background
            }
        )
        isClickable = true
        isLongClickable = true

        fun stopBackspaceRepeat() {
            onStopBackspaceRepeat?.invoke()
        }

        // Local to this keycap and captured by its listener, so each key cancels only its own
        // pending long press.
        var pendingLongPress: Runnable? = null

        setOnClickListener { handleKeyClick(dto, it) }
        setOnLongClickListener { onKeyLongPress?.invoke(it, dto) ?: false }
        // Returning true consumes down, up and cancel, so clicks come only from performClick on
        // ACTION_UP and long presses only from the posted runnable. Moves and other actions return
        // false.
        setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    longPressTriggered = false
                    v.isPressed = true
                    onShowKeyPressedPopup?.invoke(v, dto)
                    onPreparePopupOptions?.invoke(dto)
                    // Fires after the system long-press timeout unless ACTION_UP or ACTION_CANCEL
                    // removes it first.
                    pendingLongPress = Runnable { handleLongPressTriggered(v) }
                    v.postDelayed(
                        pendingLongPress,
                        ViewConfiguration.getLongPressTimeout().toLong()
                    )
                    true
                }

                MotionEvent.ACTION_UP -> {
                    v.isPressed = false
                    pendingLongPress?.let { v.removeCallbacks(it) }
                    pendingLongPress = null
                    // Called on every release, whether or not a backspace repeat was running.
                    stopBackspaceRepeat()
                    // A quick tap reaches onKeyClick; a hold past the timeout has already set the
                    // flag, so no click follows.
                    if (!longPressTriggered) v.performClick()
                    onDismissKeyPressedPopup?.invoke()
                    true
                }

                // A cancelled gesture never clicks; it only resets press state and the popup.
                MotionEvent.ACTION_CANCEL -> {
                    v.isPressed = false
                    pendingLongPress?.let { v.removeCallbacks(it) }
                    pendingLongPress = null
                    stopBackspaceRepeat()
                    onDismissKeyPressedPopup?.invoke()
                    true
                }

                else -> false
            }
        }
    }

    private fun addText(
        container: FrameLayout,
        dto: KeyDto
    ) {
        val label = fetchKeyLabel(dto.type, dto.label)

        val textView =
            createKeyTextView(context, label, defaultKeyCapTextSize).apply {
                layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    ).apply { gravity = Gravity.CENTER }
            }

        if (dto.type == KeyType.CHAR_MODIFIER) charModifierLabel = textView
        // Other text keys, such as ALT, are not tracked and keep their text on shift changes.
        if (dto.type == KeyType.CHAR || dto.type == KeyType.CHAR_MODIFIER) keyLabelViews[dto] =
            textView
        container.addView(textView)
    }

    /**
     * Only the ENTER key passes a tint.
     */
    private fun addIcon(
        container: FrameLayout,
        @DrawableRes drawableRes: Int,
        dto: KeyDto,
        @ColorRes tintRes: Int? = null
    ) {
        val iconView = ImageView(context).apply {
            setImageResource(drawableRes)
            tintRes?.let { setColorFilter(ContextCompat.getColor(context, it)) }

            // Converted from sp, so at a scale of 2 pixels per sp the default 18 gives a 36 px
            // square icon.
            val iconSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                defaultKeyCapTextSize,
                context.resources.displayMetrics
            ).toInt()

            layoutParams =
                FrameLayout.LayoutParams(iconSize, iconSize).apply { gravity = Gravity.CENTER }
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // With several SHIFT keys, only the last one rendered is kept and refreshed.
        if (dto.type == KeyType.SHIFT) shiftIconView = iconView
        container.addView(iconView)
    }

    /**
     * Call after the shift state changes; it uses the same icon mapping as createKey and relabels
     * every recorded label in place.
     */
    fun updateShiftStateViews() {
        val shiftState = stateManager?.shiftState ?: ShiftState.OFF
        shiftIconView?.let {
            val icon = when (shiftState) {
                ShiftState.OFF -> R.drawable.ic_shift
                ShiftState.NEXT -> R.drawable.ic_shift_next
                ShiftState.ON -> R.drawable.ic_shift_on
            }
            it.setImageResource(icon)
        }
        keyLabelViews.forEach { (dto, label) ->
            label.text = fetchKeyLabel(dto.type, dto.label)
        }
    }

    /**
     * Margin and spacing are dp values passed through toDp; the two width modifiers are unitless
     * multipliers.
     */
    companion object {
        private const val SMALL_ROW_MAX_KEYS = 4
        private const val KEYCAP_WIDTH_MODIFIER = 2.0f
        private const val CLOSE_KEYBOARD_WIDTH_MODIFIER = 1.4f
        private const val KEY_MARGIN_DP = 2
        private const val KEY_SPACING_DP = 4
        private const val KEYBOARD_ELEVATION = 20F
    }
}
