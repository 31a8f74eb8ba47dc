// Part of the local stand-in for the bus operators' open-data APIs and the app's own servers (stubs/).
// The operators' endpoints (KMB, CTB, NLB, GMB, MTR bus): paths, parameters and JSON shapes the app reads,
// every answer computed from the data files and the clock.
package stubserver;

import static stubserver.Json.obj;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Every ETA these endpoints give is a timetable time. None comes from tracking a vehicle, so no
 * answer carries a real delay or per-bus detail, unlike the operators' live services.
 */
final class Operators {
    private Operators() {}

    /** A request the operator would refuse; each operator answers it in its own error shape. */
    static final class Bad extends RuntimeException {
        Bad() { super(null, null, false, false); }
    }

    private static final Pattern ROUTE = Pattern.compile("[0-9A-Z]{1,5}");
    private static final Pattern NUMBER = Pattern.compile("[0-9]{1,10}");
    private static final DateTimeFormatter NLB_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static String iso(ZonedDateTime t) {
        return t.withZoneSameInstant(Data.HK).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private static String check(String s, Pattern p) {
        if (s == null || !p.matcher(s).matches()) throw new Bad();
        return s;
    }

    /** "O"/"outbound" and "I"/"inbound", in either case, to the bound letter. */
    private static String bound(String s) {
        switch (s.toUpperCase()) {
            case "O": case "OUTBOUND": return "O";
            case "I": case "INBOUND": return "I";
            default: throw new Bad();
        }
    }

    private static Map<String, Object> envelope(String type, String ts, Object data) {
        return obj("type", type, "version", "1.0", "generated_timestamp", ts, "data", data);
    }

    private static boolean departed(Data.Arrival a, ZonedDateTime now) { return !a.departure.isAfter(now); }

    // ---------------------------------------------------------------- KMB

    static Map<String, Object> kmbRoute(Data.Route r) {
        return obj("route", r.route, "bound", r.bound, "service_type", String.valueOf(r.st),
            "orig_en", r.origEn, "orig_tc", r.origTc, "orig_sc", r.origSc,
            "dest_en", r.destEn, "dest_tc", r.destTc, "dest_sc", r.destSc);
    }

    private static Map<String, Object> kmbStop(Data.Stop s) {
        return obj("stop", s.id, "name_en", s.en, "name_tc", s.tc, "name_sc", s.sc, "lat", s.lat, "long", s.lng);
    }

    private static Map<String, Object> kmbRouteStop(Data.RouteStop rs) {
        Data.Route r = rs.route;
        return obj("route", r.route, "bound", r.bound, "service_type", String.valueOf(r.st), "seq", String.valueOf(rs.seq), "stop", rs.stop.id);
    }

    /** ETA rows of KMB or CTB for the visits given, up to three buses each. */
    private static List<Object> etaRows(List<Data.RouteStop> visits, ZonedDateTime now, String ts) {
        List<Object> out = new ArrayList<>();
        for (Data.RouteStop rs : visits) {
            Data.Route r = rs.route;
            int n = 0;
            for (Data.Arrival a : Data.arrivals(rs, now, 3)) {
                boolean scheduled = !departed(a, now);
                Map<String, Object> row = obj("co", r.co, "route", r.route, "dir", r.bound);
                if (r.co.equals("KMB")) row.put("service_type", r.st);
                row.put("seq", rs.seq);
                if (r.co.equals("CTB")) row.put("stop", rs.stop.id);
                row.putAll(obj("dest_tc", r.destTc, "dest_sc", r.destSc, "dest_en", r.destEn, "eta_seq", ++n, "eta", iso(a.arrival),
                    "rmk_tc", scheduled ? "原定班次" : "", "rmk_sc", scheduled ? "原定班次" : "", "rmk_en", scheduled ? "Scheduled Bus" : "",
                    "data_timestamp", ts));
                out.add(row);
            }
        }
        return out;
    }

    static Reply kmb(Data d, List<String> p, ZonedDateTime now) {
        String ts = iso(now);
        try {
            String what = p.isEmpty() ? "" : p.get(0);
            if (what.equals("route") && p.size() == 1) {
                List<Object> l = new ArrayList<>();
                for (Data.Route r : d.routes("KMB")) l.add(kmbRoute(r));
                return Reply.json(200, envelope("RouteList", ts, l));
            }
            if (what.equals("stop") && p.size() == 1) {
                List<Object> l = new ArrayList<>();
                for (Data.Stop s : d.stops("KMB")) l.add(kmbStop(s));
                return Reply.json(200, envelope("StopList", ts, l));
            }
            if (what.equals("stop") && p.size() == 2) {
                Data.Stop s = d.stop("KMB", check(p.get(1), Pattern.compile("[0-9A-F]{16}")));
                return Reply.json(200, envelope("Stop", ts, s == null ? obj() : kmbStop(s)));
            }
            if (what.equals("route-stop") && (p.size() == 1 || p.size() == 4)) {
                String route = p.size() == 4 ? check(p.get(1), ROUTE) : null;
                String bound = p.size() == 4 ? bound(p.get(2)) : null;
                int st = p.size() == 4 ? Integer.parseInt(check(p.get(3), NUMBER)) : 0;
                List<Object> l = new ArrayList<>();
                for (Data.Route r : d.routes("KMB")) {
                    if (route != null && !(r.route.equals(route) && r.bound.equals(bound) && r.st == st)) continue;
                    for (Data.RouteStop rs : r.stops) l.add(kmbRouteStop(rs));
                }
                return Reply.json(200, envelope(route == null ? "RouteStopList" : "RouteStop", ts, l));
            }
            if (what.equals("eta") && p.size() == 4) {
                String stop = check(p.get(1), Pattern.compile("[0-9A-F]{16}"));
                String route = check(p.get(2), ROUTE);
                int st = Integer.parseInt(check(p.get(3), NUMBER));
                List<Data.RouteStop> visits = new ArrayList<>();
                for (Data.RouteStop rs : d.visits("KMB", stop)) if (rs.route.route.equals(route) && rs.route.st == st) visits.add(rs);
                return Reply.json(200, envelope("ETA", ts, etaRows(visits, now, ts)));
            }
            if (what.equals("stop-eta") && p.size() == 2) {
                String stop = check(p.get(1), Pattern.compile("[0-9A-F]{16}"));
                return Reply.json(200, envelope("StopETA", ts, etaRows(d.visits("KMB", stop), now, ts)));
            }
            throw new Bad();
        } catch (Bad e) {
            return Reply.json(422, obj("code", "422", "message", "Invalid/Missing parameter(s)."));
        }
    }

    // ---------------------------------------------------------------- CTB

    static Map<String, Object> ctbStop(Data.Stop s, String ts) {
        return obj("stop", s.id, "name_tc", s.tc, "name_en", s.en, "lat", s.lat, "long", s.lng, "name_sc", s.sc, "data_timestamp", ts);
    }

    static Reply ctb(Data d, List<String> p, ZonedDateTime now) {
        String ts = iso(now);
        Pattern stopId = Pattern.compile("[0-9]{6}");
        try {
            String what = p.isEmpty() ? "" : p.get(0);
            if (what.equals("route") && p.size() == 2 && p.get(1).equalsIgnoreCase("ctb")) {
                List<Object> l = new ArrayList<>();
                for (Data.Route r : d.routes("CTB")) {
                    if (!r.bound.equals("O")) continue;
                    l.add(obj("co", "CTB", "route", r.route, "orig_tc", r.origTc, "orig_en", r.origEn, "dest_tc", r.destTc,
                        "dest_en", r.destEn, "orig_sc", r.origSc, "dest_sc", r.destSc, "data_timestamp", ts));
                }
                return Reply.json(200, envelope("RouteList", ts, l));
            }
            if (what.equals("stop") && p.size() == 1) {
                List<Object> l = new ArrayList<>();
                for (Data.Stop s : d.stops("CTB")) l.add(ctbStop(s, ts));
                return Reply.json(200, envelope("StopList", ts, l));
            }
            if (what.equals("stop") && p.size() == 2) {
                Data.Stop s = d.stop("CTB", check(p.get(1), stopId));
                return Reply.json(200, envelope("Stop", ts, s == null ? obj() : ctbStop(s, ts)));
            }
            if (what.equals("route-stop") && p.size() == 4 && p.get(1).equalsIgnoreCase("ctb")) {
                String route = check(p.get(2), ROUTE);
                String bound = bound(p.get(3));
                List<Object> l = new ArrayList<>();
                for (Data.Route r : d.routes("CTB")) {
                    if (!r.route.equals(route) || !r.bound.equals(bound)) continue;
                    for (Data.RouteStop rs : r.stops) {
                        l.add(obj("co", "CTB", "route", r.route, "dir", r.bound, "seq", rs.seq, "stop", rs.stop.id, "data_timestamp", ts));
                    }
                }
                return Reply.json(200, envelope("RouteStop", ts, l));
            }
            if (what.equals("eta") && (p.size() == 3 || p.size() == 4) && p.get(1).equalsIgnoreCase("ctb")) {
                String stop = check(p.get(2), stopId);
                String route = p.size() == 4 ? check(p.get(3), ROUTE) : null;
                List<Data.RouteStop> visits = new ArrayList<>();
                for (Data.RouteStop rs : d.visits("CTB", stop)) if (route == null || rs.route.route.equals(route)) visits.add(rs);
                return Reply.json(200, envelope("ETA", ts, etaRows(visits, now, ts)));
            }
            throw new Bad();
        } catch (Bad e) {
            return Reply.json(422, obj("code", "422", "message", "Invalid/Missing parameter(s)."));
        }
    }

    // ---------------------------------------------------------------- NLB

    static Reply nlb(Data d, List<String> p, Map<String, String> q, ZonedDateTime now) {
        try {
            String file = p.size() == 1 ? p.get(0) : "";
            String action = q.getOrDefault("action", "");
            if (file.equals("route.php") && action.equals("list")) {
                List<Object> l = new ArrayList<>();
                for (Data.Route r : d.routes("NLB")) {
                    // overnightRoute and specialRoute are always 0 here, whereas the operator's
                    // list flags its overnight and special routes.
                    l.add(obj("routeId", r.rid, "routeNo", r.route, "routeName_c", r.origTc + " > " + r.destTc,
                        "routeName_s", r.origSc + " > " + r.destSc, "routeName_e", r.origEn + " > " + r.destEn,
                        "overnightRoute", 0, "specialRoute", 0));
                }
                return Reply.json(200, obj("routes", l));
            }
            if (file.equals("stop.php") && action.equals("list")) {
                Data.Route r = nlbRoute(d, check(q.get("routeId"), NUMBER));
                List<Object> l = new ArrayList<>();
                for (Data.RouteStop rs : r == null ? List.<Data.RouteStop>of() : r.stops) {
                    Data.Stop s = rs.stop;
                    l.add(obj("stopId", s.id, "stopName_c", s.tc, "stopName_s", s.sc, "stopName_e", s.en,
                        "stopLocation_c", s.tc, "stopLocation_s", s.sc, "stopLocation_e", s.en,
                        "latitude", s.lat, "longitude", s.lng, "fare", rs.fare, "fareHoliday", rs.fare, "someDepartureObserveOnly", 0));
                }
                return Reply.json(200, obj("stops", l));
            }
            if (file.equals("stop.php") && action.equals("estimatedArrivals")) {
                Data.Route r = nlbRoute(d, check(q.get("routeId"), NUMBER));
                String stop = check(q.get("stopId"), NUMBER);
                List<Object> l = new ArrayList<>();
                for (Data.RouteStop rs : r == null ? List.<Data.RouteStop>of() : r.stops) {
                    if (!rs.stop.id.equals(stop)) continue;
                    for (Data.Arrival a : Data.arrivals(rs, now, 3)) {
                        boolean gone = departed(a, now);
                        // wheelChair is always "1". noGPS is "1" for every bus not yet past its
                        // first stop. The operator's service reports both for each actual bus.
                        l.add(obj("estimatedArrivalTime", a.arrival.withZoneSameInstant(Data.HK).format(NLB_TIME),
                            "routeVariantName", r.destTc, "departed", gone ? "1" : "0", "noGPS", gone ? "0" : "1", "wheelChair", "1"));
                    }
                }
                return Reply.json(200, obj("estimatedArrivals", l));
            }
            throw new Bad();
        } catch (Bad e) {
            return Reply.json(400, obj("message", "Invalid/Missing parameter(s)."));
        }
    }

    private static Data.Route nlbRoute(Data d, String rid) {
        for (Data.Route r : d.routes("NLB")) if (r.rid.equals(rid)) return r;
        return null;
    }

    // ---------------------------------------------------------------- GMB

    /** The GMB route direction: route_seq 1 is bound O, 2 is bound I. */
    private static Data.Route gmbRoute(Data d, String rid, String routeSeq) {
        String bound = routeSeq.equals("1") ? "O" : routeSeq.equals("2") ? "I" : null;
        if (bound == null) throw new Bad();
        for (Data.Route r : d.routes("GMB")) if (r.rid.equals(rid) && r.bound.equals(bound)) return r;
        return null;
    }

    static Reply gmb(Data d, List<String> p, ZonedDateTime now) {
        String ts = iso(now);
        try {
            String what = p.isEmpty() ? "" : p.get(0);
            if (what.equals("route")) {
                Map<String, List<Object>> byRegion = new LinkedHashMap<>();
                for (String region : new String[] {"HKI", "KLN", "NT"}) byRegion.put(region, new ArrayList<>());
                Map<String, List<Data.Route>> byId = new LinkedHashMap<>();
                for (Data.Route r : d.routes("GMB")) {
                    List<Object> codes = byRegion.get(r.region);
                    if (codes != null && !codes.contains(r.route)) codes.add(r.route);
                    byId.computeIfAbsent(r.rid, k -> new ArrayList<>()).add(r);
                }
                if (p.size() > 3) throw new Bad();
                if (p.size() == 1) return Reply.json(200, envelope("RouteList", ts, obj("routes", byRegion)));
                if (p.size() == 2 && byRegion.containsKey(p.get(1))) {
                    return Reply.json(200, envelope("RouteList", ts, obj("routes", byRegion.get(p.get(1)))));
                }
                List<Object> l = new ArrayList<>();
                for (List<Data.Route> dirs : byId.values()) {
                    Data.Route r = dirs.get(0);
                    boolean hit = p.size() == 2 ? r.rid.equals(check(p.get(1), NUMBER))
                        : p.size() == 3 && r.region.equals(p.get(1)) && r.route.equals(check(p.get(2), ROUTE));
                    if (!hit) continue;
                    List<Object> directions = new ArrayList<>();
                    for (Data.Route x : dirs) {
                        directions.add(obj("route_seq", x.bound.equals("O") ? 1 : 2, "orig_tc", x.origTc, "orig_sc", x.origSc, "orig_en", x.origEn,
                            "dest_tc", x.destTc, "dest_sc", x.destSc, "dest_en", x.destEn, "data_timestamp", ts));
                    }
                    // Every route gets the same "Normal Departure" description, whereas the
                    // operator's service gives each route its own.
                    l.add(obj("route_id", Long.valueOf(r.rid), "region", r.region, "route_code", r.route,
                        "description_tc", "正常班次", "description_sc", "正常班次", "description_en", "Normal Departure",
                        "directions", directions, "data_timestamp", ts));
                }
                return Reply.json(200, envelope("Route", ts, l));
            }
            if (what.equals("route-stop") && p.size() == 3) {
                Data.Route r = gmbRoute(d, check(p.get(1), NUMBER), p.get(2));
                List<Object> l = new ArrayList<>();
                for (Data.RouteStop rs : r == null ? List.<Data.RouteStop>of() : r.stops) {
                    l.add(obj("stop_seq", rs.seq, "stop_id", Long.valueOf(rs.stop.id), "name_tc", rs.stop.tc, "name_sc", rs.stop.sc, "name_en", rs.stop.en));
                }
                return Reply.json(200, envelope("RouteStop", ts, obj("data_timestamp", ts, "route_stops", l)));
            }
            if (what.equals("stop") && p.size() == 2) {
                Data.Stop s = d.stop("GMB", check(p.get(1), NUMBER));
                if (s == null) return Reply.json(200, envelope("Stop", ts, obj()));
                return Reply.json(200, envelope("Stop", ts, obj("stop_id", Long.valueOf(s.id),
                    "coordinates", obj("wgs84", obj("latitude", s.latD(), "longitude", s.lngD())),
                    "enabled", true, "remarks_tc", null, "remarks_sc", null, "remarks_en", null, "data_timestamp", ts)));
            }
            if (what.equals("eta") && p.size() == 5 && p.get(1).equals("route-stop")) {
                Data.Route r = gmbRoute(d, check(p.get(2), NUMBER), p.get(3));
                int seq = Integer.parseInt(check(p.get(4), NUMBER));
                List<Object> l = new ArrayList<>();
                for (Data.RouteStop rs : r == null ? List.<Data.RouteStop>of() : r.stops) {
                    if (rs.seq != seq) continue;
                    int n = 0;
                    for (Data.Arrival a : Data.arrivals(rs, now, 3)) {
                        boolean scheduled = !departed(a, now);
                        l.add(obj("eta_seq", ++n, "diff", (int) Duration.between(now, a.arrival).toMinutes(), "timestamp", iso(a.arrival),
                            "remarks_tc", scheduled ? "預定班次" : null, "remarks_sc", scheduled ? "预定班次" : null,
                            "remarks_en", scheduled ? "Scheduled" : null));
                    }
                }
                return Reply.json(200, envelope("ETA", ts, obj("enabled", true, "eta", l,
                    "description_tc", null, "description_sc", null, "description_en", null)));
            }
            throw new Bad();
        } catch (Bad | NumberFormatException e) {
            return Reply.json(422, obj("code", "422", "message", "Invalid/Missing parameter(s)."));
        }
    }

    // ---------------------------------------------------------------- MTR bus

    static Reply mtr(Data d, List<String> p, String method, String body, ZonedDateTime now) {
        String routeName;
        try {
            if (!method.equals("POST") || p.size() != 1 || !p.get(0).equals("getSchedule")) throw new Bad();
            Object req = Json.parse(body);
            Object name = req instanceof Map ? ((Map<?, ?>) req).get("routeName") : null;
            Object language = req instanceof Map ? ((Map<?, ?>) req).get("language") : null;
            if (!(name instanceof String) || !("zh".equals(language) || "en".equals(language))) throw new Bad();
            routeName = (String) name;
        } catch (Bad | IllegalArgumentException e) {
            return Reply.json(200, obj("status", "1", "message", "Invalid request", "busStop", null));
        }
        List<Object> busStops = new ArrayList<>();
        Data.Operator mtr = d.operators.get("MTR");
        for (Data.Route r : d.routes("MTR")) {
            if (!r.route.equals(routeName)) continue;
            String line = r.route + "-" + (r.bound.equals("O") ? "U" : "D");
            for (Data.RouteStop rs : r.stops) {
                List<Object> buses = new ArrayList<>();
                for (Data.Arrival a : Data.arrivals(rs, now, 3)) {
                    long secs = Duration.between(now, a.arrival).getSeconds();
                    if (secs >= 7200) continue;
                    String text = (secs / 60) + " 分鐘";
                    // isDelayed is always "0" and busRemark always null. The arrival and departure
                    // fields carry the same seconds. The operator's service reports delays and
                    // remarks for each bus.
                    buses.add(obj("busId", line + "-" + a.departure.format(DateTimeFormatter.ofPattern("HHmm")), "busRemark", null,
                        "arrivalTimeInSecond", String.valueOf(secs), "arrivalTimeText", text,
                        "departureTimeInSecond", String.valueOf(secs), "departureTimeText", text,
                        "isDelayed", "0", "isScheduled", departed(a, now) ? "0" : "1", "lineRef", line));
                }
                busStops.add(obj("busStopId", rs.stop.id, "busStopRemark", null, "isSuspended", "0", "bus", buses));
            }
        }
        return Reply.json(200, obj("status", "0", "message", "Successful", "routeName", routeName,
            "routeColour", mtr == null ? null : mtr.colour, "footerRemarks", null, "busStop", busStops));
    }
}
