package com.welvonia.hkbuseasy.ui.favorites

/**
 * Returns null as the key for any item, whatever its value.
 */
class NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
