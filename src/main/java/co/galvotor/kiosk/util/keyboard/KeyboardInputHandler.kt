/*
 * Turns key presses from the on-screen keyboard into edits on whichever EditText the
 * getActiveEditText callback returns, and keeps the state manager and renderer in step. The
 * dependencies are assigned after construction and every use is null-safe, so any that are unset
 * become no-ops, and a press with no active field does nothing. handleKey dispatches on key type.
 * handleLongKeyPress either starts a speeding-up backspace repeat on a main-thread Handler or
 * shows an accent popup whose choice goes back through handleKey. stopBackspaceRepeat has to be
 * called when the key is released, and cleanup when the keyboard is torn down.
 */
package co.galvotor.kiosk.util.keyboard

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import co.galvotor.kiosk.domain.keyboard.KeyDto
import co.galvotor.kiosk.domain.keyboard.KeyType
import co.galvotor.kiosk.domain.keyboard.KeyboardLayoutType
import co.galvotor.kiosk.domain.keyboard.ShiftState

class KeyboardInputHandler {

    // Dependencies (set after initialization)
    var stateManager: KeyboardStateManager? = null
    var renderer: KeyboardRenderer? = null
    var popupManager: KeyboardPopupManager? = null
    /**
     * Called on every press, so the target field can change between keys.
     */
    var getActiveEditText: (() -> EditText?)? = null
    var onSwitchLayout: ((KeyboardLayoutType) -> Unit)? = null
    var onDismissKeyboard: (() -> Unit)? = null

    // Backspace repeat
    private val backspaceHandler = Handler(Looper.getMainLooper())
    /**
     * Checked at the start of each run, so a callback that is already queued does nothing once
     * repeat has been stopped.
     */
    private var backspaceRepeating = false
    /**
     * Counts repeats since the repeat started and chooses how many characters each step deletes.
     */
    private var backspaceRepeatCount = 0

    /**
     * Each run deletes characters before the cursor and then schedules itself again 90 ms later.
     * Runs 0 to 4 delete 1 character, runs 5 to 9 delete 2, and later runs delete 3. Held for
     * about 0.9 s, that is 11 runs and 5+10+3 = 18 characters. The chain ends on its own when
     * nothing is left before the cursor.
     */
    private val backspaceRepeatRunnable = object : Runnable {
        override fun run() {
            if (!backspaceRepeating) return
            val editText = getActiveEditText?.invoke() ?: return
            val editable = editText.text ?: return
            // selectionStart is -1 when the field has no selection, so it is clamped to 0.
            val cursor = editText.selectionStart.coerceAtLeast(0)
            val deleteCount = when {
                backspaceRepeatCount < SLOW_REPEAT_THRESHOLD -> SLOW_DELETE_COUNT
                backspaceRepeatCount < MEDIUM_REPEAT_THRESHOLD -> MEDIUM_DELETE_COUNT
                else -> FAST_DELETE_COUNT
            }
            // Never deletes past the start of the text. For example, a step of 3 with the cursor
            // at 2 deletes only 2.
            val actualDelete = minOf(deleteCount, cursor)
            if (actualDelete > 0) {
                editable.delete(cursor - actualDelete, cursor)
                // Removes one entry from the state manager's typed-character record for each
                // character deleted.
                repeat(actualDelete) { stateManager?.removeLastEnteredChar() }
                renderer?.getCharModifierLabel()?.text = stateManager?.getCharModifierLabel()
                renderer?.updateShiftStateViews()
                backspaceRepeatCount++
                backspaceHandler.postDelayed(this, BACKSPACE_REPEAT_DELAY_MS)
            }
        }
    }

    fun handleKey(key: KeyDto) {
        val editText = getActiveEditText?.invoke() ?: return
        val editable = editText.text ?: return
        val startSelection = editText.selectionStart.coerceAtLeast(0)
        val endSelection = editText.selectionEnd.coerceAtLeast(0)

        when (key.type) {
            KeyType.BACKSPACE -> {
                // Deletes only the character before the selection start, even when a range is
                // selected. At position 0 it does nothing.
                if (startSelection > 0) {
                    editable.delete(startSelection - 1, startSelection)
                    stateManager?.removeLastEnteredChar()
                    renderer?.getCharModifierLabel()?.text = stateManager?.getCharModifierLabel()
                    renderer?.updateShiftStateViews()
                }
            }
            KeyType.SHIFT -> {
                stateManager?.cycleShiftState()
                renderer?.updateShiftStateViews()
            }
            KeyType.ENTER -> handleEnterKey(editText, editable, startSelection)
            KeyType.SPACE -> {
                // Inserted at the selection start without replacing the selection, and shift is
                // not applied.
                editable.insert(startSelection, " ")
                stateManager?.addEnteredChar(" ")
                renderer?.getCharModifierLabel()?.text = stateManager?.getCharModifierLabel()
                renderer?.updateShiftStateViews()
            }
            KeyType.SYMBOLS -> onSwitchLayout?.invoke(KeyboardLayoutType.SYMBOLS)
            KeyType.OTHER_SYMBOLS -> onSwitchLayout?.invoke(KeyboardLayoutType.OTHER_SYMBOLS)
            KeyType.TEXT_TOGGLE -> {
                // Goes back to the layout that fits the field's input type.
                val layout = KeyboardLayoutType.fromInputType(editText.inputType)
                onSwitchLayout?.invoke(layout)
            }
            KeyType.ALT -> {
                // toggleAltState returns the new state. If there is no state manager, the result
                // counts as false and the TEXT layout is chosen.
                val isAlt = stateManager?.toggleAltState() == true
                val layout = if (isAlt) KeyboardLayoutType.ALT else KeyboardLayoutType.TEXT
                onSwitchLayout?.invoke(layout)
            }
            KeyType.CHAR_MODIFIER -> {
                // An override set from the accent popup takes priority over the pressed key.
                val modifier = stateManager?.charModifierKey ?: key
                write(modifier.label, startSelection, endSelection, editable)
                stateManager?.addEnteredChar(modifier.label)
                renderer?.getCharModifierLabel()?.text = stateManager?.getCharModifierLabel()
                renderer?.updateShiftStateViews()
            }
            KeyType.CLOSE_KEYBOARD -> onDismissKeyboard?.invoke()
            else -> {
                write(key.label, startSelection, endSelection, editable)
                stateManager?.addEnteredChar(key.label)
                renderer?.getCharModifierLabel()?.text = stateManager?.getCharModifierLabel()
                renderer?.updateShiftStateViews()
            }
        }
    }

