/*
 * Declares timetable cache access keyed by route id: a lookup that may find nothing, a batch
 * insert, a delete by id list, and a full read.
 */
package com.welvonia.hkbuseasy.data.local.dao

import com.welvonia.hkbuseasy.data.local.entities.TimetableEntity

public interface TimetableDao {
  public suspend fun getTimetable(routeId: String): TimetableEntity?

  public suspend fun insertTimetables(timetables: List<TimetableEntity>)

  public suspend fun deleteTimetables(routeIds: List<String>)

  public suspend fun getAllTimetables(): List<TimetableEntity>
}
