/*
 * Runs one SQL query over a given SQLite connection and returns an ArrayList of
 * BoundsRouteStopTuple. Each tuple is a route stop whose latitude and longitude fall inside the
 * stored rectangle. Each row carries the stop fields plus a destination name. The statement is
 * prepared, bound to the four bounds, stepped row by row and then closed.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.welvonia.hkbuseasy.data.local.dao.BoundsRouteStopTuple;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class RouteStopsInBoundsQuery implements Function1 {
   /**
    * The four bounds are inclusive, because BETWEEN includes both ends. A minimum above its
    * maximum matches no rows, and the result is an empty list.
    */
   public final double latMin;
   public final double latMax;
   public final double lngMin;
   public final double lngMax;

   public RouteStopsInBoundsQuery(double latMin, double latMax, double lngMin, double lngMax) {
      this.latMin = latMin;
      this.latMax = latMax;
      this.lngMin = lngMin;
      this.lngMax = lngMax;
   }

   @Override
   public final Object invoke(Object o) {
      SQLiteConnection _connection = (SQLiteConnection) o;
      // DISTINCT drops duplicate result rows. The LEFT JOIN keeps stops with no cached route.
      // destTc uses the cached destination unless it is null or empty; otherwise it uses nameTc of
      // the same route's stop with the highest seq.
      final String _sql = "SELECT DISTINCT rs.stopId, rs.company, rs.routeNumber, rs.bound,\n                  rs.nameTc, rs.nameEn, rs.nameSc, rs.lat, rs.lng, rs.seq,\n                  COALESCE(NULLIF(cr.destTc, ''),\n                           (SELECT t.nameTc FROM route_stops t\n                             WHERE t.routeId = rs.routeId\n                             ORDER BY t.seq DESC LIMIT 1)) AS destTc\n           FROM route_stops rs\n           LEFT JOIN cached_routes cr ON cr.routeId = rs.routeId\n           WHERE rs.lat BETWEEN ? AND ? AND rs.lng BETWEEN ? AND ?";
      SQLiteStatement _stmt = _connection.prepare(_sql);

      ArrayList _result;
      try {
         // Indexes 1 to 4 follow the order of the four placeholders: latitude bounds first, then
         // longitude bounds.
         _stmt.w(this.latMin, 1);
         _stmt.w(this.latMax, 2);
         _stmt.w(this.lngMin, 3);
         _stmt.w(this.lngMax, 4);
         _result = new ArrayList();

         // step returns true once per result row and false when the rows are exhausted.
         while (_stmt.step()) {
            String _tmpStopId = _stmt.getText(0);
            String _tmpCompany = _stmt.getText(1);
            String _tmpRouteNumber = _stmt.getText(2);
            String _tmpBound = _stmt.getText(3);
            String _tmpNameTc = _stmt.getText(4);
            String _tmpNameEn = _stmt.getText(5);
            String _tmpNameSc = _stmt.getText(6);
            double _tmpLat = _stmt.getDouble(7);
            double _tmpLng = _stmt.getDouble(8);
            // seq is read as a long and narrowed to int, so values outside the int range wrap.
            int _tmpSeq = (int) _stmt.getLong(9);
            String _tmpDestTc;
            // destTc is the only column checked for SQL NULL here. The subquery returns NULL when
            // the route has no stops.
            if (_stmt.isNull(10)) {
               _tmpDestTc = null;
            } else {
               _tmpDestTc = _stmt.getText(10);
            }

            _result.add(new BoundsRouteStopTuple(_tmpStopId, _tmpCompany, _tmpRouteNumber, _tmpBound, _tmpNameTc, _tmpNameEn, _tmpNameSc, _tmpLat, _tmpLng, _tmpSeq, _tmpDestTc));
         }
      } finally {
         // The finally block closes the statement even if binding or reading throws. The
         // connection itself stays open for the caller.
         _stmt.close();
      }

      return _result;
   }
}
