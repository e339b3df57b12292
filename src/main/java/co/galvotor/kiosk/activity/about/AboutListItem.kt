/*
 * One about-list row: its kind, its display text, and an optional goto target.
 */
package co.galvotor.kiosk.activity.about

data class AboutListItem(
    val type: AboutListItemType,
    val value: String,
    val goto: String? = null
)
