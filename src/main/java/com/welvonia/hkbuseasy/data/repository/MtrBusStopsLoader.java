/*
 * Builds a map from route ID to direction to a from/to pair of station names, using the
 * mtr_bus_stops.json shard. invoke reads the whole shard as text and parses its "stops" array. It
 * groups each stop's station ID and seq under its route and direction, keeping them in first-seen
 * order. For each direction it then picks two end stations and swaps each ID for the nameTc of its
 * MtrStopGeo in the repository's geo map, where one exists. A failure at any step yields an empty
 * map instead of an exception.
 */
package com.welvonia.hkbuseasy.data.repository;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.welvonia.hkbuseasy.data.sync.DataPackSync;
import com.welvonia.hkbuseta.api.models.MtrStopGeo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

public final class MtrBusStopsLoader implements Function0 {
    public final BusRepository $repository;

    public MtrBusStopsLoader(BusRepository busRepository) {
        this.$repository = busRepository;
    }

    @Override
    public final Object invoke() {
        BusRepository busRepository = this.$repository;
        Map<String, Map<String, BusRepository.MtrDirInfo>> result;
        try {
            InputStream stream = DataPackSync.openShard("mtr_bus_stops.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.a), 8192);
            String json;
            // On the normal path the reader is closed right after reading. On a read failure
            // closeFinally closes it with the exception before rethrowing, and the outer catch
            // turns that into an empty map.
            try {
                json = TextStreamsKt.readText(reader);
            } catch (Throwable e) {
                CloseableKt.closeFinally(reader, e);
                throw e;
            }
            reader.close();

            // A missing "stops" key gives null, which skips grouping and produces an empty result.
            // A root that is not a JSON object fails the cast and lands in the outer catch.
            JsonArray stops = ((JsonObject) new Gson().fromJson(json, new TypeToken<>(JsonObject.class))).getAsJsonArray("stops");

            // routeId -> direction -> list of (stationId, seq)
            Map<String, Map<String, List<Pair<String, Integer>>>> byRoute = new LinkedHashMap<>();
            if (stops != null) {
                for (Object item : stops.a) {
                    JsonObject stop = ((JsonElement) item).getAsJsonObject();
                    // Stops missing stationId, routeId or direction are dropped one by one while
                    // the rest are still read. Only seq is optional.
                    JsonElement stationElement = stop.A("stationId");
                    if (stationElement == null) {
                        continue;
                    }
                    String stationId = stationElement.getAsString();
                    if (stationId == null) {
                        continue;
                    }
                    JsonElement routeElement = stop.A("routeId");
                    if (routeElement == null) {
                        continue;
                    }
                    String routeId = routeElement.getAsString();
                    if (routeId == null) {
                        continue;
                    }
                    JsonElement directionElement = stop.A("direction");
                    if (directionElement == null) {
                        continue;
                    }
                    String direction = directionElement.getAsString();
                    if (direction == null) {
                        continue;
                    }
                    JsonElement seqElement = stop.A("seq");
                    // A stop with no seq is kept and stored with 0 rather than skipped.
                    int seq = seqElement != null ? seqElement.getAsInt() : 0;

                    // LinkedHashMaps keep routes and directions in the order they first appear in
                    // the file, and the result maps built below keep that order.
                    Map<String, List<Pair<String, Integer>>> directions = byRoute.get(routeId);
                    if (directions == null) {
                        directions = new LinkedHashMap<>();
                        byRoute.put(routeId, directions);
                    }
                    List<Pair<String, Integer>> stations = directions.get(direction);
                    if (stations == null) {
                        stations = new ArrayList<>();
                        directions.put(direction, stations);
                    }
                    stations.add(new Pair<>(stationId, seq));
                }
            }

            result = new LinkedHashMap<>(MapsKt.mapCapacity(byRoute.size()));
            for (Map.Entry<String, Map<String, List<Pair<String, Integer>>>> route : byRoute.entrySet()) {
                Map<String, List<Pair<String, Integer>>> directions = route.getValue();
                Map<String, BusRepository.MtrDirInfo> infos = new LinkedHashMap<>(MapsKt.mapCapacity(directions.size()));
                for (Map.Entry<String, List<Pair<String, Integer>>> direction : directions.entrySet()) {
                    // A direction runs from its lowest-seq station to its highest-seq station
                    Pair<String, Integer> first = null;
                    Pair<String, Integer> last = null;
                    for (Pair<String, Integer> entry : direction.getValue()) {
                        // The comparisons are strict, so among equal values the entry added
                        // earliest stays as first and as last. Example: entries added as (A,1),
                        // (B,3), (C,3) give first A and last B.
                        if (first == null || entry.b < first.b) {
                            first = entry;
                        }
                        if (last == null || entry.b > last.b) {
                            last = entry;
                        }
                    }
                    BusRepository.MtrDirInfo info = null;
                    // A direction that fails this check is stored as null and filtered out further
                    // down, so the route still appears without it.
                    if (first != null && first.a != null && last != null && last.a != null) {
                        String from = first.a;
                        String to = last.a;
                        MtrStopGeo fromGeo = (MtrStopGeo) busRepository.getMtrStopGeoMap().get(from);
                        // A station ID with no geo entry, or whose entry has no nameTc, stays as
                        // the raw ID in the resulting MtrDirInfo.
                        if (fromGeo != null) {
                            String nameTc = fromGeo.getNameTc();
                            if (nameTc != null) {
                                from = nameTc;
                            }
                        }
                        MtrStopGeo toGeo = (MtrStopGeo) busRepository.getMtrStopGeoMap().get(to);
                        if (toGeo != null) {
                            String nameTc = toGeo.getNameTc();
                            if (nameTc != null) {
                                to = nameTc;
                            }
                        }
                        info = new BusRepository.MtrDirInfo(from, to);
                    }
                    infos.put(direction.getKey(), info);
                }
                // Copying only the non-null entries drops directions that have no endpoints. A
                // route can therefore map to an empty direction map, but never holds a null value.
                Map<String, BusRepository.MtrDirInfo> resolved = new LinkedHashMap<>();
                for (Map.Entry<String, BusRepository.MtrDirInfo> entry : infos.entrySet()) {
                    if (entry.getValue() != null) {
                        resolved.put(entry.getKey(), entry.getValue());
                    }
                }
                result.put(route.getKey(), resolved);
            }
        } catch (Throwable e) {
            // Partial results from before the exception are discarded, so callers get the same
            // empty map for a missing shard, bad JSON or an empty file.
            result = MapsKt.emptyMap();
        }
        return result;
    }
}
