/*
 * Runs one SQL statement on a given connection when invoked as a one-argument Kotlin function. The
 * target row is identified by company, route number, bound, stop id and seq, all fixed at
 * construction. Kind 0 deletes matching alight targets, kind 1 marks them triggered, and any other
 * kind loads the matching favorite route as a FavoriteEntity, or null when there is none. Each
 * branch prepares, binds, steps and closes its own statement, so nothing is shared between
 * invocations.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteRouteDbOp implements Function1 {
    public final String company;
    public final String routeNumber;
    public final String bound;
    public final String stopId;
    public final int seq;
    public final int kind;

    public FavoriteRouteDbOp(String company, String routeNumber, String bound, String stopId, int seq, int kind) {
        this.kind = kind;
        this.company = company;
        this.routeNumber = routeNumber;
        this.bound = bound;
        this.stopId = stopId;
        this.seq = seq;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare("DELETE FROM alight_targets WHERE company = ? AND routeNumber = ? AND bound = ? AND stopId = ? AND seq = ?");
                // Parameter indexes start at 1 and follow the order of the placeholders in the
                // SQL.
                try {
                    statement.bindText(1, this.company);
                    statement.bindText(2, this.routeNumber);
                    statement.bindText(3, this.bound);
                    statement.bindText(4, this.stopId);
                    statement.bindLong(5, this.seq);
                    // A single step runs the delete, removing every row that matches all five
                    // keys, or none if nothing matches.
                    statement.step();
                } finally {
                    // Closing in finally releases the statement even when a bind or step throws,
                    // and the exception still propagates to the caller.
                    statement.close();
                }
                return unit;
            }
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare("UPDATE alight_targets SET triggered = ? WHERE company = ? AND routeNumber = ? AND bound = ? AND stopId = ? AND seq = ?");
                try {
                    // triggered takes placeholder 1, so the five keys shift to indexes 2 through
                    // 6; the flag value 1 is bound as a long.
                    statement.bindLong(1, 1L);
                    statement.bindText(2, this.company);
                    statement.bindText(3, this.routeNumber);
                    statement.bindText(4, this.bound);
                    statement.bindText(5, this.stopId);
                    statement.bindLong(6, this.seq);
                    statement.step();
                } finally {
                    statement.close();
                }
                return unit;
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // LIMIT 1 yields at most one row, so a single step is enough.
                SQLiteStatement statement = connection.prepare("SELECT * FROM favorite_routes WHERE company = ? AND routeNumber = ? AND bound = ? AND stopId = ? AND seq = ? LIMIT 1");
                FavoriteEntity favoriteEntity;
                try {
                    statement.bindText(1, this.company);
                    statement.bindText(2, this.routeNumber);
                    statement.bindText(3, this.bound);
                    statement.bindText(4, this.stopId);
                    statement.bindLong(5, this.seq);
                    // Each column's index comes from SQLiteStatementUtil.c with the column's name,
                    // and all of them are fetched before the statement is stepped.
                    int idColumn = SQLiteStatementUtil.c(statement, "id");
                    int companyColumn = SQLiteStatementUtil.c(statement, "company");
                    int routeNumberColumn = SQLiteStatementUtil.c(statement, "routeNumber");
                    int boundColumn = SQLiteStatementUtil.c(statement, "bound");
                    int serviceTypeColumn = SQLiteStatementUtil.c(statement, "serviceType");
                    int stopIdColumn = SQLiteStatementUtil.c(statement, "stopId");
                    int stopNameTcColumn = SQLiteStatementUtil.c(statement, "stopNameTc");
                    int stopNameEnColumn = SQLiteStatementUtil.c(statement, "stopNameEn");
                    int stopNameScColumn = SQLiteStatementUtil.c(statement, "stopNameSc");
                    int destTcColumn = SQLiteStatementUtil.c(statement, "destTc");
                    int destEnColumn = SQLiteStatementUtil.c(statement, "destEn");
                    int destScColumn = SQLiteStatementUtil.c(statement, "destSc");
                    int originTcColumn = SQLiteStatementUtil.c(statement, "originTc");
                    int originEnColumn = SQLiteStatementUtil.c(statement, "originEn");
                    int originScColumn = SQLiteStatementUtil.c(statement, "originSc");
                    int seqColumn = SQLiteStatementUtil.c(statement, "seq");
                    int latColumn = SQLiteStatementUtil.c(statement, "lat");
                    int lngColumn = SQLiteStatementUtil.c(statement, "lng");
                    int createdAtColumn = SQLiteStatementUtil.c(statement, "createdAt");
                    int positionColumn = SQLiteStatementUtil.c(statement, "position");
                    int groupIdColumn = SQLiteStatementUtil.c(statement, "groupId");
                    // step returns false when no row matches, and the result is then null.
                    if (statement.step()) {
                        long id = statement.getLong(idColumn);
                        String companyText = statement.H0(companyColumn);
                        String routeNumberText = statement.H0(routeNumberColumn);
                        String boundText = statement.H0(boundColumn);
                        String serviceType = statement.H0(serviceTypeColumn);
                        String stopIdText = statement.H0(stopIdColumn);
                        String stopNameTc = statement.H0(stopNameTcColumn);
                        String stopNameEn = statement.H0(stopNameEnColumn);
                        String stopNameSc = statement.H0(stopNameScColumn);
                        String destTc = statement.H0(destTcColumn);
                        String destEn = statement.H0(destEnColumn);
                        String destSc = statement.H0(destScColumn);
                        String originTc = statement.H0(originTcColumn);
                        String originEn = statement.H0(originEnColumn);
                        String originSc = statement.H0(originScColumn);
                        // seq and position are read as longs and narrowed with an int cast, so a
                        // stored 2147483648 would come back as -2147483648.
                        int seqValue = (int) statement.getLong(seqColumn);
                        // lat and lng are read as doubles.
                        double lat = statement.getDouble(latColumn);
                        double lng = statement.getDouble(lngColumn);
                        long createdAt = statement.getLong(createdAtColumn);
                        int position = (int) statement.getLong(positionColumn);
                        String groupId = statement.H0(groupIdColumn);
                        favoriteEntity = new FavoriteEntity(id, companyText, routeNumberText, boundText, serviceType, stopIdText, stopNameTc, stopNameEn, stopNameSc, destTc, destEn, destSc, originTc, originEn, originSc, seqValue, lat, lng, createdAt, position, groupId);
                    } else {
                        favoriteEntity = null;
                    }
                } finally {
                    statement.close();
                }
                // This branch returns the entity or null, whereas the delete and update branches
                // return Unit.
                return favoriteEntity;
            }
        }
    }
}
