// Part of the local stand-in for the bus operators' open-data APIs and the app's own servers (stubs/).
// Reads the data files (stubs/data/*.tsv) and computes arrivals from the timetable and the clock.
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Data {
    static final ZoneId HK = ZoneId.of("Asia/Hong_Kong");

    static final class Operator {
        final String co, tc, sc, en, colour;

        Operator(Map<String, String> r) {
            co = r.get("co"); tc = r.get("name_tc"); sc = r.get("name_sc"); en = r.get("name_en"); colour = r.get("colour");
        }
    }

    static final class Stop {
        final String co, id, tc, sc, en, lat, lng;

        Stop(Map<String, String> r) {
            co = r.get("co"); id = r.get("stop"); tc = r.get("name_tc"); sc = r.get("name_sc"); en = r.get("name_en");
            lat = r.get("lat"); lng = r.get("lng");
        }

        double latD() { return Double.parseDouble(lat); }

        double lngD() { return Double.parseDouble(lng); }
    }

    static final class Route {
        final String co, route, bound, rid, region, origTc, origSc, origEn, destTc, destSc, destEn;
        final int st;
        final List<RouteStop> stops = new ArrayList<>();
        final List<Service> services = new ArrayList<>();

        Route(Map<String, String> r) {
            co = r.get("co"); route = r.get("route"); bound = r.get("bound"); st = Integer.parseInt(r.get("st"));
            rid = dash(r.get("rid")); region = dash(r.get("region"));
            origTc = r.get("orig_tc"); origSc = r.get("orig_sc"); origEn = r.get("orig_en");
            destTc = r.get("dest_tc"); destSc = r.get("dest_sc"); destEn = r.get("dest_en");
        }

        String key() { return co + "_" + route + "_" + bound + "_" + st; }
    }

    static final class RouteStop {
        final Route route;
        final int seq, min;
        final Stop stop;
        final String fare;

        RouteStop(Route route, int seq, Stop stop, int min, String fare) {
            this.route = route; this.seq = seq; this.stop = stop; this.min = min; this.fare = fare;
        }
    }

    /** Departures from a route's first stop on the days its mask names (Monday first, '-' = none). */
    static final class Service {
        final String days;
        final List<String> tokens;

        Service(String days, List<String> tokens) { this.days = days; this.tokens = tokens; }

        boolean runsOn(LocalDate d) { return days.charAt(d.getDayOfWeek().getValue() - 1) != '-'; }

        /** Minutes after midnight of every departure, windows expanded. */
        List<Integer> minutes() {
            List<Integer> out = new ArrayList<>();
            for (String t : tokens) {
                int slash = t.indexOf('/');
                if (slash < 0) { out.add(clock(t)); continue; }
                String[] span = t.substring(0, slash).split("-");
                int every = Integer.parseInt(t.substring(slash + 1));
                for (int m = clock(span[0]); m <= clock(span[1]); m += every) out.add(m);
            }
            return out;
        }
    }

    /** One bus: when it leaves the first stop and when it reaches the stop asked about. */
    static final class Arrival {
        final ZonedDateTime departure, arrival;

        Arrival(ZonedDateTime departure, ZonedDateTime arrival) { this.departure = departure; this.arrival = arrival; }
    }

    static final class CustomStop {
        final String key, dir;
        final int seq, origSeq;
        final Stop stop;

        CustomStop(String key, int seq, String dir, Stop stop, int origSeq) {
            this.key = key; this.seq = seq; this.dir = dir; this.stop = stop; this.origSeq = origSeq;
        }
    }

    final Map<String, Operator> operators = new LinkedHashMap<>();
    /** Keyed co + "/" + stop id. */
    final Map<String, Stop> stops = new LinkedHashMap<>();
    final List<Route> routes = new ArrayList<>();
    final List<CustomStop> custom = new ArrayList<>();
    final List<Map<String, String>> exits;
    final Map<String, String> pack = new LinkedHashMap<>();

    private Data(Path dir) throws IOException {
        for (Map<String, String> r : read(dir, "operators.tsv")) operators.put(r.get("co"), new Operator(r));
        for (Map<String, String> r : read(dir, "stops.tsv")) stops.put(r.get("co") + "/" + r.get("stop"), new Stop(r));
        Map<String, Route> byKey = new LinkedHashMap<>();
        for (Map<String, String> r : read(dir, "routes.tsv")) {
            Route route = new Route(r);
            routes.add(route);
            byKey.put(route.key(), route);
        }
        for (Map<String, String> r : read(dir, "route_stops.tsv")) {
            Route route = need(byKey, r.get("co") + "_" + r.get("route") + "_" + r.get("bound") + "_" + r.get("st"));
            Stop stop = need(stops, r.get("co") + "/" + r.get("stop"));
            route.stops.add(new RouteStop(route, Integer.parseInt(r.get("seq")), stop, Integer.parseInt(r.get("min")), r.get("fare")));
        }
        for (Map<String, String> r : read(dir, "timetable.tsv")) {
            Route route = need(byKey, r.get("co") + "_" + r.get("route") + "_" + r.get("bound") + "_" + r.get("st"));
            String days = r.get("days");
            if (days.length() != 7) throw new IllegalStateException("timetable.tsv: days must name 7 days: " + days);
            Service service = new Service(days, List.of(r.get("times").trim().split(" +")));
            service.minutes();
            route.services.add(service);
        }
        for (Map<String, String> r : read(dir, "custom_routes.tsv")) {
            String key = r.get("key");
            Stop stop = need(stops, key.substring(0, key.indexOf('_')) + "/" + r.get("stop"));
            custom.add(new CustomStop(key, Integer.parseInt(r.get("seq")), r.get("dir"), stop, Integer.parseInt(r.get("orig_seq"))));
        }
        exits = read(dir, "mtr_exits.tsv");
        for (Map<String, String> r : read(dir, "pack.tsv")) pack.put(r.get("key"), r.get("value"));
    }

    /** Reads the data afresh, so an edited file shows in the next answer. */
    static Data load(Path dir) {
        try {
            return new Data(dir);
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("stub data in " + dir + " unreadable: " + e.getMessage(), e);
        }
    }

    List<Route> routes(String co) {
        List<Route> out = new ArrayList<>();
        for (Route r : routes) if (r.co.equals(co)) out.add(r);
        return out;
    }

    List<Stop> stops(String co) {
        List<Stop> out = new ArrayList<>();
        for (Stop s : stops.values()) if (s.co.equals(co)) out.add(s);
        return out;
    }

    Stop stop(String co, String id) { return stops.get(co + "/" + id); }

    /** Every visit of a route to the stop (a circular route may call twice). */
    List<RouteStop> visits(String co, String stopId) {
        List<RouteStop> out = new ArrayList<>();
        for (Route r : routes(co)) for (RouteStop rs : r.stops) if (rs.stop.id.equals(stopId)) out.add(rs);
        return out;
    }

    /** The other operator's route of the same number running the same way (joint KMB+CTB routes), or null. */
    Route partner(Route r) {
        String other = r.co.equals("KMB") ? "CTB" : r.co.equals("CTB") ? "KMB" : null;
        if (other == null || r.stops.isEmpty()) return null;
        Route best = null;
        double bestM = 300;
        for (Route o : routes(other)) {
            if (!o.route.equals(r.route) || o.st != 1 || o.stops.isEmpty()) continue;
            double m = meters(o.stops.get(0).stop, r.stops.get(0).stop);
            if (m < bestM) { bestM = m; best = o; }
        }
        return best;
    }

    /** The next buses to reach this stop at or after now, soonest first, at most max. */
    static List<Arrival> arrivals(RouteStop rs, ZonedDateTime now, int max) {
        List<Arrival> out = new ArrayList<>();
        LocalDate today = now.withZoneSameInstant(HK).toLocalDate();
        for (LocalDate day = today.minusDays(1); !day.isAfter(today.plusDays(1)); day = day.plusDays(1)) {
            for (Service s : rs.route.services) {
                if (!s.runsOn(day)) continue;
                for (int m : s.minutes()) {
                    ZonedDateTime dep = day.atStartOfDay(HK).plusMinutes(m);
                    // A bus reaches this stop exactly the route stop's fixed number of minutes
                    // after its timetabled departure. Traffic and delay never move it, unlike the
                    // operators' live ETA services, which report where each bus actually is.
                    ZonedDateTime arr = dep.plusMinutes(rs.min);
                    if (!arr.isBefore(now)) out.add(new Arrival(dep, arr));
                }
            }
        }
        out.sort(Comparator.comparing((Arrival a) -> a.arrival));
        return out.size() > max ? out.subList(0, max) : out;
    }

    static double meters(Stop a, Stop b) {
        double dLat = (b.latD() - a.latD()) * 111320.0;
        double dLng = (b.lngD() - a.lngD()) * 111320.0 * Math.cos(Math.toRadians(a.latD()));
        return Math.sqrt(dLat * dLat + dLng * dLng);
    }

    private static int clock(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    private static String dash(String s) { return s == null || s.equals("-") ? "" : s; }

    private static <T> T need(Map<String, T> map, String key) {
        T v = map.get(key);
        if (v == null) throw new IllegalStateException("unknown " + key);
        return v;
    }

    /** Rows of a tab-separated file: '#' lines are comments, the first other line names the columns. */
    private static List<Map<String, String>> read(Path dir, String name) throws IOException {
        List<Map<String, String>> rows = new ArrayList<>();
        String[] header = null;
        for (String line : Files.readAllLines(dir.resolve(name), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] cells = line.split("\t", -1);
            if (header == null) { header = cells; continue; }
            if (cells.length != header.length) throw new IllegalStateException(name + ": wrong column count: " + line);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < cells.length; i++) row.put(header[i], cells[i]);
            rows.add(row);
        }
        return rows;
    }
}
