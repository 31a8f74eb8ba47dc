/*
 * Holds every argument of AlightScreenKt.AlightGroupCard plus an int of changed bits, and when
 * called as a two-argument function with a composer, calls AlightGroupCard again with exactly
 * those stored values. All fields are final and set only in the constructor, so each invocation
 * repeats the same call and only the composer differs between calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity;
import com.welvonia.hkbuseasy.data.repository.BusRepository;
import com.welvonia.hkbuseasy.ui.favorites.AlightScreenKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlightScreenLambda implements Function2 {
    public final BusRepository repository;
    public final List stationIds;
    public final FavoriteEntity favorite;
    public final Map routeMap;
    public final boolean expanded;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final String title;
    public final String subtitle;
    public final Function1 onAction;
    /**
     * invoke derives the flags for AlightGroupCard from this value, ORed with 1 and then passed
     * through updateChangedFlags.
     */
    public final int changedBits;

    public AlightScreenLambda(BusRepository repository, List stationIds, FavoriteEntity favorite, Map routeMap, boolean expanded, Function1 onSelect, Function0 onBack, String title, String subtitle, Function1 onAction, int changedBits) {
        this.repository = repository;
        this.stationIds = stationIds;
        this.favorite = favorite;
        this.routeMap = routeMap;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.title = title;
        this.subtitle = subtitle;
        this.onAction = onAction;
        this.changedBits = changedBits;
    }

    /**
     * The first argument must be a Composer and the second a Number, or the casts throw
     * ClassCastException; the result is always Unit.INSTANCE.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        AlightScreenKt.AlightGroupCard(this.repository, this.stationIds, this.favorite, this.routeMap, this.expanded, this.onSelect, this.onBack, this.title, this.subtitle, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
