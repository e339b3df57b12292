/*
 * Renders a TLV object list as text and masks the values of chosen tags. It recurses into
 * constructed objects, so nested sensitive tags are masked too.
 */
package com.stripe.kmpcore.ktlv.util

import com.stripe.kmpcore.ktlv.wire.Tag
import com.stripe.kmpcore.ktlv.wire.TlvObjectList

/**
 * For example, a sensitive object with a 3-byte value keeps its prefix and ends in 6 redaction
 * characters.
 */
@Throws(IllegalArgumentException::class)
fun TlvObjectList.toStringRedacted(
    sensitiveTags: List<Tag>,
    redactionChar: Char = '\u2588'
): String {
    var s = ""
    for (dataObject in dataObjects) {
        // Value is rendered as hex, two characters per byte
        val length = dataObject.value.size * 2
        val isSensitive =
            sensitiveTags.any {
                // Only the listed tag is uppercased, so a match needs dataObject.tag to print in
                // uppercase.
                it.toString().uppercase() == dataObject.tag.toString()
            }
        // A sensitive constructed object is masked whole, without looking at its children.
        if (isSensitive) {
            s += dataObject.toString().dropLast(length) +
                redactionChar.toString().repeat(length)
        } else if (!dataObject.isConstructed()) {
            s += dataObject.toString()
        } else {
            // Swaps the raw value hex for the redacted children; a null list appends nothing.
            dataObject.constructedObjectList()?.let {
                s += dataObject.toString().dropLast(length) +
                    it.toStringRedacted(sensitiveTags, redactionChar)
            }
        }
    }
    return s
}
