/*
 * Kinds of about-list rows, headings or items, each given an integer.
 */
package co.galvotor.kiosk.activity.about

enum class AboutListItemType(viewType: Int) {
    SECTION_HEADING(0),
    ITEM(1)
}
