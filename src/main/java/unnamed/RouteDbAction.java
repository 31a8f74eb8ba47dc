/*
 * Runs one of three statements on a SQLiteConnection, chosen by variant. Variants 0 and 1 write
 * position to the row matching company, routeNumber and bound in alight_targets or
 * favorite_routes, and return Unit. Variant 2 prepares the SQL text held in company, passes the
 * stop ids and then routeNumber, and collects every row into a list of StopRouteTuple. Each
 * statement is closed in a finally, even when a call on it throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.welvonia.hkbuseasy.data.local.dao.StopRouteTuple;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Room operations: reorder an alight target or a favourite route, or query stop routes
public final class RouteDbAction implements Function1{
    /**
     * The five-argument constructor supplies 0 or 1, and the four-argument constructor always sets
     * 2.
     */
    public final int variant;
    /**
     * Row position for variants 0 and 1; for variant 2, the stop count, which sets the index of
     * the last argument.
     */
    public final int position;
    public final String routeNumber;
    // the bound for variants 0 and 1, the list of stop ids for variant 2
    public final Serializable boundOrStopIds;
    // the SQL text for variant 2
    public final String company;

    public RouteDbAction(int position, int variant, String company, String routeNumber, String bound) {
        this.variant = variant;
        this.position = position;
        this.company = company;
        this.routeNumber = routeNumber;
        this.boundOrStopIds = bound;
    }

    public RouteDbAction(String query, ArrayList stopIds, int stopCount, String lastArgument) {
        this.variant = 2;
        this.company = query;
        this.boundOrStopIds = stopIds;
        this.position = stopCount;
        this.routeNumber = lastArgument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.n1("UPDATE alight_targets SET position = ? WHERE company = ? AND routeNumber = ? AND bound = ?");
                try {
                    // Indices 1 to 4 follow the four ? placeholders in order: position, company,
                    // routeNumber, bound.
                    statement.u(1, this.position);
                    statement.e0(2, this.company);
                    statement.e0(3, this.routeNumber);
                    statement.e0(4, (String) this.boundOrStopIds);
                    statement.f1();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.n1("UPDATE favorite_routes SET position = ? WHERE company = ? AND routeNumber = ? AND bound = ?");
                try {
                    statement.u(1, this.position);
                    statement.e0(2, this.company);
                    statement.e0(3, this.routeNumber);
                    statement.e0(4, (String) this.boundOrStopIds);
                    statement.f1();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.n1(this.company);
                try {
                    int size = ((ArrayList) this.boundOrStopIds).size();
                    int index = 1;
                    // Stop ids take indices 1 to size, in list order.
                    for (int i = 0; i < size; i++) {
                        statement.e0(index, (String) ((ArrayList) this.boundOrStopIds).get(i));
                        index++;
                    }
                    // routeNumber goes to index position + 1, so with 3 stop ids and a stopCount
                    // of 3, the ids use indices 1 to 3 and routeNumber uses 4.
                    statement.e0(this.position + 1, this.routeNumber);
                    ArrayList results = new ArrayList();
                    while (statement.f1()) {
                        // Columns 0 to 2 are read through H0, and column 3 through getLong,
                        // narrowed to int.
                        results.add(new StopRouteTuple(statement.H0(0), statement.H0(1), statement.H0(2), (int) statement.getLong(3)));
                    }
                    // A query with no rows gives an empty list, not null.
                    return results;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
