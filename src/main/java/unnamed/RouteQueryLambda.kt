/*
 * Runs one of many single-argument actions, chosen by kind, that each combine the captured string
 * arg with the call's parameter p1. Semantics branches write properties onto a
 * SemanticsPropertyReceiver. SQL branches run one statement on an SQLiteConnection with arg bound
 * as the text parameter, then map any rows to entity objects. Two branches compare an ETA's dir
 * with arg, and one merges two strings. Each SQL branch prepares its statement inside use, so the
 * statement is closed whether the branch returns or throws. Any kind without its own branch runs
 * the timetable lookup.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import com.welvonia.hkbuseasy.data.local.dao.CompanyStopTuple
import com.welvonia.hkbuseasy.data.local.entities.CachedStopEntity
import com.welvonia.hkbuseasy.data.local.entities.RouteStopEntity
import com.welvonia.hkbuseasy.data.local.entities.TimetableEntity
import com.welvonia.hkbuseta.api.models.CtbEta
import com.welvonia.hkbuseta.api.models.KmbEta
import kotlin.jvm.functions.Function1
import kotlin.text.StringsKt

/**
 * One Function1 class shared by several lambdas that capture a single string.
 * [kind] selects the body that runs, [arg] is the captured string.
 */
class RouteQueryLambda(val arg: String, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The type of p1 depends on kind, and a mismatch surfaces as ClassCastException at that
     * branch's cast.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            // Calls j with 1 before setting k to arg; kind 4 does the same with j set to 0 and f
            // in place of k.
            SemanticsPropertiesKt.j(receiver, 1)
            SemanticsPropertiesKt.k(receiver, arg)
        }

        1 -> SemanticsPropertiesKt.f(p1 as SemanticsPropertyReceiver, arg)

        2 -> { val _connection = p1 as SQLiteConnection
        // Column indexes are resolved by name once before stepping, so the order of columns in
        // SELECT * does not matter for the mapping.
        _connection.prepare("SELECT * FROM cached_stops WHERE stopId = ?").use { _stmt ->
            var _argIndex = 1
            // SQLite parameter indexes start at 1, so the single placeholder binds at index 1.
            _stmt.bindText(_argIndex, arg)
            val _columnIndexOfStopId = SQLiteStatementUtil.c(_stmt, "stopId")
            val _columnIndexOfCompany = SQLiteStatementUtil.c(_stmt, "company")
            val _columnIndexOfNameTc = SQLiteStatementUtil.c(_stmt, "nameTc")
            val _columnIndexOfNameEn = SQLiteStatementUtil.c(_stmt, "nameEn")
            val _columnIndexOfNameSc = SQLiteStatementUtil.c(_stmt, "nameSc")
            val _columnIndexOfLat = SQLiteStatementUtil.c(_stmt, "lat")
            val _columnIndexOfLng = SQLiteStatementUtil.c(_stmt, "lng")
            val _columnIndexOfCachedAt = SQLiteStatementUtil.c(_stmt, "cachedAt")
            val _result: CachedStopEntity?
            if (_stmt.step()) {
                // Only the first matching row is read; if several rows share the stopId, the rest
                // are ignored.
                _result = CachedStopEntity(_stmt.H0(_columnIndexOfStopId),_stmt.H0(_columnIndexOfCompany),_stmt.H0(_columnIndexOfNameTc),_stmt.H0(_columnIndexOfNameEn),_stmt.H0(_columnIndexOfNameSc),_stmt.getDouble(_columnIndexOfLat),_stmt.getDouble(_columnIndexOfLng),_stmt.getLong(_columnIndexOfCachedAt))
            } else {
                // When step() finds no row, the branch yields null rather than throwing.
                _result = null
            }
            _result
        }
        }

        3 -> SemanticsPropertiesKt.k(p1 as SemanticsPropertyReceiver, arg)

        4 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            SemanticsPropertiesKt.j(receiver, 0)
            SemanticsPropertiesKt.f(receiver, arg)
        }

        5 -> SemanticsPropertiesKt.k(p1 as SemanticsPropertyReceiver, arg)

        6 -> { val _connection = p1 as SQLiteConnection
        _connection.prepare("DELETE FROM empty_route_dirs WHERE routeId = ?").use { _stmt ->
            var _argIndex = 1
            _stmt.bindText(_argIndex, arg)
            // One step runs the DELETE; matching zero rows is not an error, and the branch still
            // yields Unit.
            _stmt.step()
        }
        Unit
        }

        7 -> { val _connection = p1 as SQLiteConnection
        // Moves every favorite route whose groupId equals arg into the group named inbox.
        _connection.prepare("UPDATE favorite_routes SET groupId = ? WHERE groupId = ?").use { _stmt ->
            var _argIndex = 1
            _stmt.bindText(_argIndex, "inbox")
            _argIndex = 2
            // Binding order matters: the first placeholder is the new value and the second is the
            // match, so swapping them would move rows out of inbox into arg.
            _stmt.bindText(_argIndex, arg)
            _stmt.step()
        }
        Unit
        }

        8 -> { val _connection = p1 as SQLiteConnection
        // Locked groups stay untouched, and the caller gets Unit either way. Routes pointing at
        // the group are not changed here; kind 7 is the branch that moves them.
        _connection.prepare("DELETE FROM favorite_groups WHERE id = ? AND isLocked = 0").use { _stmt ->
            var _argIndex = 1
            _stmt.bindText(_argIndex, arg)
            _stmt.step()
        }
        Unit
        }

        // Uses exact, case-sensitive string equality; kind 10 applies the same test to the other
        // ETA type.
        9 -> (p1 as KmbEta).dir == arg

        10 -> (p1 as CtbEta).dir == arg

        11 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            SemanticsPropertiesKt.f(receiver, arg)
            // Kinds 11 and 12 have identical bodies: f is set to arg, then m is called with 5.
            SemanticsPropertiesKt.m(receiver, 5)
        }

        12 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            SemanticsPropertiesKt.f(receiver, arg)
            SemanticsPropertiesKt.m(receiver, 5)
        }

        13 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            SemanticsPropertiesKt.k(receiver, arg)
            // Sets k to arg, then calls q with 0.0f.
            SemanticsPropertiesKt.q(receiver, 0.0f)
        }

        14 -> { val _connection = p1 as SQLiteConnection
        // LIMIT 1 keeps the result to at most one row, so it maps to a single nullable entity.
        _connection.prepare("SELECT * FROM route_stops WHERE stopId = ? LIMIT 1").use { _stmt ->
            var _argIndex = 1
            _stmt.bindText(_argIndex, arg)
            val _columnIndexOfRouteId = SQLiteStatementUtil.c(_stmt, "routeId")
            val _columnIndexOfCompany = SQLiteStatementUtil.c(_stmt, "company")
            val _columnIndexOfRouteNumber = SQLiteStatementUtil.c(_stmt, "routeNumber")
            val _columnIndexOfBound = SQLiteStatementUtil.c(_stmt, "bound")
            val _columnIndexOfServiceType = SQLiteStatementUtil.c(_stmt, "serviceType")
            val _columnIndexOfSeq = SQLiteStatementUtil.c(_stmt, "seq")
            val _columnIndexOfStopId = SQLiteStatementUtil.c(_stmt, "stopId")
            val _columnIndexOfNameTc = SQLiteStatementUtil.c(_stmt, "nameTc")
            val _columnIndexOfNameEn = SQLiteStatementUtil.c(_stmt, "nameEn")
            val _columnIndexOfNameSc = SQLiteStatementUtil.c(_stmt, "nameSc")
            val _columnIndexOfLat = SQLiteStatementUtil.c(_stmt, "lat")
            val _columnIndexOfLng = SQLiteStatementUtil.c(_stmt, "lng")
            val _columnIndexOfCachedAt = SQLiteStatementUtil.c(_stmt, "cachedAt")
            val _result: RouteStopEntity?
            if (_stmt.step()) {
                // seq is read as Long and narrowed with toInt, which wraps any value outside the
                // Int range.
                _result = RouteStopEntity(_stmt.H0(_columnIndexOfRouteId),_stmt.H0(_columnIndexOfCompany),_stmt.H0(_columnIndexOfRouteNumber),_stmt.H0(_columnIndexOfBound),_stmt.H0(_columnIndexOfServiceType),_stmt.getLong(_columnIndexOfSeq).toInt(),_stmt.H0(_columnIndexOfStopId),_stmt.H0(_columnIndexOfNameTc),_stmt.H0(_columnIndexOfNameEn),_stmt.H0(_columnIndexOfNameSc),_stmt.getDouble(_columnIndexOfLat),_stmt.getDouble(_columnIndexOfLng),_stmt.getLong(_columnIndexOfCachedAt))
            } else {
                _result = null
            }
            _result
        }
        }

        15 -> { val _connection = p1 as SQLiteConnection
        // ORDER BY seq ASC makes the list follow stop sequence. No matching rows yields an empty
        // list, never null.
        _connection.prepare("SELECT * FROM route_stops WHERE routeId = ? ORDER BY seq ASC").use { _stmt ->
            var _argIndex = 1
            _stmt.bindText(_argIndex, arg)
            val _columnIndexOfRouteId = SQLiteStatementUtil.c(_stmt, "routeId")
            val _columnIndexOfCompany = SQLiteStatementUtil.c(_stmt, "company")
            val _columnIndexOfRouteNumber = SQLiteStatementUtil.c(_stmt, "routeNumber")
            val _columnIndexOfBound = SQLiteStatementUtil.c(_stmt, "bound")
            val _columnIndexOfServiceType = SQLiteStatementUtil.c(_stmt, "serviceType")
            val _columnIndexOfSeq = SQLiteStatementUtil.c(_stmt, "seq")
            val _columnIndexOfStopId = SQLiteStatementUtil.c(_stmt, "stopId")
            val _columnIndexOfNameTc = SQLiteStatementUtil.c(_stmt, "nameTc")
            val _columnIndexOfNameEn = SQLiteStatementUtil.c(_stmt, "nameEn")
            val _columnIndexOfNameSc = SQLiteStatementUtil.c(_stmt, "nameSc")
            val _columnIndexOfLat = SQLiteStatementUtil.c(_stmt, "lat")
            val _columnIndexOfLng = SQLiteStatementUtil.c(_stmt, "lng")
            val _columnIndexOfCachedAt = SQLiteStatementUtil.c(_stmt, "cachedAt")
            val _result = kotlin.collections.ArrayList<RouteStopEntity>()
            while (_stmt.step()) {
                val _item: RouteStopEntity
                _item = RouteStopEntity(_stmt.H0(_columnIndexOfRouteId),_stmt.H0(_columnIndexOfCompany),_stmt.H0(_columnIndexOfRouteNumber),_stmt.H0(_columnIndexOfBound),_stmt.H0(_columnIndexOfServiceType),_stmt.getLong(_columnIndexOfSeq).toInt(),_stmt.H0(_columnIndexOfStopId),_stmt.H0(_columnIndexOfNameTc),_stmt.H0(_columnIndexOfNameEn),_stmt.H0(_columnIndexOfNameSc),_stmt.getDouble(_columnIndexOfLat),_stmt.getDouble(_columnIndexOfLng),_stmt.getLong(_columnIndexOfCachedAt))
                _result.add(_item)
            }
            _result
        }
        }

        16 -> { val _connection = p1 as SQLiteConnection
        // DISTINCT applies to all six selected columns, so one stopId stored with differing names
        // or coordinates yields more than one tuple.
        _connection.prepare("SELECT DISTINCT stopId, nameTc, nameEn, nameSc, lat, lng FROM route_stops\n           WHERE company = ?").use { _stmt ->
            var _argIndex = 1
            _stmt.bindText(_argIndex, arg)
            val _result = kotlin.collections.ArrayList<CompanyStopTuple>()
            while (_stmt.step()) {
                val _item: CompanyStopTuple
                val _tmpStopId: String
                // Columns are read by position 0 to 5, matching the SELECT list order, so
                // reordering that list requires changing these indexes.
                _tmpStopId = _stmt.H0(0)
                val _tmpNameTc: String
                _tmpNameTc = _stmt.H0(1)
                val _tmpNameEn: String
                _tmpNameEn = _stmt.H0(2)
                val _tmpNameSc: String
                _tmpNameSc = _stmt.H0(3)
                val _tmpLat: Double
                _tmpLat = _stmt.getDouble(4)
                val _tmpLng: Double
                _tmpLng = _stmt.getDouble(5)
                _item = CompanyStopTuple(_tmpStopId,_tmpNameTc,_tmpNameEn,_tmpNameSc,_tmpLat,_tmpLng)
                _result.add(_item)
            }
            _result
        }
        }

        17 -> SemanticsPropertiesKt.f(p1 as SemanticsPropertyReceiver, arg)

        18 -> SemanticsPropertiesKt.f(p1 as SemanticsPropertyReceiver, arg)

        19 -> SemanticsPropertiesKt.f(p1 as SemanticsPropertyReceiver, arg)

        20 -> SemanticsPropertiesKt.f(p1 as SemanticsPropertyReceiver, arg)

        21 -> {
            val s = p1 as String
            // When StringsKt.t(s) holds, the longer of s and arg is kept, with s winning ties;
            // otherwise arg is prefixed. For example, s = "ab" and arg = "xyz" give "xyz" in the
            // first case and "xyzab" in the second.
            if (StringsKt.t(s)) {
                if (s.length >= arg.length) s else arg
            } else arg + s
        }

        // Writes arg directly into SemanticsProperties.O through the receiver's set.
        22 -> (p1 as SemanticsPropertyReceiver).set(SemanticsProperties.O, arg)

        else -> { val _connection = p1 as SQLiteConnection
        // Reached by any kind not listed above, including negative ones. version is narrowed with
        // toInt, and a missing routeId yields null.
        _connection.prepare("SELECT * FROM timetables WHERE routeId = ?").use { _stmt ->
            var _argIndex = 1
            _stmt.bindText(_argIndex, arg)
            val _columnIndexOfRouteId = SQLiteStatementUtil.c(_stmt, "routeId")
            val _columnIndexOfVersion = SQLiteStatementUtil.c(_stmt, "version")
            val _columnIndexOfData = SQLiteStatementUtil.c(_stmt, "data")
            val _columnIndexOfCachedAt = SQLiteStatementUtil.c(_stmt, "cachedAt")
            val _result: TimetableEntity?
            if (_stmt.step()) {
                _result = TimetableEntity(_stmt.H0(_columnIndexOfRouteId),_stmt.getLong(_columnIndexOfVersion).toInt(),_stmt.H0(_columnIndexOfData),_stmt.getLong(_columnIndexOfCachedAt))
            } else {
                _result = null
            }
            _result
        }
        }
    }
}