    private fun handleEnterKey(editText: EditText, editable: Editable, cursorPosition: Int) {
        val inputType = editText.inputType
        // Multi-line fields get a newline. Other fields fire their editor action.
        if (inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE != 0) {
            editable.insert(cursorPosition, "\n")
            stateManager?.addEnteredChar("\n")
            renderer?.getCharModifierLabel()?.text = stateManager?.getCharModifierLabel()
            renderer?.updateShiftStateViews()
        } else {
            val imeOptions = editText.imeOptions and EditorInfo.IME_MASK_ACTION
            // An unspecified action (0) is treated as DONE.
            val actionId = if (imeOptions == 0) EditorInfo.IME_ACTION_DONE else imeOptions

            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                handleNextAction(editText, actionId)
            } else {
                editText.onEditorAction(actionId)
            }
        }
    }

    /**
     * Searches downward for the next view. An EditText just takes focus and the keyboard stays
     * open. Any other focusable, enabled view takes focus and the keyboard closes. If no view is
     * found, the field fires its action. If a view is found but cannot take focus, the keyboard
     * closes and the action still fires.
     */
    private fun handleNextAction(editText: EditText, actionId: Int) {
        val nextView = editText.focusSearch(View.FOCUS_DOWN)
        when {
            nextView is EditText && nextView.isFocusable && nextView.isEnabled -> {
                nextView.requestFocus()
            }
            nextView != null && nextView.isFocusable && nextView.isEnabled -> {
                nextView.requestFocus()
                onDismissKeyboard?.invoke()
            }
            nextView == null -> editText.onEditorAction(actionId)
            else -> {
                onDismissKeyboard?.invoke()
                editText.onEditorAction(actionId)
            }
        }
    }

    /**
     * Nothing is written if there is no active field, even though an editable is passed in.
     */
    private fun write(keyChar: String, start: Int, end: Int, editable: Editable) {
        val editText = getActiveEditText?.invoke() ?: return
        val output = when (stateManager?.shiftState) {
            // Both ON and NEXT produce uppercase output.
            ShiftState.ON, ShiftState.NEXT -> keyChar.uppercase()
            else -> keyChar
        }
        // Replaces the selected range, so typing over a selection overwrites it.
        editable.replace(start, end, output)
        // A NEXT shift applies to this one character only.
        stateManager?.resetShiftIfNext()
        renderer?.updateShiftStateViews()

        // The ALT layout lasts for one character, then the keyboard switches back to the layout
        // that fits the field's input type.
        if (stateManager?.altState == true) {
            stateManager?.toggleAltState()
            val layout = KeyboardLayoutType.fromInputType(editText.inputType)
            onSwitchLayout?.invoke(layout)
        }
    }

    /**
     * Returns true when the long press is consumed. For backspace, that happens only if the
     * renderer reports that a long press was triggered.
     */
    fun handleLongKeyPress(anchor: View, key: KeyDto): Boolean {
        return when (key.type) {
            KeyType.BACKSPACE -> {
                if (renderer?.longPressTriggered == true) {
                    startBackspaceRepeat()
                    true
                } else {
                    false
                }
            }
            else -> {
                // Uses the popup manager's cached options rather than looking up options for this
                // key.
                val options = popupManager?.cachedPopupOptions ?: emptyList()
                if (options.isNotEmpty()) {
                    popupManager?.showAccentPopup(anchor, options) { option ->
                        if (option.type == KeyType.CHAR_MODIFIER) {
                            // Storing the override first lets the CHAR_MODIFIER branch of
                            // handleKey write the chosen accent.
                            stateManager?.setCharModifierKeyOverride(option)
                        }
                        handleKey(option)
                    }
                    true
                } else {
                    // Keys with no options act as a normal press.
                    handleKey(key)
                    true
                }
            }
        }
    }

    private fun startBackspaceRepeat() {
        backspaceRepeating = true
        // Resetting the count restarts the speed-up at single deletions.
        backspaceRepeatCount = 0
        // post runs the first step right away instead of after the delay.
        backspaceHandler.post(backspaceRepeatRunnable)
    }

    fun stopBackspaceRepeat() {
        backspaceRepeating = false
        backspaceHandler.removeCallbacks(backspaceRepeatRunnable)
    }

    fun cleanup() {
        stopBackspaceRepeat()
        // Also clears anything else queued on this Handler.
        backspaceHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val BACKSPACE_REPEAT_DELAY_MS = 90L
        private const val SLOW_DELETE_COUNT = 1
        private const val MEDIUM_DELETE_COUNT = 2
        private const val FAST_DELETE_COUNT = 3
        private const val SLOW_REPEAT_THRESHOLD = 5
        private const val MEDIUM_REPEAT_THRESHOLD = 10
    }
}
