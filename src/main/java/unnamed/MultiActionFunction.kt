/*
 * Holds one function body per caseId for small unrelated callbacks: SQLite helpers for favorite
 * groups and joint stops, key and id selectors for favorites and nearby routes, fixed vector
 * paths, ETA filters and mappers for KMB and CTB, and handlers that only check the argument's
 * type. Every case except 9 and 12 casts p1 to the type it expects and fails on a mismatch. A
 * caseId outside 0 to 28 runs the else branch. The secondary constructor ignores its reference and
 * always selects case 23.
 */
package unnamed

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.pointer.HoverIconModifierNode
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import androidx.sqlite.SQLiteConnection
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseta.HkBusEtaClient
import com.welvonia.hkbuseta.api.models.CtbEta
import com.welvonia.hkbuseta.api.models.KmbEta
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry
import kotlin.jvm.internal.Ref

class MultiActionFunction(val caseId: Int) : Function1<Any?, Any?> {

    /**
     * Discards ref and fixes caseId at 23, so the instance returns true for any
     * HoverIconModifierNode argument.
     */
    constructor(ref : Ref.ObjectRef<*>) : this(23)

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val nullableStrings = p1 as SQLiteConnection
                // COALESCE turns the NULL that MAX gives on an empty table into 0, so an empty
                // table and a table whose highest position is 0 both return 0; the Long is
                // narrowed with toInt.
                val statement = nullableStrings.prepare("SELECT COALESCE(MAX(position), 0) FROM favorite_groups")
                try {
                    return if (statement.step()) statement.getLong(0).toInt() else 0

                } finally {
                    // Closing in finally releases the statement even when step or getLong throws.
                    statement.close()
                }
            }
            // Cases 1, 2 and 3 are identical and return the group's id.
            1 -> {
                val tabId = p1 as FavoriteGroupEntity
                return tabId.id
            }
            2 -> {
                val tabId = p1 as FavoriteGroupEntity
                return tabId.id
            }

            3 -> {
                val tabId = p1 as FavoriteGroupEntity
                return tabId.id
            }
            4 -> {
                val pathBuilder = p1 as PathBuilder
                with(pathBuilder) {
                    moveTo(12f, 21.35f)
                    // Relative commands are offsets from the current point: from (12, 21.35) this
                    // line ends at (10.55, 20.03).
                    lineToRelative(-1.45f, -1.32f)
                    curveTo(5.4f, 15.36f, 2f, 12.28f, 2f, 8.5f)
                    curveTo(2f, 5.42f, 4.42f, 3f, 7.5f, 3f)
                    curveToRelative(1.74f, 0f, 3.41f, 0.81f, 4.5f, 2.09f)
                    curveTo(13.09f, 3.81f, 14.76f, 3f, 16.5f, 3f)
                    curveTo(19.58f, 3f, 22f, 5.42f, 22f, 8.5f)
                    curveToRelative(0f, 3.78f, -3.4f, 6.86f, -8.55f, 11.54f)
                    // From (13.45, 20.04), where the previous relative curve ends, this draws back
                    // to the starting point before close.
                    lineTo(12f, 21.35f)
                    close()
                }
                return Unit
            }
            5 -> {
                val seq = p1 as FavoriteEntity
                return seq.seq
            }

            6 -> {
                val favorite = p1 as FavoriteEntity
                return favorite.id
            }

            7 -> {
                // first() throws NoSuchElementException on an empty list; only the first record
                // forms the key, so company A, route 2 and bound B give A_2_B.
                val recs = p1 as List<FavoriteEntity>
                val rep = recs.first()
                return rep.company + "_" + rep.routeNumber + "_" + rep.bound
            }

            8 -> {
                val pathBuilder = p1 as PathBuilder
                with(pathBuilder) {
                    // Three separate closed subpaths, each begun by moveTo; the first is a 4 by 2
                    // rectangle running (10, 18), (14, 18), (14, 16), (10, 16).
                    moveTo(10f, 18f)
                    horizontalLineToRelative(4f)
                    verticalLineToRelative(-2f)
                    horizontalLineToRelative(-4f)
                    verticalLineToRelative(2f)
                    close()
                    moveTo(3f, 6f)
                    verticalLineToRelative(2f)
                    horizontalLineToRelative(18f)
                    lineTo(21f, 6f)
                    lineTo(3f, 6f)
                    close()
                    moveTo(6f, 13f)
                    horizontalLineToRelative(12f)
                    verticalLineToRelative(-2f)
                    lineTo(6f, 11f)
                    verticalLineToRelative(2f)
                    close()
                }
                return Unit
            }

            9 -> {
                // Returns its argument unchanged, null included.
                val input = p1
                return input
            }

            10 -> {
                // Cases 10 and 11 only check the type of p1 and return Unit.
                val onEnter = p1 as FocusEnterExitScope;
                return Unit
            }

            11 -> {
                val transactionCancel = p1 as FocusEnterExitScope;
                return Unit
            }

            12 -> {
                // notify every registered write observer under the snapshot lock
                synchronized(SnapshotKt.c) {
                    // Entries are called with p1 in list order while the lock is held.
                    val writeObserversList = SnapshotKt.i
                    for (i in writeObserversList.indices) {
                        (writeObserversList[i] as Function1<Any?, Any?>).invoke(p1)
                    }
                }
                return Unit
            }
            13 -> {
                val pathBuilder = p1 as PathBuilder
                with(pathBuilder) {
                    moveTo(13f, 3f)
                    // reflectiveCurveToRelative mirrors the previous curve's second control point
                    // about the current point, so only the new control point and end are given.
                    curveToRelative(-4.97f, 0f, -9f, 4.03f, -9f, 9f)
                    lineTo(1f, 12f)
                    lineToRelative(3.89f, 3.89f)
                    lineToRelative(0.07f, 0.14f)
                    lineTo(9f, 12f)
                    lineTo(6f, 12f)
                    curveToRelative(0f, -3.87f, 3.13f, -7f, 7f, -7f)
                    reflectiveCurveToRelative(7f, 3.13f, 7f, 7f)
                    reflectiveCurveToRelative(-3.13f, 7f, -7f, 7f)
                    curveToRelative(-1.93f, 0f, -3.68f, -0.79f, -4.94f, -2.06f)
                    lineToRelative(-1.42f, 1.42f)
                    curveTo(8.27f, 19.99f, 10.51f, 21f, 13f, 21f)
                    curveToRelative(4.97f, 0f, 9f, -4.03f, 9f, -9f)
                    reflectiveCurveToRelative(-4.03f, -9f, -9f, -9f)
                    close()
                    moveTo(12f, 8f)
                    verticalLineToRelative(5f)
                    lineToRelative(4.28f, 2.54f)
                    lineToRelative(0.72f, -1.21f)
                    lineToRelative(-3.5f, -2.08f)
                    lineTo(13.5f, 8f)
                    lineTo(12f, 8f)
                    close()
                }
                return Unit
            }

            14 -> {
                val eta = p1 as KmbEta
                // Cases 14 and 17 accept an ETA only when its time string is neither null nor
                // empty.
                return !eta.eta.isNullOrEmpty()
            }

            15 -> {
                val eta = p1 as KmbEta
                val minutes = HkBusEtaClient.minutesUntil(eta.eta)
                val millis = HkBusEtaClient.computeEtaMillis(minutes, eta.eta)
                // Null text fields become empty strings; destSc is passed as is here, whereas the
                // CTB mapping in case 18 defaults it to an empty string.
                return EtaEntry(
                    route = eta.route,
                    company = BusCompany.KMB,
                    dir = eta.dir,
                    destTc = eta.destTc,
                    destEn = eta.destEn,
                    etaSeq = eta.etaSeq,
                    etaTime = eta.eta ?: "",
                    etaMinutes = minutes,
                    etaMillis = millis,
                    rmkTc = eta.rmkTc ?: "",
                    rmkEn = eta.rmkEn ?: "",
                    rmkSc = eta.rmkSc ?: "",
                    destSc = eta.destSc,
                    dataTimestamp = eta.dataTimestamp ?: ""
                )
            }

            16 -> {
                val eta = p1 as EtaEntry
                // Cases 16 and 19 keep entries with etaMinutes of 0 or more, so an entry at 0 is
                // kept and one at -1 is rejected.
                return eta.etaMinutes >= 0
            }

            17 -> {
                val eta = p1 as CtbEta
                return !eta.eta.isNullOrEmpty()
            }

            18 -> {
                val eta = p1 as CtbEta
                val minutes = HkBusEtaClient.minutesUntil(eta.eta)
                val millis = HkBusEtaClient.computeEtaMillis(minutes, eta.eta)
                return  EtaEntry(
                    route = eta.route,
                    company = BusCompany.CTB,
                    dir = eta.dir,
                    destTc = eta.destTc,
                    destEn = eta.destEn,
                    etaSeq = eta.etaSeq,
                    etaTime = eta.eta ?: "",
                    etaMinutes = minutes,
                    etaMillis = millis,
                    rmkTc = eta.rmkTc ?: "",
                    rmkEn = eta.rmkEn ?: "",
                    rmkSc = eta.rmkSc ?: "",
                    destSc = eta.destSc ?: "",
                    dataTimestamp = eta.dataTimestamp ?: ""
                )
            }

            19 -> {
                val eta = p1 as EtaEntry
                return eta.etaMinutes >= 0
            }

            20 -> {
                val pathBuilder = p1 as PathBuilder
                with(pathBuilder) {
                    moveTo(10f, 20f)
                    // From (10, 20) the relative steps reach (10, 14), (14, 14), (14, 20), (19,
                    // 20), (19, 12) and (22, 12), then absolute lines go to (12, 3) and (2, 12),
                    // then (5, 12) and (5, 20) before close.
                    verticalLineToRelative(-6f)
                    horizontalLineToRelative(4f)
                    verticalLineToRelative(6f)
                    horizontalLineToRelative(5f)
                    verticalLineToRelative(-8f)
                    horizontalLineToRelative(3f)
                    lineTo(12f, 3f)
                    lineTo(2f, 12f)
                    horizontalLineToRelative(3f)
                    verticalLineToRelative(8f)
                    close()
                }
                return Unit
            }

            21 -> {
                val entityKey = p1 as NearbyRoute
                val route = entityKey.route
                // Joins routeId, bound and the nearest stop's id with underscores, so routeId R,
                // bound 1 and stop S give R_1_S; case 22 puts exp_ before the same parts, giving
                // exp_R_1_S.
                return route.routeId + "_" + route.bound + "_" + entityKey.nearestStop.stopId
            }

            22 -> {
                val expandKey = p1 as NearbyRoute
                val entityKey = expandKey.route
                return "exp_" + entityKey.routeId + "_" + entityKey.bound + "_" + expandKey.nearestStop.stopId
            }
            23 -> {
                val input = p1 as HoverIconModifierNode
                // Ignores the node and returns true.
                return true
            }
            24 -> {
                val input = p1 as Placeable.PlacementScope
                return Unit
            }
            25 -> {
                val input = p1 as TextFieldBuffer
                input.d(null)
                return Unit
            }
            26 -> {
                val input = p1 as InspectorInfo
                return Unit
            }
            27 -> {
                val con = p1 as SQLiteConnection

                val stmt = con.prepare("DELETE FROM joint_stops")
                // Removes every row of joint_stops; the statement is closed in finally even when
                // step throws.
                try { stmt.step() } finally { stmt.close() }
                return Unit
            }
            28 -> {
                val pathBuilder = p1 as PathBuilder
                with(pathBuilder) {
                    // Traced from (18, 6.41), the relative steps reach (16.59, 5), (12, 9.58),
                    // (7.41, 5), (6, 6.41) and (12, 12.41) before close returns to the start.
                    moveTo(18f, 6.41f)
                    lineToRelative(-1.41f, -1.41f)
                    lineToRelative(-4.59f, 4.58f)
                    lineToRelative(-4.59f, -4.58f)
                    lineToRelative(-1.41f, 1.41f)
                    lineToRelative(6f, 6f)
                    close()
                }
                return Unit
            }

            else -> {
                // Same relative steps as case 28 but starting at (18, 13), so the shape sits 6.59
                // units lower.
                val pathBuilder = p1 as PathBuilder
                with(pathBuilder) {
                    moveTo(18f, 13f)
                    lineToRelative(-1.41f, -1.41f)
                    lineToRelative(-4.59f, 4.58f)
                    lineToRelative(-4.59f, -4.58f)
                    lineToRelative(-1.41f, 1.41f)
                    lineToRelative(6f, 6f)
                    close()
                }
                return Unit

            }
        }
    }

}
