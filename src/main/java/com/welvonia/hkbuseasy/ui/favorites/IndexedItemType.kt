/*
 * Returns null as the type for every index, after reading the item at that index.
 */
package com.welvonia.hkbuseasy.ui.favorites

class IndexedItemType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(
        p1: Int,
    ): Nothing? {
        this.items[p1]
        return null
    }
}
