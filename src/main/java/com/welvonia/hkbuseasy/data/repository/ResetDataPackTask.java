/*
 * Clears the repository's cached routes, stops, route map and custom stop map, then returns Unit.
 * After clearing, it passes a new BusRepository$applyDataPackInBackground$1 for that repository to
 * BuildersKt.c, together with the stored scope and DefaultIoScheduler.c.
 */
package com.welvonia.hkbuseasy.data.repository;

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class ResetDataPackTask implements Function0 {
    public final BusRepository $repository;
    public final CloseableCoroutineScope scope;

    public ResetDataPackTask(BusRepository busRepository, CloseableCoroutineScope closeableCoroutineScope) {
        this.scope = closeableCoroutineScope;
        this.$repository = busRepository;
    }

    @Override
    public final Object invoke() {
        BusRepository busRepository = this.$repository;
        CloseableCoroutineScope closeableCoroutineScope = this.scope;
        // cachedRoutes is static, so this clears it for every BusRepository instance. The other
        // three caches belong only to this repository.
        BusRepository.cachedRoutes = null;
        busRepository.cachedStops = null;
        busRepository.cachedRouteMap = null;
        busRepository.customStopMap = null;
        DefaultScheduler defaultScheduler = Dispatchers.a;
        BuildersKt.c(closeableCoroutineScope, DefaultIoScheduler.c, new BusRepository$applyDataPackInBackground$1(busRepository, null), 2);
        return Unit.INSTANCE;
    }
}
