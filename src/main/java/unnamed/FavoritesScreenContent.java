/*
 * A composable lambda that renders one favourites group by forwarding thirteen captured values to
 * FavoritesScreenKt.FavoriteGroupCard each time it is invoked with a Composer. The constructor
 * stores the values as given. invoke adds the composer and the value of
 * RecomposeScopeImplKt.a(1605641), then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welvonia.hkbuseasy.data.repository.BusRepository;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesViewModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FavoritesScreenContent implements Function2 {

    public final BusRepository busRepository;
    public final List list;
    public final Map map;
    public final Set set;
    public final FavoritesViewModel favoritesViewModel;
    public final long color;
    public final Function0 action;
    public final Function1 firstHandler;
    public final String firstText;
    public final String secondText;
    public final Function1 secondHandler;
    public final List secondList;
    public final Function1 thirdHandler;

    public FavoritesScreenContent(BusRepository busRepository, List list, Map map, Set set, FavoritesViewModel favoritesViewModel, long color, Function0 action, Function1 firstHandler, String firstText, String secondText, Function1 secondHandler, List secondList, Function1 thirdHandler, int changed) {
        this.busRepository = busRepository;
        this.list = list;
        this.map = map;
        this.set = set;
        this.favoritesViewModel = favoritesViewModel;
        this.color = color;
        this.action = action;
        this.firstHandler = firstHandler;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondHandler = secondHandler;
        this.secondList = secondList;
        this.thirdHandler = thirdHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException if invoke receives anything other than a Composer as
        // its first argument.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The arguments reach FavoriteGroupCard in exactly the order of the constructor's
        // parameters, so a change to either signature must keep the two aligned. The second invoke
        // argument is unboxed, but its value plays no part in the call.
        FavoritesScreenKt.FavoriteGroupCard(this.busRepository, this.list, this.map, this.set, this.favoritesViewModel, this.color, this.action, this.firstHandler, this.firstText, this.secondText, this.secondHandler, this.secondList, this.thirdHandler, composer, RecomposeScopeImplKt.a(1605641));
        return Unit.a;
    }
}
