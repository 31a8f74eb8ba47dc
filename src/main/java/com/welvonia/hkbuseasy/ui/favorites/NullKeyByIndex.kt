package com.welvonia.hkbuseasy.ui.favorites

/**
 * Returns null for every valid index; an out-of-range index throws.
 */
class NullKeyByIndex(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
