/*
 * Packs three unrelated four-argument callbacks into one class, chosen by variant, and casts
 * captured to a different type in each. Variant 0 binds a captured SupportSQLiteQuery to the given
 * SQLiteQuery and returns an SQLiteCursor over it. Variant 1 forwards a lazy-list item to a
 * captured ComposableLambdaImpl. Any other value, used as 2 by the schedule destination in
 * NavGraphLambda, reads the schedule arguments from a NavBackStackEntry and shows ScheduleScreen.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;
import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import com.welvonia.hkbuseasy.MainActivityKt;
import com.welvonia.hkbuseasy.ui.schedule.ScheduleScreenKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ScreenLambda implements Function4 {
    public final int variant;
    /**
     * Its type must match variant: SupportSQLiteQuery for 0, ComposableLambdaImpl for 1 and
     * NavHostController otherwise. A mismatch throws ClassCastException at the cast.
     */
    public final Object captured;

    public ScreenLambda(int variant, Object captured) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (this.variant) {
            case 0: {
                SupportSQLiteQuery supportSQLiteQuery = (SupportSQLiteQuery) captured;
                SQLiteQuery sQLiteQuery = (SQLiteQuery) p4;
                String[] conflictValues = FrameworkSQLiteDatabase.b;
                // A null p4 throws NullPointerException here, before any binding. The arguments
                // are bound into the same SQLiteQuery that the returned cursor wraps.
                supportSQLiteQuery.bindTo(new FrameworkSQLiteProgram(Objects.requireNonNull(sQLiteQuery)));
                return new SQLiteCursor((SQLiteCursorDriver) p2, (String) p3, sQLiteQuery);
            }
            case 1: {
                LazyItemScope item = (LazyItemScope) p1;
                ((Integer) p2).getClass();
                Composer composer = (Composer) p3;
                int intValue = (Integer) p4;
                // When both bits of mask 6 are clear, one of them is filled in from
                // composer.T(item): 4 if it returns true, 2 otherwise.
                if ((intValue & 6) == 0) {
                    intValue |= composer.T(item) ? 4 : 2;
                }
                // With flags 130 the second argument to composer.J is false; with flags 4 it is
                // true. Only bits 1 to 3 (mask 0xe) are passed on to the captured lambda.
                if (composer.J(intValue & 1, (intValue & 0x83) != 130)) {
                    ((ComposableLambdaImpl) captured).invoke(item, composer, Integer.valueOf(intValue & 0xe));
                } else {
                    composer.A();
                }
                return unit;
            }
            default: {
                NavHostController navController = (NavHostController) captured;
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                ((Number) p4).intValue();
                MutableState mutableState = MainActivityKt.pendingDeepLink;
                // Each argument comes from a fresh entry.b() call, and a null bundle counts the
                // same as a missing key.
                BaseBundle routeArgs = entry.b();
                String routeNumber = routeArgs != null ? routeArgs.getString("routeNumber") : null;
                if (routeNumber == null) {
                    routeNumber = "";
                }
                BaseBundle companyArgs = entry.b();
                String company = companyArgs != null ? companyArgs.getString("company") : null;
                if (company == null) {
                    company = "";
                }
                BaseBundle boundArgs = entry.b();
                String boundArg = boundArgs != null ? boundArgs.getString("bound") : null;
                // bound falls back to "O", unlike the other three arguments, which fall back to an
                // empty string.
                String bound = boundArg != null ? boundArg : "O";
                BaseBundle gmbArgs = entry.b();
                String gmbRouteId = gmbArgs != null ? gmbArgs.getString("gmbRouteId") : null;
                boolean changed = composer.l(navController);
                Object onBack = composer.g();
                // A new NavigateAction is made and stored with composer.L only when
                // composer.l(navController) is true or composer.g() returns Composer.Companion.a.
                // Otherwise the stored object is passed on.
                if (changed || onBack == Composer.Companion.a) {
                    onBack = new NavigateAction(navController, 5);
                    composer.L(onBack);
                }
                ScheduleScreenKt.ScheduleScreen(routeNumber, company, bound, (Function0) onBack, gmbRouteId != null ? gmbRouteId : "", null, composer, 0);
                return unit;
            }
        }
    }
}
