/*
 * Builds Android InputFilters that keep a text field's integer value inside an inclusive range,
 * with a 1 to 100 percentage preset, and converts HTML strings to Spanned text. Each filter
 * rebuilds the text the edit would produce, trims it and parses it, then accepts the edit by
 * returning null or blocks it by returning an empty string.
 */
@file:JvmName("TextUtilsKt")

package com.fenvevo.base.common.util

import android.os.Build
import android.text.Html
import android.text.InputFilter
import android.text.Spanned

const val MIN_PERCENTAGE_NUMBER = 1
const val MAX_PERCENTAGE_NUMBER = 100

fun createNumberInputFilter(
    minNumberInclusive: Int,
    maxNumberInclusive: Int,
): InputFilter {
    // The start and end arguments are ignored, so the whole source is treated as inserted; dest
    // with dstart and dend gives the span being replaced.
    return InputFilter { source, _, _, dest, dstart, dend ->
        // Handle backspaces
        if (source.toString().isEmpty()) {
            // Deletions pass without a range check, so the field may be emptied or shortened below
            // the minimum.
            return@InputFilter null
        }

        // Only the first inserted character is checked, and only when inserting at the start of
        // the field.
        if (source[0] == '0' && (dstart == 0)) {
            // A leading zero is filtered out.
            return@InputFilter ""
        }

        fun createNewValue(): String {
            val prefix = dest.subSequence(0, dstart).toString()
            val suffix: String
            if (dend < dest.length) {
                suffix = dest.subSequence(dend, dest.length).toString()
            } else {
                suffix = ""
            }

            return prefix + source + suffix
        }

        fun removeWhiteSpaces(value: String): String {
            var startOfNumber = 0
            var endOfNumber = value.length - 1
            var isSearchingForStart = true

            // Find the beginning and end of the string after
            // removing any whitespace.
            while (startOfNumber <= endOfNumber) {
                val c =
                    if (isSearchingForStart) {
                        value[startOfNumber]
                    } else {
                        value[endOfNumber]
                    }

                val isWhitespace = c.code <= ' '.code

                if (isSearchingForStart) {
                    if (!isWhitespace) {
                        isSearchingForStart = false
                    } else {
                        startOfNumber++
                    }
                } else {
                    if (!isWhitespace) {
                        break
                    } else {
                        endOfNumber--
                    }
                }
            }

            // If all characters are whitespace, startOfNumber > endOfNumber
            return value.subSequence(startOfNumber, endOfNumber + 1).toString()
        }

        // Example: dest 10 with 0 typed at the end gives 100, which fits 1..100 and is accepted;
        // typing 1 instead gives 101, which is blocked.
        val numberWithoutWhiteSpace: String = removeWhiteSpaces(createNewValue())

        return@InputFilter try {
            // Text left empty after trimming counts as 0, which the percentage range rejects;
            // non-digits or values too large for Int throw and are blocked.
            val inputNumber =
                if (numberWithoutWhiteSpace.isEmpty()) 0 else Integer.valueOf(numberWithoutWhiteSpace)

            if (inputNumber in minNumberInclusive..maxNumberInclusive) {
                null
            } else {
                ""
            }
        } catch (nfe: NumberFormatException) {
            ""
        }
    }
}

/**
 * Creates an InputFilter that filters numbers between 1 and 100
 */
fun createPercentageInputFilter(): InputFilter {
    return createNumberInputFilter(MIN_PERCENTAGE_NUMBER, MAX_PERCENTAGE_NUMBER)
}

fun String.getFromHtml(): Spanned {
    // FROM_HTML_MODE_COMPACT needs API 24; older devices use the deprecated one-argument overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}
