package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Map alight table rows to the "stopId#seq" key set.
 */
internal fun Flow<List<AlightTargetEntity>>.alightStopIds(): Flow<Set<String>> =
    map { targets -> targets.map { "${it.stopId}#${it.seq}" }.toSet() }
