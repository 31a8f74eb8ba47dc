/*
 * Hands the scope, each placeable and its coordinates to PlacementScope.m, first pair then second;
 * the second y is read from the int reference only when invoked, so earlier writes to it are used.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class ChildPlacementFunction(
    val firstPlaceable: Placeable,
    val firstX : Int,
    val firstY : Int,
    val secondPlaceable: Placeable,
    val secondX : Int,
    val secondYRef : Ref.IntRef,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        Placeable.PlacementScope.m(p1, firstPlaceable, firstX, firstY)
        Placeable.PlacementScope.m(p1, secondPlaceable, secondX, secondYRef.element)
    }

}
