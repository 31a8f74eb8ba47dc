/*
 * Runs one SQL statement on the SQLiteConnection passed in, with the SQL text and string arguments
 * fixed at construction. Mode 0 steps through every result row and returns a list of
 * RouteIdFreshness built from column 0 and the long in column 1. Any other mode steps once and
 * returns Unit. In both modes the statement is closed in finally, so it is released even when
 * binding or stepping throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.welvonia.hkbuseasy.data.local.dao.RouteIdFreshness;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SqliteQueryAction implements Function1 {
    public final int mode;
    public final String sql;
    public final List args;

    public SqliteQueryAction(String sql, List args, int i) {
        this.mode = i;
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.mode) {
            case 0:
                // Query: binds the arguments and collects (route id, freshness) rows
                connection.getClass();
                SQLiteStatement queryStatement = connection.prepare(this.sql);
                try {
                    // Placeholder indexes start at 1, so the first list element binds to index 1;
                    // an empty list binds nothing.
                    int i = 1;
                    for (String arg : (List<String>) this.args) {
                        queryStatement.bindText(i, arg);
                        i++;
                    }
                    ArrayList results = new ArrayList();
                    while (queryStatement.step()) {
                        String routeId = queryStatement.H0(0);
                        long freshness = queryStatement.getLong(1);
                        // The RouteIdFreshness constructor takes freshness first and route id
                        // second, the reverse of the column order.
                        results.add(new RouteIdFreshness(freshness, routeId));
                    }
                    return results;
                } finally {
                    queryStatement.close();
                }
            default:
                // Statement: binds the arguments and runs a single step
                connection.getClass();
                SQLiteStatement updateStatement = connection.prepare(this.sql);
                try {
                    int i = 1;
                    for (String arg : (List<String>) this.args) {
                        updateStatement.bindText(i, arg);
                        i++;
                    }
                    // The result of step is discarded, so the caller learns only whether an
                    // exception was thrown.
                    updateStatement.step();
                    return Unit.INSTANCE;
                } finally {
                    updateStatement.close();
                }
        }
    }
}
