package com.welvonia.hkbuseasy.service

// =============================================================================
// Disarm — clear one / all targets, then re-evaluate
// =============================================================================

/** Master disarm: clear every armed target from the DB. */
internal suspend fun AlightTrackingService.disarmAll() {
    // Any database failure is swallowed, so disarming never throws to the caller.
    runCatching { repository.database.alightTargetDao().deleteAll() }
}
