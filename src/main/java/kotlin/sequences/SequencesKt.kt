@file:JvmName("SequencesKt")
@file:JvmMultifileClass

package kotlin.sequences

/**
 * Returns a string obtained by concatenating the string representations of elements of this sequence
 * separated by the string [separator].
 */
public inline fun <T> Sequence<T>.a(separator: String): String {
    return this.joinToString(separator = separator)
}

/**
 * Returns a sequence containing all elements from the original sequence and then
 * all elements from the given [elements] collection.
 */
public inline fun <T> Sequence<T>.b(elements: List<T>): Sequence<T> {
    // Evaluation stays lazy: the list is iterated only after this sequence is exhausted, and never
    // if iteration stops earlier.
    return this.plus(elements)
}

/**
 * Returns a sequence of the results of applying the [transform] function
 * to each pair of neighboring elements of this sequence.
 */
@SinceKotlin("1.2")
public inline fun <T, R> Sequence<T>.c(transform: (a: T, b: T) -> R): Sequence<R> {
    // A sequence of n elements yields n minus one results, so an empty or single-element sequence
    // yields nothing.
    return this.zipWithNext(transform)
}
