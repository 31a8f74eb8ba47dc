/*
 * Database work for three route tables, chosen by variant and keyed by the same three captured
 * strings. Variants 0, 1, 3 and the default take a SQLiteConnection, prepare one SQL statement
 * through connection.n1, and pass first, second and third to e0 for placeholders 1 to 3. Variant 0
 * runs a DELETE and returns Unit.a. Variants 1, 3 and the default return an ArrayList of
 * AlightTargetEntity, AvgStopCacheEntity or FavoriteEntity, one per pass of an f1 loop. Variant 2
 * takes a String and touches no database.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity;
import com.welvonia.hkbuseasy.data.local.entities.AvgStopCacheEntity;
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class RouteDaoQuery implements Function1 {
  /**
   * 0 is the alight_targets delete, 1 the alight_targets select, 2 the key check on a String, 3
   * the avg_stops_cache select, and any other value the favorite_routes select. The cast of
   * invoke's argument depends on this value.
   */
  public final int variant;
  /**
   * The company placeholder for every database variant except 3, where it fills the routeNumber
   * placeholder.
   */
  public final String first;
  /**
   * The route number, except in variant 3, where it fills the company placeholder.
   */
  public final String second;
  /**
   * Fills the bound placeholder in every database variant.
   */
  public final String third;

  public RouteDaoQuery(String first, String second, String third, int variant) {
    this.variant = variant;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final Object invoke(Object argument) {
    String first = this.first;
    String third = this.third;
    String second = this.second;
    switch (this.variant) {
      case 0:
        SQLiteConnection connection = (SQLiteConnection) argument;
        SQLiteStatement deleteStatement =
            connection.n1(
                "DELETE FROM alight_targets WHERE company = ? AND routeNumber = ? AND bound = ?");
        // close runs on the normal path before returning and again in the catch before rethrowing,
        // so a failure in e0 or f1 does not leave the statement open. The same shape repeats in
        // each database variant.
        try {
          deleteStatement.e0(1, first);
          deleteStatement.e0(2, second);
          deleteStatement.e0(3, third);
          // Called once, and its boolean result is discarded; Unit.a is returned whatever it
          // reports.
          deleteStatement.f1();
          deleteStatement.close();
          return Unit.a;
        } catch (Throwable th) {
          deleteStatement.close();
          throw th;
        }
      case 1:
        SQLiteConnection connection2 = (SQLiteConnection) argument;
        SQLiteStatement targetStatement =
            connection2.n1(
                "SELECT * FROM alight_targets WHERE company = ? AND routeNumber = ? AND bound = ?");
        try {
          targetStatement.e0(1, first);
          targetStatement.e0(2, second);
          targetStatement.e0(3, third);
          // Each column name is passed to SQLiteStatementUtil.c once, before the loop, and the int
          // it returns is reused on every pass.
          int targetCompany = SQLiteStatementUtil.c(targetStatement, "company");
          int targetRouteNumber = SQLiteStatementUtil.c(targetStatement, "routeNumber");
          int targetBound = SQLiteStatementUtil.c(targetStatement, "bound");
          int targetStopId = SQLiteStatementUtil.c(targetStatement, "stopId");
          int targetSeq = SQLiteStatementUtil.c(targetStatement, "seq");
          int targetStopNameTc = SQLiteStatementUtil.c(targetStatement, "stopNameTc");
          int targetStopNameEn = SQLiteStatementUtil.c(targetStatement, "stopNameEn");
          int targetStopNameSc = SQLiteStatementUtil.c(targetStatement, "stopNameSc");
          int targetLat = SQLiteStatementUtil.c(targetStatement, "lat");
          int targetLng = SQLiteStatementUtil.c(targetStatement, "lng");
          int targetTriggered = SQLiteStatementUtil.c(targetStatement, "triggered");
          int targetCreatedAt = SQLiteStatementUtil.c(targetStatement, "createdAt");
          int targetPosition = SQLiteStatementUtil.c(targetStatement, "position");
          // The list is created before the loop, so when f1 first returns false the caller gets an
          // empty list, never null.
          ArrayList arrayList = new ArrayList();
          while (targetStatement.f1()) {
            // seq and position are narrowed from long to int, keeping only the low 32 bits.
            // triggered is narrowed and then compared with 0, so 1 gives true and 0 gives false,
            // while a stored 4294967296 narrows to 0 and also gives false.
            arrayList.add(
                new AlightTargetEntity(
                    targetStatement.H0(targetCompany),
                    targetStatement.H0(targetRouteNumber),
                    targetStatement.H0(targetBound),
                    targetStatement.H0(targetStopId),
                    (int) targetStatement.getLong(targetSeq),
                    targetStatement.H0(targetStopNameTc),
                    targetStatement.H0(targetStopNameEn),
                    targetStatement.H0(targetStopNameSc),
                    targetStatement.getDouble(targetLat),
                    targetStatement.getDouble(targetLng),
                    ((int) targetStatement.getLong(targetTriggered)) != 0,
                    targetStatement.getLong(targetCreatedAt),
                    (int) targetStatement.getLong(targetPosition)));
          }
          targetStatement.close();
          return arrayList;
        } catch (Throwable th2) {
          targetStatement.close();
          throw th2;
        }
      case 2:
        String stopId = (String) argument;
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append("|");
        sb.append(second);
        sb.append("|");
        sb.append(third);
        sb.append("|");
        // Builds first|second|third| with a trailing separator; for example, A, 1 and O give
        // A|1|O|. It returns whatever StringsKt.H yields for stopId, that key and false.
        return StringsKt.H(stopId, sb.toString(), false);
      case 3:
        SQLiteConnection connection3 = (SQLiteConnection) argument;
        SQLiteStatement avgStatement =
            connection3.n1(
                "SELECT * FROM avg_stops_cache WHERE routeNumber = ? AND company = ? AND bound = ?");
        try {
          // This SQL lists routeNumber before company, so first fills the routeNumber placeholder
          // and second the company one, the reverse of the other three queries.
          avgStatement.e0(1, first);
          avgStatement.e0(2, second);
          avgStatement.e0(3, third);
          int avgRouteNumber = SQLiteStatementUtil.c(avgStatement, "routeNumber");
          int avgCompany = SQLiteStatementUtil.c(avgStatement, "company");
          int avgBound = SQLiteStatementUtil.c(avgStatement, "bound");
          int avgFromSeq = SQLiteStatementUtil.c(avgStatement, "fromSeq");
          int avgToSeq = SQLiteStatementUtil.c(avgStatement, "toSeq");
          int avgSamples = SQLiteStatementUtil.c(avgStatement, "samples");
          int avgLastLearnMs = SQLiteStatementUtil.c(avgStatement, "lastLearnMs");
          ArrayList arrayList2 = new ArrayList();
          while (avgStatement.f1()) {
            // samples is read with H0 like the text columns, while fromSeq and toSeq go through
            // getLong and are narrowed to int; lastLearnMs stays a full long.
            arrayList2.add(
                new AvgStopCacheEntity(
                    avgStatement.H0(avgRouteNumber),
                    avgStatement.H0(avgCompany),
                    avgStatement.H0(avgBound),
                    (int) avgStatement.getLong(avgFromSeq),
                    (int) avgStatement.getLong(avgToSeq),
                    avgStatement.H0(avgSamples),
                    avgStatement.getLong(avgLastLearnMs)));
          }
          avgStatement.close();
          return arrayList2;
        } catch (Throwable th3) {
          avgStatement.close();
          throw th3;
        }
      default:
        SQLiteConnection connection4 = (SQLiteConnection) argument;
        SQLiteStatement favoriteStatement =
            connection4.n1(
                "SELECT * FROM favorite_routes WHERE company = ? AND routeNumber = ? AND bound = ?");
        try {
          favoriteStatement.e0(1, first);
          favoriteStatement.e0(2, second);
          favoriteStatement.e0(3, third);
          // The 21 lookups feed the loop below in the same order in which the FavoriteEntity
          // constructor takes its values.
          int favIdColumn = SQLiteStatementUtil.c(favoriteStatement, "id");
          int favCompanyColumn = SQLiteStatementUtil.c(favoriteStatement, "company");
          int favRouteNumberColumn = SQLiteStatementUtil.c(favoriteStatement, "routeNumber");
          int favBoundColumn = SQLiteStatementUtil.c(favoriteStatement, "bound");
          int favServiceTypeColumn = SQLiteStatementUtil.c(favoriteStatement, "serviceType");
          int favStopIdColumn = SQLiteStatementUtil.c(favoriteStatement, "stopId");
          int favStopNameTcColumn = SQLiteStatementUtil.c(favoriteStatement, "stopNameTc");
          int favStopNameEnColumn = SQLiteStatementUtil.c(favoriteStatement, "stopNameEn");
          int favStopNameScColumn = SQLiteStatementUtil.c(favoriteStatement, "stopNameSc");
          int favDestTcColumn = SQLiteStatementUtil.c(favoriteStatement, "destTc");
          int favDestEnColumn = SQLiteStatementUtil.c(favoriteStatement, "destEn");
          int favDestScColumn = SQLiteStatementUtil.c(favoriteStatement, "destSc");
          int favOriginTcColumn = SQLiteStatementUtil.c(favoriteStatement, "originTc");
          int favOriginEnColumn = SQLiteStatementUtil.c(favoriteStatement, "originEn");
          int favOriginScColumn = SQLiteStatementUtil.c(favoriteStatement, "originSc");
          int favSeqColumn = SQLiteStatementUtil.c(favoriteStatement, "seq");
          int favLatColumn = SQLiteStatementUtil.c(favoriteStatement, "lat");
          int favLngColumn = SQLiteStatementUtil.c(favoriteStatement, "lng");
          int favCreatedAtColumn = SQLiteStatementUtil.c(favoriteStatement, "createdAt");
          int favPositionColumn = SQLiteStatementUtil.c(favoriteStatement, "position");
          int favGroupIdColumn = SQLiteStatementUtil.c(favoriteStatement, "groupId");
          ArrayList arrayList3 = new ArrayList();
          while (favoriteStatement.f1()) {
            // Values are read into locals in constructor order. id and createdAt stay long, seq
            // and position are narrowed to int, lat and lng are doubles, and every other column,
            // groupId included, goes through H0.
            long favId = favoriteStatement.getLong(favIdColumn);
            String favCompany = favoriteStatement.H0(favCompanyColumn);
            String favRouteNumber = favoriteStatement.H0(favRouteNumberColumn);
            String favBound = favoriteStatement.H0(favBoundColumn);
            String favServiceType = favoriteStatement.H0(favServiceTypeColumn);
            String favStopId = favoriteStatement.H0(favStopIdColumn);
            String favStopNameTc = favoriteStatement.H0(favStopNameTcColumn);
            String favStopNameEn = favoriteStatement.H0(favStopNameEnColumn);
            String favStopNameSc = favoriteStatement.H0(favStopNameScColumn);
            String favDestTc = favoriteStatement.H0(favDestTcColumn);
            String favDestEn = favoriteStatement.H0(favDestEnColumn);
            String favDestSc = favoriteStatement.H0(favDestScColumn);
            String favOriginTc = favoriteStatement.H0(favOriginTcColumn);
            String favOriginEn = favoriteStatement.H0(favOriginEnColumn);
            String favOriginSc = favoriteStatement.H0(favOriginScColumn);
            int favSeq = (int) favoriteStatement.getLong(favSeqColumn);
            double favLat = favoriteStatement.getDouble(favLatColumn);
            double favLng = favoriteStatement.getDouble(favLngColumn);
            long favCreatedAt = favoriteStatement.getLong(favCreatedAtColumn);
            int favPosition = (int) favoriteStatement.getLong(favPositionColumn);
            String favGroupId = favoriteStatement.H0(favGroupIdColumn);
            // Each pass appends one entity, so the list keeps the order in which f1 yields rows;
            // as in the other selects, no rows gives an empty list.
            arrayList3.add(
                new FavoriteEntity(
                    favId,
                    favCompany,
                    favRouteNumber,
                    favBound,
                    favServiceType,
                    favStopId,
                    favStopNameTc,
                    favStopNameEn,
                    favStopNameSc,
                    favDestTc,
                    favDestEn,
                    favDestSc,
                    favOriginTc,
                    favOriginEn,
                    favOriginSc,
                    favSeq,
                    favLat,
                    favLng,
                    favCreatedAt,
                    favPosition,
                    favGroupId));
          }
          favoriteStatement.close();
          return arrayList3;
        } catch (Throwable th4) {
          favoriteStatement.close();
          throw th4;
        }
    }
  }
}
