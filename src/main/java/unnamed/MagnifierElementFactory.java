/*
 * Serves two uses, chosen by an int at construction. With 0, it turns a source-center function
 * into a MagnifierElement. That element gets a second instance of this class, built with mode 1,
 * which shares the same density and state. When that second instance is invoked with a DpSize, it
 * converts both dimensions through density.G1 and stores the packed result in the shared
 * MutableState.
 */
package unnamed;

import androidx.compose.foundation.MagnifierElement;
import androidx.compose.foundation.Magnifier_androidKt;
import androidx.compose.foundation.PlatformMagnifierFactoryApi29Impl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Case 0 builds the magnifier element; case 1 stores the magnifier size in pixels.
public final class MagnifierElementFactory implements Function1 {
   /**
    * 0 selects element creation. Every other value selects the size-storing branch.
    */
   public final int receiver;
   public final Density density;
   public final MutableState adjustTargetSize;

   public MagnifierElementFactory(Density basicMagnifier, MutableState adjustTargetSize, int switchingField) {
      this.receiver = switchingField;
      this.density = basicMagnifier;
      this.adjustTargetSize = adjustTargetSize;
   }

   @Override
   public final Object invoke(Object p0) {
      Density density = this.density;
      MutableState adjustTargetSize = this.adjustTargetSize;
      switch (this.receiver) {
      case 0:
         Function0 sourceCenterInRoot = (Function0) p0;
         CallbackFunction1 sourceCenter = new CallbackFunction1(10, sourceCenterInRoot);
         // This instance shares density and adjustTargetSize with the current one. Its mode of 1
         // routes the element's size callbacks into the default branch below.
         MagnifierElementFactory onSizeChanged = new MagnifierElementFactory(density, adjustTargetSize, 1);
         SemanticsPropertyKey positionKey = Magnifier_androidKt.getMagnifierPositionInRoot();
         return new MagnifierElement(sourceCenter, onSizeChanged, PlatformMagnifierFactoryApi29Impl.INSTANCE);
      default:
         DpSize size = (DpSize) p0;
         int width = density.G1(DpSize.d(size.getPackedValue()));
         // width in the high 32 bits, height in the low 32 bits
         long packedSize = density.G1(DpSize.c(size.getPackedValue())) & 4294967295L | (long) width << 32;
         // Example: width 200 and height 50 pack to 200 × 2^32 + 50 = 858993459250. The mask on
         // height keeps a negative int from spilling into the width bits.
         adjustTargetSize.setValue(new IntSize(packedSize));
         return Unit.INSTANCE;
      }
   }
}
