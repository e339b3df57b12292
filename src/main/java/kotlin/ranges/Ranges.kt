/*
 * Thin top-level wrappers that forward to the standard range helpers, some with fixed arguments.
 */
package kotlin.ranges

import kotlin.random.Random

/**
 * Clamps d to at most 1.0: 1.7 becomes 1.0, while 0.3 is returned unchanged.
 */
fun coerceAtMost(d: Double): Double {
    return RangesKt___RangesKt.coerceAtMost(d, 1.0)
}

fun coerceIn(l: Long, range: LongRange): Long {
    return RangesKt___RangesKt.coerceIn(l, range)
}

fun random(range: IntRange, d: Random.Default): Int {
    return RangesKt___RangesKt.random(range, d)
}

fun reversed(range: IntRange): IntProgression {
    return RangesKt___RangesKt.reversed(range)
}

fun step(range: IntRange, i: Int): IntProgression {
    return RangesKt___RangesKt.step(range, i)
}

/**
 * Both bounds are 0.0f, so this is a single-point range at zero.
 */
fun rangeTo(): ClosedFloatingPointRange<Float> {
    return RangesKt__RangesKt.rangeTo(0.0f, 0.0f)
}
