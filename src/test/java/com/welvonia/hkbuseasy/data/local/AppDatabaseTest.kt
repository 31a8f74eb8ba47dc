/*
 * Exercises the Room database and its DAOs on a real SQLite file under Robolectric. Each test
 * reaches the database through AppDatabase.getInstance, and after each test forgetInstance closes
 * it and clears the cached instance, so the next access opens it again. The migration test uses
 * that same reset mid-test to edit the file with raw SQL, then reopens it through Room.
 */
package com.welvonia.hkbuseasy.data.local

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.data.local.entities.RouteStopEntity
import com.welvonia.hkbuseasy.data.local.entities.SearchHistoryEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application, so HKBusApp's start does not run during these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, not a stored value: every access calls getInstance, so an access after
     * forgetInstance opens the database anew.
     */
    private val db: AppDatabase get() = AppDatabase.getInstance(context)

    /** getInstance keeps one database per process; each test starts from a new file. */
    @After
    fun forgetInstance() {
        db.close()
        // Clears the static field named instance by reflection; the name must match the field in
        // AppDatabase.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Every favourite is KMB outbound, with the stop id built from the route, for example "S1A".
     */
    private fun fav(route: String, position: Int, groupId: String = "inbox") = FavoriteEntity(
        company = "KMB", routeNumber = route, bound = "O", stopId = "S$route", stopNameTc = "站",
        stopNameEn = "Stop", destTc = "終點", destEn = "End", position = position, groupId = groupId,
    )

    @Test
    fun favouritesListInPositionOrderAndCountPerGroup() = runBlocking {
        val dao = db.favoriteDao()
        dao.upsert(fav("1A", 1))
        dao.upsert(fav("2", 2))
        dao.upsert(fav("3", 3, groupId = "preset_work"))
        assertEquals(listOf("1A", "2", "3"), dao.observeAll().first().map { it.routeNumber })
        // The highest position across all groups is 3; it is not counted per group.
        assertEquals(3, dao.getMaxPosition())

        // Moving route 3 to position 0 puts it ahead of 1A (position 1) and 2 (position 2).
        dao.updatePosition("KMB", "3", "O", 0)
        assertEquals(listOf("3", "1A", "2"), dao.observeFavorites().first().map { it.routeNumber })
        // Counts per group id: two in inbox, one in preset_work.
        assertEquals(
            mapOf("inbox" to 2, "preset_work" to 1),
            dao.observeGroupCounts().first().associate { it.groupId to it.count },
        )
    }

    @Test
    fun migrationFrom24To87KeepsFavouritesSeedsGroupsAndGroupRulesHold() = runBlocking {
        // Build the version-24 layout: the tables and columns of later versions undone.
        db.favoriteDao().upsert(fav("1A", 1))
        // Closing and forgetting the Room instance frees the file for raw SQLite edits.
        forgetInstance()
        // Flag 0 opens the file read-write.
        SQLiteDatabase.openDatabase(context.getDatabasePath("hk_bus_schedule.db").path, null, 0).apply {
            listOf("favorite_groups", "empty_route_dirs", "avg_stops_cache", "timetables", "alight_targets")
                .forEach { execSQL("DROP TABLE $it") }
            execSQL("ALTER TABLE favorite_routes DROP COLUMN groupId")
            execSQL("ALTER TABLE favorite_routes DROP COLUMN position")
            // Recreates a table that the version-24 layout had and later versions removed.
            execSQL("CREATE TABLE segment_travel_times (routeNumber TEXT NOT NULL, company TEXT NOT NULL, " +
                "bound TEXT NOT NULL, fromSeq INTEGER NOT NULL, toSeq INTEGER NOT NULL, sampleCount INTEGER NOT NULL, " +
                "avgSeconds REAL NOT NULL, PRIMARY KEY(routeNumber, company, bound, fromSeq))")
            // Setting user_version to 24 makes the next Room open run the migrations from 24
            // upward.
            version = 24
            close()
        }

        // This access reopens the database and migrates it.
        val groups = db.favoriteGroupDao()
        // The four seeded groups, with inbox first.
        assertEquals(listOf("inbox", "preset_work", "preset_home", "preset_north"), groups.getAll().first().map { it.id })
        val favourites = db.favoriteDao()
        // The favourite from before the migration lands in the inbox.
        assertEquals("inbox", favourites.getAll().single().groupId)

        // The locked inbox can be neither renamed nor deleted.
        groups.rename("inbox", "x")
        // Like the rename above, this is expected to leave the locked inbox unchanged.
        groups.deleteByGroupId("inbox")
        groups.rename("preset_work", "Work")
        // The inbox keeps its seeded name and presetKey, while renaming preset_work clears its
        // presetKey to null.
        assertEquals(listOf("藏館" to "inbox", "Work" to null), groups.getAll().first().take(2).map { it.name to it.presetKey })

        // Deleting a group sends its favourites back to the inbox.
        favourites.assignFavoriteToGroup("KMB", "1A", "O", "preset_work")
        // The test expects this call to keep the favourite and move it back to the inbox, before
        // the group itself is deleted.
        favourites.deleteByGroup("preset_work")
        groups.deleteByGroupId("preset_work")
        assertEquals(listOf("inbox", "preset_home", "preset_north"), groups.getAll().first().map { it.id })
        assertEquals("inbox", favourites.getAll().single().groupId)
    }

    @Test
    fun alightTargetsReplaceTriggerAndExpire() = runBlocking {
        val dao = db.alightTargetDao()
        fun target(stopId: String, seq: Int, createdAt: Long) = AlightTargetEntity(
            "KMB", "1A", "O", stopId, seq, "站", "Stop", lat = 22.3, lng = 114.2, createdAt = createdAt,
        )
        // A second target for the same route and bound replaces the first, so only B remains.
        dao.replaceAlightTarget("KMB", "1A", "O", target("A", 3, 1_000))
        dao.replaceAlightTarget("KMB", "1A", "O", target("B", 5, 5_000))
        assertEquals(listOf("B"), dao.getAll().first().map { it.stopId })

        // Marks the target by route, stop id and stop sequence.
        dao.markTriggered("KMB", "1A", "O", "B", 5)
        assertTrue(dao.getAll().first().single().triggered)

        dao.insert(target("C", 7, 1_000))
        // C, created at 1_000, goes; B, created at exactly 5_000, stays, so the cutoff is strict.
        dao.deleteOlderThan(5_000)
        assertEquals(listOf("B"), dao.runInTransaction().map { it.stopId })
    }

    @Test
    fun routeStopsAndSearchHistoryRoundTrip() = runBlocking {
        fun stop(routeId: String, seq: Int) =
            RouteStopEntity(routeId, "KMB", "1A", "O", "1", seq, "S$seq", "站", "Stop", lat = 22.3, lng = 114.2)
        db.routeStopDao().insertRouteStops(listOf(stop("KMB_1A_O", 2), stop("KMB_2_O", 1), stop("KMB_1A_O", 1)))
        // Only the rows of KMB_1A_O come back, in seq order, although they were inserted as 2 then
        // 1.
        assertEquals(listOf(1, 2), db.routeStopDao().getStopsForRoute("KMB_1A_O").map { it.seq })

        val history = db.searchHistoryDao()
        history.insertHistory(SearchHistoryEntity(query = "1A", timestamp = 1))
        history.insertHistory(SearchHistoryEntity(query = "960", timestamp = 2))
        // The newest timestamp comes first.
        assertEquals(listOf("960", "1A"), history.observeHistory().first().map { it.query })
        // Called with no arguments, it clears the whole history.
        history.deleteHistory()
        assertEquals(emptyList<SearchHistoryEntity>(), history.observeHistory().first())
    }
}
