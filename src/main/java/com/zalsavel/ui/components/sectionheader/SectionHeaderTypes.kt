/*
 * Two section header sizes, each paired with a numeric value.
 */
package com.zalsavel.ui.components.sectionheader

enum class SectionHeaderTypes(val value: Int) {
    DEFAULT(0),
    SMALL(1);

    companion object
}
