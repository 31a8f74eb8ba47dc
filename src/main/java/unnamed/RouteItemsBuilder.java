/*
 * Fills a LazyListScope with entries for a route's item list, wiring three generated classes from
 * RouteDetailScreenKt that share the list. It runs as a Function1 on the scope, and each run reads
 * items.size() at that moment, so the count passed on reflects the list as it is then. The third
 * class receives the list and the screen's view model. It also gets the paging size, the item
 * content function, route identifiers, the selected stop, the direction, the expanded ids and
 * several MutableState holders, all as the same object references held here.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.welvonia.hkbuseasy.ui.route.RouteDetailScreenKt$RouteDetailScreen$lambda$59$1$10$0$$inlined$itemsIndexed$default$1;
import com.welvonia.hkbuseasy.ui.route.RouteDetailScreenKt$RouteDetailScreen$lambda$59$1$10$0$$inlined$itemsIndexed$default$2;
import com.welvonia.hkbuseasy.ui.route.RouteDetailScreenKt$RouteDetailScreen$lambda$59$1$10$0$$inlined$itemsIndexed$default$3;
import com.welvonia.hkbuseasy.ui.route.RouteDetailViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

public final class RouteItemsBuilder implements Function1 {
    public final List items;
    public final boolean showAll;
    public final MutableState expandedState;
    public final RouteDetailViewModel viewModel;
    public final int pageSize;
    public final Function6 itemContent;
    public final String routeName;
    public final String routeId;
    public final MutableState selectedStop;
    public final String direction;
    public final Set expandedIds;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState favoriteState;
    public final MutableState alightState;
    public final MutableState scrollState;

    @Override
    public final Object invoke(final Object value) {
        final LazyListScope lazyListScope = (LazyListScope) value;
        // getClass throws NullPointerException if invoke gets a null scope, before anything is
        // passed to it.
        lazyListScope.getClass();
        final List items = this.items;
        final int size = items.size();
        // A TextSaverDispatch built with 7 and a zero byte is combined with the list in the first
        // generated class.
        final TextSaverDispatch listItemContentWrapper = new TextSaverDispatch(7, (byte) 0);
        final RouteDetailScreenKt$RouteDetailScreen$lambda$59$1$10$0$$inlined$itemsIndexed$default$1 routeDetailScreenKt$RouteDetailScreen$lambda$59$1$10$0$$inlined$itemsIndexed$default$1 = new RouteDetailScreenKt$RouteDetailScreen$lambda$59$1$10$0$$inlined$itemsIndexed$default$1(listItemContentWrapper, items);
        final RouteDetailScreenKt$RouteDetailScreen$lambda$59$1$10$0$$inlined$itemsIndexed$default$2 routeDetailScreenKt$RouteDetailScreen$lambda$59$1$10$0$$inlined$itemsIndexed$default$2 = new RouteDetailScreenKt$RouteDetailScreen$lambda$59$1$10$0$$inlined$itemsIndexed$default$2(items);
        // The same list object is passed as both the first and the third argument of the third
        // generated class.
        final List first = this.items;
        final boolean second = this.showAll;
        final List third = this.items;
        final MutableState fourth = this.expandedState;
        final RouteDetailViewModel fifth = this.viewModel;
        // Arguments from pageSize onward are read straight from the fields, in the same order as
        // the constructor takes them.
        final RouteDetailScreenKt$RouteDetailScreen$lambda$59$1$10$0$$inlined$itemsIndexed$default$3 routeDetailScreenKt$RouteDetailScreen$lambda$59$1$10$0$$inlined$itemsIndexed$default$3 = new RouteDetailScreenKt$RouteDetailScreen$lambda$59$1$10$0$$inlined$itemsIndexed$default$3(first, second, third, fourth, fifth, pageSize, itemContent, routeName, routeId, selectedStop, direction, expandedIds, loadingState, errorState, favoriteState, alightState, scrollState);
        // The count, the first two generated classes, and the third wrapped in a
        // ComposableLambdaImpl with a fixed integer key and true all go to lazyListScope.a in one
        // call.
        lazyListScope.a(size, routeDetailScreenKt$RouteDetailScreen$lambda$59$1$10$0$$inlined$itemsIndexed$default$1, routeDetailScreenKt$RouteDetailScreen$lambda$59$1$10$0$$inlined$itemsIndexed$default$2, new ComposableLambdaImpl(2039820996, routeDetailScreenKt$RouteDetailScreen$lambda$59$1$10$0$$inlined$itemsIndexed$default$3, true));
        return Unit.a;
    }

    /**
     * Each argument is stored by plain assignment, so items and expandedIds stay the caller's
     * objects and later changes made through other references show up in later runs.
     */
    public RouteItemsBuilder(final List items, final boolean showAll,
        final MutableState expandedState,
        final RouteDetailViewModel viewModel, final int pageSize,
        final Function6 itemContent,
        final String routeName, final String routeId, final MutableState selectedStop,
        final String direction, final Set expandedIds, final MutableState loadingState,
        final MutableState errorState, final MutableState favoriteState,
        final MutableState alightState, final MutableState scrollState) {
        this.items = items;
        this.showAll = showAll;
        this.expandedState = expandedState;
        this.viewModel = viewModel;
        this.pageSize = pageSize;
        this.itemContent = itemContent;
        this.routeName = routeName;
        this.routeId = routeId;
        this.selectedStop = selectedStop;
        this.direction = direction;
        this.expandedIds = expandedIds;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.favoriteState = favoriteState;
        this.alightState = alightState;
        this.scrollState = scrollState;
    }
}
