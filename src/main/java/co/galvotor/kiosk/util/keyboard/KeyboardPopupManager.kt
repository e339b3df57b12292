package co.galvotor.kiosk.util.keyboard

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import co.galvotor.kiosk.R
import co.galvotor.kiosk.domain.keyboard.KeyDto
import co.galvotor.kiosk.domain.keyboard.KeyType
import co.galvotor.kiosk.service.KeyboardLanguageService
import co.galvotor.kiosk.util.toDp

/**
 * Manages all popup windows for the keyboard overlay.
 *
 * Popups:
 * - **Accent popup** — shows the accent variants of a key as a grid of options
 * - **Key Pressed popup** — shows the pressed character above the key (CHAR/CHAR_MODIFIER only)
 *
 * Labels are resolved through [fetchKeyLabel]; for CHAR_MODIFIER keys the
 * active char modifier key from [stateManager] is used when set.
 *
 * Popup options come from [keyboardLanguageService] (for CHAR_MODIFIER)
 * and [accentMap] (for all other keys).
 */
class KeyboardPopupManager(private val context: android.content.Context) {

    var stateManager: KeyboardStateManager? = null
    var keyboardLanguageService: KeyboardLanguageService? = null
    var accentMap: Map<String, List<KeyDto>>? = null
    var fetchKeyLabel: ((KeyType, String) -> String)? = null

    private var accentPopup: PopupWindow? = null
    private var keyPressedPopup: PopupWindow? = null

    /**
     * Cached popup options — set by [preparePopupOptions] and cleared by [cleanup].
     */
    var cachedPopupOptions: List<KeyDto>? = null
        private set

    /**
     * Default popup key text size.
     */
    var defaultPopUpKeyTextSize: Float = 22f

    /**
     * Default height of the key pressed popup container.
     */
    var defaultPopUpKeyHeight: Int = 50

    // ── Public API ─────────────────────────────────────────────────────────

    /**
     * Clean up all popups (call when keyboard is hidden).
     */
    fun cleanup() {
        dismissAccentPopup()
        dismissKeyPressed()
        // Options are cleared only here, so they survive dismissAccentPopup and remain readable
        // between showing and hiding the accent popup.
        cachedPopupOptions = null
    }

    /**
     * Dismiss the accent popup if visible.
     */
    fun dismissAccentPopup() {
        accentPopup?.dismiss()
        accentPopup = null
        // cachedPopupOptions is kept here; only cleanup() clears it
    }

    /**
     * Dismiss the key pressed popup if visible.
     */
    fun dismissKeyPressed() {
        keyPressedPopup?.dismiss()
        keyPressedPopup = null
    }

    /**
     * Prepare popup options, cache them, and return them.
     * For CHAR_MODIFIER keys the last entered character (or the key label) is looked up
     * in the language service's modifier map; other keys are looked up in [accentMap].
     * Returns null if any required source is missing or no options found.
     */
    fun preparePopupOptions(key: KeyDto): List<KeyDto>? {
        val modifierMap = keyboardLanguageService?.fetchModifierMap()

        val options = if (key.type == KeyType.CHAR_MODIFIER) {
            // When no state manager is set or no character has been entered yet, the key's own
            // label is used as the lookup character.
            val lastEnteredChar: String = stateManager?.getLastEnteredChar() ?: key.label
            // Only a single-character string can match; an empty or multi-character value yields
            // null and therefore no options.
            val lastChar = lastEnteredChar.singleOrNull()?.toString()?.lowercase()
            lastChar?.let { modifierMap?.get(it)?.others }
        } else {
            // For all other key types, use the accent map
            val lastChar = key.label.singleOrNull()?.toString()?.lowercase()
            lastChar?.let { accentMap?.get(it) }
        }
        // The cache is overwritten on every call, including with null when nothing matches, so it
        // always reflects the most recent key.
        cachedPopupOptions = options
        return options
    }

