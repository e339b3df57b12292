package co.galvotor.kiosk.util.keyboard

import android.text.InputType
import android.widget.EditText

import co.galvotor.kiosk.domain.keyboard.CharModifierDto
import co.galvotor.kiosk.domain.keyboard.KeyDto
import co.galvotor.kiosk.domain.keyboard.KeyboardLayoutType
import co.galvotor.kiosk.domain.keyboard.ShiftState

/**
 * Tracks shift, alt and the typed characters of the active field so that auto-capitalisation and
 * the char modifier key follow the text.
 */
class KeyboardStateManager {
    
    var shiftState: ShiftState = ShiftState.OFF
        private set
    
    var altState: Boolean = false
        private set
    
    /**
     * One entry per typed key or per character of existing text; only the last entry drives shift
     * and modifier updates.
     */
    private val enteredChars = mutableListOf<String>()
    private var charModifierMap: Map<String, CharModifierDto>? = null
    var charModifierKey: KeyDto? = null
        private set
    
    // Callback for getting active text field
    var getActiveEditText: (() -> EditText?)? = null
    
    fun setCharModifierMap(map: Map<String, CharModifierDto>?) {
        charModifierMap = map
        updateCharModifierKey()
    }
    
    /**
     * The modifier key is updated before shift so that both reflect the character just added.
     */
    fun addEnteredChar(char: String) {
        enteredChars.add(char)
        updateCharModifierKey()
        updateShiftStateForInputType() // Update shift state for the field's input type
    }
    
    /**
     * Cycles OFF to NEXT to ON and back to OFF; NEXT lasts one character, ON is a lock.
     */
    fun cycleShiftState() {
        shiftState = when (shiftState) {
            ShiftState.OFF -> ShiftState.NEXT
            ShiftState.NEXT -> ShiftState.ON
            ShiftState.ON -> ShiftState.OFF
        }
    }
    
    fun toggleAltState(): Boolean {
        altState = !altState
        return altState
    }
    
    fun clearState() {
        shiftState = ShiftState.OFF
        altState = false
        enteredChars.clear()
        charModifierKey = null
    }

    /**
     * Does nothing on an empty list, so extra backspaces leave shift and modifier unchanged.
     */
    fun removeLastEnteredChar() {
        if (enteredChars.isNotEmpty()) {
            enteredChars.removeAt(enteredChars.lastIndex)
            updateCharModifierKey()
            updateShiftStateForInputType() // Recalculate shift state based on new position
        }
    }
    
    fun getLastEnteredChar(): String? = enteredChars.lastOrNull()
    
    fun resetShiftIfNext() {
        if (shiftState == ShiftState.NEXT) {
            shiftState = ShiftState.OFF
        }
    }
    
    fun getCharModifierLabel(): String {
        val label = charModifierKey?.label ?: ""
        return convertCharModifierLabel(label)
    }
    
    private fun updateShiftStateForInputType() {
        // Apply input-type-aware shift behavior
        val editText = getActiveEditText?.invoke() ?: return
        val inputType = editText.inputType
        
        // Empty field: use the initial state; otherwise only word-capitalised fields are updated
        if (enteredChars.isEmpty()) {
            initShiftState(KeyboardLayoutType.fromInputType(inputType))
        } else if (inputType and InputType.TYPE_TEXT_FLAG_CAP_WORDS != 0) {
            // For word-capitalised fields, update shift based on the last entered character
            val lastChar = enteredChars.lastOrNull()
            val shouldCapitalize = when {
                lastChar == " " || lastChar == "\n" -> true // After space or newline
                else -> false
            }
            
            // After a space or newline shift becomes NEXT even if it was ON, so a space turns caps
            // lock into single-letter shift.
            shiftState = if (shouldCapitalize) {
                ShiftState.NEXT
            } else if (shiftState != ShiftState.ON) {
                ShiftState.OFF // Don't override manual caps lock
            } else {
                shiftState // Keep current state for other cases
            }
        }
    }
    
    private fun updateCharModifierKey() {
        val lastChar = enteredChars.lastOrNull()?.lowercase()
        
        // Matching uses the lowercase form of the last character; when there is no entry or no
        // match, the map entry for the combining acute accent is used.
        charModifierKey = lastChar?.let { char ->
            charModifierMap?.get(char)?.default
        } ?: charModifierMap?.get("\u0301")?.default
    }
        
    fun initState(editText: EditText) {
        val text = editText.text
        if (text != null && text.isNotEmpty()) {
            initializeFromText(text.toString())
        } else {
            clearState()
        }
    }
    
    /**
     * Rebuilds the list from existing text one UTF-16 char at a time, so a surrogate pair becomes
     * two entries; shift state is left unchanged.
     */
    fun initializeFromText(text: String) {
        enteredChars.clear()
        text.forEach { enteredChars.add(it.toString()) }
        updateCharModifierKey()
    }
    
    fun setCharModifierKeyOverride(key: KeyDto) {
        charModifierKey = key
    }
    
    /**
     * Initialize the shift state for keyboard layout and input type of the active field.
     * 
     * If text has already been entered, shift is turned off.
     */
    fun initShiftState(layoutType: KeyboardLayoutType) {
        // Without an active field the previous shift state is kept.
        val editText = getActiveEditText?.invoke() ?: return
        val inputType = editText.inputType
        
        if (enteredChars.isNotEmpty()) {
            // Text already entered, start with shift off
            shiftState = ShiftState.OFF
            return
        }
        
        // Initial state based on layout and field type
        shiftState = when {
            // ALL CAPS: Always start with shift on
            inputType and InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS != 0 -> {
                ShiftState.ON 
            }
            // WORDS: Start with shift next
            inputType and InputType.TYPE_TEXT_FLAG_CAP_WORDS != 0 -> {
                ShiftState.NEXT 
            }
            // Email address variation: Don't auto-capitalize
            inputType and 0x20 != 0 -> {
                ShiftState.OFF 
            }
            // SENTENCES (or other cases): Start with shift next
            layoutType == KeyboardLayoutType.TEXT || 
            layoutType == KeyboardLayoutType.ALT -> {
                ShiftState.NEXT 
            }
            else -> {
                ShiftState.OFF 
            }
        }
    }
}
