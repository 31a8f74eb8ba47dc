/*
 * Adapts a two-argument callback to MapScreenKt.openLocation. It unboxes both arguments as Double
 * and forwards them with the stored context. Every variant value, including unexpected ones, leads
 * to the same call. A null or non-Double argument throws before openLocation is reached.
 */
package unnamed;

import android.content.Context;

import com.welvonia.hkbuseasy.ui.map.MapScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapLocationCallback implements Function2 {
   public final int variant;
   public final Context context;

   public MapLocationCallback(Context context, int variant) {
      this.variant = variant;
      this.context = context;
   }

   @Override
   public final Object invoke(Object latitudeArg, Object longitudeArg) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      Context context = this.context;
      double latitude = (Double) latitudeArg;
      double longitude = (Double) longitudeArg;
      switch (variant) {
         case 0:
            MapScreenKt.openLocation(context, latitude, longitude);
            return unit;
         case 1:
            MapScreenKt.openLocation(context, latitude, longitude);
            return unit;
         default:
            MapScreenKt.openLocation(context, latitude, longitude);
            return unit;
      }
   }
}
