package com.welvonia.hkbuseasy.ui.route

/**
 * Content type for an indexed list item; always null.
 */
class IndexedItemContent(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The element is still read, so an out-of-range index throws.
        items[index]
        return null
    }
}
