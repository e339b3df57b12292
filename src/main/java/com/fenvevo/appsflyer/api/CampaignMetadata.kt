/*
 * Holds a campaign id and intent that Gson reads from JSON, and compares two instances by both
 * fields.
 */
package com.fenvevo.appsflyer.api

import com.google.gson.annotations.SerializedName

class CampaignMetadata {
    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("intent")
    var intent: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignMetadata) return false

        if (id != other.id) return false
        if (intent != other.intent) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode() on a null String? returns 0, so missing fields hash without throwing and
        // equal objects hash alike.
        var result = id.hashCode()
        result = 31 * result + intent.hashCode()
        return result
    }

    override fun toString(): String {
        return "CampaignMetadata(id=$id, intent=$intent)"
    }
}
