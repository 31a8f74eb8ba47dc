package com.welvonia.hkbuseasy.ui.favorites

/**
 * Looks up the item at an index and returns itemContent applied to it; an out-of-range index
 * throws.
 */
class ItemContentByIndex(
    private val itemContent: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return itemContent.invoke(item)
    }
}
