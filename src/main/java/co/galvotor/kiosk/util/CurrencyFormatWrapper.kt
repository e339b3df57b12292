/*
 * Wraps another NumberFormat so formatted amounts lose a zero two-digit fraction and gain a hair
 * space between currency symbol and digits. Parsing and currency changes go straight to the
 * wrapped format, so the symbol used for spacing follows the latest setCurrency call.
 */
package co.galvotor.kiosk.util

import java.text.FieldPosition
import java.text.NumberFormat
import java.text.ParsePosition
import java.util.Currency
import kotlin.text.Regex

// Drops ".00" decimals and puts a hair space between the currency symbol and the digits
class CurrencyFormatWrapper(private val format: NumberFormat) : NumberFormat() {

    override fun format(number: Double, toAppendTo: StringBuffer, pos: FieldPosition): StringBuffer {
        val buffer = format.format(number, toAppendTo, pos)
        return stripTrailingZeroes(buffer)
    }

    override fun format(number: Long, toAppendTo: StringBuffer, pos: FieldPosition): StringBuffer {
        val buffer = format.format(number, toAppendTo, pos)
        return stripTrailingZeroes(buffer)
    }

    private fun stripTrailingZeroes(result: StringBuffer): StringBuffer {
        // Only a fraction of exactly two zeros is dropped, so 5.50 stays and 5.00 becomes 5; the
        // comma covers locales with a decimal comma.
        val withoutFinalZeroes = result.replace("[.,]00$".toRegex(), "")             // 5.00 -> 5
        val withoutZeroes = withoutFinalZeroes.replace("[.,]00\\s".toRegex(), "")             // "5.00 " followed by text
        // With no currency on the wrapped format, only zero stripping applies and no spacing is
        // added.
        val symbol = format.currency?.symbol ?: return StringBuffer(withoutZeroes)
        val symbolRegex = Regex.escape(symbol)
        // Escaping stops symbols such as $ from acting as regex syntax, so "$5" becomes "$", hair
        // space, "5".
        val spacedBefore = withoutZeroes.replace("($symbolRegex)(\\d)".toRegex(), "$1\u200a$2")             // symbol before digits
        val spaced = spacedBefore.replace("(\\d)($symbolRegex)".toRegex(), "$1\u200a$2")             // symbol after digits
        return StringBuffer(spaced)
    }

    override fun parse(source: String, parsePosition: ParsePosition): Number? {
        return format.parse(source, parsePosition)
    }

    override fun setCurrency(currency: Currency) {
        format.currency = currency
    }
}
