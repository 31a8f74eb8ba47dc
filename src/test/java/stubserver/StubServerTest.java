/*
 * Runs StubServer over HTTP for each test on a private temporary copy of stubs/data with a fixed
 * clock, so a test may edit its copy without touching the others. start copies the files and
 * starts the server on a free port; stop shuts it down and deletes the copy. The tests use get,
 * post and json to send requests and read JSON object bodies. They check ETAs derived from the
 * timetable, empty ETA lists, operator error shapes, data-pack hashes, purchase checks and the
 * assets written from the data.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in server (stubs/) answers from its data files and the clock. */
public class StubServerTest {
    private static final Path DATA = Paths.get("stubs", "data");
    // Monday 2025-06-02 10:00 in Hong Kong.
    private static final Clock CLOCK = Clock.fixed(Instant.parse("2025-06-02T02:00:00Z"), ZoneOffset.UTC);
    private static final String JORDAN_ROAD = "9F2B6E3A1C4D5E03";

    private final HttpClient http = HttpClient.newHttpClient();
    private Path data;
    private StubServer server;
    private String base;

    @Before
    public void start() throws IOException {
        data = Files.createTempDirectory("stubdata");
        try (Stream<Path> files = Files.list(DATA)) {
            for (Path f : (Iterable<Path>) files::iterator) Files.copy(f, data.resolve(f.getFileName()));
        }
        server = new StubServer(data, CLOCK);
        // Port 0 lets the system pick a free port, which start returns; base ends with a slash, so
        // paths are passed without one.
        base = "http://127.0.0.1:" + server.start(0) + "/";
    }

    @After
    public void stop() throws IOException {
        // The server stops first; the files are then deleted before the directory, as Files.delete
        // refuses a non-empty directory.
        server.stop();
        try (Stream<Path> files = Files.list(data)) {
            for (Path f : (Iterable<Path>) files::iterator) Files.delete(f);
        }
        Files.delete(data);
    }

    private HttpResponse<String> get(String path) throws Exception {
        return http.send(HttpRequest.newBuilder(URI.create(base + path)).build(), HttpResponse.BodyHandlers.ofString());
    }

    private HttpResponse<String> post(String path, String body) throws Exception {
        HttpRequest req = HttpRequest.newBuilder(URI.create(base + path)).POST(HttpRequest.BodyPublishers.ofString(body)).build();
        return http.send(req, HttpResponse.BodyHandlers.ofString());
    }

    private static Map<?, ?> json(HttpResponse<String> r) {
        // Casts the parsed body to a map, so it is only used where the endpoint answers with a
        // JSON object.
        return (Map<?, ?>) Json.parse(r.body());
    }

    /** ETA times of KMB 1A outbound at Jordan Road. */
    private List<Object> outboundEtas() throws Exception {
        List<Object> etas = new ArrayList<>();
        // Keeps the eta of the outbound rows only, in the order the server lists them.
        for (Object row : (List<?>) json(get("kmb/eta/" + JORDAN_ROAD + "/1A/1")).get("data")) {
            if (((Map<?, ?>) row).get("dir").equals("O")) etas.add(((Map<?, ?>) row).get("eta"));
        }
        return etas;
    }

    /**
     * Departures every 20 minutes from 06:00 give 10:00, 10:20 and 10:40 after the clock's 10:00;
     * adding 7 minutes gives 10:07, 10:27 and 10:47, written with offset +08:00.
     */
    @Test
    public void etaIsTheNextDeparturesPlusRunningTime() throws Exception {
        // Every 20 minutes from 06:00; Jordan Road is 7 minutes from the first stop.
        assertEquals(List.of("2025-06-02T10:07:00+08:00", "2025-06-02T10:27:00+08:00", "2025-06-02T10:47:00+08:00"), outboundEtas());

        Path timetable = data.resolve("timetable.tsv");
        String text = Files.readString(timetable, StandardCharsets.UTF_8);
        // Replaces the outbound range with one departure at 10:15, which reaches Jordan Road at
        // 10:22; the changed answer shows the server reads the timetable on each request.
        Files.writeString(timetable, text.replace("KMB\t1A\tO\t1\tMTWTFSS\t06:00-23:40/20", "KMB\t1A\tO\t1\tMTWTFSS\t10:15"));
        assertEquals("2025-06-02T10:22:00+08:00", outboundEtas().get(0));
    }

    @Test
    public void stopThatNoRouteServesHasNoEtas() throws Exception {
        assertEquals(List.of(), json(get("kmb/stop-eta/9F2B6E3A1C4D5E0B")).get("data"));
        assertEquals(List.of(), json(get("ctb/eta/ctb/001010")).get("data"));
        // Jordan Road, which routes serve, must give a non-empty list, so the empty answers above
        // come from the stops and not from the endpoint.
        assertFalse(((List<?>) json(get("kmb/stop-eta/" + JORDAN_ROAD)).get("data")).isEmpty());
    }

    @Test
    public void malformedRequestsGetTheOperatorsErrorShape() throws Exception {
        HttpResponse<String> kmb = get("kmb/eta/not-a-stop/1A/1");
        // KMB answers a bad stop id with HTTP 422 and repeats the status as the string code in the
        // body.
        assertEquals(422, kmb.statusCode());
        assertEquals("422", json(kmb).get("code"));
        HttpResponse<String> nlb = get("nlb/stop.php?action=estimatedArrivals&stopId=122");
        assertEquals(400, nlb.statusCode());
        assertTrue(json(nlb).containsKey("message"));
        assertEquals("1", json(post("mtr/getSchedule", "{\"language\":\"zh\"}")).get("status"));
    }

    @Test
    public void manifestHashesTheShardsItServes() throws Exception {
        List<?> shards = (List<?>) json(get("datapack/manifest.json")).get("shards");
        assertFalse(shards.isEmpty());
        for (Object o : shards) {
            Map<?, ?> shard = (Map<?, ?>) o;
            // Shard urls are absolute, so each is fetched as given; the hash is taken over the raw
            // bytes and must equal sha256Raw.
            HttpRequest req = HttpRequest.newBuilder(URI.create((String) shard.get("url"))).build();
            byte[] bytes = http.send(req, HttpResponse.BodyHandlers.ofByteArray()).body();
            assertEquals(shard.get("sha256Raw"), AppFiles.sha256(bytes));
        }
    }

    @Test
    public void purchaseIsUnpaidUntilATestRegistersItsToken() throws Exception {
        String verify = "{\"packageName\":\"com.welvonia.hkbuseasy\",\"product\":\"forever_removeads\",\"token\":\"t-1\",\"secret\":\"s\"}";
        assertEquals(false, json(post("app/verify_purchase.php", verify)).get("valid"));
        // Registering the token through the test endpoint needs no body; the same verify request
        // then reports it valid.
        post("app/test/paid?token=t-1", "");
        assertEquals(true, json(post("app/verify_purchase.php", verify)).get("valid"));
    }

    @Test
    public void bundledAssetsAreWrittenFromTheStubData() throws IOException {
        // Each asset that AppFiles builds from the data in stubs/data must match the file of the
        // same name under src/main/assets.
        for (Map.Entry<String, byte[]> e : AppFiles.assets(Data.load(DATA)).entrySet()) {
            byte[] bundled = Files.readAllBytes(Paths.get("src", "main", "assets", e.getKey()));
            // Compares as text so a mismatch shows a readable difference, with the asset name as
            // the message.
            assertEquals(e.getKey(), new String(e.getValue(), StandardCharsets.UTF_8), new String(bundled, StandardCharsets.UTF_8));
        }
    }
}
