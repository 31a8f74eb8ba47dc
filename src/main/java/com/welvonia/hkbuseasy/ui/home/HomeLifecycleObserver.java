/*
 * Reacts to the screen resuming by refreshing what the home view model shows. Only ON_RESUME is
 * handled; every other event is ignored. Two independent checks run in order. First, if routes
 * have been loaded and the nearby list is non-empty, ETAs for that list are refreshed. Second, if
 * no load is in progress and the current location has moved far enough from
 * viewModel.lastLocation, nearby routes are reloaded, rate-limited through
 * viewModel.lastRefreshMillis.
 */
package com.welvonia.hkbuseasy.ui.home;

import android.location.Location;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class HomeLifecycleObserver implements LifecycleEventObserver {
    public final HomeViewModel viewModel;

    public HomeLifecycleObserver(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final void onStateChanged(LifecycleOwner p0, Lifecycle.Event p1) {
        if (p1 == Lifecycle.Event.ON_RESUME) {
            final HomeViewModel viewModel = this.viewModel;
            final MutableStateFlow uiState = viewModel.uiState;
            if (viewModel.hasLoadedRoutes) {
                // Uses the list held in uiState at the moment of resume, not a fresh load.
                final List nearbyRoutes = ((HomeUiState) uiState.getValue()).nearbyRoutes;
                if (!nearbyRoutes.isEmpty()) {
                    BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, new HomeViewModel$refreshEtas$1(viewModel, nearbyRoutes, null), 3);
                }
            }
            // Runs even when the ETA refresh above was started, so one resume can trigger both.
            if (!viewModel.isLoading && viewModel.hasLoadedRoutes) {
                final Location userLocation = ((HomeUiState) uiState.getValue()).userLocation;
                if (userLocation != null) {
                    final Location lastLocation = viewModel.lastLocation;
                    // Ignore fixes with a known accuracy worse than 200 m
                    if (lastLocation != null && (!(userLocation.getAccuracy() > 0.0f) || !(userLocation.getAccuracy() > 200.0f))) {
                        final double userLatitude = userLocation.getLatitude();
                        final double userLongitude = userLocation.getLongitude();
                        final double lastLatitude = lastLocation.getLatitude();
                        final double lastLongitude = lastLocation.getLongitude();
                        // Deltas are last minus current; the sign does not matter because both
                        // halves are squared.
                        final double halfLatRad = Math.toRadians(lastLatitude - userLatitude) / 2.0;
                        final double halfLonRad = Math.toRadians(lastLongitude - userLongitude) / 2.0;
                        final double sinHalfLatSquared = Math.sin(halfLatRad) * Math.sin(halfLatRad);
                        final double cosProduct = Math.cos(Math.toRadians(userLatitude)) * Math.cos(Math.toRadians(lastLatitude));
                        // Haversine formula
                        final double haversine = Math.sin(halfLonRad) * (Math.sin(halfLonRad) * cosProduct) + sinHalfLatSquared;
                        final double d2 = 6371000.0;
                        // Central angle 2·atan2(√a, √(1−a)) times the Earth radius in metres. For
                        // example, a 0.003° latitude change at the same longitude gives a
                        // half-angle of about 2.618e-5 rad and a ≈ 6.85e-10, which works out to
                        // about 333.6 m.
                        final float distance = (float) (Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0 - haversine)) * 2.0 * d2);
                        // Reload nearby routes after moving at least 300 m, at most every 30 s
                        if (!(distance < 300.0f)) {
                            final long nowMillis = System.currentTimeMillis();
                            // If the last refresh was at 100000 ms and it is now 125000 ms, the
                            // 25000 ms gap is below 30000, so nothing is reloaded.
                            if (nowMillis - viewModel.lastRefreshMillis >= 30000L) {
                                // Stamped before loading, so another resume within 30 s is blocked
                                // even while this load is still running.
                                viewModel.lastRefreshMillis = nowMillis;
                                // Set before the call, so it is already true when loadNearbyRoutes
                                // runs.
                                viewModel.manualRefresh = true;
                                viewModel.loadNearbyRoutes();
                            }
                        }
                    }
                }
            }
        }
    }
}
