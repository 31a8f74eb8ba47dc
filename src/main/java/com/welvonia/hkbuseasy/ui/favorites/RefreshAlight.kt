package com.welvonia.hkbuseasy.ui.favorites

internal suspend fun AlightViewModel.refreshRoutes() {
  // Clean up stale alight targets (>3h) on refresh
  try {
    // 3 * 60 * 60000 = 10,800,000 ms, which is three hours. Any failure is ignored, so refresh
    // never throws.
    repository.database.alightTargetDao().deleteOlderThan(System.currentTimeMillis() - 3 * 60 * 60000)
  } catch (e: Throwable) {
  }
}
