/*
 * Turns block into an index-based function by applying it to items[index]; an out-of-range index
 * throws.
 */
package com.welvonia.hkbuseasy.ui.search

import com.welvonia.hkbuseasy.domain.models.SearchResult

class ItemBlockA(
    val block: (SearchResult) -> Any,
    val items: ArrayList<SearchResult>
) : Function1<Int, Any> {
    operator override fun invoke(index: Int): Any {
        val invoke = block.invoke(items[index])
        return invoke
    }

}
