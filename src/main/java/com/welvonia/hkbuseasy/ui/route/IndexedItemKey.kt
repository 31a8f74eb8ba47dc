package com.welvonia.hkbuseasy.ui.route

/**
 * Item key for an indexed list item, computed from its index and element.
 */
class IndexedItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * An out-of-range index throws before key is called.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
