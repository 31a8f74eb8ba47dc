/*
 * Feeds every alight-target list emitted from the database into ObserveTargetsCollector.
 */
package com.welvonia.hkbuseasy.service

internal suspend fun AlightTrackingService.observeTargetsBody() {
    repository.database.alightTargetDao().getAll().collect(ObserveTargetsCollector(this))
}
