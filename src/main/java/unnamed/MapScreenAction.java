/*
 * Wraps one of two map-screen refresh calls as a Runnable. Three mutable Compose states, a
 * coroutine scope and a bus repository are captured at construction and passed unchanged when it
 * runs. Kind 0 and any kind above 2 refresh nearby stops, while kinds 1 and 2 refresh the map
 * bounds.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.welvonia.hkbuseasy.data.repository.BusRepository;
import com.welvonia.hkbuseasy.ui.map.MapScreenKt;

import kotlinx.coroutines.CoroutineScope;

public final /* synthetic */ class MapScreenAction implements Runnable {
    /**
     * Read only in run and fixed at construction, so one instance always makes the same call.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ MutableState firstState;
    public final /* synthetic */ MutableState secondState;
    public final /* synthetic */ MutableState thirdState;
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ BusRepository repository;

    /**
     * The constructor takes the repository before the scope, but both refresh calls take the scope
     * first, so take care with argument order when creating instances.
     */
    public /* synthetic */ MapScreenAction(int i, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, BusRepository busRepository, CoroutineScope coroutineScope) {
        this.kind = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.scope = coroutineScope;
        this.repository = busRepository;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MapScreenKt.refreshNearbyStops(this.firstState, this.secondState, this.thirdState, this.scope, this.repository);
                return;
            case 1:
                MapScreenKt.refreshMapBounds(this.firstState, this.secondState, this.thirdState, this.scope, this.repository);
                return;
            case 2:
                MapScreenKt.refreshMapBounds(this.firstState, this.secondState, this.thirdState, this.scope, this.repository);
                return;
            // Covers negative kinds and every kind above 2.
            default:
                MapScreenKt.refreshNearbyStops(this.firstState, this.secondState, this.thirdState, this.scope, this.repository);
                return;
        }
    }
}
