/*
 * Packs several small callbacks into one Function1, where the mode fixed at construction picks the
 * branch that invoke runs. Modes 0 to 2 treat the argument as a semantics receiver and pass it the
 * two strings joined by a comma and a space. Mode 3, mode 5 and every other mode value treat the
 * argument as a SQLiteConnection. Each of them prepares one statement, binds the two stored
 * strings (plus a fixed company literal for mode 5 and the default branch), and maps each returned
 * row into a new entity list. Mode 4 runs a single update and returns Unit. The three fields are
 * final, so each call on the same instance runs the same work with the same bound values.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity;
import com.welvonia.hkbuseasy.data.local.entities.JointStopEntity;
import com.welvonia.hkbuseasy.data.local.entities.RouteStopEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callers get a result typed as Object from invoke: Unit for modes 0, 1, 2 and 4, and an ArrayList
 * of entities for the query branches, so each caller must know which mode it built.
 */
public final class RouteQueryFunction implements Function1 {
    /**
     * Any int is accepted. Values 0 through 5 each have their own case, and every other value,
     * including negatives, falls to the route_stops query in the default branch.
     */
    public final int mode;
    /**
     * The meaning depends on the branch: the first text shown for modes 0 to 2, the company for
     * mode 3, the new group name for mode 4, and the route number for mode 5 and the default
     * branch.
     */
    public final String primaryArg;
    /**
     * The second text shown for modes 0 to 2, the route number for mode 3, the group id bound as
     * text for mode 4, and the bound for mode 5 and the default branch.
     */
    public final String secondaryArg;

    public RouteQueryFunction(int mode, String primaryArg, String secondaryArg) {
        this.mode = mode;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
    }

