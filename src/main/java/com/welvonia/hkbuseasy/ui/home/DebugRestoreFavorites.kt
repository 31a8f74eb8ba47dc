/*
 * Seeds a fixed set of nine favorite stops for debugging. It builds the entries in memory, hands
 * the whole list to the repository's debug restore, then runs the repository's coordinate backfill
 * and logs how many entries were written. Each call is awaited in turn, so the backfill starts
 * only after the restore call returns.
 */
package com.welvonia.hkbuseasy.ui.home

import android.util.Log
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity

// ── DEBUG: restores a fixed set of favorites ───────────────────────────────
internal class DebugRestoreFavorites(
    private val viewModel: HomeViewModel
) {
    /**
     * A failure in either repository call propagates to the caller and skips the log line.
     */
    suspend fun restore() {
        // Read once so that each entry gets now plus its index, from now up to now + 8. This gives
        // every createdAt a distinct value that rises in list order.
        val now = System.currentTimeMillis()
        // Every entry uses bound "O" and lat/lng of 0.0. Routes 797 and 795X each appear at two
        // different stop IDs, so no route and stop pair repeats.
        val favorites = listOf(
            // Clearwater Bay Peninsula stops
            FavoriteEntity(company = "CTB", routeNumber = "796X", bound = "O", stopId = "002931", stopNameTc = "清水灣半島", stopNameEn = "Clearwater Bay Peninsula", destTc = "康盛花園", destEn = "Hong Sing Garden", lat = 0.0, lng = 0.0, createdAt = now),
            FavoriteEntity(company = "CTB", routeNumber = "795X", bound = "O", stopId = "002931", stopNameTc = "清水灣半島", stopNameEn = "Clearwater Bay Peninsula", destTc = "康盛花園", destEn = "Hong Sing Garden", lat = 0.0, lng = 0.0, createdAt = now + 1),
            FavoriteEntity(company = "KMB", routeNumber = "98", bound = "O", stopId = "A9478A97C59FE581", stopNameTc = "清水灣半島 (TK550)", stopNameEn = "Clearwater Bay Peninsula (TK550)", destTc = "康盛花園", destEn = "Hong Sing Garden", lat = 0.0, lng = 0.0, createdAt = now + 2),
            FavoriteEntity(company = "KMB", routeNumber = "290X", bound = "O", stopId = "38A37564B3F3CACF", stopNameTc = "清水灣半島 (TK536)", stopNameEn = "Clearwater Bay Peninsula (TK536)", destTc = "康盛花園", destEn = "Hong Sing Garden", lat = 0.0, lng = 0.0, createdAt = now + 3),
            FavoriteEntity(company = "CTB", routeNumber = "793", bound = "O", stopId = "002931", stopNameTc = "清水灣半島", stopNameEn = "Clearwater Bay Peninsula", destTc = "康盛花園", destEn = "Hong Sing Garden", lat = 0.0, lng = 0.0, createdAt = now + 4),
            FavoriteEntity(company = "CTB", routeNumber = "797", bound = "O", stopId = "002931", stopNameTc = "清水灣半島", stopNameEn = "Clearwater Bay Peninsula", destTc = "康盛花園", destEn = "Hong Sing Garden", lat = 0.0, lng = 0.0, createdAt = now + 5),
            FavoriteEntity(company = "CTB", routeNumber = "790", bound = "O", stopId = "003783", stopNameTc = "清水灣半島", stopNameEn = "Clearwater Bay Peninsula", destTc = "康盛花園", destEn = "Hong Sing Garden", lat = 0.0, lng = 0.0, createdAt = now + 6),
            // Tseung Kwan O Tunnel BBI stop
            FavoriteEntity(company = "CTB", routeNumber = "797", bound = "O", stopId = "003589", stopNameTc = "將軍澳隧道巴士轉乘站", stopNameEn = "Tseung Kwan O Tunnel BBI", destTc = "康盛花園", destEn = "Hong Sing Garden", lat = 0.0, lng = 0.0, createdAt = now + 7),
            FavoriteEntity(company = "CTB", routeNumber = "795X", bound = "O", stopId = "003589", stopNameTc = "將軍澳隧道巴士轉乘站", stopNameEn = "Tseung Kwan O Tunnel BBI", destTc = "康盛花園", destEn = "Hong Sing Garden", lat = 0.0, lng = 0.0, createdAt = now + 8),
        )
        viewModel.busRepository.debugRestoreFavorites(favorites)
        // Called only after the restore returns, and every entry above was created with 0.0 for
        // lat and lng.
        viewModel.busRepository.backfillFavoriteCoordinates()
        // Logs under the HomeVM tag; with the list above the count is 9.
        Log.d("HomeVM", "DEBUG restore complete: ${favorites.size} favorites")
    }
}
