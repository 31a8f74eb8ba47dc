/*
 * Value holder for preload progress: done out of total, plus a label for the current step.
 * Equality and hashCode use all three fields, so identical snapshots compare equal.
 */
package com.welvonia.hkbuseasy.data.repository

class PreloadProgress(
    val done: Int,
    val total: Int,
    val currentLabel: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreloadProgress) return false
        return done == other.done && total == other.total && currentLabel == other.currentLabel
    }

    override fun hashCode(): Int {
        var result = done.hashCode()
        result = 31 * result + total
        result = 31 * result + currentLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "PreloadProgress(done=$done, total=$total, currentLabel=$currentLabel)"
    }
}
