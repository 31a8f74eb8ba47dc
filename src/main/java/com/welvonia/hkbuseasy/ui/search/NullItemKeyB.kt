/*
 * Function that ignores its argument and always returns null.
 */
package com.welvonia.hkbuseasy.ui.search

class NullItemKeyB : Function1<Any?, Any?> {
    operator override fun invoke(it: Any?): Any? {
        return null
    }

}
