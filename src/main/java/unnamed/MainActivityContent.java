/*
 * Builds the activity's composable content in two layers, selected by kind. Kind 0 calls
 * ThemeKt.AppTheme and passes it a composable lambda that wraps a new MainActivityContent of kind
 * 1 for the same activity. The theme's body is therefore this class's other branch. Kind 1 reads
 * the Location held in activity.routeState, caches two MainActivityAction callbacks, reads the
 * "testmode" intent extra and passes all of them to MainActivityKt.MainApp.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.welvonia.hkbuseasy.MainActivity;
import com.welvonia.hkbuseasy.MainActivityKt;
import com.welvonia.hkbuseasy.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainActivityContent implements Function2 {

   public final int kind;
   public final MainActivity activity;

   /**
    * The second argument becomes kind: 0 gives the theme wrapper and any other value gives the
    * MainApp body.
    */
   public MainActivityContent(MainActivity activity, int activeStartIndex) {
      this.kind = activeStartIndex;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      MainActivity activity = this.activity;
      boolean compareNoNull = false;
      if (kind != 0) {
         MutableState locationState = activity.routeState;
         Composer composer = (Composer) p1;
         int changed = (Integer) p2;
         int stableFlags = MainActivity.stableFlags;
         if (composer.J(changed & 1, (changed & 3) != 2)) {
            Location location = (Location) ((SnapshotMutableStateImpl) locationState).getValue();
            double longitude = 0.0;
            // When the state holds no Location, both coordinates stay 0.0, so MainApp receives
            // latitude 0.0 and longitude 0.0.
            double latitude = location != null ? location.getLatitude() : 0.0;
            // The state is read a second time for the longitude, and that read is null-checked on
            // its own.
            Location location2 = (Location) ((SnapshotMutableStateImpl) locationState).getValue();
            if (location2 != null) {
               longitude = location2.getLongitude();
            }
            boolean activityChanged = composer.l(activity);
            Object firstAction = composer.g();
            Object empty = Composer.Companion.a;
            // A new action is built and stored through composer.L only when composer.l(activity)
            // returns true or composer.g() yields the empty marker. Otherwise the object read back
            // is reused.
            if (activityChanged || firstAction == empty) {
               firstAction = new MainActivityAction(activity, 0);
               composer.L(firstAction);
            }
            Function0 onFirstAction = (Function0) firstAction;
            Intent intent = activity.getIntent();
            // Without an intent, or without that extra, testMode is null.
            String testMode = intent != null ? intent.getStringExtra("testmode") : null;
            boolean activityChanged2 = composer.l(activity);
            Object secondAction = composer.g();
            // The second action uses tag 1 under the same caching rule, so the two callbacks
            // differ only by tag.
            if (activityChanged2 || secondAction == empty) {
               secondAction = new MainActivityAction(activity, 1);
               composer.L(secondAction);
            }
            MainActivityKt.MainApp(latitude, longitude, onFirstAction, testMode, (Function0) secondAction, composer, 0);
         } else {
            composer.A();
         }
         return unit;
      }
      Composer composer = (Composer) p1;
      int changed = (Integer) p2;
      int stableFlags = MainActivity.stableFlags;
      if (composer.J(changed & 1, (changed & 3) != 2 ? true : compareNoNull)) {
         // On every run of this branch a fresh kind-1 instance is wrapped by ComposableLambdaKt.c
         // and passed to AppTheme along with 48.
         ThemeKt.AppTheme(48, composer, ComposableLambdaKt.c(-120722966, new MainActivityContent(activity, 1), composer));
      } else {
         composer.A();
      }
      return unit;
   }
}
