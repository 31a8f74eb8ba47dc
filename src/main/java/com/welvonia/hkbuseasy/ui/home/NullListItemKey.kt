package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.domain.models.NearbyRoute

/**
 * Returns null for every valid index, and an out-of-range index throws IndexOutOfBoundsException.
 */
internal class NullListItemKey(private val items: ArrayList<NearbyRoute>) : kotlin.jvm.functions.Function1<Int, Nothing?> {
    override fun invoke(p1: Int): Nothing? {
        // The item is still looked up (index check), but no value is derived from it.
        items[p1]
        return null
    }
}
