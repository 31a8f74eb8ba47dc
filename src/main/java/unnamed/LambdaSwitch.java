/*
 * Selects one of many unrelated single-argument behaviours through a single Function1, using the
 * integer fixed at construction. Each call to invoke casts its argument to the type its case
 * expects. It then returns a constant, filters a coroutine context element, formats a byte as hex,
 * appends steps to a vector PathBuilder, or runs one SQL statement on a SQLiteConnection. The
 * index is the only state and is final, so an instance behaves the same way on every call.
 * Database cases prepare a statement, step through it, and close it in a finally block before
 * their result leaves the method.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.welvonia.hkbuseasy.data.local.dao.GroupCountTuple;
import com.welvonia.hkbuseasy.data.local.entities.EmptyRouteDirEntity;
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity;
import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

// Function1 whose behaviour is selected by the index given at construction.
public final class LambdaSwitch implements Function1 {
    /**
     * Chooses the case invoke runs. It is final, so it cannot change after construction. No range
     * is checked: a value such as -1 or 99 silently selects the default favorite_groups count
     * instead of failing.
     */
    public final int index;

    /**
     * Accepts any int. The argument later passed to invoke must match the type the selected case
     * casts to, otherwise that cast throws ClassCastException at call time, not here.
     */
    public LambdaSwitch(int index) {
        this.index = index;
    }

    /**
     * Runs the case for index on p1 and returns its result boxed as Object. Results can be
     * Unit.INSTANCE for side-effect cases, Boolean.TRUE, a hex String, an Integer, a List of rows,
     * a dispatcher or null. A null p1 passes every cast. Case 2 then throws NullPointerException,
     * while cases 1 and 18 return null because instanceof is false for null.
     */
    @Override
    public Object invoke(Object p1) {
        switch (index) {
            case 0: {
                // Only the cast runs, and Unit is returned without touching the scope. An argument
                // of another type is still rejected with ClassCastException.
                Placeable.PlacementScope scope = (Placeable.PlacementScope) p1;
                return Unit.INSTANCE;
            }

            // Boolean.TRUE
            case 13:
            // Indices 13 and 14 share this body. The pointer type is cast and then ignored, so
            // every value yields TRUE, for example a touch type and a mouse type alike.
            case 14: {
                PointerType pointerType = (PointerType) p1;
                return Boolean.TRUE;
            }

            // Returns the element itself when it is a CoroutineDispatcher, else null.
            // ExecutorCoroutineDispatcher extends CoroutineDispatcher, so an executor-backed
            // dispatcher also passes here, whereas case 18 accepts only that subclass.
            case 1: {
                CoroutineContext.Element element = (CoroutineContext.Element) p1;
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            }

            // Unit
            case 11:
            // Indices 11 and 12 share this body. The offset is cast, the static
            // DragGestureDetectorKt.a is read into a local, and Unit is returned; the result never
            // depends on the offset value.
            case 12: {
                Offset offset = (Offset) p1;
                float f = DragGestureDetectorKt.a;
                return Unit.INSTANCE;
            }
            case 10: {
                // Casts to PointerInputChange and returns Unit. The change is neither read nor
                // modified.
                PointerInputChange pointerInputChange = (PointerInputChange) p1;
                return Unit.INSTANCE;
            }

            // Semantics
            case 3: {
                // Casts the receiver and returns Unit without setting any semantics property, so
                // the node gains nothing from this block.
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) p1;
                return Unit.INSTANCE;
            }
            case 4: {
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) p1;
                // Two separate DefaultProvider instances, each built with 16, supply
                // ScrollAxisRange's two Function0 arguments: the value provider first and the
                // maximum-value provider second. The range and receiver then go to
                // SemanticsPropertiesKt.i before Unit is returned.
                Function0 function0 = new DefaultProvider(16);
                Function0 function02 = new DefaultProvider(16);
                SemanticsPropertiesKt.i(semanticsPropertyReceiver2, new ScrollAxisRange(function0, function02));
                return Unit.INSTANCE;
            }
            case 5: {
                SemanticsPropertyReceiver semanticsPropertyReceiver3 = (SemanticsPropertyReceiver) p1;
                // Applies SemanticsPropertiesKt.p to the receiver and returns Unit. No other
                // property is touched in this case.
                SemanticsPropertiesKt.p(semanticsPropertyReceiver3);
                return Unit.INSTANCE;
            }
            case 8: {
                // p1 is passed through without a cast, so any type reaches
                // DisposableSaveableStateRegistry_androidKt.a. Whatever that call returns becomes
                // this case's result unchanged.
                return DisposableSaveableStateRegistry_androidKt.a(p1);
            }
            case 2: {
                Byte numByte = (Byte) p1;
                byte bValue = numByte.byteValue();
                // Formats the byte as exactly two lowercase hex digits: 10 gives "0a" and 127
                // gives "7f". A negative byte prints as its unsigned value, so -1 gives "ff" and
                // -128 gives "80". Arrays.copyOf yields a fresh one-element array that serves as
                // the varargs list for format.
                String hexString = String.format("%02x", Arrays.copyOf(new Object[]{numByte}, 1));
                return hexString;
            }

            // SQLite
            case 21: {
                // Every SQL case receives the connection from its caller and prepares its own
                // statement. The caller keeps the connection, and this case owns only the
                // statement it prepares.
                SQLiteConnection _connection49 = (SQLiteConnection) p1;
                // Produces one row per distinct groupId with its route count. A group with no
                // routes has no row at all, and an empty table yields an empty list.
                final String _sql309 = "SELECT groupId, COUNT(*) AS cnt FROM favorite_routes GROUP BY groupId";
                final SQLiteStatement _stmt305 = _connection49.prepare(_sql309);
                try {
                    final ArrayList _result161 = new ArrayList();
                    // step advances one row per call and returns false after the last one, so
                    // exactly one tuple is added per grouped row.
                    while (_stmt305.step()) {
                        final GroupCountTuple _item2;
                        final String _tmpGroupId5;
                        // Columns are read by position, 0 for groupId and 1 for cnt, matching the
                        // SELECT order. Reordering the SELECT list would swap what these reads
                        // receive.
                        _tmpGroupId5 = _stmt305.H0(0);
                        final int _tmpCnt;
                        // The count arrives as a long and the cast keeps only its low 32 bits.
                        _tmpCnt = (int) (_stmt305.getLong(1));
                        _item2 = new GroupCountTuple(_tmpGroupId5,_tmpCnt);
                        _result161.add(_item2);
                    }
                    return _result161;
                } finally {
                    // The finally block releases the statement whether the loop finishes, a
                    // constructor throws, or step fails. It runs before the list reaches the
                    // caller.
                    _stmt305.close();
                }
            }
            case 16: {
                SQLiteConnection _connection64 = (SQLiteConnection) p1;
                // Loads every empty_route_dirs row. The query has no ORDER BY, so the list order
                // is whatever SQLite returns.
                final String _sql390 = "SELECT * FROM empty_route_dirs";
                final SQLiteStatement _stmt386 = _connection64.prepare(_sql390);
                try {
                    // These seven lookups run once before stepping. Their int results are reused
                    // as the column arguments for every row, so per-row work is only the reads.
                    final int _columnIndexOfRouteId = SQLiteStatementUtil.c(_stmt386, "routeId");
                    final int _columnIndexOfCompany = SQLiteStatementUtil.c(_stmt386, "company");
                    final int _columnIndexOfRouteNumber = SQLiteStatementUtil.c(_stmt386, "routeNumber");
                    final int _columnIndexOfBound = SQLiteStatementUtil.c(_stmt386, "bound");
                    final int _columnIndexOfServiceType = SQLiteStatementUtil.c(_stmt386, "serviceType");
                    final int _columnIndexOfSeenAt = SQLiteStatementUtil.c(_stmt386, "seenAt");
                    final int _columnIndexOfCount = SQLiteStatementUtil.c(_stmt386, "count");
                    final List<EmptyRouteDirEntity> _result220;
                    _result220 = new ArrayList<EmptyRouteDirEntity>();
                    while (_stmt386.step()) {
                        final EmptyRouteDirEntity _item11;
                        final String _tmpRouteId10;
                        // The five text columns are read through H0 with no isNull check before
                        // each read.
                        _tmpRouteId10 = _stmt386.H0(_columnIndexOfRouteId);
                        final String _tmpCompany10;
                        _tmpCompany10 = _stmt386.H0(_columnIndexOfCompany);
                        final String _tmpRouteNumber10;
                        _tmpRouteNumber10 = _stmt386.H0(_columnIndexOfRouteNumber);
                        final String _tmpBound10;
                        _tmpBound10 = _stmt386.H0(_columnIndexOfBound);
                        final String _tmpServiceType20;
                        _tmpServiceType20 = _stmt386.H0(_columnIndexOfServiceType);
                        final long _tmpSeenAt10;
                        // seenAt keeps its full long value, while count is narrowed to int. All
                        // seven values reach the constructor in the same order as the lookups
                        // above.
                        _tmpSeenAt10 = _stmt386.getLong(_columnIndexOfSeenAt);
                        final int _tmpCount20;
                        _tmpCount20 = (int) (_stmt386.getLong(_columnIndexOfCount));
                        _item11 = new EmptyRouteDirEntity(_tmpRouteId10,_tmpCompany10,_tmpRouteNumber10,_tmpBound10,_tmpServiceType20,_tmpSeenAt10,_tmpCount20);
                        _result220.add(_item11);
                    }
                    return _result220;
                } finally {
                    _stmt386.close();
                }
            }
            case 25: {
                SQLiteConnection _connection44 = (SQLiteConnection) p1;
                // Orders by position ascending, then createdAt descending among equal positions.
                // For two rows at position 2 created at 100 and 200, the row created at 200 comes
                // first.
                final String _sql285 = "SELECT * FROM favorite_routes ORDER BY position ASC, createdAt DESC";
                final SQLiteStatement _stmt281 = _connection44.prepare(_sql285);
                try {
                    // Twenty-one lookups run once before the loop, and each result feeds exactly
                    // one read below. Adding a column to FavoriteEntity therefore means a new
                    // lookup here, a read in the loop and a constructor argument, all in matching
                    // order.
                    final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt281, "id");
                    final int _columnIndexOfCompany = SQLiteStatementUtil.c(_stmt281, "company");
                    final int _columnIndexOfRouteNumber = SQLiteStatementUtil.c(_stmt281, "routeNumber");
                    final int _columnIndexOfBound = SQLiteStatementUtil.c(_stmt281, "bound");
                    final int _columnIndexOfServiceType = SQLiteStatementUtil.c(_stmt281, "serviceType");
                    final int _columnIndexOfStopId = SQLiteStatementUtil.c(_stmt281, "stopId");
                    final int _columnIndexOfStopNameTc = SQLiteStatementUtil.c(_stmt281, "stopNameTc");
                    final int _columnIndexOfStopNameEn = SQLiteStatementUtil.c(_stmt281, "stopNameEn");
                    final int _columnIndexOfStopNameSc = SQLiteStatementUtil.c(_stmt281, "stopNameSc");
                    final int _columnIndexOfDestTc = SQLiteStatementUtil.c(_stmt281, "destTc");
                    final int _columnIndexOfDestEn = SQLiteStatementUtil.c(_stmt281, "destEn");
                    final int _columnIndexOfDestSc = SQLiteStatementUtil.c(_stmt281, "destSc");
                    final int _columnIndexOfOriginTc = SQLiteStatementUtil.c(_stmt281, "originTc");
                    final int _columnIndexOfOriginEn = SQLiteStatementUtil.c(_stmt281, "originEn");
                    final int _columnIndexOfOriginSc = SQLiteStatementUtil.c(_stmt281, "originSc");
                    final int _columnIndexOfSeq = SQLiteStatementUtil.c(_stmt281, "seq");
                    final int _columnIndexOfLat = SQLiteStatementUtil.c(_stmt281, "lat");
                    final int _columnIndexOfLng = SQLiteStatementUtil.c(_stmt281, "lng");
                    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.c(_stmt281, "createdAt");
                    final int _columnIndexOfPosition = SQLiteStatementUtil.c(_stmt281, "position");
                    final int _columnIndexOfGroupId = SQLiteStatementUtil.c(_stmt281, "groupId");
                    final List<FavoriteEntity> _result217;
                    _result217 = new ArrayList<FavoriteEntity>();
                    // Rows are appended in query order. Positions 1, 1, 2 with createdAt 50, 90,
                    // 10 come out as createdAt 90, 50, 10.
                    while (_stmt281.step()) {
                        final FavoriteEntity _item7;
                        final long _tmpId13;
                        // id stays a long. Further down, seq and position are narrowed to int, lat
                        // and lng are read as doubles, and createdAt stays a long.
                        _tmpId13 = _stmt281.getLong(_columnIndexOfId);
                        final String _tmpCompany11;
                        _tmpCompany11 = _stmt281.H0(_columnIndexOfCompany);
                        final String _tmpRouteNumber11;
                        _tmpRouteNumber11 = _stmt281.H0(_columnIndexOfRouteNumber);
                        final String _tmpBound11;
                        _tmpBound11 = _stmt281.H0(_columnIndexOfBound);
                        final String _tmpServiceType21;
                        _tmpServiceType21 = _stmt281.H0(_columnIndexOfServiceType);
                        final String _tmpStopId6;
                        _tmpStopId6 = _stmt281.H0(_columnIndexOfStopId);
                        final String _tmpStopNameTc5;
                        _tmpStopNameTc5 = _stmt281.H0(_columnIndexOfStopNameTc);
                        final String _tmpStopNameEn5;
                        _tmpStopNameEn5 = _stmt281.H0(_columnIndexOfStopNameEn);
                        final String _tmpStopNameSc5;
                        _tmpStopNameSc5 = _stmt281.H0(_columnIndexOfStopNameSc);
                        final String _tmpDestTc6;
                        _tmpDestTc6 = _stmt281.H0(_columnIndexOfDestTc);
                        final String _tmpDestEn6;
                        _tmpDestEn6 = _stmt281.H0(_columnIndexOfDestEn);
                        final String _tmpDestSc6;
                        _tmpDestSc6 = _stmt281.H0(_columnIndexOfDestSc);
                        final String _tmpOriginTc6;
                        _tmpOriginTc6 = _stmt281.H0(_columnIndexOfOriginTc);
                        final String _tmpOriginEn6;
                        _tmpOriginEn6 = _stmt281.H0(_columnIndexOfOriginEn);
                        final String _tmpOriginSc6;
                        _tmpOriginSc6 = _stmt281.H0(_columnIndexOfOriginSc);
                        final int _tmpSeq8;
                        _tmpSeq8 = (int) (_stmt281.getLong(_columnIndexOfSeq));
                        final double _tmpLat5;
                        _tmpLat5 = _stmt281.getDouble(_columnIndexOfLat);
                        final double _tmpLng5;
                        _tmpLng5 = _stmt281.getDouble(_columnIndexOfLng);
                        final long _tmpCreatedAt4;
                        _tmpCreatedAt4 = _stmt281.getLong(_columnIndexOfCreatedAt);
                        final int _tmpPosition9;
                        _tmpPosition9 = (int) (_stmt281.getLong(_columnIndexOfPosition));
                        final String _tmpGroupId4;
                        _tmpGroupId4 = _stmt281.H0(_columnIndexOfGroupId);
                        // Arguments follow the lookups one to one. Many neighbouring arguments are
                        // Strings, so a swapped pair would still compile and silently put values
                        // into the wrong fields.
                        _item7 = new FavoriteEntity(_tmpId13,_tmpCompany11,_tmpRouteNumber11,_tmpBound11,_tmpServiceType21,_tmpStopId6,_tmpStopNameTc5,_tmpStopNameEn5,_tmpStopNameSc5,_tmpDestTc6,_tmpDestEn6,_tmpDestSc6,_tmpOriginTc6,_tmpOriginEn6,_tmpOriginSc6,_tmpSeq8,_tmpLat5,_tmpLng5,_tmpCreatedAt4,_tmpPosition9,_tmpGroupId4);
                        _result217.add(_item7);
                    }
                    // An empty table returns the empty ArrayList, never null.
                    return _result217;
                } finally {
                    _stmt281.close();
                }
            }
            case 23: {
                SQLiteConnection _connection48 = (SQLiteConnection) p1;
                // Uses the same mapping as case 25 but has no ORDER BY, so callers get rows in
                // SQLite's own order.
                final String _sql304 = "SELECT * FROM favorite_routes";
                final SQLiteStatement _stmt300 = _connection48.prepare(_sql304);
                try {
                    // The lookups and per-row reads below mirror case 25 exactly. A change to the
                    // favorite_routes schema has to be applied in both cases.
                    final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt300, "id");
                    final int _columnIndexOfCompany = SQLiteStatementUtil.c(_stmt300, "company");
                    final int _columnIndexOfRouteNumber = SQLiteStatementUtil.c(_stmt300, "routeNumber");
                    final int _columnIndexOfBound = SQLiteStatementUtil.c(_stmt300, "bound");
                    final int _columnIndexOfServiceType = SQLiteStatementUtil.c(_stmt300, "serviceType");
                    final int _columnIndexOfStopId = SQLiteStatementUtil.c(_stmt300, "stopId");
                    final int _columnIndexOfStopNameTc = SQLiteStatementUtil.c(_stmt300, "stopNameTc");
                    final int _columnIndexOfStopNameEn = SQLiteStatementUtil.c(_stmt300, "stopNameEn");
                    final int _columnIndexOfStopNameSc = SQLiteStatementUtil.c(_stmt300, "stopNameSc");
                    final int _columnIndexOfDestTc = SQLiteStatementUtil.c(_stmt300, "destTc");
                    final int _columnIndexOfDestEn = SQLiteStatementUtil.c(_stmt300, "destEn");
                    final int _columnIndexOfDestSc = SQLiteStatementUtil.c(_stmt300, "destSc");
                    final int _columnIndexOfOriginTc = SQLiteStatementUtil.c(_stmt300, "originTc");
                    final int _columnIndexOfOriginEn = SQLiteStatementUtil.c(_stmt300, "originEn");
                    final int _columnIndexOfOriginSc = SQLiteStatementUtil.c(_stmt300, "originSc");
                    final int _columnIndexOfSeq = SQLiteStatementUtil.c(_stmt300, "seq");
                    final int _columnIndexOfLat = SQLiteStatementUtil.c(_stmt300, "lat");
                    final int _columnIndexOfLng = SQLiteStatementUtil.c(_stmt300, "lng");
                    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.c(_stmt300, "createdAt");
                    final int _columnIndexOfPosition = SQLiteStatementUtil.c(_stmt300, "position");
                    final int _columnIndexOfGroupId = SQLiteStatementUtil.c(_stmt300, "groupId");
                    final List<FavoriteEntity> _result216;
                    _result216 = new ArrayList<FavoriteEntity>();
                    while (_stmt300.step()) {
                        final FavoriteEntity _item6;
                        final long _tmpId12;
                        _tmpId12 = _stmt300.getLong(_columnIndexOfId);
                        final String _tmpCompany10;
                        _tmpCompany10 = _stmt300.H0(_columnIndexOfCompany);
                        final String _tmpRouteNumber10;
                        _tmpRouteNumber10 = _stmt300.H0(_columnIndexOfRouteNumber);
                        final String _tmpBound10;
                        _tmpBound10 = _stmt300.H0(_columnIndexOfBound);
                        final String _tmpServiceType20;
                        _tmpServiceType20 = _stmt300.H0(_columnIndexOfServiceType);
                        final String _tmpStopId5;
                        _tmpStopId5 = _stmt300.H0(_columnIndexOfStopId);
                        final String _tmpStopNameTc4;
                        _tmpStopNameTc4 = _stmt300.H0(_columnIndexOfStopNameTc);
                        final String _tmpStopNameEn4;
                        _tmpStopNameEn4 = _stmt300.H0(_columnIndexOfStopNameEn);
                        final String _tmpStopNameSc4;
                        _tmpStopNameSc4 = _stmt300.H0(_columnIndexOfStopNameSc);
                        final String _tmpDestTc5;
                        _tmpDestTc5 = _stmt300.H0(_columnIndexOfDestTc);
                        final String _tmpDestEn5;
                        _tmpDestEn5 = _stmt300.H0(_columnIndexOfDestEn);
                        final String _tmpDestSc5;
                        _tmpDestSc5 = _stmt300.H0(_columnIndexOfDestSc);
                        final String _tmpOriginTc5;
                        _tmpOriginTc5 = _stmt300.H0(_columnIndexOfOriginTc);
                        final String _tmpOriginEn5;
                        _tmpOriginEn5 = _stmt300.H0(_columnIndexOfOriginEn);
                        final String _tmpOriginSc5;
                        _tmpOriginSc5 = _stmt300.H0(_columnIndexOfOriginSc);
                        final int _tmpSeq7;
                        _tmpSeq7 = (int) (_stmt300.getLong(_columnIndexOfSeq));
                        final double _tmpLat4;
                        _tmpLat4 = _stmt300.getDouble(_columnIndexOfLat);
                        final double _tmpLng4;
                        _tmpLng4 = _stmt300.getDouble(_columnIndexOfLng);
                        final long _tmpCreatedAt4;
                        _tmpCreatedAt4 = _stmt300.getLong(_columnIndexOfCreatedAt);
                        final int _tmpPosition7;
                        _tmpPosition7 = (int) (_stmt300.getLong(_columnIndexOfPosition));
                        final String _tmpGroupId3;
                        _tmpGroupId3 = _stmt300.H0(_columnIndexOfGroupId);
                        _item6 = new FavoriteEntity(_tmpId12,_tmpCompany10,_tmpRouteNumber10,_tmpBound10,_tmpServiceType20,_tmpStopId5,_tmpStopNameTc4,_tmpStopNameEn4,_tmpStopNameSc4,_tmpDestTc5,_tmpDestEn5,_tmpDestSc5,_tmpOriginTc5,_tmpOriginEn5,_tmpOriginSc5,_tmpSeq7,_tmpLat4,_tmpLng4,_tmpCreatedAt4,_tmpPosition7,_tmpGroupId3);
                        _result216.add(_item6);
                    }
                    return _result216;
                } finally {
                    _stmt300.close();
                }
            }
            case 24: {
                SQLiteConnection _connection46 = (SQLiteConnection) p1;
                // COALESCE turns the NULL that MAX gives on an empty table into 0. Positions 0, 3
                // and 7 give 7, and no rows give 0.
                final String _sql297 = "SELECT COALESCE(MAX(position), 0) FROM favorite_routes";
                final SQLiteStatement _stmt293 = _connection46.prepare(_sql297);
                try {
                    final int _result214;
                    // An aggregate query without GROUP BY returns one row, so step normally
                    // succeeds. If it does not, the else branch yields 0, matching the empty-table
                    // answer.
                    if (_stmt293.step()) {
                        final int _tmp9;
                        _tmp9 = (int) (_stmt293.getLong(0));
                        _result214 = _tmp9;
                    } else {
                        _result214 = 0;
                    }
                    return _result214;
                } finally {
                    _stmt293.close();
                }
            }
            case 27: {
                SQLiteConnection _connection45 = (SQLiteConnection) p1;
                // Sets position to 0 on the favorite_groups row whose id is "inbox". If no row has
                // that id, the update changes nothing and Unit is still returned.
                final String _sql298 = "UPDATE favorite_groups SET position = 0 WHERE id = ?";
                final SQLiteStatement _stmt294 = _connection45.prepare(_sql298);
                try {
                    // Bind indices start at 1, matching the single ? in the statement.
                    int _argIndex68 = 1;
                    _stmt294.bindText(_argIndex68,"inbox");
                    // A single step executes the UPDATE. Its boolean result is not examined
                    // because an UPDATE produces no result rows.
                    _stmt294.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt294.close();
                }
            }
            case 28: {
                SQLiteConnection _connection40 = (SQLiteConnection) p1;
                // Groups are ordered by position, then createdAt ascending, so of two groups at
                // the same position the older one comes first. Case 26 runs this identical query
                // and mapping.
                final String _sql253 = "SELECT * FROM favorite_groups ORDER BY position ASC, createdAt ASC";
                final SQLiteStatement _stmt249 = _connection40.prepare(_sql253);
                try {
                    final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt249, "id");
                    final int _columnIndexOfName = SQLiteStatementUtil.c(_stmt249, "name");
                    final int _columnIndexOfPresetKey = SQLiteStatementUtil.c(_stmt249, "presetKey");
                    final int _columnIndexOfPosition = SQLiteStatementUtil.c(_stmt249, "position");
                    final int _columnIndexOfIsLocked = SQLiteStatementUtil.c(_stmt249, "isLocked");
                    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.c(_stmt249, "createdAt");
                    final List<FavoriteGroupEntity> _result212;
                    _result212 = new ArrayList<FavoriteGroupEntity>();
                    while (_stmt249.step()) {
                        final FavoriteGroupEntity _item3;
                        final String _tmpId8;
                        // id and name are read through H0 with no null handling.
                        _tmpId8 = _stmt249.H0(_columnIndexOfId);
                        final String _tmpName8;
                        _tmpName8 = _stmt249.H0(_columnIndexOfName);
                        final String _tmpPresetKey8;
                        // isNull is checked first so a NULL presetKey becomes a Java null and is
                        // not passed to H0. This is the only column in the mapping with such a
                        // check.
                        if (_stmt249.isNull(_columnIndexOfPresetKey)) {
                            _tmpPresetKey8 = null;
                        } else {
                            _tmpPresetKey8 = _stmt249.H0(_columnIndexOfPresetKey);
                        }
                        final int _tmpPosition5;
                        _tmpPosition5 = (int) (_stmt249.getLong(_columnIndexOfPosition));
                        final boolean _tmpIsLocked3;
                        final int _tmp6;
                        // isLocked is stored as an integer and read through a long: 0 maps to
                        // false, and any other value, such as 1 or 5, maps to true.
                        _tmp6 = (int) (_stmt249.getLong(_columnIndexOfIsLocked));
                        _tmpIsLocked3 = _tmp6 != 0;
                        final long _tmpCreatedAt3;
                        _tmpCreatedAt3 = _stmt249.getLong(_columnIndexOfCreatedAt);
                        _item3 = new FavoriteGroupEntity(_tmpId8,_tmpName8,_tmpPresetKey8,_tmpPosition5,_tmpIsLocked3,_tmpCreatedAt3);
                        _result212.add(_item3);
                    }
                    return _result212;
                } finally {
                    _stmt249.close();
                }
            }
            case 26: {
                SQLiteConnection _connection39 = (SQLiteConnection) p1;
                // Identical to case 28 in query, ordering and row mapping. An edit to one needs
                // the same edit in the other, or the two indices will start returning different
                // lists.
                final String _sql245 = "SELECT * FROM favorite_groups ORDER BY position ASC, createdAt ASC";
                final SQLiteStatement _stmt241 = _connection39.prepare(_sql245);
                try {
                    final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt241, "id");
                    final int _columnIndexOfName = SQLiteStatementUtil.c(_stmt241, "name");
                    final int _columnIndexOfPresetKey = SQLiteStatementUtil.c(_stmt241, "presetKey");
                    final int _columnIndexOfPosition = SQLiteStatementUtil.c(_stmt241, "position");
                    final int _columnIndexOfIsLocked = SQLiteStatementUtil.c(_stmt241, "isLocked");
                    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.c(_stmt241, "createdAt");
                    final List<FavoriteGroupEntity> _result211;
                    _result211 = new ArrayList<FavoriteGroupEntity>();
                    while (_stmt241.step()) {
                        final FavoriteGroupEntity _item2;
                        final String _tmpId7;
                        _tmpId7 = _stmt241.H0(_columnIndexOfId);
                        final String _tmpName7;
                        _tmpName7 = _stmt241.H0(_columnIndexOfName);
                        final String _tmpPresetKey7;
                        if (_stmt241.isNull(_columnIndexOfPresetKey)) {
                            _tmpPresetKey7 = null;
                        } else {
                            _tmpPresetKey7 = _stmt241.H0(_columnIndexOfPresetKey);
                        }
                        final int _tmpPosition4;
                        _tmpPosition4 = (int) (_stmt241.getLong(_columnIndexOfPosition));
                        final boolean _tmpIsLocked2;
                        final int _tmp5;
                        _tmp5 = (int) (_stmt241.getLong(_columnIndexOfIsLocked));
                        _tmpIsLocked2 = _tmp5 != 0;
                        final long _tmpCreatedAt2;
                        _tmpCreatedAt2 = _stmt241.getLong(_columnIndexOfCreatedAt);
                        _item2 = new FavoriteGroupEntity(_tmpId7,_tmpName7,_tmpPresetKey7,_tmpPosition4,_tmpIsLocked2,_tmpCreatedAt2);
                        _result211.add(_item2);
                    }
                    return _result211;
                } finally {
                    _stmt241.close();
                }
            }
            case 22: {
                SQLiteConnection _connection47 = (SQLiteConnection) p1;
                // Deletes every favorite_routes row, since there is no WHERE clause. One step
                // executes it, and the number of deleted rows is not reported.
                final String _sql299 = "DELETE FROM favorite_routes";
                final SQLiteStatement _stmt295 = _connection47.prepare(_sql299);
                try {
                    _stmt295.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt295.close();
                }
            }

            // Icon Builders
            case 15: {
                // Appends a fixed sequence of hard-coded coordinates to the builder in two groups,
                // each ending with a(), and returns Unit. The call order is part of the result, so
                // moving or dropping a call changes the path that is built.
                androidx.compose.ui.graphics.vector.PathBuilder pathBuilder48 = (androidx.compose.ui.graphics.vector.PathBuilder) p1;
                pathBuilder48.h(3.0f, 17.25f);
                pathBuilder48.k(21.0f);
                pathBuilder48.e(3.75f);
                pathBuilder48.f(17.81f, 9.94f);
                pathBuilder48.g(-3.75f, -3.75f);
                pathBuilder48.f(3.0f, 17.25f);
                pathBuilder48.a();
                pathBuilder48.h(20.71f, 7.04f);
                pathBuilder48.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                pathBuilder48.g(-2.34f, -2.34f);
                pathBuilder48.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder48.g(-1.83f, 1.83f);
                pathBuilder48.g(3.75f, 3.75f);
                pathBuilder48.g(1.83f, -1.83f);
                pathBuilder48.a();
                return Unit.INSTANCE;
            }
            case 20: {
                // Two groups of calls, each ending with a(), are appended. Every number is a
                // literal, and the whole sequence is replayed on each invocation against whichever
                // builder is passed.
                androidx.compose.ui.graphics.vector.PathBuilder pathBuilder49 = (androidx.compose.ui.graphics.vector.PathBuilder) p1;
                pathBuilder49.h(16.5f, 3.0f);
                pathBuilder49.c(-1.74f, 0.0f, -3.41f, 0.81f, -4.5f, 2.09f);
                pathBuilder49.b(10.91f, 3.81f, 9.24f, 3.0f, 7.5f, 3.0f);
                pathBuilder49.b(4.42f, 3.0f, 2.0f, 5.42f, 2.0f, 8.5f);
                pathBuilder49.c(0.0f, 3.78f, 3.4f, 6.86f, 8.55f, 11.54f);
                pathBuilder49.f(12.0f, 21.35f);
                pathBuilder49.g(1.45f, -1.32f);
                pathBuilder49.b(18.6f, 15.36f, 22.0f, 12.28f, 22.0f, 8.5f);
                pathBuilder49.b(22.0f, 5.42f, 19.58f, 3.0f, 16.5f, 3.0f);
                pathBuilder49.a();
                pathBuilder49.h(12.1f, 18.55f);
                pathBuilder49.g(-0.1f, 0.1f);
                pathBuilder49.g(-0.1f, -0.1f);
                pathBuilder49.b(7.14f, 14.24f, 4.0f, 11.39f, 4.0f, 8.5f);
                pathBuilder49.b(4.0f, 6.5f, 5.5f, 5.0f, 7.5f, 5.0f);
                pathBuilder49.c(1.54f, 0.0f, 3.04f, 0.99f, 3.57f, 2.36f);
                pathBuilder49.e(1.87f);
                pathBuilder49.b(13.46f, 5.99f, 14.96f, 5.0f, 16.5f, 5.0f);
                pathBuilder49.c(2.0f, 0.0f, 3.5f, 1.5f, 3.5f, 3.5f);
                pathBuilder49.c(0.0f, 2.89f, -3.14f, 5.74f, -7.9f, 10.05f);
                pathBuilder49.a();
                return Unit.INSTANCE;
            }
            case 17: {
                // Like the other path cases, this mutates only the builder it is given and keeps
                // no state between calls. The same instance can therefore fill any number of
                // builders, one per invoke.
                androidx.compose.ui.graphics.vector.PathBuilder pathBuilder50 = (androidx.compose.ui.graphics.vector.PathBuilder) p1;
                pathBuilder50.h(12.0f, 2.0f);
                pathBuilder50.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder50.j(4.48f, 10.0f, 10.0f, 10.0f);
                pathBuilder50.j(10.0f, -4.48f, 10.0f, -10.0f);
                pathBuilder50.i(17.52f, 2.0f, 12.0f, 2.0f);
                pathBuilder50.a();
                // The second and third groups follow the first on the same builder, so all three
                // end up in one path in this order.
                pathBuilder50.h(13.0f, 17.0f);
                pathBuilder50.e(-2.0f);
                pathBuilder50.l(-2.0f);
                pathBuilder50.e(2.0f);
                pathBuilder50.l(2.0f);
                pathBuilder50.a();
                pathBuilder50.h(13.0f, 13.0f);
                pathBuilder50.e(-2.0f);
                pathBuilder50.f(11.0f, 7.0f);
                pathBuilder50.e(2.0f);
                pathBuilder50.l(6.0f);
                pathBuilder50.a();
                return Unit.INSTANCE;
            }
            case 9: {
                // Six groups ending in a() are appended. Nothing clears the builder first, so
                // these calls add to whatever it already holds.
                androidx.compose.ui.graphics.vector.PathBuilder pathBuilder51 = (androidx.compose.ui.graphics.vector.PathBuilder) p1;
                pathBuilder51.h(18.32f, 4.26f);
                pathBuilder51.b(16.84f, 3.05f, 15.01f, 2.25f, 13.0f, 2.05f);
                pathBuilder51.l(2.02f);
                pathBuilder51.c(1.46f, 0.18f, 2.79f, 0.76f, 3.9f, 1.62f);
                pathBuilder51.f(18.32f, 4.26f);
                pathBuilder51.a();
                pathBuilder51.h(19.93f, 11.0f);
                pathBuilder51.e(2.02f);
                pathBuilder51.c(-0.2f, -2.01f, -1.0f, -3.84f, -2.21f, -5.32f);
                pathBuilder51.f(18.31f, 7.1f);
                pathBuilder51.b(19.17f, 8.21f, 19.75f, 9.54f, 19.93f, 11.0f);
                pathBuilder51.a();
                pathBuilder51.h(18.31f, 16.9f);
                pathBuilder51.g(1.43f, 1.43f);
                pathBuilder51.c(1.21f, -1.48f, 2.01f, -3.32f, 2.21f, -5.32f);
                pathBuilder51.e(-2.02f);
                pathBuilder51.b(19.75f, 14.46f, 19.17f, 15.79f, 18.31f, 16.9f);
                pathBuilder51.a();
                pathBuilder51.h(13.0f, 19.93f);
                pathBuilder51.l(2.02f);
                pathBuilder51.c(2.01f, -0.2f, 3.84f, -1.0f, 5.32f, -2.21f);
                pathBuilder51.g(-1.43f, -1.43f);
                pathBuilder51.b(15.79f, 19.17f, 14.46f, 19.75f, 13.0f, 19.93f);
                pathBuilder51.a();
                pathBuilder51.h(13.0f, 12.0f);
                pathBuilder51.k(7.0f);
                pathBuilder51.e(-2.0f);
                pathBuilder51.l(5.0f);
                pathBuilder51.d(7.0f);
                pathBuilder51.g(5.0f, 5.0f);
                pathBuilder51.g(5.0f, -5.0f);
                pathBuilder51.d(13.0f);
                pathBuilder51.a();
                pathBuilder51.h(11.0f, 19.93f);
                pathBuilder51.l(2.02f);
                pathBuilder51.c(-5.05f, -0.5f, -9.0f, -4.76f, -9.0f, -9.95f);
                pathBuilder51.j(3.95f, -9.45f, 9.0f, -9.95f);
                pathBuilder51.l(2.02f);
                pathBuilder51.b(7.05f, 4.56f, 4.0f, 7.92f, 4.0f, 12.0f);
                pathBuilder51.i(7.05f, 19.44f, 11.0f, 19.93f);
                pathBuilder51.a();
                return Unit.INSTANCE;
            }
            case 6: {
                // Uses the imported PathBuilder name, while the neighbouring path cases spell out
                // the fully qualified name. Both refer to the same class.
                PathBuilder pathBuilder52 = (PathBuilder) p1;
                pathBuilder52.h(6.0f, 19.0f);
                pathBuilder52.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder52.e(8.0f);
                pathBuilder52.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder52.k(7.0f);
                pathBuilder52.d(6.0f);
                pathBuilder52.l(12.0f);
                pathBuilder52.a();
                pathBuilder52.h(19.0f, 4.0f);
                pathBuilder52.e(-3.5f);
                pathBuilder52.g(-1.0f, -1.0f);
                pathBuilder52.e(-5.0f);
                pathBuilder52.g(-1.0f, 1.0f);
                pathBuilder52.d(5.0f);
                pathBuilder52.l(2.0f);
                pathBuilder52.e(14.0f);
                pathBuilder52.k(4.0f);
                pathBuilder52.a();
                return Unit.INSTANCE;
            }
            case 19: {
                // The second group below repeats, call for call, the first group of case 17.
                // Editing one copy does not change the other.
                androidx.compose.ui.graphics.vector.PathBuilder pathBuilder54 = (androidx.compose.ui.graphics.vector.PathBuilder) p1;
                pathBuilder54.h(12.0f, 10.9f);
                pathBuilder54.c(-0.61f, 0.0f, -1.1f, 0.49f, -1.1f, 1.1f);
                pathBuilder54.j(0.49f, 1.1f, 1.1f, 1.1f);
                pathBuilder54.c(0.61f, 0.0f, 1.1f, -0.49f, 1.1f, -1.1f);
                pathBuilder54.j(-0.49f, -1.1f, -1.1f, -1.1f);
                pathBuilder54.a();
                pathBuilder54.h(12.0f, 2.0f);
                pathBuilder54.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder54.j(4.48f, 10.0f, 10.0f, 10.0f);
                pathBuilder54.j(10.0f, -4.48f, 10.0f, -10.0f);
                pathBuilder54.i(17.52f, 2.0f, 12.0f, 2.0f);
                pathBuilder54.a();
                pathBuilder54.h(14.19f, 14.19f);
                pathBuilder54.f(6.0f, 18.0f);
                pathBuilder54.g(3.81f, -8.19f);
                pathBuilder54.f(18.0f, 6.0f);
                pathBuilder54.g(-3.81f, 8.19f);
                pathBuilder54.a();
                return Unit.INSTANCE;
            }
            case 7: {
                // Four groups, each ending with a(), are appended in a fixed order. Because every
                // value is interdependent in sequence, swapping in a whole replacement block is
                // simpler than altering single numbers.
                androidx.compose.ui.graphics.vector.PathBuilder pathBuilder55 = (androidx.compose.ui.graphics.vector.PathBuilder) p1;
                pathBuilder55.h(4.0f, 16.0f);
                pathBuilder55.c(0.0f, 0.88f, 0.39f, 1.67f, 1.0f, 2.22f);
                pathBuilder55.f(5.0f, 20.0f);
                pathBuilder55.c(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                pathBuilder55.e(1.0f);
                pathBuilder55.c(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                pathBuilder55.l(-1.0f);
                pathBuilder55.e(8.0f);
                pathBuilder55.l(1.0f);
                pathBuilder55.c(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                pathBuilder55.e(1.0f);
                pathBuilder55.c(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                pathBuilder55.l(-1.78f);
                pathBuilder55.c(0.61f, -0.55f, 1.0f, -1.34f, 1.0f, -2.22f);
                pathBuilder55.f(20.0f, 6.0f);
                pathBuilder55.c(0.0f, -3.5f, -3.58f, -4.0f, -8.0f, -4.0f);
                pathBuilder55.j(-8.0f, 0.5f, -8.0f, 4.0f);
                pathBuilder55.l(10.0f);
                pathBuilder55.a();
                pathBuilder55.h(7.5f, 17.0f);
                pathBuilder55.c(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                pathBuilder55.i(6.67f, 14.0f, 7.5f, 14.0f);
                pathBuilder55.j(1.5f, 0.67f, 1.5f, 1.5f);
                pathBuilder55.i(8.33f, 17.0f, 7.5f, 17.0f);
                pathBuilder55.a();
                pathBuilder55.h(16.5f, 17.0f);
                pathBuilder55.c(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                pathBuilder55.j(0.67f, -1.5f, 1.5f, -1.5f);
                pathBuilder55.j(1.5f, 0.67f, 1.5f, 1.5f);
                pathBuilder55.j(-0.67f, 1.5f, -1.5f, 1.5f);
                pathBuilder55.a();
                pathBuilder55.h(18.0f, 11.0f);
                pathBuilder55.f(6.0f, 11.0f);
                pathBuilder55.f(6.0f, 6.0f);
                pathBuilder55.e(12.0f);
                pathBuilder55.l(5.0f);
                pathBuilder55.a();
                return Unit.INSTANCE;
            }
            case 18: {
                // Returns the element only when it is an ExecutorCoroutineDispatcher and null
                // otherwise. A plain CoroutineDispatcher, which case 1 would return, gives null
                // here.
                CoroutineContext.Element element = (CoroutineContext.Element) p1;
                return element instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) element : null;
            }

            default: {
                // Reached for any index outside 0 to 28, since every value in that range has its
                // own case. It counts the favorite_groups rows and returns the count as an
                // Integer.
                SQLiteConnection _connection43 = (SQLiteConnection) p1;
                final String _sql281 = "SELECT COUNT(*) FROM favorite_groups";
                final SQLiteStatement _stmt277 = _connection43.prepare(_sql281);
                try {
                    final int _result213;
                    // COUNT(*) yields one row even on an empty table, holding 0, so the else
                    // branch's 0 agrees with what the query itself reports.
                    if (_stmt277.step()) {
                        final int _tmp8;
                        _tmp8 = (int) (_stmt277.getLong(0));
                        _result213 = _tmp8;
                    } else {
                        _result213 = 0;
                    }
                    return _result213;
                } finally {
                    // prepare sits outside the try in this and every other SQL case. close
                    // therefore runs only once a statement exists, and a failed prepare propagates
                    // with nothing to release.
                    _stmt277.close();
                }
            }
        }
    }
}
