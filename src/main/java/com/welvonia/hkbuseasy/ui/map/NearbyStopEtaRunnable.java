/*
 * Runnable that requests ETAs for nearby stops on one route. It does nothing while the set in
 * stopsState is empty. Otherwise it passes bound, routeNumber, the repository and etaState, with
 * Dispatchers.getIO(), to RouteMapScreen's loadNearbyStopEtas job via BuildersKt.c.
 */
package com.welvonia.hkbuseasy.ui.map;

import androidx.compose.runtime.MutableState;

import com.welvonia.hkbuseasy.data.repository.BusRepository;

import java.util.Set;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class NearbyStopEtaRunnable implements Runnable {
    public final String routeNumber;
    public final String bound;
    public final CoroutineScope scope;
    public final MutableState stopsState;
    public final BusRepository repository;
    public final MutableState etaState;

    public NearbyStopEtaRunnable(final String routeNumber, final String bound, final CoroutineScope scope, final MutableState mutableState, final BusRepository repository, final MutableState mutableState2) {
        this.routeNumber = routeNumber;
        this.bound = bound;
        this.scope = scope;
        this.stopsState = mutableState;
        this.repository = repository;
        this.etaState = mutableState2;
    }

    @Override
    public final void run() {
        final Set set = MapScreenKt.companyCodes;
        // The value must be a Set; a null value throws NullPointerException here.
        if (((Set) this.stopsState.getValue()).isEmpty()) {
            return;
        }
        // Argument order is bound then routeNumber, the reverse of the constructor. stopsState
        // only gates the call and is not passed on.
        BuildersKt.c(this.scope, Dispatchers.getIO(), new MapScreenKt$RouteMapScreen$loadNearbyStopEtas$1(this.bound, this.routeNumber, this.repository, this.etaState, null), 2);
    }
}
