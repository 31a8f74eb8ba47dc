/*
 * Produces a value chosen by opcode on each invoke call. Some opcodes return fixed values or null,
 * some throw, and others build objects such as an HTTP client, a SharedPreferences handle, a
 * direction lookup map or a layout node. Opcodes 5, 8 and 9 each read the same mtr_bus_stops.json
 * shard through DataPackSync and turn it into route or station maps, falling back to an empty map
 * when anything fails. This class keeps no state besides the opcode and caches nothing, so each
 * invoke redoes its work.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.CompositionLocalsKt$LocalSoundEffect$1$1;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.welvonia.hkbuseasy.HKBusApp;
import com.welvonia.hkbuseasy.billing.BillingVerifyClient;
import com.welvonia.hkbuseasy.data.repository.MtrRouteStopIdsComparator;
import com.welvonia.hkbuseasy.data.repository.MtrStaticStopsComparator;
import com.welvonia.hkbuseasy.data.sync.DataPackSync;
import com.welvonia.hkbuseta.api.models.MtrBusStop;
import com.welvonia.hkbuseta.api.models.MtrStopGeo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;
import kotlin.text.Charsets;

import okhttp3.OkHttpClient;

public final class MultiSourceSupplier implements Function0 {
    /**
     * Fixed at construction. Any value not matched by cases 0 to 28, negatives included, takes the
     * default branch.
     */
    public final int opcode;

    public MultiSourceSupplier(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return BillingVerifyClient.create();
            case 3:
                // throw null in Java throws a NullPointerException, so opcodes 3, 4, 11 and 12
                // never return a value.
                throw null;
            case 4:
                throw null;
            case 5:
                return readMtrRouteStopIds();
            case 6:
                return Unit.INSTANCE;
            case 7:
                // A new client is built on every call: 15 and 45 go to the builder's b and c, and
                // its f field is set to true before the builder is handed to the OkHttpClient
                // constructor.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.b(15L);
                builder.c(45L);
                builder.f = true;
                return new OkHttpClient(builder);
            case 8:
                return readMtrStopGeo();
            case 9:
                return readMtrStaticStopsByRoute();
            case 10:
                // Mode 0 is Context.MODE_PRIVATE, and the handle is taken from the application
                // object returned by HKBusApp.Companion.getInstance().
                return HKBusApp.Companion.getInstance().getSharedPreferences("ctb_variant_drops", 0);
            case 11:
                throw null;
            case 12:
                throw null;
            case 13:
                // Maps each CharDirectionality's integer value to its entry. If two entries shared
                // a value, the later one in entry order would replace the earlier one.
                EnumEntries<CharDirectionality> enumEntries = CharDirectionality.getEntries();
                // collectionSizeOrDefault gives the entry count, or 10 for a non-collection, and
                // mapCapacity turns it into an initial capacity that the check below raises to at
                // least 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(enumEntries, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (CharDirectionality direction : enumEntries) {
                    linkedHashMap.put(Integer.valueOf(direction.getValue()), direction);
                }
                return linkedHashMap;
            case 14:
                return ColorSchemeKt.e(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, -1, 65535);
            case 15:
                return Boolean.TRUE;
            case 16:
                return new LayoutNode(2);
            case 17:
                return null;
            case 18:
                return null;
            case 19:
                // The throw runs only if b returns normally, so opcodes 19, 21, 22, 27, 28 and the
                // default never return a value.
                CompositionLocalsKt.b("LocalUriHandler");
                throw null;
            case 20:
                return null;
            case 21:
                CompositionLocalsKt.b("LocalViewConfiguration");
                throw null;
            case 22:
                CompositionLocalsKt.b("LocalWindowInfo");
                throw null;
            case 23:
                // A fresh instance is created on each call.
                return new CompositionLocalsKt$LocalSoundEffect$1$1();
            case 24:
                return null;
            case 25:
                return Boolean.FALSE;
            case 26:
                return Boolean.TRUE;
            case 27:
                CompositionLocalsKt.b("LocalAutofillTree");
                throw null;
            case 28:
                CompositionLocalsKt.b("LocalAutofillManager");
                throw null;
            default:
                CompositionLocalsKt.b("LocalFontFamilyResolver");
                throw null;
        }
    }

    /** Route id to direction to station ids ordered by stop sequence; empty when the data cannot be read. */
    private static Map<String, Map<String, List<String>>> readMtrRouteStopIds() {
        try {
            String json;
            // The shard is reopened and read in full on each call. try-with-resources closes the
            // reader even when reading fails, and the stream is decoded as UTF-8 through an
            // 8192-character buffer.
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(DataPackSync.openShard("mtr_bus_stops.json"), Charsets.UTF_8), 8192)) {
                json = TextStreamsKt.readText(reader);
            }
            // Only the top-level stops array is used. If it is missing, grouped stays empty and
            // the normal path returns an empty map without reaching the catch.
            JsonArray stops = new Gson().fromJson(json, TypeToken.get(JsonObject.class)).getAsJsonArray("stops");
            // LinkedHashMap keeps routes and directions in first-seen order, and the stop order
            // inside each direction is set later by the sort.
            Map<String, Map<String, List<Pair<String, Integer>>>> grouped = new LinkedHashMap<>();
            if (stops != null) {
                int size = stops.size();
                for (int i = 0; i < size; i++) {
                    JsonObject stop = stops.get(i).getAsJsonObject();
                    // A record is skipped when stationId, routeId or direction is absent or yields
                    // a null string. A missing seq does not skip the record and is read as 0.
                    JsonElement stationIdElement = stop.get("stationId");
                    if (stationIdElement == null) {
                        continue;
                    }
                    String stationId = stationIdElement.getAsString();
                    if (stationId == null) {
                        continue;
                    }
                    JsonElement routeIdElement = stop.get("routeId");
                    if (routeIdElement == null) {
                        continue;
                    }
                    String routeId = routeIdElement.getAsString();
                    if (routeId == null) {
                        continue;
                    }
                    JsonElement directionElement = stop.get("direction");
                    if (directionElement == null) {
                        continue;
                    }
                    String direction = directionElement.getAsString();
                    if (direction == null) {
                        continue;
                    }
                    JsonElement seqElement = stop.get("seq");
                    int seq = seqElement != null ? seqElement.getAsInt() : 0;
                    // Example: records (S1, R1, O, seq 3), (S2, R1, O, seq 1) and (S3, R1, I, no
                    // seq) group as R1 -> {O: [(S1,3), (S2,1)], I: [(S3,0)]}.
                    Map<String, List<Pair<String, Integer>>> directions = grouped.get(routeId);
                    if (directions == null) {
                        directions = new LinkedHashMap<>();
                        grouped.put(routeId, directions);
                    }
                    List<Pair<String, Integer>> directionStops = directions.get(direction);
                    if (directionStops == null) {
                        directionStops = new ArrayList<>();
                        directions.put(direction, directionStops);
                    }
                    directionStops.add(new Pair<>(stationId, seq));
                }
            }
            Map<String, Map<String, List<String>>> result = new LinkedHashMap<>(MapsKt.mapCapacity(grouped.size()));
            for (Map.Entry<String, Map<String, List<Pair<String, Integer>>>> route : grouped.entrySet()) {
                Map<String, List<Pair<String, Integer>>> directions = route.getValue();
                Map<String, List<String>> stationIdsByDirection = new LinkedHashMap<>(MapsKt.mapCapacity(directions.size()));
                for (Map.Entry<String, List<Pair<String, Integer>>> direction : directions.entrySet()) {
                    // sortedWith returns a new list and leaves the grouped list untouched. Only
                    // the station ids are copied out, so the result drops the seq values.
                    List<Pair<String, Integer>> sorted = CollectionsKt.sortedWith(direction.getValue(), new MtrRouteStopIdsComparator<>());
                    List<String> stationIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                    for (Pair<String, Integer> pair : sorted) {
                        stationIds.add(pair.getFirst());
                    }
                    stationIdsByDirection.put(direction.getKey(), stationIds);
                }
                result.put(route.getKey(), stationIdsByDirection);
            }
            return result;
        } catch (Throwable e) {
            return MapsKt.emptyMap();
        }
    }

    /** Station id to its location and names; empty when the data cannot be read. */
    private static Map<String, MtrStopGeo> readMtrStopGeo() {
        try {
            String json;
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(DataPackSync.openShard("mtr_bus_stops.json"), Charsets.UTF_8), 8192)) {
                json = TextStreamsKt.readText(reader);
            }
            // Reads the byStationId object instead of the stops array, and returns an empty map
            // straight away when that object is absent.
            JsonObject byStationId = new Gson().fromJson(json, TypeToken.get(JsonObject.class)).getAsJsonObject("byStationId");
            if (byStationId == null) {
                return MapsKt.emptyMap();
            }
            Set<Map.Entry<String, JsonElement>> entries = byStationId.entrySet();
            // Sized the same way as opcode 13, so the initial capacity never falls below 16.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
            if (capacity < 16) {
                capacity = 16;
            }
            Map<String, MtrStopGeo> result = new LinkedHashMap<>(capacity);
            for (Map.Entry<String, JsonElement> entry : entries) {
                JsonObject station = entry.getValue().getAsJsonObject();
                // lat and lng are required. If either key is missing, get returns null, the call
                // on it throws, and the catch discards every station, not only that one.
                double lat = station.get("lat").getAsDouble();
                double lng = station.get("lng").getAsDouble();
                // A missing name becomes an empty string, so MtrStopGeo always receives a non-null
                // nameTc and nameEn.
                JsonElement nameTcElement = station.get("nameTc");
                String nameTc = nameTcElement != null ? nameTcElement.getAsString() : null;
                if (nameTc == null) {
                    nameTc = "";
                }
                JsonElement nameEnElement = station.get("nameEn");
                String nameEn = nameEnElement != null ? nameEnElement.getAsString() : null;
                if (nameEn == null) {
                    nameEn = "";
                }
                result.put(entry.getKey(), new MtrStopGeo(lat, lng, nameTc, nameEn));
            }
            return result;
        } catch (Exception e) {
            return MapsKt.emptyMap();
        }
    }

    /** Route id to direction to stops sorted in place; empty when the data cannot be read. */
    private static Map<String, Map<String, List<MtrBusStop>>> readMtrStaticStopsByRoute() {
        try {
            String json;
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(DataPackSync.openShard("mtr_bus_stops.json"), Charsets.UTF_8), 8192)) {
                json = TextStreamsKt.readText(reader);
            }
            // Reads the same shard with the same record filtering as readMtrRouteStopIds. Here
            // each record becomes an MtrBusStop holding stationId and seq, and the lists
            // themselves are kept and sorted in place.
            JsonArray stops = new Gson().fromJson(json, TypeToken.get(JsonObject.class)).getAsJsonArray("stops");
            Map<String, Map<String, List<MtrBusStop>>> result = new LinkedHashMap<>();
            if (stops != null) {
                int size = stops.size();
                for (int i = 0; i < size; i++) {
                    JsonObject stop = stops.get(i).getAsJsonObject();
                    JsonElement stationIdElement = stop.get("stationId");
                    if (stationIdElement == null) {
                        continue;
                    }
                    String stationId = stationIdElement.getAsString();
                    if (stationId == null) {
                        continue;
                    }
                    JsonElement routeIdElement = stop.get("routeId");
                    if (routeIdElement == null) {
                        continue;
                    }
                    String routeId = routeIdElement.getAsString();
                    if (routeId == null) {
                        continue;
                    }
                    JsonElement directionElement = stop.get("direction");
                    if (directionElement == null) {
                        continue;
                    }
                    String direction = directionElement.getAsString();
                    if (direction == null) {
                        continue;
                    }
                    JsonElement seqElement = stop.get("seq");
                    int seq = seqElement != null ? seqElement.getAsInt() : 0;
                    Map<String, List<MtrBusStop>> directions = result.get(routeId);
                    if (directions == null) {
                        directions = new LinkedHashMap<>();
                        result.put(routeId, directions);
                    }
                    List<MtrBusStop> directionStops = directions.get(direction);
                    if (directionStops == null) {
                        directionStops = new ArrayList<>();
                        directions.put(direction, directionStops);
                    }
                    // Kotlin default-argument constructor: the second and third parameters take their defaults.
                    directionStops.add(new MtrBusStop(stationId, null, null, EmptyList.INSTANCE, seq, 6, null));
                }
            }
            // Sorts only after every record has been added. Single-stop lists are left as they
            // are, and the in-place Kotlin sort is stable, so stops the comparator ranks equal
            // keep their input order.
            for (Map<String, List<MtrBusStop>> directions : result.values()) {
                for (List<MtrBusStop> directionStops : directions.values()) {
                    if (directionStops.size() > 1) {
                        CollectionsKt.sortWith(directionStops, new MtrStaticStopsComparator<>());
                    }
                }
            }
            return result;
        } catch (Throwable e) {
            return MapsKt.emptyMap();
        }
    }

    /**
     * Accepts a Modifier.Node but keeps only the opcode; the node is not stored.
     */
    public MultiSourceSupplier(Modifier.Node node, int opcode) {
        this.opcode = opcode;
    }
}
