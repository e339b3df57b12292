package androidx.compose.runtime

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import com.fenvevo.observabilitylib.core.ExportContext
import com.fenvevo.observabilitylib.tracking.trace.Span
import com.fenvevo.observabilitylib.tracking.trace.SpanImpl
import io.opentelemetry.api.common.ArrayBackedAttributes
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.common.AttributesBuilder
import io.opentelemetry.api.internal.ImmutableKeyValuePairs

/**
 * Also serves as an attribute builder: keys sit at even indices of backing and their values at the
 * following odd index.
 */
class Stack (
    @JvmField val backing: ArrayList<Any?>
): Animations, AttributesBuilder {

    constructor(capacity : Int) : this (ArrayList())

    constructor(exportContext: ExportContext, exporters: ArrayList<Any?>) : this(exporters)

    /**
     * Builds one FloatSpringSpec per vector dimension, passing that dimension's value as the third
     * argument.
     */
    constructor(dampingRatio: Float, stiffness: Float, vector: AnimationVector) : this(
        (0 until vector.size).mapTo(ArrayList<Any?>(vector.size)) { index ->
            FloatSpringSpec(dampingRatio, stiffness, vector[index])
        }
    )

    /**
     * Throws ClassCastException unless the element at position is a FloatSpringSpec, so a Stack
     * filled through put cannot be read this way.
     */
    override operator fun get (position: Int): FloatAnimationSpec = backing[position] as FloatSpringSpec

    /**
     * Set the Key Value Pair, if both `key` and `value` are non-null.
     * @return this `AttributesBuilder`
     */
    fun put(key: AttributeKey<*>?, value: Any?): Stack {
        // Null keys, empty keys and null values are silently ignored
        if (key != null && !key.key.isEmpty() && value != null) {
            // Key and value are appended together so the even/odd pairing that build relies on
            // holds.
            backing.add(key)
            backing.add(value)
        }
        return this
    }

    /**
     * Put all key value pairs from the provided `Attributes` into this builder.
     *
     *
     * Entries that have a `null` value or [AttributeKey] will be silently ignored.
     * @return this `AttributesBuilder`
     */
    fun putAll(attributes: Attributes?): Stack {
        // A null source adds nothing.
        if (attributes == null) {
            return this
        }
        attributes.forEach { key, value ->
            put(key, value)
        }
        return this
    }

    fun createSpan(name: String, parent: Span?): SpanImpl {
        // SpanImpl always receives this empty list, because a non-empty backing throws before it
        // is used.
        val spans = ArrayList<Any?>(backing.size)
        val iterator = backing.iterator()
        // Any element in the list ends in the outlined exception
        if (iterator.hasNext()) {
            throw `Key$$ExternalSyntheticOutline0`.m(iterator)
        }
        return SpanImpl(name, parent, spans)
    }

    override fun build (): ArrayBackedAttributes {
        // A single pair needs no sorting or merging
        if (backing.size == 2 && backing[0] != null) {
            return ArrayBackedAttributes(backing.toTypedArray())
        }
        var elements = backing.toTypedArray()

        // Empty keys are cleared so their pairs get dropped below
        for (i in elements.indices step 2) {
            // Throws ClassCastException if an even slot holds anything other than an AttributeKey
            // or null.
            val key = elements[i] as AttributeKey<*>?
            if (key != null && key.key.isEmpty()) {
                elements[i] = null
            }
        }
        // An odd length means a key without a value, so it is rejected rather than paired with the
        // wrong element.
        if (elements.size % 2 != 0) {
            throw IllegalArgumentException("You must provide an even number of key/value pair arguments.")
        }
        if (elements.isNotEmpty()) {
            // splitAndMerge reads from a separate copy and writes the pairs, sorted by key, into
            // elements.
            val source = elements.copyOf()
            @Suppress("UNCHECKED_CAST")
            val comparator = ArrayBackedAttributes.KEY_COMPARATOR_FOR_CONSTRUCTION as Comparator<Any?>
            ImmutableKeyValuePairs.splitAndMerge(source, 0, elements.size, elements, comparator)

            // Compact the sorted pairs: a later pair with an equal key replaces the earlier one,
            // and a null value removes the key
            var size = 0
            var previousKey: Any? = null
            for (i in elements.indices step 2) {
                val key = elements[i]
                val value = elements[i + 1]
                if (key != null) {
                    // Step back so this pair overwrites the kept pair with the same key. Sorted
                    // [a,1, a,2, b,3] compacts to [a,2, b,3].
                    if (previousKey != null && comparator.compare(key, previousKey) == 0) {
                        size -= 2
                    }
                    if (value == null) {
                        // After a null value, a later pair with the same key is appended instead
                        // of replacing anything. [a,1, a,null] compacts to [].
                        previousKey = null
                    } else {
                        elements[size] = key
                        elements[size + 1] = value
                        size += 2
                        previousKey = key
                    }
                }
            }
            // Copy only when pairs were dropped; otherwise the sorted array is used as is.
            if (elements.size != size) {
                elements = elements.copyOf(size)
            }
        }

        return ArrayBackedAttributes(elements)
    }

}
