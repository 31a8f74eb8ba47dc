/*
 * Holds every argument of one AndroidSelectionHandles_androidKt.b call, so each invoke of this
 * Function2 repeats that call with the same values. The composer is the only input taken from the
 * caller, and both flag values come from the stored fields.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionHandlesComposable implements Function2 {
    public final OffsetProvider offsetProvider;
    public final boolean firstFlag;
    public final ResolvedTextDirection direction;
    public final boolean secondFlag;
    public final long packedSize;
    public final float dimension;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public SelectionHandlesComposable(OffsetProvider offsetProvider, boolean firstFlag, ResolvedTextDirection direction, boolean secondFlag, long packedSize, float dimension, Modifier modifier, int changedFlags, int defaultFlags) {
        this.offsetProvider = offsetProvider;
        this.firstFlag = firstFlag;
        this.direction = direction;
        this.secondFlag = secondFlag;
        this.packedSize = packedSize;
        this.dimension = dimension;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        ((Integer) changedArgument).getClass();
        // Sets bit 0 of the stored flags before passing them through RecomposeScopeImplKt.a; for
        // example, 4 becomes 5.
        int updatedFlags = RecomposeScopeImplKt.a(this.changedFlags | 1);
        OffsetProvider offsetProvider = this.offsetProvider;
        Modifier modifier = this.modifier;
        ResolvedTextDirection resolvedTextDirection = this.direction;
        // defaultFlags is passed through unchanged, unlike changedFlags.
        AndroidSelectionHandles_androidKt.b(offsetProvider, this.firstFlag, resolvedTextDirection, this.secondFlag, this.packedSize, this.dimension, modifier, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
