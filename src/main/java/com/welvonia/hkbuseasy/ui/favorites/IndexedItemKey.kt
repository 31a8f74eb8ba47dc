/*
 * Maps a list index to a key by applying `keyFactory` to the item at that index.
 */
package com.welvonia.hkbuseasy.ui.favorites

class IndexedItemKey(
    private val keyFactory: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(
        p1: Int,
    ) = this.keyFactory(this.items[p1])
}
