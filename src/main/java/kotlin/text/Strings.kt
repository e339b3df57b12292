/*
 * Top-level helpers that forward to the standard Kotlin string functions, mostly with some
 * arguments fixed, so callers pass only what varies. Many of the $default variants pass ignoreCase
 * as false, while several plain-named ones pin ignoreCase to true or hard-code a delimiter,
 * suffix, radix or pad character. Names are overloaded and differ by parameter types or order, and
 * sometimes the receiver is not the first parameter, so argument order at call sites matters.
 */
package kotlin.text

import kotlin.random.Random
import kotlin.ranges.IntRange

fun `replace$default`(s: String, oldChar: Char, newChar: Char): String {
    return StringsKt__StringsJVMKt.`replace$default`(s, oldChar, newChar, false, 4, null);
}

/**
 * Checks whether sequence, not s, starts with the prefix s at startIndex, case-sensitively.
 */
fun `startsWith$default`(startIndex: Int, s: String, sequence: CharSequence): Boolean {
    return StringsKt__StringsKt.`startsWith$default`(sequence, s, startIndex, false, 4, null);
}

fun `contains$default`(sequence: CharSequence, c: Char): Boolean {
    return StringsKt__StringsKt.`contains$default`(sequence, c, false, 2, null);
}

fun `contains$default`(sequence: CharSequence, s: String): Boolean {
    return StringsKt__StringsKt.`contains$default`(sequence, s, false, 2, null);
}

/**
 * Limit 0 puts no cap on the number of pieces, and empty pieces are kept: "a,,b" split on a comma
 * gives a, an empty string, and b.
 */
fun `split$default`(sequence: CharSequence, ss: Array<String>): List<String> {
    return StringsKt__StringsKt.`split$default`(sequence, ss, false, 0, 6, null);
}

/**
 * When c is absent the whole of s comes back, since no missing-delimiter value is given.
 */
fun `substringBefore$default`(s: String, c: Char): String {
    return StringsKt__StringsKt.`substringBefore$default`(s, c, null, 2, null);
}

/**
 * Case-insensitive prefix test at an offset: startsWith(2, "xxAB", "ab") is true.
 */
fun startsWith(startIndex: Int, s: String, s1: String): Boolean {
    return StringsKt__StringsJVMKt.startsWith(s, s1, startIndex, true);
}

fun `substringAfter$default`(s: String, delimiter: String): String {
    return StringsKt__StringsKt.`substringAfter$default`(s, delimiter, null, 2, null);
}

fun `indexOf$default`(sequence: CharSequence, c: Char, i: Int, mask: Int): Int {
    return StringsKt__StringsKt.`indexOf$default`(sequence, c, i, false, mask, null);
}

fun `substringAfterLast$default`(s: String, c: Char): String {
    return StringsKt__StringsKt.`substringAfterLast$default`(s, c, null, 2, null);
}

fun `lastIndexOf$default`(sequence: CharSequence, c: Char, i: Int, mask: Int): Int {
    return StringsKt__StringsKt.`lastIndexOf$default`(sequence, c, i, false, mask, null);
}

fun `endsWith$default`(s: String, c: Char): Boolean {
    return StringsKt__StringsKt.`endsWith$default`(s, c, false, 2, null);
}

fun `split$default`(s: String, delimiters: CharArray): List<String> {
    return StringsKt__StringsKt.`split$default`(s, delimiters, false, 0, 6, null);
}

fun `startsWith$default`(s: String, s1: String): Boolean {
    return StringsKt__StringsJVMKt.`startsWith$default`(s, s1, false, 2, null);
}

fun `endsWith$default`(s: String, suffix: String): Boolean {
    return StringsKt__StringsJVMKt.`endsWith$default`(s, suffix, false, 2, null);
}

fun `substringBefore$default`(s: String, delimiter: String): String {
    return StringsKt__StringsKt.`substringBefore$default`(s, delimiter, null, 2, null);
}

/**
 * Searches sequence for s; here the receiver is the last parameter.
 */
