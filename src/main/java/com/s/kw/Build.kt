/*
 * Item type for the adapter: As() supplies each item's label, and Application returns its stored
 * label and also carries an index.
 */
package com.s.kw

sealed interface Build {

    fun As(): com.s.kq.Billing

    /** Data holder for an application */
    data class Application(
        private val label: com.s.kq.Billing,
        val index: Int,
    ) : Build {
        override fun As(): com.s.kq.Billing = label
    }
}
