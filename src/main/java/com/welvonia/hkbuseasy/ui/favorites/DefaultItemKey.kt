/*
 * A key function that returns null for every item it is given.
 */
package com.welvonia.hkbuseasy.ui.favorites

class DefaultItemKey : (Any?) -> Any? {
    override fun invoke(
        p1: Any?,
    ): Nothing? = null
}
