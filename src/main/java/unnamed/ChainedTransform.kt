/*
 * Wraps a delegate function and handles its result according to kind. Kinds 0 and 2, and any kind
 * not otherwise listed, return the delegate's result directly. Kind 1 checks a recreated
 * Throwable, kind 3 always throws, and kind 4 records the returned snapshot in shared state under
 * a lock.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.platform.InspectorInfo
import kotlin.jvm.functions.Function1

class ChainedTransform : Function1<Any?, Any?> {
    val kind: Int
    val delegate: Function1<Any?, Any?>

    constructor(kind: Int, delegate: Function1<Any?, Any?>) : super() {
        this.kind = kind
        this.delegate = delegate
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val favorites = p1 as List<*>
                val findFavorite = delegate.invoke(favorites)
                return findFavorite
            }
            1 -> {
                val throwable = p1 as Throwable
                // the recreated exception is kept only if its message still matches the original
                val executionException = runCatching {
                    val causeException = delegate.invoke(throwable) as Throwable
                    // A copy is also accepted when its message equals the original's toString().
                    // For example, original "x" and copy "x" keep the copy, while a copy with "y"
                    // gives null. A throw from the delegate or from the cast also ends as null
                    // through runCatching.
                    if (throwable.message != causeException.message && causeException.message != throwable.toString()) null else causeException
                }
                return executionException.getOrNull()
            }
            2 -> {
                val favorites = p1 as List<*>
                val findFavorite = delegate.invoke(favorites)
                return findFavorite
            }
            3 -> {
                p1 as InspectorInfo
                // The delegate is never called here. An argument that is not InspectorInfo fails
                // with ClassCastException before the NullPointerException.
                throw NullPointerException()
            }
            4 -> {
                val set = p1 as SnapshotIdSet
                val applied = delegate.invoke(set) as Snapshot
                // The new value of SnapshotKt.d is built from the old one inside the lock, so
                // updates that go through the same lock cannot overwrite each other.
                synchronized(SnapshotKt.c) { SnapshotKt.d = SnapshotKt.d.l(applied.g()) }
                return applied
            }
            else -> {
                // Casts to Long, so any other argument type fails before the delegate runs.
                val value = p1 as Long
                val findFavorite = delegate.invoke(value)
                return findFavorite
            }
        }
    }
}