fun `indexOf$default`(s: String, startIndex: Int, mask: Int, sequence: CharSequence): Int {
    return StringsKt__StringsKt.`indexOf$default`(sequence, s, startIndex, false, mask, null);
}

fun `replace$default`(s: String, oldValue: String, newValue: String): String {
    return StringsKt__StringsJVMKt.`replace$default`(s, oldValue, newValue, false, 4, null);
}

fun `startsWith$default`(startIndex: Int, s: String, s1: String): Boolean {
    return StringsKt__StringsJVMKt.`startsWith$default`(s, s1, startIndex, false, 4, null);
}

fun `substringBeforeLast$default`(s: String, c: Char): String {
    return StringsKt__StringsKt.`substringBeforeLast$default`(s, c, null, 2, null);
}

fun `endsWith$default`(sequence: CharSequence): Boolean {
    return StringsKt__StringsKt.`endsWith$default`(sequence, ".xml", false, 2, null);
}

/**
 * Replaces only the first underscore: "a_b_c" becomes "a-b_c".
 */
fun `replaceFirst$default`(s: String): String {
    return StringsKt__StringsJVMKt.`replaceFirst$default`(s, "_", "-", false, 4, null);
}

/**
 * Strips every F in either case: "fooF" becomes "oo".
 */
fun replace(s: String): String {
    return StringsKt__StringsJVMKt.replace(s, "F", "", true);
}

fun endsWith(s: String): Boolean {
    return StringsKt__StringsJVMKt.endsWith(s, ".class", true);
}

fun equals(s: String, s1: String): Boolean {
    return StringsKt__StringsJVMKt.equals(s, s1, true);
}

/**
 * Picks one character at random from a fixed set of digits and lowercase letters, driven by the
 * given Random.
 */
fun random(random: Random): Char {
    return StringsKt___StringsKt.random("23456789abcdefghjkmnpqrstvwxyz", random);
}

/**
 * Left-pads with zeros up to length: (3, "7") gives "007", while a longer s is returned unchanged.
 */
fun padStart(length: Int, s: String): String {
    return StringsKt__StringsKt.padStart(s, length, '0');
}

fun single(s: String): Char {
    return StringsKt___StringsKt.single(s);
}

fun `trimMargin$default`(s: String): String {
    return StringsKt__IndentKt.`trimMargin$default`(s, null, 1, null);
}


/**
 * With no dot the whole string comes back: "a.b.c" gives "a.b", and "abc" gives "abc".
 */
fun `substringBeforeLast$default`(s: String): String {
    return StringsKt__StringsKt.`substringBeforeLast$default`(s, ".", null, 2, null);
}

/**
 * Unlike the overload above, a string with no dot yields an empty string: "abc" gives "".
 */
fun substringBeforeLast(s: String): String {
    return StringsKt__StringsKt.substringBeforeLast(s, ".", "");
}


fun dropLast(sequence: CharSequence): CharSequence {
    return StringsKt___StringsKt.dropLast(sequence, 1);
}


/**
 * Keeps at most the first three characters: "ab" stays "ab".
 */
fun take(sequence: CharSequence): CharSequence {
    return StringsKt___StringsKt.take(sequence, 3);
}



/**
 * Case-sensitive comparison against the USB device-attached intent action.
 */
fun `equals$default`(s: String): Boolean {
    return StringsKt__StringsJVMKt.`equals$default`(s, "android.hardware.usb.action.USB_DEVICE_ATTACHED", false, 2, null);
}




fun removeSuffix(s: String, s1: String): String {
    return StringsKt__StringsKt.removeSuffix(s, s1);
}

fun contains(s: String, s1: String): Boolean {
    return StringsKt__StringsKt.contains(s, s1, true);
}

fun removePrefix(s: String, s1: String): String {
    return StringsKt__StringsKt.removePrefix(s, s1);
}

fun startsWith(s: String, s1: String): Boolean {
    return StringsKt__StringsJVMKt.startsWith(s, s1, true);
}

fun indexOf(startIndex: Int, s: String, s1: String): Int {
    return StringsKt__StringsKt.indexOf(s, s1, startIndex, true);
}

/**
 * Gives 0..length-1, which is an empty range for an empty string.
 */
