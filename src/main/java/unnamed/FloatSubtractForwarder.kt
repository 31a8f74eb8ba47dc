/*
 * Subtracts each float it receives from the shared ref.element and passes the new running value to
 * callback; mode 0 and every other mode do the same.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatSubtractForwarder(
    val ref: Ref.FloatRef,
    val callback: (Float) -> Unit,
    val mode: Int
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        when (mode) {
            0 -> {
                ref.element -= value
                callback.invoke(ref.element)
            }
            else -> {
                ref.element -= value
                callback.invoke(ref.element)
            }
        }
    }
}
