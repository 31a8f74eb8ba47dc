/*
 * Value holder for the refreshed and skipped counts of a preload run. Equality and hashCode use
 * both counts, so summaries compare by content rather than by identity.
 */
package com.welvonia.hkbuseasy.data.repository

class PreloadSummary(
    val refreshed: Int,
    val skipped: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreloadSummary) return false
        return refreshed == other.refreshed && skipped == other.skipped
    }

    override fun hashCode(): Int {
        var result = refreshed.hashCode()
        result = 31 * result + skipped.hashCode()
        return result
    }

    override fun toString(): String {
        return "PreloadSummary(refreshed=$refreshed, skipped=$skipped)"
    }
}
