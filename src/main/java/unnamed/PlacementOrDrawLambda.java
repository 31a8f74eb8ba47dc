/*
 * Runs one of three layout or draw blocks chosen by variant. Variants 0 and 1 place measured
 * lazy-grid or lazy-list items into a Placeable.PlacementScope. Each places the main items first,
 * then the extra items, passing the stored flag to every item. Variant 2 draws the content, then,
 * when a supplied condition holds, draws a bitmap with a color filter on top, optionally mirrored.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlacementOrDrawLambda implements Function1 {
   public final int variant;
   public final Object first;
   public final Object second;
   public final Object third;
   public final boolean flag;

   /**
    * The caller chooses the variant: 0 treats the lists as LazyGridMeasuredItem, 1 as
    * LazyListMeasuredItem.
    */
   public PlacementOrDrawLambda(MutableState state, ArrayList items, List extraItems, boolean lookingAhead, int variant) {
      this.variant = variant;
      this.first = state;
      this.second = items;
      this.third = extraItems;
      this.flag = lookingAhead;
   }

   /**
    * This constructor always produces variant 2. The bitmap and filter go into second and third,
    * and the mirrored flag reuses the flag field.
    */
   public PlacementOrDrawLambda(Function0 condition, boolean mirrored, ImageBitmap bitmap, BlendModeColorFilter filter) {
      this.variant = 2;
      this.first = condition;
      this.flag = mirrored;
      this.second = bitmap;
      this.third = filter;
   }

   @Override
   public final Object invoke(Object arg) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      Object third = this.third;
      Object second = this.second;
      boolean flag = this.flag;
      Object first = this.first;
      switch (variant) {
         case 0: {
            State state = (MutableState) first;
            ArrayList items = (ArrayList) second;
            List extraItems = (List) third;
            Placeable.PlacementScope scope = (Placeable.PlacementScope) arg;
            // scope.a is set to true before any item is placed and set back to false once both
            // lists are done.
            scope.a = true;
            int size = items.size();
            for (int i = 0; i < size; i++) {
               ((LazyGridMeasuredItem) items.get(i)).q(scope, flag);
            }
            int extraSize = extraItems.size();
            for (int i = 0; i < extraSize; i++) {
               ((LazyGridMeasuredItem) extraItems.get(i)).q(scope, flag);
            }
            scope.a = false;
            // The state's value is read after placement and the result is discarded.
            state.getValue();
            return unit;
         }
         case 1: {
            State state = (MutableState) first;
            ArrayList items = (ArrayList) second;
            List extraItems = (List) third;
            Placeable.PlacementScope scope = (Placeable.PlacementScope) arg;
            scope.a = true;
            int size = items.size();
            for (int i = 0; i < size; i++) {
               ((LazyListMeasuredItem) items.get(i)).o(scope, flag);
            }
            int extraSize = extraItems.size();
            for (int i = 0; i < extraSize; i++) {
               ((LazyListMeasuredItem) extraItems.get(i)).o(scope, flag);
            }
            scope.a = false;
            state.getValue();
            return unit;
         }
         default: {
            Function0 condition = (Function0) first;
            ImageBitmap bitmap = (ImageBitmap) second;
            BlendModeColorFilter filter = (BlendModeColorFilter) third;
            ContentDrawScope scope = (ContentDrawScope) arg;
            // Content is drawn before the bitmap, so the bitmap ends up above it.
            scope.drawContent();
            // The condition is evaluated on every draw and must return a non-null Boolean. A null
            // result throws NullPointerException when unboxed.
            if ((Boolean) condition.invoke()) {
               if (flag) {
                  // Draw the image mirrored horizontally around the pivot
                  long pivot = scope.N1();
                  CanvasDrawScope$drawContext$1 drawContext = scope.t1();
                  // The value from drawContext.d() is captured before the transform. It is handed
                  // to restoreDrawContext in the finally block, so the scale is undone even if
                  // drawing throws.
                  long previousSize = drawContext.d();
                  drawContext.a().i();
                  try {
                     // The scale is applied around the value returned by scope.N1().
                     drawContext.a.e(-1.0F, 1.0F, pivot);
                     DrawScope.i0(scope, bitmap, 0L, 0.0F, filter, 0, 46);
                  } finally {
                     ComposeUtils.restoreDrawContext(drawContext, previousSize);
                  }
               } else {
                  // The unmirrored path draws with the same arguments but without any transform.
                  DrawScope.i0(scope, bitmap, 0L, 0.0F, filter, 0, 46);
               }
            }
            return unit;
         }
      }
   }
}
