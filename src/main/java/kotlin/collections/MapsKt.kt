@file:JvmName("MapsKt")
@file:JvmMultifileClass

package kotlin.collections

import java.util.Comparator
import java.util.SortedMap

/**
 * Puts the association entries of [pairs] into [map].
 * **Note** that if [pairs] contains pairs with duplicate first components, only the latter ones will appear
 * in the map.
 */
public inline fun <K, V> a(map: LinkedHashMap<K, V>, pairs: Array<Pair<K, V>>) {
    // Entries are put in array order, so a later pair with an equal key replaces the value of an
    // earlier one while the key keeps its first insertion position.
    map.putAll(pairs)
}

/**
 * Appends all entries in this list of pairs into the given destination map,
 * where they are stored by the first component of each pair and values are the second components.
 */
public inline fun <K, V> b(list: ArrayList<Pair<K, V>>, map: LinkedHashMap<K, V>) {
    // The destination map is mutated in place and also returned by the call; entries already
    // present stay unless a pair's key overwrites them.
    list.toMap(map)
}

/**
 * Returns a [SortedMap] having the same entries as [map], with the only difference is that
 * it is ordered by the comparator specified by [comparator].
 */
public inline fun <K, V> c(map: LinkedHashMap<K, V>, comparator: Comparator<in K>): SortedMap<K, V> {
    // Keys equal under the comparator collapse into one entry, so the result can hold fewer
    // entries than the source map.
    return map.toSortedMap(comparator)
}
