/*
 * Runs one of two fixed actions on a MainActivity as a no-argument callback: kind 0 asks the
 * activity to request its runtime permissions, and any other kind finishes the activity. Both
 * paths return Unit.
 */
package unnamed;

import com.welvonia.hkbuseasy.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0 {
     public final int kind;

     public final MainActivity activity;

     public ActivityAction(MainActivity activity, int kind) {
          this.kind = kind;
          this.activity = activity; }

     @Override
     public final Object invoke() {
               Unit result = Unit.a;
          MainActivity activity = this.activity;
          // Only 0 is tested, so every other value of kind, not just 1, closes the activity.
          switch (this.kind) {
               case 0: {
                    int stability = MainActivity.stability;
                    activity.requestRuntimePermissions();
                    break;
               }
               default: {
                    int stability = MainActivity.stability;
                    activity.finish();
               }
          }

          return result;
     }
}
