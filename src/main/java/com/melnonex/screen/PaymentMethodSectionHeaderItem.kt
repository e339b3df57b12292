/*
 * A list entry that shows a section title held as a string resource.
 */
package com.melnonex.screen

data class PaymentMethodSectionHeaderItem(
    val text: Labels.SectionLabelRes
) : PaymentMethodListItem
