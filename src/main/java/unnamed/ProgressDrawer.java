/*
 * Draw callback for a linear progress bar in a DrawScope. It reads the current progress from the
 * supplier on each draw and calls ProgressIndicatorKt.e twice: first with trackColor from just
 * past the progress plus a gap up to 1, then with progressColor from 0 to the progress. It then
 * passes the same DrawScope to onDraw.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProgressDrawer implements Function1 {
   public final int mode;

   public final float gapSize;

   public final Function0 progress;

   public final long trackColor;

   public final long progressColor;

   public final Function1 onDraw;

   public ProgressDrawer(int mode, float gapSize, Function0 progress, long trackColor, long progressColor, Function1 onDraw) {
      this.mode = mode;
      this.gapSize = gapSize;
      this.progress = progress;
      this.trackColor = trackColor;
      this.progressColor = progressColor;
      this.onDraw = onDraw;
   }

   @Override
   public final Object invoke(Object target) {
            ProgressDrawer progressDrawer = this;
      DrawScope drawScope = (DrawScope)target;
      CubicBezierEasing cubicBezierEasing = ProgressIndicatorKt.a;
      // the packed size holds the width in the high 32 bits and the height in the low 32 bits
      float floatBitsToFloat = Float.intBitsToFloat((int)(drawScope.f() & 4294967295L));
      float gap;
      // Mode 0, or a bar taller than it is wide, uses the plain gap; otherwise T0 of the height is
      // added to it.
      if (this.mode == 0 || Float.intBitsToFloat((int)(drawScope.f() & 4294967295L)) > Float.intBitsToFloat((int)(drawScope.f() >> 32))) {
         gap = this.gapSize;
      } else {
         gap = this.gapSize + drawScope.T0(floatBitsToFloat);
      }
      // The gap becomes a fraction of T0 of the width, so it is compared with progress on the same
      // 0 to 1 scale.
      float gapFraction = gap / drawScope.T0(Float.intBitsToFloat((int)(drawScope.f() >> 32)));
      float floatValue2 = ((Number)progressDrawer.progress.invoke()).floatValue();
      // The gap is capped at the progress, so with progress 0.3 and gap fraction 0.05 the track
      // starts at 0.35, and at progress 0 it starts at 0.
      float min = Math.min(floatValue2, gapFraction) + floatValue2;
      // No track is drawn once start passes 1, e.g. progress 0.98 plus 0.05 gives 1.03.
      if (min <= 1.0f) {
         ProgressIndicatorKt.e(drawScope, min, 1.0f, progressDrawer.trackColor, floatBitsToFloat, progressDrawer.mode);
      }
      ProgressIndicatorKt.e(drawScope, 0.0f, floatValue2, progressDrawer.progressColor, floatBitsToFloat, progressDrawer.mode);
      progressDrawer.onDraw.invoke(drawScope);
      return Unit.a;
   }
}
