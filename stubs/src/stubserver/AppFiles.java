// Part of the local stand-in for the bus operators' open-data APIs and the app's own servers (stubs/).
// The files the app's own servers hand out (data-pack shards, custom routes, route shapes) and the app's
// bundled assets, all written from the data files, so assets, shards and answers agree.
package stubserver;

import static stubserver.Json.obj;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AppFiles {
    private AppFiles() {}

    /** Data-pack shards: name, kind, asset they replace ("" for a timetable shard). */
    private static final String[][] SHARDS = {
        {"ctb_stops", "stops", "ctb_stops.json"},
        {"gmb_stops", "stops", "gmb_stops.json"},
        {"mtr_bus_stops", "stops", "mtr_bus_stops.json"},
        {"gmb_routes", "routes", "gmb_routes.json"},
        {"gmb_stop_routes", "routes", "gmb_stop_routes.json"},
        {"joint_stops", "routes", "joint_stops.json"},
        {"fares", "routes", "fares.json"},
        {"ctb_variant_stops", "routes", "ctb_variant_stops.json"},
        {"timetables", "timetable", ""},
    };

    private static final String[] DAY_TC = {"一", "二", "三", "四", "五", "六", "日"};
    private static final String[] DAY_EN = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    private static byte[] bytes(Object json) { return Json.write(json).getBytes(StandardCharsets.UTF_8); }

    /** The app's bundled assets (src/main/assets), by path. */
    static Map<String, byte[]> assets(Data d) {
        String gen = d.pack.get("generated_at");
        Map<String, byte[]> out = new LinkedHashMap<>();

        List<Object> kmb = new ArrayList<>();
        for (Data.Route r : d.routes("KMB")) kmb.add(Operators.kmbRoute(r));
        out.put("kmb_routes.json", bytes(obj("type", "RouteList", "version", "1.0", "generated_timestamp", gen, "data", kmb)));

        List<Object> ctbStops = new ArrayList<>();
        for (Data.Stop s : d.stops("CTB")) ctbStops.add(Operators.ctbStop(s, gen));
        out.put("ctb_stops.json", bytes(obj("type", "StopList", "version", "1.0", "generated_timestamp", gen, "data", ctbStops)));

        List<Object> gmbRoutes = new ArrayList<>();
        Map<String, List<Object>> gmbStopRoutes = new LinkedHashMap<>();
        Map<String, Object> gmbSeeds = new LinkedHashMap<>();
        for (Data.Route r : d.routes("GMB")) {
            int dir = r.bound.equals("O") ? 1 : 2;
            gmbRoutes.add(obj("routeId", r.rid, "routeNo", r.route, "region", r.region, "routeName_c", r.origTc + " > " + r.destTc,
                "routeName_s", r.origSc + " > " + r.destSc, "routeName_e", r.origEn + " > " + r.destEn, "dir", dir));
            for (Data.RouteStop rs : r.stops) {
                gmbStopRoutes.computeIfAbsent(rs.stop.id, k -> new ArrayList<>()).add(obj("routeId", Long.valueOf(r.rid),
                    "routeCode", r.route, "region", r.region, "dir", dir, "origTc", r.origTc, "destTc", r.destTc));
            }
        }
        out.put("gmb_routes.json", bytes(obj("routes", gmbRoutes)));
        List<Object> gmbStops = new ArrayList<>();
        for (Data.Stop s : d.stops("GMB")) {
            gmbStops.add(obj("company", "GMB", "stopid", Long.valueOf(s.id), "nameTc", s.tc, "nameEn", s.en, "nameSc", s.sc,
                "lat", s.latD(), "lon", s.lngD(), "enabled", true));
        }
        out.put("gmb_stops.json", bytes(gmbStops));
        out.put("gmb_stop_routes.json", bytes(gmbStopRoutes));
        Map<String, Object> seeds = timetables(d);
        for (Map.Entry<String, Object> e : seeds.entrySet()) if (e.getKey().startsWith("GMB_")) gmbSeeds.put(e.getKey(), e.getValue());
        out.put("gmb_timetable_seed.json", bytes(gmbSeeds));

        out.put("joint_stops.json", bytes(jointStops(d)));

        List<Object> mtrStops = new ArrayList<>();
        Map<String, Object> mtrGeo = new LinkedHashMap<>();
        for (Data.Route r : d.routes("MTR")) {
            for (Data.RouteStop rs : r.stops) {
                mtrStops.add(obj("stationId", rs.stop.id, "routeId", r.route, "direction", r.bound, "seq", rs.seq));
                mtrGeo.put(rs.stop.id, obj("lat", rs.stop.latD(), "lng", rs.stop.lngD(), "nameTc", rs.stop.tc, "nameEn", rs.stop.en));
            }
        }
        out.put("mtr_bus_stops.json", bytes(obj("stops", mtrStops, "byStationId", mtrGeo)));

        Map<String, Object> fares = new LinkedHashMap<>();
        Map<String, Object> fareStops = new LinkedHashMap<>();
        for (Data.Route r : d.routes) {
            List<Object> f = new ArrayList<>();
            List<Object> names = new ArrayList<>();
            for (Data.RouteStop rs : r.stops) { f.add(rs.fare); names.add(rs.stop.tc); }
            fares.put(r.key(), f);
            fareStops.put(r.key(), names);
        }
        out.put("fares.json", bytes(obj("generatedAt", gen, "fares", fares, "holiday", obj(), "fareStops", fareStops)));

        out.put("custom_routes.json", bytes(customRoutes(d)));
        out.put("ctb_variant_stops.json", bytes(obj()));

        List<Object> exits = new ArrayList<>();
        for (Map<String, String> e : d.exits) {
            exits.add(List.of(Double.valueOf(e.get("lng")), Double.valueOf(e.get("lat")), e.get("exit"), e.get("station")));
        }
        out.put("mtr_exits.json", bytes(exits));

        Map<String, List<Data.Stop>> customByKey = new LinkedHashMap<>();
        for (Data.CustomStop c : d.custom) customByKey.computeIfAbsent(c.key, k -> new ArrayList<>()).add(c.stop);
        for (Map.Entry<String, List<Data.Stop>> e : customByKey.entrySet()) {
            StringBuilder gpx = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<gpx version=\"1.1\" creator=\"stubs/run --write-assets\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n"
                + "<trk><name>" + e.getKey() + "</name><trkseg>\n");
            for (double[] pt : path(e.getValue())) gpx.append("<trkpt lat=\"").append(pt[0]).append("\" lon=\"").append(pt[1]).append("\"/>\n");
            gpx.append("</trkseg></trk>\n</gpx>\n");
            out.put("gpx/" + e.getKey() + ".gpx", gpx.toString().getBytes(StandardCharsets.UTF_8));
        }
        return out;
    }

    /** custom_routes.json: {version, routes: {"<CO>_<route>": [stops]}}. */
    static Map<String, Object> customRoutes(Data d) {
        Map<String, Object> routes = new LinkedHashMap<>();
        for (Data.CustomStop c : d.custom) {
            @SuppressWarnings("unchecked")
            List<Object> l = (List<Object>) routes.computeIfAbsent(c.key, k -> new ArrayList<>());
            l.add(obj("seq", c.seq, "dir", c.dir, "origSeq", c.origSeq, "stopId", c.stop.id, "lat", c.stop.latD(), "lng", c.stop.lngD(),
                "name", c.stop.tc, "name_en", c.stop.en));
        }
        return obj("version", Integer.valueOf(d.pack.get("custom_routes_version")), "routes", routes);
    }

    /** KMB stops of each joint route paired with the CTB stop of the same place (the nearest within 150 m). */
    private static List<Object> jointStops(Data d) {
        List<Object> out = new ArrayList<>();
        for (Data.Route k : d.routes("KMB")) {
            Data.Route c = d.partner(k);
            if (c == null) continue;
            for (Data.RouteStop ks : k.stops) {
                Data.RouteStop best = null;
                for (Data.RouteStop cs : c.stops) {
                    double m = Data.meters(ks.stop, cs.stop);
                    if (m < 150 && (best == null || m < Data.meters(ks.stop, best.stop))) best = cs;
                }
                if (best == null) continue;
                out.add(obj("routeNumber", k.route, "company", "KMB", "bound", k.bound, "stopId", ks.stop.id, "seq", ks.seq,
                    "siblingCompany", "CTB", "siblingBound", c.bound, "siblingStopId", best.stop.id, "siblingSeq", best.seq));
            }
        }
        return out;
    }

    /** Timetables for the schedule screen: "<CO>_<route>" (GMB: "GMB_<route id>") to its seed. */
    static Map<String, Object> timetables(Data d) {
        Map<String, List<Data.Route>> groups = new LinkedHashMap<>();
        for (Data.Route r : d.routes) {
            String key = r.co.equals("GMB") ? "GMB_" + r.rid : r.co + "_" + r.route;
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(r);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, List<Data.Route>> g : groups.entrySet()) {
            Data.Route first = g.getValue().get(0);
            List<Object> directions = new ArrayList<>();
            for (Data.Route r : g.getValue()) {
                List<Object> days = new ArrayList<>();
                for (Data.Service s : r.services) {
                    List<Object> windows = new ArrayList<>();
                    List<Object> times = new ArrayList<>();
                    for (String t : s.tokens) {
                        int slash = t.indexOf('/');
                        if (slash < 0) { times.add(t); continue; }
                        String[] span = t.substring(0, slash).split("-");
                        windows.add(obj("startTime", span[0], "endTime", span[1], "label", t.substring(slash + 1) + " 分鐘"));
                    }
                    String[] label = dayLabel(s.days);
                    days.add(obj("day", label[0], "dayEn", label[1], "windows", windows, "times", times));
                }
                directions.add(obj("name", "往" + r.destTc, "nameEn", "To " + r.destEn, "days", days));
            }
            Data.Operator op = d.operators.get(first.co);
            out.put(g.getKey(), obj("routeName", first.route + " " + first.origTc + " ↔ " + first.destTc,
                "routeNameEn", first.route + " " + first.origEn + " ↔ " + first.destEn,
                "color", op == null ? null : op.colour, "endpointsEn", first.origEn + " ↔ " + first.destEn, "directions", directions));
        }
        return out;
    }

    /** "MTWTF--" to {"星期一至五", "Mon–Fri"}; every day is {"每日", "Daily"}. */
    private static String[] dayLabel(String mask) {
        List<Integer> on = new ArrayList<>();
        for (int i = 0; i < 7; i++) if (mask.charAt(i) != '-') on.add(i);
        if (on.size() == 7) return new String[] {"每日", "Daily"};
        int a = on.get(0), b = on.get(on.size() - 1);
        if (b - a + 1 == on.size() && on.size() > 2) {
            return new String[] {"星期" + DAY_TC[a] + "至" + DAY_TC[b], DAY_EN[a] + "–" + DAY_EN[b]};
        }
        StringBuilder tc = new StringBuilder("星期"), en = new StringBuilder();
        for (int i : on) {
            if (i != a) { tc.append("、"); en.append(", "); }
            tc.append(DAY_TC[i]);
            en.append(DAY_EN[i]);
        }
        return new String[] {tc.toString(), en.toString()};
    }

    // ---------------------------------------------------------------- data pack

    /** Shard name to its bytes, as served. */
    static Map<String, byte[]> shards(Data d) {
        Map<String, byte[]> assets = assets(d);
        Map<String, byte[]> out = new LinkedHashMap<>();
        for (String[] s : SHARDS) out.put(s[0], s[2].isEmpty() ? bytes(timetables(d)) : assets.get(s[2]));
        return out;
    }

    static Map<String, Object> manifest(Data d, String base) {
        Map<String, byte[]> shards = shards(d);
        int version = Integer.parseInt(d.pack.get("pack_version"));
        List<Object> list = new ArrayList<>();
        for (String[] s : SHARDS) {
            byte[] b = shards.get(s[0]);
            Object parsed = Json.parse(new String(b, StandardCharsets.UTF_8));
            int entries = parsed instanceof Map ? ((Map<?, ?>) parsed).size() : ((List<?>) parsed).size();
            String sha = sha256(b);
            list.add(obj("name", s[0], "version", version, "url", base + "shards/" + s[0] + ".json", "kind", s[1], "asset", s[2],
                "size", b.length, "rawSize", b.length, "sha256", sha, "sha256Raw", sha, "entries", entries));
        }
        return obj("schemaVersion", 1, "generatedAt", d.pack.get("generated_at"),
            "minAppVersionCode", Integer.valueOf(d.pack.get("min_app_version_code")), "shards", list,
            "deleted", List.of(), "removedRoutes", List.of());
    }

    static String sha256(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- route shapes

    /** Stop to stop along the streets' grid: north-south first, then east-west; (lat, lng) points. */
    private static List<double[]> path(List<Data.Stop> stops) {
        List<double[]> out = new ArrayList<>();
        for (int i = 0; i < stops.size(); i++) {
            Data.Stop s = stops.get(i);
            // Each leg becomes a staircase: one north-south segment, then one east-west segment,
            // through the two stops. Real route shapes follow the actual roads instead.
            if (i > 0) out.add(new double[] {s.latD(), stops.get(i - 1).lngD()});
            out.add(new double[] {s.latD(), s.lngD()});
        }
        return out;
    }

    private static Map<String, Object> geoJson(Data.Route r) {
        List<Data.Stop> stops = new ArrayList<>();
        for (Data.RouteStop rs : r.stops) stops.add(rs.stop);
        List<Object> coords = new ArrayList<>();
        for (double[] pt : path(stops)) coords.add(List.of(pt[1], pt[0]));
        return obj("type", "FeatureCollection", "features", List.of(obj("type", "Feature",
            "properties", obj("route", r.route, "bound", r.bound, "serviceType", r.st),
            "geometry", obj("type", "LineString", "coordinates", coords))));
    }

    private static String shapeCo(String co) { return co.equals("MTR") ? "lrtfeeder" : co.toLowerCase(); }

    /** Routes that share one shape: a joint KMB+CTB route is one, listed under the KMB rows. */
    private static List<Data.Route> shapeOwners(Data d) {
        List<Data.Route> out = new ArrayList<>();
        for (Data.Route r : d.routes) {
            boolean seen = false;
            for (Data.Route o : out) seen |= o.route.equals(r.route) && o.st == r.st && (o.co.equals(r.co) || d.partner(o) != null && d.partner(o).co.equals(r.co));
            if (!seen) out.add(r);
        }
        return out;
    }

    /** routeFareList.min.json: {routeList: {key: {gtfsId, co, route, serviceType, bound}}}, one entry per direction. */
    static Map<String, Object> routeFareList(Data d) {
        Map<String, Object> list = new LinkedHashMap<>();
        List<Data.Route> owners = shapeOwners(d);
        for (int i = 0; i < owners.size(); i++) {
            Data.Route owner = owners.get(i);
            for (Data.Route r : d.routes) {
                if (!r.co.equals(owner.co) || !r.route.equals(owner.route) || r.st != owner.st) continue;
                List<Object> cos = new ArrayList<>(List.of(shapeCo(r.co)));
                Map<String, Object> bound = obj(shapeCo(r.co), r.bound);
                Data.Route partner = d.partner(r);
                if (partner != null) { cos.add(shapeCo(partner.co)); bound.put(shapeCo(partner.co), partner.bound); }
                list.put(r.route + "+" + r.st + "+" + r.origEn + "+" + r.destEn, obj("gtfsId", String.valueOf(1001 + i), "co", cos,
                    "route", r.route, "serviceType", String.valueOf(r.st), "bound", bound));
            }
        }
        return obj("routeList", list);
    }

    /** "<gtfsId>-<O|I>.json" or "<CO>_<ROUTE>-<O|I>.json" as GeoJSON, else null. */
    static Map<String, Object> shape(Data d, String file) {
        if (!file.endsWith(".json") || file.length() < 8 || file.charAt(file.length() - 7) != '-') return null;
        String id = file.substring(0, file.length() - 7);
        String bound = file.substring(file.length() - 6, file.length() - 5);
        List<Data.Route> owners = shapeOwners(d);
        for (int i = 0; i < owners.size(); i++) {
            Data.Route owner = owners.get(i);
            for (Data.Route r : d.routes) {
                if (!r.co.equals(owner.co) || !r.route.equals(owner.route) || r.st != owner.st || !r.bound.equals(bound)) continue;
                String plain = r.route.replaceAll("[^A-Z0-9]", "");
                boolean byCo = r.st == 1 && (id.equals(r.co + "_" + plain) || id.equals(shapeCo(r.co).toUpperCase() + "_" + plain));
                if (id.equals(String.valueOf(1001 + i)) || byCo) return geoJson(r);
            }
        }
        for (Data.Route r : d.routes("CTB")) {
            if (r.st == 1 && r.bound.equals(bound) && id.equals("CTB_" + r.route.replaceAll("[^A-Z0-9]", ""))) return geoJson(r);
        }
        return null;
    }
}
