/*
 * Holds one language row: its code, its name string resource and whether it is selected.
 */
package co.galvotor.kiosk.util

data class LanguageInfo(val code: String, val nameResId: Int, val isSelected: Boolean = false)
