package com.welvonia.hkbuseasy.data.local.dao

/**
 * A group id with a count for that group.
 */
data class GroupCountTuple(
    val groupId: String,
    val cnt: Int,
) {
    /** The count under the name callers read. */
    val count: Int get() = cnt
}
