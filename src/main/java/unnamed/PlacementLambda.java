/*
 * Places up to five optional pieces during a layout pass: a header at x topOffset, a column of
 * middle, leading and trailing pieces just past the header, and a footer inset from the far
 * horizontal edge. When isCentered is true every y is centeredPosition; otherwise each y comes
 * from the vertical alignment Alignment.Companion.k applied against containerHeight. Null pieces
 * are skipped and count as zero size in every offset sum.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {
    public final Placeable header;
    /**
     * Serves as the header's x position and as the base of the column's x.
     */
    public final int topOffset;
    public final boolean isCentered;
    public final int centeredPosition;
    public final Placeable leading;
    public final Placeable middle;
    public final Placeable trailing;
    public final int containerHeight;
    public final Placeable footer;
    public final int containerWidth;
    public final int footerPadding;

    public PlacementLambda(Placeable header, int topOffset, boolean isCentered, int centeredPosition, Placeable leading, Placeable middle, Placeable trailing, int containerHeight, Placeable footer, int containerWidth, int footerPadding) {
        this.header = header;
        this.topOffset = topOffset;
        this.isCentered = isCentered;
        this.centeredPosition = centeredPosition;
        this.leading = leading;
        this.middle = middle;
        this.trailing = trailing;
        this.containerHeight = containerHeight;
        this.footer = footer;
        this.containerWidth = containerWidth;
        this.footerPadding = footerPadding;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Placeable header = this.header;
        int topOffset = this.topOffset;
        boolean isCentered = this.isCentered;
        int centeredPosition = this.centeredPosition;
        int containerHeight = this.containerHeight;
        BiasAlignment.Vertical vertical = Alignment.Companion.k;
        if (header != null)
            Placeable.PlacementScope.m(placementScope, header, topOffset, isCentered ? centeredPosition : vertical.a(header.b, containerHeight));
        // For example topOffset 16 and header.a 40 give columnX 56; with no header the column
        // starts at 16.
        int columnX = topOffset + (header != null ? header.a : 0);
        Placeable leading = this.leading;
        Placeable middle = this.middle;
        Placeable trailing = this.trailing;
        int columnY;
        if (isCentered) {
            columnY = centeredPosition;
        } else {
            int leadingHeight = leading != null ? leading.b : 0;
            int middleHeight = middle != null ? middle.b : 0;
            int trailingHeight = trailing != null ? trailing.b : 0;
            // The column is aligned as one block whose height is the sum of the three pieces' b
            // values.
            columnY = vertical.a(leadingHeight + middleHeight + trailingHeight, containerHeight);
        }
        if (middle != null)
            Placeable.PlacementScope.m(placementScope, middle, columnX, columnY);
        // Middle goes first, leading stacks under it, then trailing: with columnY 10, middle.b 20
        // and leading.b 30, leading lands at 30 and trailing at 60.
        int leadingY = columnY + (middle != null ? middle.b : 0);
        if (leading != null)
            Placeable.PlacementScope.m(placementScope, leading, columnX, leadingY);
        int trailingY = leadingY + (leading != null ? leading.b : 0);
        if (trailing != null)
            Placeable.PlacementScope.m(placementScope, trailing, columnX, trailingY);
        Placeable footer = this.footer;
        if (footer != null) {
            int containerWidth = this.containerWidth;
            // For example containerWidth 300, footerPadding 16 and footer.a 24 put the footer's x
            // at 260.
            Placeable.PlacementScope.m(placementScope, footer, (containerWidth - this.footerPadding) - footer.a, isCentered ? centeredPosition : vertical.a(footer.b, containerHeight));
        }
        return Unit.a;
    }
}
