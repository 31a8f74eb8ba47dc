/*
 * Returns null for each valid history index; reading items[index] first makes an out-of-range
 * index throw.
 */
package com.welvonia.hkbuseasy.ui.search

import com.welvonia.hkbuseasy.data.local.entities.SearchHistoryEntity

class ItemIndexC(val items: List<SearchHistoryEntity>) : Function1<Int, Any?> {
    operator override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
