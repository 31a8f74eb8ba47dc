/*
 * Supplies the data and the anchor rectangle for a text context menu toolbar. Kind 0 builds the
 * menu data, kind 1 gets the rectangle by running a kind-2 instance, and kind 2 computes that
 * rectangle.
 */
package unnamed

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.ui.geometry.Rect

class ContextMenuLambda(
    val toolbarProvider: AndroidTextContextMenuToolbarProvider,
    val dataProvider: TextContextMenuDataProvider,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val builder = ClickLambda(6, dataProvider)
                lateinit var result: TextContextMenuData
                // result is lateinit and read on the next line, so e.e must run the block before
                // returning, or reading result throws UninitializedPropertyAccessException.
                toolbarProvider.e.e("dataBuilder", toolbarProvider.f) { result = builder.invoke() as TextContextMenuData }
                result
            }
            1 -> {
                val positioner = ContextMenuLambda(toolbarProvider, dataProvider, 2)
                lateinit var result: Rect
                toolbarProvider.e.e("positioner", toolbarProvider.g) { result = positioner.invoke() as Rect }
                result
            }
            else -> {
                // When c yields nothing for which a() is true, Rect.e is returned instead of a
                // computed rectangle.
                val coordinates = toolbarProvider.c.invoke().let { if (it.a()) it else null }
                if (coordinates == null) {
                    Rect.e
                } else {
                    dataProvider.J1(coordinates).j(coordinates.I(0L))
                }
            }
        }
    }
}
