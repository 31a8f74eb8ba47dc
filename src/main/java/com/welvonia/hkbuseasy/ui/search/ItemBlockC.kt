/*
 * Index-based function that never returns a value: every call throws NullPointerException.
 */
package com.welvonia.hkbuseasy.ui.search

class ItemBlockC : Function1<Int, Any?> {
    operator override fun invoke(index: Int): Any? {
        throw NullPointerException()
    }

}
