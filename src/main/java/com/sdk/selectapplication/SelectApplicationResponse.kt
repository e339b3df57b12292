/*
 * Wraps the optional FCI template produced by application selection and offers tag lookup over it.
 * With a null template, every lookup returns null and clear does nothing. findTlv checks the
 * template's own TLV, then fixed slots of the proprietary template, then the group's list. clear
 * empties the template's TLV and its proprietary template. The companion keeps a shared call
 * counter and a cached uptime.
 */
package com.sdk.selectapplication

import android.os.SystemClock
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.common.Clearable
import com.sdk.emv.FciTemplate
import com.sdk.emv.ProprietaryTemplateDataSelect

internal class SelectApplicationResponse(
    @JvmField val template: FciTemplate<ProprietaryTemplateDataSelect>?
) : Clearable {

    /**
     * Returns the first [Tlv] matching [tag], searching the template, its proprietary
     * template and the templates nested in it.
     *
     * @param tag to find
     * @return the first [Tlv] found or null
     */
    fun findTlv(tag: String): Tlv? {
        val f = template ?: return null
        // Branches compare tag with each candidate's tag in order, and the first equal one wins. A
        // missing slot makes its branch value null, which never equals the non-null tag, so that
        // branch is skipped.
        return when (tag) {
            f.tlv.tag -> f.tlv
            f.proprietaryTemplate?.firstTlv?.tag -> f.proprietaryTemplate?.firstTlv
            f.proprietaryTemplate?.secondTlv?.tag -> f.proprietaryTemplate?.secondTlv
            f.proprietaryTemplate?.thirdTlv?.tag -> f.proprietaryTemplate?.thirdTlv
            f.proprietaryTemplate?.fourthTlv?.tag -> f.proprietaryTemplate?.fourthTlv
            f.proprietaryTemplate?.pair?.first?.tag -> f.proprietaryTemplate?.pair?.first
            f.proprietaryTemplate?.pair?.second?.tag -> f.proprietaryTemplate?.pair?.second
            f.proprietaryTemplate?.group?.first?.tag -> f.proprietaryTemplate?.group?.first
            f.proprietaryTemplate?.group?.second?.tag -> f.proprietaryTemplate?.group?.second
            else -> {
                // This list is searched only when no fixed slot matched. The first entry with an
                // equal tag returns from findTlv, so it wins over later duplicates. A null
                // proprietary template, group or list falls through to null.
                f.proprietaryTemplate?.group?.tlvs?.let { outer ->
                    outer.forEach { inner ->
                        if (inner.tag == tag)
                            return inner
                    }
                }
                null
            }
        }
    }

    override fun clear() {
        template?.let {
            it.tlv.clear()
            it.proprietaryTemplate?.clear()
        }
    }

    override fun toString(): String = "SelectApplicationResponseContent(content=$template)"

    companion object {
        @JvmField
        var counter = 0
        @JvmField
        var timestamp = 0

        /** Returns the cached uptime, refreshed once every 8877653 calls. */
        @JvmStatic
        fun nextTimestamp(): Int {
            // counter starts at 0, so call 1 refreshes the cached uptime. Calls 2 through 8877653
            // reuse it, and call 8877654 refreshes it again.
            if (counter++ % 8877653 == 0)
                timestamp = SystemClock.uptimeMillis().toInt()
            return timestamp
        }
    }
}
