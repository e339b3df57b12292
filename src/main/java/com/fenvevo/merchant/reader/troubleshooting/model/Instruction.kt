/*
 * Pairs a title resource with an optional description that defaults to absent.
 */
package com.fenvevo.merchant.reader.troubleshooting.model

data class Instruction(
    val title: Int,
    val description: Int? = null,
)
