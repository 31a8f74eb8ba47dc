/*
 * Uses the same index-to-result mapping as the ArrayList form, but over any List.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import unnamed.MultiActionFunction

internal class ItemKeyLookup2(private val itemFactory: MultiActionFunction, private val items: List<NearbyRoute>) : kotlin.jvm.functions.Function1<Int, Any?> {
    /**
     * An index outside items throws.
     */
    override fun invoke(p1: Int) = itemFactory.invoke(items[p1])
}
