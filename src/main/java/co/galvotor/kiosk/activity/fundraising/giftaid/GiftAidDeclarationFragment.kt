package co.galvotor.kiosk.activity.fundraising.giftaid

/**
 * Keeps the text after the first dash, trimmed, e.g. "HMRC - England" gives "England"; text
 * without a dash is returned unchanged.
 */
fun String.trimGoverningAuthority(): String {
    val dash = this.indexOf('-')
    return if(dash != -1) {
        this.substring(dash+1).trim()
    } else this
}