    @Override
    public final Object invoke(Object obj) {
        // Copying the fields into locals lets every branch read the same values without repeated
        // field access; the values are final anyway.
        int mode = this.mode;
        String secondaryArg = this.secondaryArg;
        String primaryArg = this.primaryArg;
        // Each database branch casts obj without checking it, so passing the wrong kind of object
        // for the chosen mode throws ClassCastException before any work is done.
        switch (mode) {
            case 0:
                // Example: primaryArg "A" and secondaryArg "B" produce "A, B". A null field shows
                // up as the text "null" through Java string concatenation. Cases 1 and 2 run
                // exactly the same code as this case.
                SemanticsPropertiesKt.f((SemanticsPropertyReceiver) obj, primaryArg + ", " + secondaryArg);
                return Unit.INSTANCE;
            case 1:
                SemanticsPropertiesKt.f((SemanticsPropertyReceiver) obj, primaryArg + ", " + secondaryArg);
                return Unit.INSTANCE;
            case 2:
                SemanticsPropertiesKt.f((SemanticsPropertyReceiver) obj, primaryArg + ", " + secondaryArg);
                return Unit.INSTANCE;
            case 3:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // Calling getClass makes a null connection throw NullPointerException here, before
                // prepare is reached.
                _connection.getClass();
                // Rows must match both the company and the route number exactly. No ORDER BY is
                // given, so the list order is whatever SQLite returns.
                final String _sql = "SELECT * FROM favorite_routes WHERE company = ? AND routeNumber = ?";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // Statement parameters are numbered from 1. The company goes to the first
                    // placeholder and the route number to the second, in the order the SQL lists
                    // them.
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, primaryArg);
                    _argIndex = 2;
                    _stmt.bindText(_argIndex, secondaryArg);
                    // Each column is looked up by name once, before the row loop. The resulting
                    // ints are reused for every row, so the SELECT * column order does not have to
                    // match the entity's constructor order.
                    final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
                    final int _columnIndexOfCompany = SQLiteStatementUtil.c(_stmt, "company");
                    final int _columnIndexOfRouteNumber = SQLiteStatementUtil.c(_stmt, "routeNumber");
                    final int _columnIndexOfBound = SQLiteStatementUtil.c(_stmt, "bound");
                    final int _columnIndexOfServiceType = SQLiteStatementUtil.c(_stmt, "serviceType");
                    final int _columnIndexOfStopId = SQLiteStatementUtil.c(_stmt, "stopId");
                    final int _columnIndexOfStopNameTc = SQLiteStatementUtil.c(_stmt, "stopNameTc");
                    final int _columnIndexOfStopNameEn = SQLiteStatementUtil.c(_stmt, "stopNameEn");
                    final int _columnIndexOfStopNameSc = SQLiteStatementUtil.c(_stmt, "stopNameSc");
                    final int _columnIndexOfDestTc = SQLiteStatementUtil.c(_stmt, "destTc");
                    final int _columnIndexOfDestEn = SQLiteStatementUtil.c(_stmt, "destEn");
                    final int _columnIndexOfDestSc = SQLiteStatementUtil.c(_stmt, "destSc");
                    final int _columnIndexOfOriginTc = SQLiteStatementUtil.c(_stmt, "originTc");
                    final int _columnIndexOfOriginEn = SQLiteStatementUtil.c(_stmt, "originEn");
                    final int _columnIndexOfOriginSc = SQLiteStatementUtil.c(_stmt, "originSc");
                    final int _columnIndexOfSeq = SQLiteStatementUtil.c(_stmt, "seq");
                    final int _columnIndexOfLat = SQLiteStatementUtil.c(_stmt, "lat");
                    final int _columnIndexOfLng = SQLiteStatementUtil.c(_stmt, "lng");
                    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.c(_stmt, "createdAt");
                    final int _columnIndexOfPosition = SQLiteStatementUtil.c(_stmt, "position");
                    final int _columnIndexOfGroupId = SQLiteStatementUtil.c(_stmt, "groupId");
                    // The list starts empty, so no matching rows gives an empty list, not null.
                    final ArrayList<FavoriteEntity> _result = new ArrayList<FavoriteEntity>();
                    // step moves to the next row and returns false once the rows run out, which
                    // ends the loop.
                    while (_stmt.step()) {
                        final FavoriteEntity _item;
                        final long _tmpId;
                        _tmpId = _stmt.getLong(_columnIndexOfId);
                        final String _tmpCompany;
                        _tmpCompany = _stmt.H0(_columnIndexOfCompany);
                        final String _tmpRouteNumber;
                        _tmpRouteNumber = _stmt.H0(_columnIndexOfRouteNumber);
                        final String _tmpBound;
                        _tmpBound = _stmt.H0(_columnIndexOfBound);
                        final String _tmpServiceType;
                        _tmpServiceType = _stmt.H0(_columnIndexOfServiceType);
                        final String _tmpStopId;
                        _tmpStopId = _stmt.H0(_columnIndexOfStopId);
                        final String _tmpStopNameTc;
                        _tmpStopNameTc = _stmt.H0(_columnIndexOfStopNameTc);
                        final String _tmpStopNameEn;
                        _tmpStopNameEn = _stmt.H0(_columnIndexOfStopNameEn);
                        final String _tmpStopNameSc;
                        _tmpStopNameSc = _stmt.H0(_columnIndexOfStopNameSc);
                        final String _tmpDestTc;
                        _tmpDestTc = _stmt.H0(_columnIndexOfDestTc);
                        final String _tmpDestEn;
                        _tmpDestEn = _stmt.H0(_columnIndexOfDestEn);
                        final String _tmpDestSc;
                        _tmpDestSc = _stmt.H0(_columnIndexOfDestSc);
                        final String _tmpOriginTc;
                        _tmpOriginTc = _stmt.H0(_columnIndexOfOriginTc);
                        final String _tmpOriginEn;
                        _tmpOriginEn = _stmt.H0(_columnIndexOfOriginEn);
                        final String _tmpOriginSc;
                        _tmpOriginSc = _stmt.H0(_columnIndexOfOriginSc);
                        final int _tmpSeq;
                        // seq is stored as a long and cast to int. A stored value outside the int
                        // range would wrap to a different number.
                        _tmpSeq = (int) (_stmt.getLong(_columnIndexOfSeq));
                        final double _tmpLat;
                        _tmpLat = _stmt.getDouble(_columnIndexOfLat);
                        final double _tmpLng;
                        _tmpLng = _stmt.getDouble(_columnIndexOfLng);
                        final long _tmpCreatedAt;
                        // createdAt is kept as a long, with no cast, so the full stored value
                        // reaches the entity.
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                        final int _tmpPosition;
                        // position uses the same long-to-int cast as seq.
                        _tmpPosition = (int) (_stmt.getLong(_columnIndexOfPosition));
                        final String _tmpGroupId;
                        _tmpGroupId = _stmt.H0(_columnIndexOfGroupId);
                        // The constructor arguments follow the entity's parameter order. That
                        // order differs from the lookup order only if the entity's constructor
                        // changes, so keep the two in step when editing either.
                        _item = new FavoriteEntity(_tmpId,_tmpCompany,_tmpRouteNumber,_tmpBound,_tmpServiceType,_tmpStopId,_tmpStopNameTc,_tmpStopNameEn,_tmpStopNameSc,_tmpDestTc,_tmpDestEn,_tmpDestSc,_tmpOriginTc,_tmpOriginEn,_tmpOriginSc,_tmpSeq,_tmpLat,_tmpLng,_tmpCreatedAt,_tmpPosition,_tmpGroupId);
                        _result.add(_item);
                    }
                    // Returning from inside the try still runs the finally block, so the statement
                    // is closed before the caller receives the list.
                    return _result;
                } finally {
                    // Closing in finally releases the statement even if binding, stepping or
                    // reading a column throws.
                    _stmt.close();
                }
            case 4:
                SQLiteConnection _connection_1 = (SQLiteConnection) obj;
                _connection_1.getClass();
                // Only an unlocked group (isLocked = 0) is renamed, and presetKey is cleared in
                // the same statement. For a locked or missing id, no row changes and the branch
                // still returns Unit normally.
                final String _sql_1 = "UPDATE favorite_groups SET name = ?, presetKey = NULL WHERE id = ? AND isLocked = 0";
                final SQLiteStatement _stmt_1 = _connection_1.prepare(_sql_1);
                try {
                    final int _argIndex_1 = 1;
                    // The new name binds to the first placeholder and the id, passed as text,
                    // binds to the second. The id column then compares against a text value.
                    _stmt_1.bindText(_argIndex_1, primaryArg);
                    final int _argIndex_2 = 2;
                    _stmt_1.bindText(_argIndex_2, secondaryArg);
                    // One step is enough to execute an UPDATE. Its boolean result is ignored
                    // because the statement returns no rows.
                    _stmt_1.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt_1.close();
                }
            case 5:
                SQLiteConnection _connection_2 = (SQLiteConnection) obj;
                _connection_2.getClass();
                // The three placeholders take the route number, the company and the bound, in that
                // order. This differs from the default branch, which puts the company last.
                final String _sql_2 = "SELECT * FROM joint_stops WHERE routeNumber = ? AND company = ? AND bound = ?";
                final SQLiteStatement _stmt_2 = _connection_2.prepare(_sql_2);
                try {
                    int _argIndex_3 = 1;
                    _stmt_2.bindText(_argIndex_3, primaryArg);
                    _argIndex_3 = 2;
                    // The company is a fixed literal rather than a field, so this mode only ever
                    // reads joint stops for that one company.
                    _stmt_2.bindText(_argIndex_3, "KMB");
                    _argIndex_3 = 3;
                    // The bound comes from secondaryArg and goes to the third placeholder, after
                    // the company literal.
                    _stmt_2.bindText(_argIndex_3, secondaryArg);
                    final int _columnIndexOfRouteNumber_1 = SQLiteStatementUtil.c(_stmt_2, "routeNumber");
                    final int _columnIndexOfCompany_1 = SQLiteStatementUtil.c(_stmt_2, "company");
                    final int _columnIndexOfBound_1 = SQLiteStatementUtil.c(_stmt_2, "bound");
                    final int _columnIndexOfStopId_1 = SQLiteStatementUtil.c(_stmt_2, "stopId");
                    final int _columnIndexOfSeq_1 = SQLiteStatementUtil.c(_stmt_2, "seq");
                    final int _columnIndexOfSiblingCompany = SQLiteStatementUtil.c(_stmt_2, "siblingCompany");
                    final int _columnIndexOfSiblingBound = SQLiteStatementUtil.c(_stmt_2, "siblingBound");
                    final int _columnIndexOfSiblingStopId = SQLiteStatementUtil.c(_stmt_2, "siblingStopId");
                    final int _columnIndexOfSiblingSeq = SQLiteStatementUtil.c(_stmt_2, "siblingSeq");
                    // Joint-stop rows have no id column. Each one pairs a stop with a sibling stop
                    // through the four sibling columns read below.
                    final ArrayList<JointStopEntity> _result_1 = new ArrayList<JointStopEntity>();
                    while (_stmt_2.step()) {
                        final JointStopEntity _item_1;
                        final String _tmpRouteNumber_1;
                        _tmpRouteNumber_1 = _stmt_2.H0(_columnIndexOfRouteNumber_1);
                        final String _tmpCompany_1;
                        _tmpCompany_1 = _stmt_2.H0(_columnIndexOfCompany_1);
                        final String _tmpBound_1;
                        _tmpBound_1 = _stmt_2.H0(_columnIndexOfBound_1);
                        final String _tmpStopId_1;
                        _tmpStopId_1 = _stmt_2.H0(_columnIndexOfStopId_1);
                        final int _tmpSeq_1;
                        // Both seq and siblingSeq go through the same long-to-int cast, so each
                        // one wraps outside the int range.
                        _tmpSeq_1 = (int) (_stmt_2.getLong(_columnIndexOfSeq_1));
                        final String _tmpSiblingCompany;
                        _tmpSiblingCompany = _stmt_2.H0(_columnIndexOfSiblingCompany);
                        final String _tmpSiblingBound;
                        _tmpSiblingBound = _stmt_2.H0(_columnIndexOfSiblingBound);
                        final String _tmpSiblingStopId;
                        _tmpSiblingStopId = _stmt_2.H0(_columnIndexOfSiblingStopId);
                        final int _tmpSiblingSeq;
                        _tmpSiblingSeq = (int) (_stmt_2.getLong(_columnIndexOfSiblingSeq));
                        // All nine columns are passed positionally to the entity, matching the
                        // order of the lookups above.
                        _item_1 = new JointStopEntity(_tmpRouteNumber_1,_tmpCompany_1,_tmpBound_1,_tmpStopId_1,_tmpSeq_1,_tmpSiblingCompany,_tmpSiblingBound,_tmpSiblingStopId,_tmpSiblingSeq);
                        _result_1.add(_item_1);
                    }
                    // An empty list is returned when no joint stops match. The finally block then
                    // closes the statement.
                    return _result_1;
                } finally {
                    _stmt_2.close();
                }
            default:
                // Reached for any mode outside 0 to 5, so an unexpected mode value runs this query
                // rather than failing.
                SQLiteConnection _connection_3 = (SQLiteConnection) obj;
                _connection_3.getClass();
                // The embedded newlines and spaces are only whitespace inside the SQL. ORDER BY
                // seq ASC returns the stops in ascending seq order, which is the only branch here
                // with a defined row order.
                final String _sql_3 = "SELECT * FROM route_stops\n           WHERE routeNumber = ? AND bound = ? AND company = ?\n           ORDER BY seq ASC";
                final SQLiteStatement _stmt_3 = _connection_3.prepare(_sql_3);
                try {
                    int _argIndex_4 = 1;
                    // The route number binds first and the bound second, matching routeNumber = ?
                    // AND bound = ? in the SQL.
                    _stmt_3.bindText(_argIndex_4, primaryArg);
                    _argIndex_4 = 2;
                    _stmt_3.bindText(_argIndex_4, secondaryArg);
                    _argIndex_4 = 3;
                    // The company is fixed to a literal bound to the third placeholder, so this
                    // branch only returns stops for that company.
                    _stmt_3.bindText(_argIndex_4, "CTB");
                    final int _columnIndexOfRouteId = SQLiteStatementUtil.c(_stmt_3, "routeId");
                    final int _columnIndexOfCompany_2 = SQLiteStatementUtil.c(_stmt_3, "company");
                    final int _columnIndexOfRouteNumber_2 = SQLiteStatementUtil.c(_stmt_3, "routeNumber");
                    final int _columnIndexOfBound_2 = SQLiteStatementUtil.c(_stmt_3, "bound");
                    final int _columnIndexOfServiceType_1 = SQLiteStatementUtil.c(_stmt_3, "serviceType");
                    final int _columnIndexOfSeq_2 = SQLiteStatementUtil.c(_stmt_3, "seq");
                    final int _columnIndexOfStopId_2 = SQLiteStatementUtil.c(_stmt_3, "stopId");
                    final int _columnIndexOfNameTc = SQLiteStatementUtil.c(_stmt_3, "nameTc");
                    final int _columnIndexOfNameEn = SQLiteStatementUtil.c(_stmt_3, "nameEn");
                    final int _columnIndexOfNameSc = SQLiteStatementUtil.c(_stmt_3, "nameSc");
                    final int _columnIndexOfLat_1 = SQLiteStatementUtil.c(_stmt_3, "lat");
                    final int _columnIndexOfLng_1 = SQLiteStatementUtil.c(_stmt_3, "lng");
                    final int _columnIndexOfCachedAt = SQLiteStatementUtil.c(_stmt_3, "cachedAt");
                    // Rows are appended in the order step returns them, so the list keeps the
                    // ascending seq ordering from the query.
                    final ArrayList<RouteStopEntity> _result_2 = new ArrayList<RouteStopEntity>();
                    while (_stmt_3.step()) {
                        final RouteStopEntity _item_2;
                        final String _tmpRouteId;
                        _tmpRouteId = _stmt_3.H0(_columnIndexOfRouteId);
                        final String _tmpCompany_2;
                        _tmpCompany_2 = _stmt_3.H0(_columnIndexOfCompany_2);
                        final String _tmpRouteNumber_2;
                        _tmpRouteNumber_2 = _stmt_3.H0(_columnIndexOfRouteNumber_2);
                        final String _tmpBound_2;
                        _tmpBound_2 = _stmt_3.H0(_columnIndexOfBound_2);
                        final String _tmpServiceType_1;
                        _tmpServiceType_1 = _stmt_3.H0(_columnIndexOfServiceType_1);
                        final int _tmpSeq_2;
                        // seq is cast from long to int here as in the other branches. Sorting
                        // happens in SQL on the stored value, before the cast.
                        _tmpSeq_2 = (int) (_stmt_3.getLong(_columnIndexOfSeq_2));
                        final String _tmpStopId_2;
                        _tmpStopId_2 = _stmt_3.H0(_columnIndexOfStopId_2);
                        final String _tmpNameTc;
                        _tmpNameTc = _stmt_3.H0(_columnIndexOfNameTc);
                        final String _tmpNameEn;
                        _tmpNameEn = _stmt_3.H0(_columnIndexOfNameEn);
                        final String _tmpNameSc;
                        _tmpNameSc = _stmt_3.H0(_columnIndexOfNameSc);
                        final double _tmpLat_1;
                        _tmpLat_1 = _stmt_3.getDouble(_columnIndexOfLat_1);
                        final double _tmpLng_1;
                        _tmpLng_1 = _stmt_3.getDouble(_columnIndexOfLng_1);
                        final long _tmpCachedAt;
                        // cachedAt stays a long and is passed straight to the entity.
                        _tmpCachedAt = _stmt_3.getLong(_columnIndexOfCachedAt);
                        _item_2 = new RouteStopEntity(_tmpRouteId,_tmpCompany_2,_tmpRouteNumber_2,_tmpBound_2,_tmpServiceType_1,_tmpSeq_2,_tmpStopId_2,_tmpNameTc,_tmpNameEn,_tmpNameSc,_tmpLat_1,_tmpLng_1,_tmpCachedAt);
                        _result_2.add(_item_2);
                    }
                    // An empty list means that no stops are stored for that route, bound and
                    // company.
                    return _result_2;
                } finally {
                    // Closing here mirrors the other branches, so each prepared statement is
                    // released exactly once per call.
                    _stmt_3.close();
                }
        }
    }
}