fun getIndices(s: String): IntRange {
    return StringsKt__StringsKt.getIndices(s);
}

fun `lastIndexOf$default`(s: String, startIndex: Int, mask: Int, s1: String): Int {
    return StringsKt__StringsKt.`lastIndexOf$default`(s, s1, startIndex, false, mask, null);
}

/**
 * Text after the last dot, or an empty string when there is none: "x.tar.gz" gives "gz".
 */
fun substringAfterLast(s: String): String {
    return StringsKt__StringsKt.substringAfterLast(s, '.', "");
}

/**
 * Everything after the first newline, or an empty string when s has none.
 */
fun substringAfter(s: String): String {
    return StringsKt__StringsKt.substringAfter(s, '\n', "");
}

/**
 * Removes a double quote from each end only when s both starts and ends with one; otherwise s is
 * returned unchanged.
 */
fun removeSurrounding(s: String): String {
    return StringsKt__StringsKt.removeSurrounding(s, "\"");
}

/**
 * Cuts into two-character chunks and maps each through function; an odd length leaves a final
 * one-character chunk, so "abcde" yields ab, cd, e.
 */
fun chunkedSequence(sequence: CharSequence, function: (CharSequence) -> Any?): Sequence<*> {
    return StringsKt___StringsKt.chunkedSequence(sequence, 2, function);
}

fun trim(s: String): CharSequence {
    return StringsKt__StringsKt.trim(s);
}

/**
 * Parses as hexadecimal: "ff" gives 255, while "g" or an empty string gives null.
 */
fun `toIntOrNull$1`(s: String): Int? {
    return StringsKt__StringNumberConversionsKt.toIntOrNull(s, 16);
}

fun append_2(builder: StringBuilder, vararg ss: String) {
    StringsKt__StringBuilderKt.append(builder, *ss);
}



fun singleOrNull(s: String): Char? {
    return StringsKt___StringsKt.singleOrNull(s);
}


fun `substringAfterLast$default`(s: String): String {
    return StringsKt__StringsKt.`substringAfterLast$default`(s, ".", null, 2, null);
}


/**
 * Text after the first dollar sign: "Outer$Inner" gives "Inner", and with no dollar sign s is
 * returned whole.
 */
fun `substringAfter$default`(s: String): String {
    return StringsKt__StringsKt.`substringAfter$default`(s, '$', null, 2, null);
}

/**
 * Removes the half-open span from startIndex until endIndex: (1, 3, "abcdef") gives "adef".
 */
fun removeRange(startIndex: Int, endIndex: Int, s: String): CharSequence {
    return StringsKt__StringsKt.removeRange(s, startIndex, endIndex);
}

fun `indexOfAny$default`(sequence: CharSequence, chars: CharArray, startIndex: Int): Int {
    return StringsKt__StringsKt.`indexOfAny$default`(sequence, chars, startIndex, false, 4, null);
}

/**
 * Splits into pieces of size characters with a shorter last piece: (2, "abcde") gives ab, cd, e.
 */
fun chunked(size: Int, s: String): List<String> {
    return StringsKt___StringsKt.chunked(s, size);
}

/**
 * Throws IllegalArgumentException when n is negative; an n of zero gives an empty string.
 */
fun repeat(s: String, n: Int): String {
    return StringsKt__StringsJVMKt.repeat(s, n);
}

fun `startsWith$default`(s: String, c: Char): Boolean {
    return StringsKt__StringsKt.`startsWith$default`(s, c, false, 2, null);
}

/**
 * Compares length characters of s from thisOffset with the start of "Infinity", ignoring case: (1,
 * 3, "-inf") is true.
 */
fun regionMatches(thisOffset: Int, length: Int, s: String): Boolean {
    return StringsKt__StringsJVMKt.regionMatches(s, thisOffset, "Infinity", 0, length, true);
}

fun `regionMatches$default`(s: String, thisOffset: Int, other: String, otherOffset: Int, length: Int): Boolean {
    return StringsKt__StringsJVMKt.`regionMatches$default`(s, thisOffset, other, otherOffset, length, false, 16, null);
}
