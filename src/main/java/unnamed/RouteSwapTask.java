/*
 * Kotlin Function0 bound to a RouteDetailViewModel and a coordinate pair. Kinds 0 and 1 pass the
 * coordinates to updateUserLocation. Any other kind reverses the direction of the route held in
 * the view model's uiState flow, unless the repository's emptyRouteDirs map blocks it, then writes
 * the coordinates into the state and opens the reversed route.
 */
package unnamed;

import android.util.Log;

import com.welvonia.hkbuseasy.data.local.entities.EmptyRouteDirEntity;
import com.welvonia.hkbuseasy.data.repository.BusRepository;
import com.welvonia.hkbuseasy.domain.models.BusRoute;
import com.welvonia.hkbuseasy.ui.route.RouteDetailUiState;
import com.welvonia.hkbuseasy.ui.route.RouteDetailViewModel;
import com.welvonia.hkbuseasy.ui.route.RouteDetailViewModelKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class RouteSwapTask implements Function0 {
    public final int kind;
    public final RouteDetailViewModel viewModel;
    public final double latitude;
    public final double longitude;

    public RouteSwapTask(RouteDetailViewModel viewModel, double lat, double lng, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.latitude = lat;
        this.longitude = lng;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.updateUserLocation(this.latitude, this.longitude);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.updateUserLocation(this.latitude, this.longitude);
                return Unit.INSTANCE;
            default:
                BusRepository repository = this.viewModel.repository;
                MutableStateFlow mutableStateFlow = this.viewModel.uiState;
                BusRoute route = ((RouteDetailUiState) mutableStateFlow.getValue()).route;
                if (route != null) {
                    String direction = route.direction;
                    String routeId = route.routeId;
                    // Routes whose id makes StringsKt.n true for "_CUSTOM" are never swapped.
                    if (!StringsKt.n(routeId, "_CUSTOM", false)) {
                        String reverseDirection = RouteDetailViewModelKt.reverseDirection(direction);
                        // If reverseDirection returns the same string, the task returns without
                        // changing anything.
                        if (!reverseDirection.equals(direction)) {
                            // prepareSwap runs before the empty-direction check below, so it has
                            // already run when the swap is then blocked.
                            this.viewModel.prepareSwap();
                            // The new route id joins the company code, route number, reversed
                            // direction and service type with "_" separators.
                            BusRoute swappedRoute = BusRoute.copy$default(route, TextUtils2.appendTwoAndBuild(ComposeUtils.concatFiveToBuilder(route.company.getCode(), "_", route.routeNumber, "_", reverseDirection), "_", route.serviceType), reverseDirection, null, null, null, null, null, null, null, null, 8182);
                            String routeId2 = swappedRoute.routeId;

                            // getClass() here throws NullPointerException early if the repository
                            // or the new id is null.
                            repository.getClass();
                            routeId2.getClass();

                            // Block the swap when the reverse direction is known to have no stops
                            // while the current direction is not known to be empty as well.
                            Map emptyRouteDirs = repository.emptyRouteDirs;
                            if (emptyRouteDirs != null) {
                                EmptyRouteDirEntity emptyRouteDirEntity = (EmptyRouteDirEntity) emptyRouteDirs.get(routeId2);
                                if (emptyRouteDirEntity != null) {
                                    // A count of 2 or more is what marks an id as empty here:
                                    // reverse count 3 with current count 0 or no current entry
                                    // blocks; reverse 3 with current 2 goes on; a null map or no
                                    // reverse entry never blocks.
                                    if (emptyRouteDirEntity.getCount() >= 2) {
                                        Map emptyRouteDirs2 = repository.emptyRouteDirs;
                                        if (emptyRouteDirs2 == null || (emptyRouteDirEntity = (EmptyRouteDirEntity) emptyRouteDirs2.get(routeId)) == null || emptyRouteDirEntity.getCount() < 2) {
                                            Log.d("ROUTE_DETAIL", "swap blocked: " + routeId2 + " has no stops (learned)");
                                            return Unit.INSTANCE;
                                        }
                                    }
                                }
                            }
                            Object value;
                            // Retries until no other writer changed uiState between the read and
                            // compareAndSet, so concurrent updates are not lost; the copy sets one
                            // flag to true and stores this task's latitude and longitude.
                            do {
                                value = mutableStateFlow.getValue();
                            } while (!mutableStateFlow.compareAndSet(value, RouteDetailUiState.copy$default((RouteDetailUiState) value, null, false, false, false, null, null, null, null, null, false, null, null, true, this.latitude, this.longitude, false, false, null, null, null, null, false, null, 8359935)));
                            this.viewModel.openRoute(swappedRoute);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