    /**
     * Show accent popup above the given anchor view with the provided options.
     *
     * @param anchor  View above which the popup appears (e.g. the long-pressed key).
     * @param options Pre-fetched popup options from [preparePopupOptions].
     * @param onOptionSelected Callback invoked when an option is clicked.
     */
    fun showAccentPopup(
        anchor: View,
        options: List<KeyDto>,
        onOptionSelected: (KeyDto) -> Unit
    ) {
        // Any open accent popup is closed first, so at most one accent popup exists at a time.
        dismissAccentPopup()

        // Create background with keycap_background style
        val keycapBackground = ContextCompat.getDrawable(context, R.drawable.keycap_background)
        // mutate() gives this drawable its own state, so the tint applied next does not change
        // other views sharing the same keycap_background resource.
        val tintedBackground = keycapBackground?.mutate()!!
        tintedBackground.setTint(ContextCompat.getColor(context, R.color.keyboardBackground))

        // Create container with adaptive grid layout
        val container = GridLayout(context).apply {
            // Columns are capped at MAX_ACCENT_COLUMNS, so 7 options give 5 columns and a second
            // row of 2; 3 options give 3 columns and one row.
            val count = minOf(MAX_ACCENT_COLUMNS, options.size)
            setColumnCount(count)
            val pad = ACCENT_GRID_PADDING_DP.toDp(context)
            setPadding(pad, pad, pad, pad)
            background = tintedBackground

            for (option in options) {
                val displayLabel = fetchKeyLabel?.invoke(option.type, option.label) ?: option.label
                val tv = createKeyTextView(
                    context = context,
                    text = displayLabel,
                    textSizeSp = defaultPopUpKeyTextSize,
                    paddingDp = KEY_POPUP_PADDING_DP.toDp(context),
                    backgroundRes = R.drawable.keycap_background
                ).apply {
                    // The selection callback runs before the popup is dismissed, so the callback
                    // sees the popup still open.
                    setOnClickListener {
                        onOptionSelected(option)
                        dismissAccentPopup()
                    }
                }
                val lp = GridLayout.LayoutParams().apply {
                    val margin = ACCENT_ITEM_MARGIN_DP.toDp(context)
                    setMargins(margin, margin, margin, margin)
                }
                addView(tv, lp)
            }
        }

        // Create popup window
        val popupWindow = PopupWindow(
            container,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            isOutsideTouchable = true
            elevation = POPUP_ELEVATION_DP.toDp(context).toFloat()
        }
        accentPopup = popupWindow

        // Measure and show - popup is above the key
        anchor.post {
            // Measuring runs inside post so it happens after the current layout pass; the popup
            // height is only known once the grid has been measured with its final children.
            container.measure(
                android.view.View.MeasureSpec.UNSPECIFIED,
                android.view.View.MeasureSpec.UNSPECIFIED
            )
            val popupHeight = container.measuredHeight
            // Use negative Y offset to show popup ABOVE the anchor
            accentPopup?.showAsDropDown(anchor, 0, -anchor.height - popupHeight, Gravity.TOP)
        }
    }

    /**
     * Show key pressed popup above the given anchor view.
     * This popup is non-touchable.
     *
     * @param anchor The view above which the popup appears (e.g. the pressed key).
     * @param key The key that was pressed.
     */
    fun showKeyPressed(anchor: View, key: KeyDto) {
        // Dismissed even when the key type is rejected below, so pressing a non-character key
        // clears the previous preview.
        dismissKeyPressed()

        // Only show for CHAR and CHAR_MODIFIER keys (main character keys)
        if (key.type !in listOf(KeyType.CHAR, KeyType.CHAR_MODIFIER)) return

        // For CHAR_MODIFIER keys, use the active char modifier key to get the correct label
        val displayLabel = if (key.type == KeyType.CHAR_MODIFIER && stateManager?.charModifierKey != null) {
            // The modifier key's label replaces the pressed key's label only when fetchKeyLabel is
            // set; otherwise the pressed key's own label is shown.
            fetchKeyLabel?.invoke(stateManager?.charModifierKey!!.type, stateManager?.charModifierKey!!.label)
                ?: key.label
        } else {
            fetchKeyLabel?.invoke(key.type, key.label) ?: key.label
        }

        // Container for the popup - explicitly set layout params
        val container = FrameLayout(context).apply {
            background = ContextCompat.getDrawable(context, R.drawable.keycap_background)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                defaultPopUpKeyHeight
            )
        }

        // Text view for the key label
        val textView = createKeyTextView(
            context = context,
            text = displayLabel,
            textSizeSp = defaultPopUpKeyTextSize,
            paddingDp = KEY_POPUP_PADDING_DP.toDp(context)
        )

        container.addView(textView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ))

        // Measure to get actual dimensions
        container.measure(
            android.view.View.MeasureSpec.UNSPECIFIED,
            android.view.View.MeasureSpec.UNSPECIFIED
        )
        // The popup is never narrower than the key, so a short label still covers the full key
        // width.
        val popupWidth = maxOf(anchor.width, container.measuredWidth)
        val popupHeight = container.measuredHeight

        // Create non-touchable popup window
        val popupWindow = PopupWindow(
            container,
            popupWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false // non-focusable
        ).apply {
            // Touch and focus are disabled so the preview never intercepts touches meant for the
            // keys beneath it.
            isOutsideTouchable = false // not dismissible by touch
            isTouchable = false // non-touchable - doesn't block touch events
            isFocusable = false
            elevation = POPUP_ELEVATION_DP.toDp(context).toFloat()
            // Ensure the popup is not clipped
            isClippingEnabled = false
        }
        keyPressedPopup = popupWindow

        // Show centered above the key
        val xOffset = (anchor.width - popupWidth) / 2
        // Lifts the popup a further gap above the key so the bubble does not touch the key top.
        val yOffset = -popupHeight - anchor.height - KEY_POPUP_VERTICAL_OFFSET_DP.toDp(context)
        popupWindow.showAsDropDown(anchor, xOffset, yOffset)
    }

    companion object {
        private const val ACCENT_GRID_PADDING_DP = 2
        private const val ACCENT_ITEM_MARGIN_DP = 8
        private const val KEY_POPUP_PADDING_DP = 10
        private const val KEY_POPUP_VERTICAL_OFFSET_DP = 6
        private const val POPUP_ELEVATION_DP = 10
        private const val MAX_ACCENT_COLUMNS = 5
    }
}
