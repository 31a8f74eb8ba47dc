/*
 * Bundles many single-argument callbacks into one Function1 class; the int variant fixed at
 * construction selects which body invoke runs, and any value above 28 or below 0 falls to the last
 * branch. Variants 0, 1, 2, 4 and 17 feed a PathBuilder a fixed sequence of coordinate calls and
 * return Unit. Variants 7, 12 and 13 build lazy grid, list or staggered-grid state from a
 * two-element list, and 8, 9 and 10 return fixed values for an Integer. Variants 20 to 28 and the
 * default set a NavArgumentBuilder's type and sometimes a value, and the remaining variants take
 * layout, text or numeric arguments.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.LayoutBoundsNode;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.spatial.RelativeLayoutBounds;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import com.welvonia.hkbuseasy.MainActivityKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class VectorIconBuilder implements Function1 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int variant;

    /**
     * Fixes variant at 5 whatever node is passed; the node itself is not kept.
     */
    public VectorIconBuilder(LayoutBoundsNode node) {
        this.variant = 5;
    }

    /**
     * Takes the variant directly with no range check, so an out-of-range value selects the default
     * branch.
     */
    public VectorIconBuilder(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.a;
        Object obj2 = obj;
        switch (i) {
            // A single call group: the h call gives the start, five g offsets follow, and a() ends
            // it. The offsets come in mirrored pairs, (1.41, 1.41) with (1.41, -1.41) and (4.59,
            // -4.58) with (4.59, 4.58), and all five sum to (6.0, -6.0), so editing one side of a
            // pair breaks that balance.
            case 0:
                PathBuilder pathBuilder = (PathBuilder) obj2;
                // getClass on the builder makes a null argument fail before any builder call.
                pathBuilder.getClass();
                pathBuilder.h(6.0f, 17.59f);
                pathBuilder.g(1.41f, 1.41f);
                pathBuilder.g(4.59f, -4.58f);
                pathBuilder.g(4.59f, 4.58f);
                pathBuilder.g(1.41f, -1.41f);
                pathBuilder.g(-6.0f, -6.0f);
                pathBuilder.a();
                return unit;
            // Uses the same calls and arguments as variant 0 except the h call, whose second
            // coordinate is 11.0 instead of 17.59, a difference of 6.59; keep the two in step when
            // editing either.
            case 1:
                PathBuilder pathBuilder2 = (PathBuilder) obj2;
                pathBuilder2.getClass();
                pathBuilder2.h(6.0f, 11.0f);
                pathBuilder2.g(1.41f, 1.41f);
                pathBuilder2.g(4.59f, -4.58f);
                pathBuilder2.g(4.59f, 4.58f);
                pathBuilder2.g(1.41f, -1.41f);
                pathBuilder2.g(-6.0f, -6.0f);
                pathBuilder2.a();
                return unit;
            // Twelve call groups, each opened by h and closed by a(). The first group is the only
            // one using c, and every argument given to h and f in this variant lies between 2 and
            // 22.
            case 2:
                PathBuilder pathBuilder3 = (PathBuilder) obj2;
                pathBuilder3.getClass();
                pathBuilder3.h(20.0f, 5.0f);
                pathBuilder3.f(4.0f, 5.0f);
                pathBuilder3.c(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                pathBuilder3.f(2.0f, 17.0f);
                pathBuilder3.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder3.e(16.0f);
                pathBuilder3.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder3.f(22.0f, 7.0f);
                pathBuilder3.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder3.a();
                // The remaining eleven groups use only h, e, l and f, with steps of 2 in
                // magnitude, except the group opened at (16, 17), which passes 8 to e.
                pathBuilder3.h(11.0f, 8.0f);
                pathBuilder3.e(2.0f);
                pathBuilder3.l(2.0f);
                pathBuilder3.e(-2.0f);
                pathBuilder3.f(11.0f, 8.0f);
                pathBuilder3.a();
                pathBuilder3.h(11.0f, 11.0f);
                pathBuilder3.e(2.0f);
                pathBuilder3.l(2.0f);
                pathBuilder3.e(-2.0f);
                pathBuilder3.l(-2.0f);
                pathBuilder3.a();
                pathBuilder3.h(8.0f, 8.0f);
                pathBuilder3.e(2.0f);
                pathBuilder3.l(2.0f);
                pathBuilder3.f(8.0f, 10.0f);
                pathBuilder3.f(8.0f, 8.0f);
                pathBuilder3.a();
                pathBuilder3.h(8.0f, 11.0f);
                pathBuilder3.e(2.0f);
                pathBuilder3.l(2.0f);
                pathBuilder3.f(8.0f, 13.0f);
                pathBuilder3.l(-2.0f);
                pathBuilder3.a();
                pathBuilder3.h(7.0f, 13.0f);
                pathBuilder3.f(5.0f, 13.0f);
                pathBuilder3.l(-2.0f);
                pathBuilder3.e(2.0f);
                pathBuilder3.l(2.0f);
                pathBuilder3.a();
                pathBuilder3.h(7.0f, 10.0f);
                pathBuilder3.f(5.0f, 10.0f);
                pathBuilder3.f(5.0f, 8.0f);
                pathBuilder3.e(2.0f);
                pathBuilder3.l(2.0f);
                pathBuilder3.a();
                pathBuilder3.h(16.0f, 17.0f);
                pathBuilder3.f(8.0f, 17.0f);
                pathBuilder3.l(-2.0f);
                pathBuilder3.e(8.0f);
                pathBuilder3.l(2.0f);
                pathBuilder3.a();
                pathBuilder3.h(16.0f, 13.0f);
                pathBuilder3.e(-2.0f);
                pathBuilder3.l(-2.0f);
                pathBuilder3.e(2.0f);
                pathBuilder3.l(2.0f);
                pathBuilder3.a();
                pathBuilder3.h(16.0f, 10.0f);
                pathBuilder3.e(-2.0f);
                pathBuilder3.f(14.0f, 8.0f);
                pathBuilder3.e(2.0f);
                pathBuilder3.l(2.0f);
                pathBuilder3.a();
                pathBuilder3.h(19.0f, 13.0f);
                pathBuilder3.e(-2.0f);
                pathBuilder3.l(-2.0f);
                pathBuilder3.e(2.0f);
                pathBuilder3.l(2.0f);
                pathBuilder3.a();
                pathBuilder3.h(19.0f, 10.0f);
                pathBuilder3.e(-2.0f);
                pathBuilder3.f(17.0f, 8.0f);
                pathBuilder3.e(2.0f);
                pathBuilder3.l(2.0f);
                pathBuilder3.a();
                return unit;
            case 3:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj2;
                throw null;
            case 4:
                // Ten call groups, each opened by h and closed by a(). The first opens at (11.99,
                // 2.0) and is the only one using i.
                PathBuilder pathBuilder4 = (PathBuilder) obj2;
                pathBuilder4.getClass();
                pathBuilder4.h(11.99f, 2.0f);
                pathBuilder4.b(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder4.j(4.47f, 10.0f, 9.99f, 10.0f);
                pathBuilder4.b(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                pathBuilder4.i(17.52f, 2.0f, 11.99f, 2.0f);
                pathBuilder4.a();
                // The groups opened at (18.92, 8.0) and (5.08, 16.0) pass opposite e values, -2.95
                // and 2.95.
                pathBuilder4.h(18.92f, 8.0f);
                pathBuilder4.e(-2.95f);
                pathBuilder4.c(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f);
                pathBuilder4.c(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f);
                pathBuilder4.a();
                // This group and the one opened at (12.0, 19.96) use exactly negated arguments:
                // (0.83, 1.2, 1.48, 2.53, 1.91, 3.96) here against (-0.83, -1.2, -1.48, -2.53,
                // -1.91, -3.96) there, and e(-3.82) against e(3.82).
                pathBuilder4.h(12.0f, 4.04f);
                pathBuilder4.c(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f);
                pathBuilder4.e(-3.82f);
                pathBuilder4.c(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f);
                pathBuilder4.a();
                pathBuilder4.h(4.26f, 14.0f);
                pathBuilder4.b(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f);
                pathBuilder4.j(0.1f, -1.36f, 0.26f, -2.0f);
                pathBuilder4.e(3.38f);
                pathBuilder4.c(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f);
                pathBuilder4.c(0.0f, 0.68f, 0.06f, 1.34f, 0.14f, 2.0f);
                pathBuilder4.f(4.26f, 14.0f);
                pathBuilder4.a();
                pathBuilder4.h(5.08f, 16.0f);
                pathBuilder4.e(2.95f);
                pathBuilder4.c(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f);
                pathBuilder4.c(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f);
                pathBuilder4.a();
                pathBuilder4.h(8.03f, 8.0f);
                pathBuilder4.f(5.08f, 8.0f);
                pathBuilder4.c(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f);
                pathBuilder4.b(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f);
                pathBuilder4.a();
                pathBuilder4.h(12.0f, 19.96f);
                pathBuilder4.c(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f);
                pathBuilder4.e(3.82f);
                pathBuilder4.c(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f);
                pathBuilder4.a();
                // The e argument 4.68 equals 14.34 minus 9.66, the two x values given to h and f
                // in this group.
                pathBuilder4.h(14.34f, 14.0f);
                pathBuilder4.f(9.66f, 14.0f);
                pathBuilder4.c(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f);
                pathBuilder4.c(0.0f, -0.68f, 0.07f, -1.35f, 0.16f, -2.0f);
                pathBuilder4.e(4.68f);
                pathBuilder4.c(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f);
                pathBuilder4.c(0.0f, 0.68f, -0.07f, 1.34f, -0.16f, 2.0f);
                pathBuilder4.a();
                pathBuilder4.h(14.59f, 19.56f);
                pathBuilder4.c(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f);
                pathBuilder4.e(2.95f);
                pathBuilder4.c(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f);
                pathBuilder4.a();
                pathBuilder4.h(16.36f, 14.0f);
                pathBuilder4.c(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f);
                pathBuilder4.c(0.0f, -0.68f, -0.06f, -1.34f, -0.14f, -2.0f);
                pathBuilder4.e(3.38f);
                pathBuilder4.c(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f);
                pathBuilder4.j(-0.1f, 1.36f, -0.26f, 2.0f);
                pathBuilder4.e(-3.38f);
                pathBuilder4.a();
                return unit;
            case 5:
                RelativeLayoutBounds relativeLayoutBounds = (RelativeLayoutBounds) obj2;
                throw null;
            case 6:
                // Returns Unit without using the placement scope; variant 11 has the same body.
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj2;
                return unit;
            case 7:
                List list = (List) obj2;
                // Expects at least two Numbers, read as first visible item index and scroll
                // offset; a shorter list throws IndexOutOfBoundsException and a non-Number element
                // throws ClassCastException. Example: [4, 120] gives a grid state at item 4 with
                // offset 120, and a Double such as 4.9 is truncated to 4. Variant 12 uses the same
                // layout for list state.
                return new LazyGridState(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            case 8:
                ((Integer) obj2).getClass();
                // The Integer is only null-checked; the result is the same EmptyList.a object for
                // every index.
                LazyGridMeasureResult emptyResult = LazyGridStateKt.a;
                return EmptyList.a;
            case 9:
                ((Integer) obj2).getClass();
                LazyGridMeasureResult emptyResult2 = LazyGridStateKt.a;
                // Returns -1 for every index, boxed as an Integer.
                return -1;
            case 10:
                ((Integer) obj2).getClass();
                // Returns null for every non-null Integer; a null argument throws first.
                return null;
            case 11:
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj2;
                return unit;
            case 12:
                List list2 = (List) obj2;
                return new LazyListState(((Number) list2.get(0)).intValue(), ((Number) list2.get(1)).intValue());
            case 13:
                List list3 = (List) obj2;
                // Unlike variants 7 and 12, both elements must be int arrays, and they are passed
                // to LazyStaggeredGridState as given.
                return new LazyStaggeredGridState((int[]) list3.get(0), (int[]) list3.get(1));
            // Variants 14, 15 and 16 accept a text value, a list or an IME action and return Unit
            // with no other effect.
            case 14:
                TextFieldValue textFieldValue = (TextFieldValue) obj2;
                return unit;
            case 15:
                List list4 = (List) obj2;
                return unit;
            case 16:
                ImeAction imeAction = (ImeAction) obj2;
                return unit;
            case 17:
                // Three call groups. The second opens at (12, 17) and chains one c and three j
                // calls whose first two arguments rotate in sign: (0.9, -2.0), (2.0, 0.9), (-0.9,
                // 2.0).
                PathBuilder pathBuilder5 = (PathBuilder) obj2;
                pathBuilder5.getClass();
                pathBuilder5.h(18.0f, 8.0f);
                pathBuilder5.e(-1.0f);
                pathBuilder5.f(17.0f, 6.0f);
                pathBuilder5.c(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f);
                pathBuilder5.i(7.0f, 3.24f, 7.0f, 6.0f);
                pathBuilder5.l(2.0f);
                pathBuilder5.f(6.0f, 8.0f);
                pathBuilder5.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder5.l(10.0f);
                pathBuilder5.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder5.e(12.0f);
                pathBuilder5.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder5.f(20.0f, 10.0f);
                pathBuilder5.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder5.a();
                pathBuilder5.h(12.0f, 17.0f);
                pathBuilder5.c(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                pathBuilder5.j(0.9f, -2.0f, 2.0f, -2.0f);
                pathBuilder5.j(2.0f, 0.9f, 2.0f, 2.0f);
                pathBuilder5.j(-0.9f, 2.0f, -2.0f, 2.0f);
                pathBuilder5.a();
                // The two c calls in this group mirror each other, (0, -1.71, 1.39, -3.1, 3.1,
                // -3.1) then (1.71, 0, 3.1, 1.39, 3.1, 3.1), and f at 8.9 against the opening h at
                // 15.1 leaves a width of 6.2, twice 3.1.
                pathBuilder5.h(15.1f, 8.0f);
                pathBuilder5.f(8.9f, 8.0f);
                pathBuilder5.f(8.9f, 6.0f);
                pathBuilder5.c(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f);
                pathBuilder5.c(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f);
                pathBuilder5.l(2.0f);
                pathBuilder5.a();
                return unit;
            case 18:
                LayoutNode layoutNode = (LayoutNode) obj2;
                // Unlike the other non-path bodies, this one changes its argument: field i of the
                // node stays true after the call.
                layoutNode.i = true;
                return unit;
            // Only null-checks the Long and returns Unit.
            case 19:
                ((Long) obj2).getClass();
                return unit;
            case 20:
                // Variants 20 to 28 and the default all dereference the builder first and then
                // assign a NavType constant to the builder's a.a. Variant 20 is the only one using
                // NavType.a and the only one passing an int, -1, to a(...).
                androidx.navigation.NavArgumentBuilder navArgumentBuilder = (androidx.navigation.NavArgumentBuilder) obj2;
                MutableState mutableState = MainActivityKt.pendingDeepLink;
                navArgumentBuilder.getClass();
                navArgumentBuilder.a.a = NavType.a;
                navArgumentBuilder.a(-1);
                return unit;
            case 21:
                // Variants 21 and 25 have identical bodies, and 24 differs from them only in the
                // string it passes.
                androidx.navigation.NavArgumentBuilder navArgumentBuilder2 = (androidx.navigation.NavArgumentBuilder) obj2;
                MutableState mutableState2 = MainActivityKt.pendingDeepLink;
                navArgumentBuilder2.getClass();
                navArgumentBuilder2.a.a = NavType.i;
                navArgumentBuilder2.a("");
                return unit;
            case 22:
                // Variants 22 and 23 set NavType.i without a second call, so the builder's a(...)
                // is not reached for them.
                androidx.navigation.NavArgumentBuilder navArgumentBuilder3 = (androidx.navigation.NavArgumentBuilder) obj2;
                MutableState mutableState3 = MainActivityKt.pendingDeepLink;
                navArgumentBuilder3.getClass();
                navArgumentBuilder3.a.a = NavType.i;
                return unit;
            case 23:
                androidx.navigation.NavArgumentBuilder navArgumentBuilder4 = (androidx.navigation.NavArgumentBuilder) obj2;
                MutableState mutableState4 = MainActivityKt.pendingDeepLink;
                navArgumentBuilder4.getClass();
                navArgumentBuilder4.a.a = NavType.i;
                return unit;
            case 24:
                androidx.navigation.NavArgumentBuilder navArgumentBuilder5 = (androidx.navigation.NavArgumentBuilder) obj2;
                MutableState mutableState5 = MainActivityKt.pendingDeepLink;
                navArgumentBuilder5.getClass();
                navArgumentBuilder5.a.a = NavType.i;
                navArgumentBuilder5.a("O");
                return unit;
            case 25:
                androidx.navigation.NavArgumentBuilder navArgumentBuilder6 = (androidx.navigation.NavArgumentBuilder) obj2;
                MutableState mutableState6 = MainActivityKt.pendingDeepLink;
                navArgumentBuilder6.getClass();
                navArgumentBuilder6.a.a = NavType.i;
                navArgumentBuilder6.a("");
                return unit;
            case 26:
                // Variants 26, 27 and 28 and the default branch share one body using NavType.e.
                // The default also catches every variant above 28 and any negative one, so a new
                // variant number needs its own case before default.
                androidx.navigation.NavArgumentBuilder navArgumentBuilder7 = (androidx.navigation.NavArgumentBuilder) obj2;
                MutableState mutableState7 = MainActivityKt.pendingDeepLink;
                navArgumentBuilder7.getClass();
                navArgumentBuilder7.a.a = NavType.e;
                return unit;
            case 27:
                androidx.navigation.NavArgumentBuilder navArgumentBuilder8 = (androidx.navigation.NavArgumentBuilder) obj2;
                MutableState mutableState8 = MainActivityKt.pendingDeepLink;
                navArgumentBuilder8.getClass();
                navArgumentBuilder8.a.a = NavType.e;
                return unit;
            case 28:
                androidx.navigation.NavArgumentBuilder navArgumentBuilder9 = (androidx.navigation.NavArgumentBuilder) obj2;
                MutableState mutableState9 = MainActivityKt.pendingDeepLink;
                navArgumentBuilder9.getClass();
                navArgumentBuilder9.a.a = NavType.e;
                return unit;
            default:
                androidx.navigation.NavArgumentBuilder navArgumentBuilder10 = (androidx.navigation.NavArgumentBuilder) obj2;
                MutableState mutableState10 = MainActivityKt.pendingDeepLink;
                navArgumentBuilder10.getClass();
                navArgumentBuilder10.a.a = NavType.e;
                return unit;
        }
    }
}
