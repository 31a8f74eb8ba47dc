/*
 * Builds three map screens on a WebView that hosts a MapLibre page generated as one HTML string: a
 * single stop, the nearby routes' stops, and a route with its line and stops. The app drives the
 * page by running guarded calls to window functions through evaluateJavascript, and the page
 * reports back through the "Android" bridge; the bridge callbacks post to the WebView before they
 * touch Compose state or navigate. Each screen keeps one MapStates holder that the location feeds,
 * side buttons and follow button share. The page is built again whenever the saved style key
 * changes, reusing the camera that switchMapStyle captured just before.
 */
package com.welvonia.hkbuseasy.ui.map

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Layers
import androidx.compose.material.icons.filled.LocationSearching
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseasy.util.LocationHelper
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.api.overrideBase
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import unnamed.FloatStateSetter
import unnamed.MapCameraResetTask
import unnamed.WebViewHtmlLoader
import unnamed.WebViewReleaser

/** The companies whose stops the maps can show; the nearby-stop filter starts with all of them. */
@JvmField
val companyCodes: Set<String> = setOf("KMB", "CTB", "NLB", "MTR", "GMB")

/** The route a nearby map tap opens: company, route, bound, stop id, stop sequence, latitude, longitude. */
typealias MapRouteAction = (String, String, String, String, Int, Double, Double) -> Unit

/**
 * Colours for the route line and the nearby chips, keyed by company code; both drawRoute and
 * nearbyStopsJson fall back to #616161 for a code missing here.
 */
private val companyColors = mapOf(
    "KMB" to "#E60012", "CTB" to "#FFBE02", "MTR" to "#1565C0", "NLB" to "#007B31", "GMB" to "#02A853",
)

// The page answers with its visible bounds; NearbyRefreshCallback's keys s, n, w, e.
private const val BOUNDS_SCRIPT =
    "(function(){if(!window.map)return '{}';var b=map.getBounds();" +
        "return JSON.stringify({s:b.getSouth(),n:b.getNorth(),w:b.getWest(),e:b.getEast()});})();"

/**
 * The page returns a JSON string of centre, zoom and bearing, or an empty string while there is no
 * map; buildMapHtml only reuses it if it parses into an object with a "c" member.
 */
private const val CAMERA_SCRIPT =
    "if(window.map) JSON.stringify({c:map.getCenter(),z:map.getZoom(),b:map.getBearing()}); else '';"

/** The style the map page loads: the style server's [key] style, or the stub's through `hkbus.server`. */
fun mapStyleUrl(key: String): String = overrideBase("https://tiles.openfreemap.org/styles/$key", "map")

/** A string the page's JavaScript reads back (a JSON result of evaluateJavascript) without its quotes. */
private fun String.unquoteJs(): String = trim('"').replace("\\\"", "\"")

/** Escapes a value for a single-quoted JavaScript string literal. */
private fun String.jsQuoted(): String = replace("\\", "\\\\").replace("'", "\\'")

/** Opens street view at the point the map page reports. */
fun openLocation(context: Context, latitude: Double, longitude: Double) {
    // FLAG_ACTIVITY_NEW_TASK lets these intents start from a context that is not an activity.
    val streetView = Intent(Intent.ACTION_VIEW, Uri.parse("google.streetview:cbll=$latitude,$longitude"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // If no app takes the street view intent, startActivity throws and the web panorama link is
    // tried instead; if that fails too, the error is dropped and nothing opens.
    runCatching { context.startActivity(streetView) }.onFailure {
        runCatching {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=$latitude,$longitude"),
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }
}

/** Hands the page its nearby stops (JSON array of stops with their routes). */
fun pushNearbyStops(webViewState: MutableState<WebView?>, jsonStr: String) {
    // The JSON sits inside a single-quoted literal, so jsQuoted doubles backslashes before
    // escaping quotes; in the other order the backslashes added for quotes would be doubled again.
    // Without a view nothing runs, and the guard skips the call until the page defines
    // setNearbyStops.
    webViewState.value?.evaluateJavascript("if(window.setNearbyStops)window.setNearbyStops('${jsonStr.jsQuoted()}');", null)
}

/** RefreshNearbyStops' last step: the stops of the view go to the page. */
internal fun updateWebView(json: String, webViewState: MutableState<WebView?>) = pushNearbyStops(webViewState, json)

/**
 * Asks the page for the bounds it shows, then loads the stops inside them (NearbyRefreshCallback):
 * a blank, empty or unreadable answer, or bounds at 0,0, start no query.
 */
fun refreshNearbyStops(
    webViewState: MutableState<WebView?>,
    filterState: MutableState<Set<String>>,
    zoomState: MutableState<Float>,
    scope: CoroutineScope,
    repository: BusRepository,
) {
    // evaluateJavascript hands back the script's value JSON-encoded, so the string from
    // JSON.stringify arrives wrapped in quotes with its inner quotes escaped; unquoteJs peels that
    // layer, e.g. "{\"s\":22.3}" becomes {"s":22.3}.
    webViewState.value?.evaluateJavascript(BOUNDS_SCRIPT) { raw ->
        if (raw == null || raw.isBlank() || raw.unquoteJs() == "{}") return@evaluateJavascript
        // An answer that is not a JSON object is dropped silently, so a failed read just means no
        // refresh this time.
        val bounds = try {
            JSONObject(raw.unquoteJs())
        } catch (e: Exception) {
            return@evaluateJavascript
        }
        // The keys are the ones BOUNDS_SCRIPT writes: s and n are latitudes, w and e longitudes.
        val south = bounds.optDouble("s")
        val north = bounds.optDouble("n")
        val west = bounds.optDouble("w")
        val east = bounds.optDouble("e")
        // Only the latitudes are checked: a view whose south and north both read 0 is taken as not
        // laid out yet, and nothing is queried.
        if (south != 0.0 || north != 0.0) {
            // The query runs on the IO dispatcher, off the WebView's thread that delivered this
            // callback.
            scope.launch(Dispatchers.IO) {
                RefreshNearbyStops(south, north, west, east, repository, filterState, zoomState, webViewState).run()
            }
        }
    }
}

/** The route map's refresh of its nearby stops; the same query as [refreshNearbyStops]. */
fun refreshMapBounds(
    webViewState: MutableState<WebView?>,
    filterState: MutableState<Set<String>>,
    zoomState: MutableState<Float>,
    scope: CoroutineScope,
    repository: BusRepository,
) = refreshNearbyStops(webViewState, filterState, zoomState, scope, repository)

/** Turns the user marker to [bearing]; while following, the bearing is kept for heading-up. */
internal fun updateMapMarker(
    followLoc: MutableState<Boolean>,
    webViewState: MutableState<WebView?>,
    followBearing: MutableState<Float?>,
    bearing: Float,
) {
    // Without a view, the bearing is not recorded either, even while following.
    val webView = webViewState.value ?: return
    // Only a bearing seen while following is kept; in free mode followBearing keeps its last
    // value.
    if (followLoc.value) followBearing.value = bearing
    // Posting runs the script on the WebView's own thread, whatever thread this function is called
    // from.
    webView.post { webView.evaluateJavascript("if(window.setMarkerHeading)window.setMarkerHeading($bearing);", null) }
}

/** The name of a stop in the app's language. */
private fun stopName(stop: BusStop): String = LangPrefs.localize(stop.nameTc, stop.nameSc, stop.nameEn)

/** Draws the route's line (its shape, or the stops joined) and stops once the page has loaded. */
internal fun drawRoute(
    stopsState: MutableState<List<BusStop>?>,
    shapeState: MutableState<List<Pair<Double, Double>>?>,
    mapPageLoaded: MutableState<Boolean>,
    company: BusCompany,
    webViewState: MutableState<WebView?>,
) {
    // Before the page has loaded, window.drawRoute does not exist yet; the route screen's effect
    // keyed on mapPageLoaded calls this again once it turns true.
    if (!mapPageLoaded.value) return
    val stops = stopsState.value ?: return
    val webView = webViewState.value ?: return
    // Each stop carries its seq, which the page passes back in onStopTap and matches in
    // focusStopSeq, and its name in the app's language.
    val stopsJson = JSONArray()
    for (stop in stops) {
        stopsJson.put(JSONObject().put("id", stop.stopId).put("seq", stop.seq).put("lat", stop.lat).put("lng", stop.lng).put("name", stopName(stop)))
    }
    val shapeJson = JSONArray()
    // Shape points are held as (lat, lng) pairs, but GeoJSON wants [lng, lat], so each pair is
    // swapped; a null shape gives [], and then the page joins the stops instead, since it needs
    // more than one shape point.
    for ((lat, lng) in shapeState.value.orEmpty()) shapeJson.put(JSONArray().put(lng).put(lat))
    val color = companyColors[company.code] ?: "#616161"
    // JSONArray.toString is already a JavaScript array literal, so both arrays go in unquoted;
    // only the colour is wrapped in quotes.
    webView.evaluateJavascript("if(window.drawRoute)window.drawRoute($stopsJson,$shapeJson,'$color');", null)
}

/** The stop at [index] of the route's stops, if any. */
internal fun findBusStop(stops: List<BusStop>?, index: Int): BusStop? = stops?.getOrNull(index)

internal fun loadGpxRoute(gpxName: String): List<Pair<Double, Double>> = GpxRouteLoader(gpxName).load()

internal suspend fun loadRouteShape(
    companyCode: String,
    routeNumber: String,
    bound: String,
    serviceType: String,
    displayRoute: String,
    stopsState: MutableState<List<BusStop>?>,
): List<Pair<Double, Double>>? = ShapeLoader(companyCode, routeNumber, bound, serviceType, displayRoute, stopsState).load()

internal suspend fun kmbBatch(repository: BusRepository, stopId: String): List<EtaEntry>? = KmbEtaBatch(repository, stopId).run()

internal suspend fun fillEtas(
    count: Int,
    stops: List<JSONObject>,
    repository: BusRepository,
    kmbEtas: List<EtaEntry>?,
    stopId: String,
    results: IntArray,
) = NearbyStopEtaScope(count, stops, repository, kmbEtas, stopId, results).run()

/** Gives a stop's popup the ETA state of its routes; both values come escaped for the literal. */
internal fun WebView.sendNearbyEtas(stopId: String, json: String) {
    // The page looks up stopId among its nearby markers; if none matches it does nothing, and if
    // the open popup is another stop's it only stores the new list.
    evaluateJavascript("if(window.updateNearbyStopChips)window.updateNearbyStopChips('$stopId','$json');", null)
}

/** The route a nearby-stop chip names: the loaded route of that company, number and bound, else one built from the chip. */
internal fun BusRepository.createRoute(company: String, routeNumber: String, bound: String, routeId: String): BusRoute? {
    // An unknown company code gives no route, so the chip opens nothing.
    val busCompany = BusCompany.fromCode(company) ?: return null
    // The fallback id joins code, route, bound and service type "1", e.g. KMB, 1A, O gives
    // "KMB_1A_O_1"; only GMB keeps the chip's routeId as gmbRouteId.
    return findRoute(busCompany, routeNumber, bound) ?: BusRoute(
        "${busCompany.code}_${routeNumber}_${bound}_1", routeNumber, busCompany, bound, "1", "", "",
        destTc = "", destEn = "", gmbRouteId = if (busCompany == BusCompany.GMB) routeId else "",
    )
}

/** The route a route map shows: the loaded one, the custom one that replaces it, or one built from the arguments. */
private fun mapRoute(repository: BusRepository, company: BusCompany, routeNumber: String, bound: String, serviceType: String): BusRoute =
    repository.findRoute(company, routeNumber, bound)?.takeIf { it.serviceType == serviceType } ?: BusRoute(
        if (repository.isOriginalRouteModifiedOrDeleted(company, routeNumber)) "${company.code}_${routeNumber}_CUSTOM"
        else "${company.code}_${routeNumber}_${bound}_$serviceType",
        routeNumber, company, bound, serviceType, "", "", destTc = "", destEn = "",
    )

/**
 * The nearby map's stops: the nearest stop of each route, with the routes that stop there and their
 * ETA state ("e": 1 a bus is still to come, 0 none), routes with a bus to come first.
 */
fun nearbyStopsJson(routes: List<NearbyRoute>, companies: Collection<String>, now: Long = System.currentTimeMillis()): String {
    // LinkedHashMap keeps stops in the order their first route appears; routes whose nearest stop
    // has the same stop id share one entry, and the output stays in that order.
    val stops = LinkedHashMap<String, Pair<BusStop, MutableList<JSONObject>>>()
    for (nearby in routes) {
        val route = nearby.route
        val code = route.company.code
        // Routes of companies not in the selection are skipped, so a stop whose routes are all
        // filtered out is left out altogether.
        if (code !in companies) continue
        val stop = nearby.nearestStop
        // An entry with an epoch time counts as still to come only if that time is after now;
        // without one (0 or less) it needs etaMinutes above 0. E.g. now 1000: epoch 900 is gone,
        // epoch 0 with 3 minutes is to come, epoch 0 with 0 minutes is not.
        val toCome = nearby.etaList.any { if (it.etaEpochMillis > 0L) it.etaEpochMillis > now else it.etaMinutes > 0 }
        // The short keys are what the page reads: rn labels the chip, col colours it, e picks its
        // opacity class, and c, rn, b and seq go back in onNearbyRouteTap.
        val chip = JSONObject()
            .put("c", code).put("rn", route.routeNumber).put("b", route.bound)
            .put("col", companyColors[code] ?: "#616161")
            .put("cn", LangPrefs.localize(route.company.displayNameZh, route.company.displayNameSc, route.company.displayName))
            .put("seq", stop.seq)
            .put("d", LangPrefs.localize(route.destTc, route.destSc, route.destEn))
            .put("rid", route.gmbRouteId)
            .put("e", if (toCome) 1 else 0)
        // The first route at a stop supplies the stop's coordinates and names; later routes only
        // add their chips.
        stops.getOrPut(stop.stopId) { stop to ArrayList() }.second.add(chip)
    }
    val out = JSONArray()
    for ((stopId, entry) in stops) {
        val (stop, chips) = entry
        out.put(
            JSONObject().put("id", stopId).put("lat", stop.lat).put("lng", stop.lng)
                .put("tc", stop.nameTc).put("en", stop.nameEn).put("sc", stop.nameSc)
                .put("routes", JSONArray(chips.sortedWith(NearbyStopsJsonComparator()))),
        )
    }
    // The result is a JSON array of stops, each with its routes list, as window.setNearbyStops
    // parses it.
    return out.toString()
}

/**
 * The map page: MapLibre GL (maplibre-gl.js and .css from the assets) on the style [styleKey],
 * centred on [lat], [lng] at [zoom] unless [camera] (the page's own camera, kept over a style
 * switch) is given; [pageScript] runs once the page's functions exist. Page to app calls go to
 * the "Android" bridge (MapJsBridge), app to page calls are the window functions below.
 */
fun buildMapHtml(styleKey: String, lat: Double, lng: Double, zoom: Double, camera: String, focusSeq: Int, pageScript: String): String {
    // A blank camera from new states, '' read from a page without a map, or any text without a "c"
    // object becomes null, so the page starts at the given lat, lng and zoom with bearing 0.
    val cam = camera.takeIf { runCatching { JSONObject(it).getJSONObject("c") }.isSuccess } ?: "null"
    // lang picks the name field the page's nameOf uses; en and sc fall back to the traditional
    // name when theirs is empty.
    val lang = when (LangPrefs.mode) {
        LangPrefs.Mode.ENGLISH -> "en"
        LangPrefs.Mode.SIMPLIFIED -> "sc"
        LangPrefs.Mode.TRADITIONAL -> "tc"
    }
    // The page queues work with whenReady until MapLibre's load event. Dragging drops follow and
    // heading-up and calls onFollowLost. setNearbyStops keeps markers whose ids are still listed,
    // swapping in their new data, and removes the rest. The route is fitted to the screen once,
    // and only when there is no focused stop and no kept camera. The MTR exits script and
    // pageScript go last so they can call every function defined above.
    return """<!DOCTYPE html>
<html><head><meta charset="utf-8">
<meta name="viewport" content="width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no">
<link rel="stylesheet" href="maplibre-gl.css">
<script src="maplibre-gl.js"></script>
<style>
html,body,#map{margin:0;padding:0;width:100%;height:100%;overflow:hidden;font-family:sans-serif}
.um{width:16px;height:16px;border-radius:50%;background:#1a73e8;border:3px solid #fff;box-shadow:0 0 4px rgba(0,0,0,.4)}
.um.dr{background:#9e9e9e}
.cone{position:absolute;left:50%;bottom:50%;width:0;height:0;transform:translateX(-50%);border-left:15px solid transparent;border-right:15px solid transparent;border-bottom:30px solid rgba(26,115,232,.25)}
.ns{width:10px;height:10px;border-radius:50%;background:#fff;border:2px solid #455a64;cursor:pointer}
.sm{width:14px;height:14px;border-radius:50%;background:#e53935;border:3px solid #fff;box-shadow:0 0 4px rgba(0,0,0,.5)}
.pt{font-weight:700;font-size:14px;margin-bottom:4px}
.chip{display:inline-block;margin:2px;padding:2px 7px;border-radius:10px;color:#fff;font-size:13px;font-weight:700}
.chip.e0{opacity:.45}
</style></head>
<body><div id="map"></div>
<script>
var A = window.Android;
var LANG = '$lang';
var CAM = $cam;
var focusSeq = $focusSeq;
var map = new maplibregl.Map({container:'map', style:'${mapStyleUrl(styleKey).jsQuoted()}',
  center: CAM ? [CAM.c.lng, CAM.c.lat] : [$lng, $lat], zoom: CAM ? CAM.z : $zoom, bearing: CAM ? CAM.b : 0,
  attributionControl:false, pitchWithRotate:false});
window.map = map;
var ready = false, whenLoaded = [];
map.on('load', function(){ ready = true; whenLoaded.splice(0).forEach(function(fn){ fn(); }); });
function whenReady(fn){ if (ready) fn(); else whenLoaded.push(fn); }
function esc(s){ return String(s == null ? '' : s).replace(/[&<>"']/g, function(c){ return '&#' + c.charCodeAt(0) + ';'; }); }
function nameOf(s){ return LANG == 'en' ? (s.en || s.tc) : LANG == 'sc' ? (s.sc || s.tc) : s.tc; }

// ── my position, follow, heading ──
var follow = false, headingUp = false, heading = 0, userPos = null, userMarker = null;
function userEl(){ var d = document.createElement('div'); var c = document.createElement('div'); c.className = 'cone';
  var u = document.createElement('div'); u.className = 'um'; d.appendChild(c); d.appendChild(u); return d; }
window.updateUserLocation = function(lat, lng){
  userPos = [lng, lat];
  if (!userMarker) userMarker = new maplibregl.Marker({element: userEl(), rotationAlignment: 'map'}).setLngLat(userPos).addTo(map);
  else userMarker.setLngLat(userPos);
  userMarker.getElement().lastChild.classList.remove('dr');
  if (follow) map.easeTo({center: userPos, bearing: headingUp ? heading : map.getBearing(), duration: 500});
};
window.updateLocationPosition = window.updateUserLocation;
window.updateDrPosition = function(lat, lng){ window.updateUserLocation(lat, lng); userMarker.getElement().lastChild.classList.add('dr'); };
window.updateCone = function(w){ if (userMarker) { var c = userMarker.getElement().firstChild; c.style.borderLeftWidth = (w / 2) + 'px'; c.style.borderRightWidth = (w / 2) + 'px'; } };
window.setMarkerHeading = function(deg){ heading = deg; if (userMarker) userMarker.setRotation(deg);
  if (follow && headingUp) map.easeTo({bearing: deg, duration: 300}); };
window.setHeadingUp = function(on){ headingUp = !!on; if (on) { follow = true; if (userPos) map.easeTo({center: userPos, bearing: heading}); } };
window.enableFollow = function(){ follow = true; if (userPos) map.easeTo({center: userPos}); };
window.disableFollow = function(){ follow = false; headingUp = false; };
window.resetBearing = function(){ map.easeTo({bearing: 0, duration: 700}); };
map.on('dragstart', function(){ if (follow) { follow = false; headingUp = false; if (A) A.onFollowLost(); } });
map.on('rotate', function(){ if (A) A.onBearingChanged(map.getBearing() * Math.PI / 180); });
map.on('zoomend', function(){ if (A) A.onMapZoom(map.getZoom()); });
map.on('moveend', function(){ if (A) A.onNearbyViewChanged(); });
map.on('load', function(){ if (A) { A.onMapZoom(map.getZoom()); A.onNearbyViewChanged(); } });
map.on('contextmenu', function(e){ if (A) A.onStreetView(e.lngLat.lat, e.lngLat.lng); });

// ── nearby stops and their route chips ──
var nearby = {}, nearbyPopup = null;
function chipsHtml(s){ return s.routes.map(function(r, i){
  return '<span class="chip e' + (r.e == null ? -1 : r.e) + '" style="background:' + esc(r.col) + '" data-i="' + i + '">' + esc(r.rn) + '</span>'; }).join(''); }
function openStop(id){
  var n = nearby[id]; if (!n) return; var s = n.s;
  var box = document.createElement('div');
  box.innerHTML = '<div class="pt">' + esc(nameOf(s)) + '</div><div class="pc">' + chipsHtml(s) + '</div>';
  box.addEventListener('click', function(ev){
    var t = ev.target; if (!t.classList || !t.classList.contains('chip')) return;
    var r = s.routes[+t.getAttribute('data-i')];
    if (A) A.onNearbyRouteTap(r.c, r.rn, r.b, s.id, r.seq, s.lat, s.lng);
  });
  if (nearbyPopup) nearbyPopup.remove();
  nearbyPopup = new maplibregl.Popup({offset: 10}).setLngLat([s.lng, s.lat]).setDOMContent(box).addTo(map);
  nearbyPopup.stopId = id;
  if (A) A.onNearbyStopOpen(s.id, JSON.stringify(s.routes));
}
window.clearNearbyStops = function(){ for (var k in nearby) nearby[k].m.remove(); nearby = {};
  if (nearbyPopup) { nearbyPopup.remove(); nearbyPopup = null; } };
window.setNearbyStops = function(json){
  var list; try { list = JSON.parse(json); } catch (e) { return; }
  var keep = {};
  list.forEach(function(s){
    keep[s.id] = 1;
    if (nearby[s.id]) { nearby[s.id].s = s; return; }
    var el = document.createElement('div'); el.className = 'ns';
    el.addEventListener('click', function(ev){ ev.stopPropagation(); openStop(s.id); });
    nearby[s.id] = {m: new maplibregl.Marker({element: el}).setLngLat([s.lng, s.lat]).addTo(map), s: s};
  });
  for (var k in nearby) if (!keep[k]) { nearby[k].m.remove(); delete nearby[k]; }
};
window.updateNearbyStopChips = function(id, json){
  var n = nearby[id]; if (!n) return;
  var list; try { list = JSON.parse(json); } catch (e) { return; }
  n.s.routes = list;
  if (nearbyPopup && nearbyPopup.stopId === id) { var pc = nearbyPopup.getElement().querySelector('.pc'); if (pc) pc.innerHTML = chipsHtml(n.s); }
};

// ── a route: its line, its stops, a focused stop, the alight stop ──
var routeStops = [], routeFitted = false;
window.drawRoute = function(stops, shape, color){
  routeStops = stops;
  var line = shape && shape.length > 1 ? shape : stops.map(function(s){ return [s.lng, s.lat]; });
  whenReady(function(){
    var ld = {type: 'Feature', properties: {}, geometry: {type: 'LineString', coordinates: line}};
    var pts = {type: 'FeatureCollection', features: stops.map(function(s){
      return {type: 'Feature', properties: {seq: s.seq}, geometry: {type: 'Point', coordinates: [s.lng, s.lat]}}; })};
    if (map.getSource('route')) { map.getSource('route').setData(ld); map.getSource('rstops').setData(pts); }
    else {
      map.addSource('route', {type: 'geojson', data: ld});
      map.addLayer({id: 'route', type: 'line', source: 'route', layout: {'line-join': 'round', 'line-cap': 'round'},
        paint: {'line-color': color, 'line-width': 5, 'line-opacity': 0.85}});
      map.addSource('rstops', {type: 'geojson', data: pts});
      map.addLayer({id: 'rstops', type: 'circle', source: 'rstops',
        paint: {'circle-radius': 6, 'circle-color': '#ffffff', 'circle-stroke-color': color, 'circle-stroke-width': 3}});
      map.on('click', 'rstops', function(e){ if (A) A.onStopTap(e.features[0].properties.seq); });
    }
    if (!routeFitted && line.length > 1 && focusSeq < 0 && !CAM) {
      routeFitted = true;
      var b = new maplibregl.LngLatBounds(line[0], line[0]);
      line.forEach(function(p){ b.extend(p); });
      map.fitBounds(b, {padding: 48, duration: 0});
    }
  });
};
function showAt(s){ if (s) map.easeTo({center: [s.lng, s.lat], zoom: Math.max(map.getZoom(), 16)}); }
window.focusStopSeq = function(seq){ focusSeq = seq; showAt(routeStops.filter(function(s){ return s.seq == seq; })[0]); };
window.scrollToStopIndex = function(i){ showAt(routeStops[i]); };
window.showAlightStop = function(lat, lng, radius){
  whenReady(function(){
    var ring = [], k = 64, dLat = radius / 111320, dLng = radius / (111320 * Math.cos(lat * Math.PI / 180));
    for (var i = 0; i <= k; i++) { var a = 2 * Math.PI * i / k; ring.push([lng + dLng * Math.cos(a), lat + dLat * Math.sin(a)]); }
    var f = {type: 'Feature', properties: {}, geometry: {type: 'Polygon', coordinates: [ring]}};
    if (map.getSource('alight')) map.getSource('alight').setData(f);
    else {
      map.addSource('alight', {type: 'geojson', data: f});
      map.addLayer({id: 'alight-fill', type: 'fill', source: 'alight', paint: {'fill-color': '#e53935', 'fill-opacity': 0.15}});
      map.addLayer({id: 'alight-line', type: 'line', source: 'alight', paint: {'line-color': '#e53935', 'line-width': 2}});
    }
    var el = document.createElement('div'); el.className = 'sm';
    new maplibregl.Marker({element: el}).setLngLat([lng, lat]).addTo(map);
  });
};
// ── one stop (the stop map) ──
window.showStop = function(lat, lng, name){
  var el = document.createElement('div'); el.className = 'sm';
  new maplibregl.Marker({element: el}).setLngLat([lng, lat])
    .setPopup(new maplibregl.Popup({offset: 12}).setHTML('<div class="pt">' + esc(name) + '</div>')).addTo(map);
};
${MtrExits.buildMapScript()}
$pageScript
</script></body></html>
"""
}

/** What each map's WebView shares: JavaScript, DOM storage, zoom without controls, file access, the bridge, the page. */
@Composable
private fun MapWebView(
    html: String,
    htmlState: MutableState<String?>,
    webViewState: MutableState<WebView?>,
    bridge: MapJsBridge,
    client: WebViewClient,
    chromeClient: WebChromeClient,
    modifier: Modifier,
) {
    // The factory builds and loads the view once; later html values reach it through update, with
    // htmlState holding the html the view was loaded with.
    AndroidView(
        factory = { context ->
            val webView = WebView(context)
            // Published before the page loads, so the client and bridge callbacks see this view.
            webViewState.value = webView
            webView.webViewClient = client
            webView.webChromeClient = chromeClient
            webView.settings.apply {
                // The MapLibre page and the bridge both need JavaScript.
                javaScriptEnabled = true
                // DOM storage is on for the page's scripts.
                domStorageEnabled = true
                setSupportZoom(true)
                builtInZoomControls = false
                displayZoomControls = false
                blockNetworkImage = false
                loadsImagesAutomatically = true
                loadWithOverviewMode = false
                useWideViewPort = true
                allowFileAccess = true
                allowContentAccess = true
                @Suppress("DEPRECATION")
                allowFileAccessFromFileURLs = false
                @Suppress("DEPRECATION")
                allowUniversalAccessFromFileURLs = false
                cacheMode = WebSettings.LOAD_DEFAULT
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            webView.addJavascriptInterface(bridge, "Android")
            // Relative paths in the page resolve against the bundled assets.
            webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)
            htmlState.value = html
            webView
        },
        modifier = modifier,
        update = WebViewHtmlLoader(html, htmlState, 0),
        onRelease = { webView ->
            webViewState.value = null
            webView.post(WebViewReleaser(webView, 0))
        },
    )
}

/**
 * Follow modes of the location button: 0 free, 1 follow with north up, 2 follow with heading up
 * (MapHeadingUpdater's scripts).
 */
private fun followModeScript(mode: Int): String = when (mode) {
    // Heading-up also turns follow on in the page and centres on the last position at the current
    // heading.
    2 -> "if(window.setHeadingUp)window.setHeadingUp(true);"
    // The last known fix is pushed first so enableFollow has a position to centre on; with no fix,
    // follow is on but the map waits for the next updateUserLocation.
    1 -> {
        val location = LocationHelper.lastLocation
        val position = if (location != null) {
            "if(window.updateUserLocation)window.updateUserLocation(${location.latitude},${location.longitude});"
        } else ""
        // Heading-up goes off before the bearing resets, so later setMarkerHeading calls no longer
        // turn the map away from north.
        position + "if(window.setHeadingUp)window.setHeadingUp(false);if(window.resetBearing)window.resetBearing();if(window.enableFollow)window.enableFollow();"
    }
    else -> "if(window.setHeadingUp)window.setHeadingUp(false);if(window.disableFollow)window.disableFollow();"
}

/** The location button: cycles 0, 1, 2 and hands the page the new mode. */
private fun cycleFollowMode(webViewState: MutableState<WebView?>, modeState: MutableState<Int>, followLoc: MutableState<Boolean>) {
    // Cycles 0 to 1, 1 to 2, 2 back to 0.
    val next = (modeState.value + 1) % 3
    modeState.value = next
    // followLoc is true in both follow modes; updateMapMarker reads it to decide whether to keep
    // the bearing.
    followLoc.value = next != 0
    // The mode state changes even without a view; only the page call is skipped.
    val webView = webViewState.value ?: return
    // Posted so the script runs on the WebView's thread.
    webView.post { webView.evaluateJavascript(followModeScript(next), null) }
}

/**
 * Keeps the camera the page shows, then saves the chosen style (MapStateCapture, MapSettingCallback):
 * the page is then built again on the new style at the same camera. With no page, nothing is saved.
 */
private fun switchMapStyle(
    webViewState: MutableState<WebView?>,
    cameraState: MutableState<String>,
    settings: SettingsManager,
    scope: CoroutineScope,
    key: String,
) {
    // Without a page there is no camera to keep, and the style is not saved either.
    val webView = webViewState.value ?: return
    // The style is saved only inside the callback, so the camera is already in cameraState when
    // the new style key makes the screen rebuild its html, which reads states.camera.value at that
    // moment.
    webView.evaluateJavascript(CAMERA_SCRIPT) { raw ->
        cameraState.value = raw?.unquoteJs() ?: ""
        scope.launch { MapStyleSaver(settings, key).run() }
    }
}

/** The states and location feeds every map screen keeps. */
private class MapStates {
    /**
     * The live view: set in the factory, cleared in onRelease, and checked for null before every
     * script call.
     */
    val webView = mutableStateOf<WebView?>(null)
    /**
     * The html the current view was loaded with.
     */
    val html = mutableStateOf<String?>(null)
    /**
     * Follow mode as cycleFollowMode counts it: 0 free, 1 follow north-up, 2 heading-up.
     */
    val followMode = mutableStateOf(0)
    val followLoc = mutableStateOf(false)
    /**
     * Written by updateMapMarker only while following.
     */
    val followBearing = mutableStateOf<Float?>(null)
    /**
     * The map's bearing in radians, as the page reports on rotate (degrees times PI/180); the
     * compass converts it back to degrees.
     */
    val bearing = mutableStateOf(0f)
    /**
     * The map's zoom, set again on each zoomend through the bridge.
     */
    val zoom = mutableStateOf(16f)
    val heading = mutableStateOf(0f)
    val speed = mutableStateOf(0f)
    val locationTime = mutableStateOf(0L)
    /**
     * The page's camera JSON kept over a style switch; empty means none.
     */
    val camera = mutableStateOf("")
    /**
     * The nearby-stops filter, starting with every company; the star button swaps it between all
     * and none.
     */
    val filter = mutableStateOf(companyCodes)
}

/**
 * Starts the location, compass and dead-reckoning collectors once (key Unit), all writing into the
 * same states; they are cancelled when the screen leaves composition.
 */
@Composable
private fun MapFeeds(states: MapStates) {
    val context = LocalContext.current
    LaunchedEffect(Unit) { collectLocation(states.locationTime, states.speed, states.webView, states.followLoc, states.followBearing) }
    LaunchedEffect(Unit) { collectCompassSpeed(context, states.heading, states.speed, states.followLoc, states.webView, states.followBearing) }
    LaunchedEffect(Unit) { pollDeadReckoning(states.locationTime, states.webView, states.followLoc, states.followBearing) }
}

/** The stop map: a stop, my position, the route's ETA and distance at that stop. */
@Composable
fun MapScreen(
    stopLat: Double,
    stopLng: Double,
    stopName: String,
    userLat: Double,
    userLng: Double,
    routeInfo: MapRouteInfo,
    onBack: () -> Unit,
    onRoute: MapRouteAction,
) {
    val context = LocalContext.current
    // One SettingsManager per screen, on the application context.
    val settings = remember { SettingsManager(context.applicationContext) }
    val repository = remember { BusRepository(HKBusApp.instance.database) }
    val scope = rememberCoroutineScope()
    val states = remember { MapStates() }
    // The style starts as null, so no WebView is built until the saved style is known.
    val style by settings.mapStyleFlow.collectAsState(initial = null)
    // The bridge is built once, so it calls onRouteNow, which always holds the latest onRoute.
    val onRouteNow by rememberUpdatedState(onRoute)
    // The bridge is remembered so the same object stays registered as "Android"; its callbacks
    // post to the WebView before changing state or navigating.
    val bridge = remember {
        MapJsBridge(
            followLostCallback = { states.webView.value?.post { states.followMode.value = 0; states.followLoc.value = false } },
            bearingChangedCallback = { rad -> states.bearing.value = rad },
            streetViewCallback = { lat, lon -> openLocation(context, lat, lon) },
            nearbyRouteTapCallback = { company, route, bound, stopId, seq, lat, lon ->
                states.webView.value?.post { onRouteNow(company, route, bound, stopId, seq, lat, lon) }
            },
            nearbyViewChangedCallback = {
                states.webView.value?.post { refreshNearbyStops(states.webView, states.filter, states.zoom, scope, repository) }
            },
            mapZoomCallback = { zoom -> states.webView.value?.post(FloatStateSetter(zoom, states.zoom, 0)) },
        )
    }
    MapFeeds(states)
    // Keyed on the filter, so it runs when the screen opens and again after each star toggle.
    LaunchedEffect(states.filter.value) { NearbyStopsRefresh(states.webView, states.filter, states.zoom, scope, repository).run() }
    // JSONObject.quote turns the stop name into a double-quoted, escaped string literal; the user
    // marker is added only when the given position is not 0,0.
    val stopScript = "showStop($stopLat,$stopLng,${JSONObject.quote(stopName)});" +
        if (userLat != 0.0 || userLng != 0.0) "updateUserLocation($userLat,$userLng);" else ""
    Box(Modifier.fillMaxSize()) {
        val styleKey = style
        if (styleKey != null) {
            // Built again only when the style key changes, at zoom 17 with no focused stop,
            // reading the camera switchMapStyle kept.
            val html = remember(styleKey) { buildMapHtml(styleKey, stopLat, stopLng, 17.0, states.camera.value, -1, stopScript) }
            MapWebView(html, states.html, states.webView, bridge, remember { MapWebViewClient() }, remember { MapWebChromeClient() }, Modifier.fillMaxSize())
        }
        MapHeader(Modifier.align(Alignment.TopCenter))
        MapTopBar(stopName, onBack, Modifier.align(Alignment.TopStart))
        MapSideButtons(states, styleKey, settings, scope, Modifier.align(Alignment.TopEnd))
        Column(Modifier.align(Alignment.BottomCenter).navigationBarsPadding(), horizontalAlignment = Alignment.End) {
            MapControls(states.followMode.value, { cycleFollowMode(states.webView, states.followMode, states.followLoc) }, Modifier.padding(12.dp))
            // A negative etaMin gives an empty list and so the no-ETA text; a distance of 0 or
            // less leaves the distance line out.
            StopCard(
                null,
                etaText(if (routeInfo.etaMin >= 0) listOf(routeInfo.etaMin) else emptyList()),
                if (routeInfo.distMeters > 0) "${routeInfo.distMeters} m" else "",
                "${routeInfo.routeNumber} ${routeInfo.companyCode}",
                stopName,
                { states.webView.value?.evaluateJavascript("if(window.map)map.easeTo({center:[$stopLng,$stopLat],zoom:17});", null) },
                { onRoute(routeInfo.companyCode, routeInfo.routeNumber, routeInfo.direction, routeInfo.stopCode, -1, stopLat, stopLng) },
            )
        }
    }
}

/** The nearby map: the stops of the nearby routes with their route chips and ETA state. */
@Composable
fun MapScreen(
    routes: List<NearbyRoute>,
    companyCodesFlow: StateFlow<Set<String>>,
    userLat: Double,
    userLng: Double,
    onBack: () -> Unit,
    enabled: Boolean,
    onRoute: MapRouteAction,
) {
    val context = LocalContext.current
    val settings = remember { SettingsManager(context.applicationContext) }
    val scope = rememberCoroutineScope()
    val states = remember { MapStates() }
    val style by settings.mapStyleFlow.collectAsState(initial = null)
    val companies by companyCodesFlow.collectAsState()
    // Recomputed only when the routes or the company selection change; now is read at that moment,
    // so each chip's "e" stays as it was until then.
    val json = remember(routes, companies) { nearbyStopsJson(routes, companies) }
    // Lets the remembered bridge push the newest list on each view change.
    val jsonNow by rememberUpdatedState(json)
    val onRouteNow by rememberUpdatedState(onRoute)
    // Unlike the other two screens, a view change here only pushes the precomputed list again; it
    // does not query stops by bounds.
    val bridge = remember {
        MapJsBridge(
            followLostCallback = { states.webView.value?.post { states.followMode.value = 0; states.followLoc.value = false } },
            bearingChangedCallback = { rad -> states.bearing.value = rad },
            streetViewCallback = { lat, lon -> openLocation(context, lat, lon) },
            nearbyRouteTapCallback = { company, route, bound, stopId, seq, lat, lon ->
                states.webView.value?.post { onRouteNow(company, route, bound, stopId, seq, lat, lon) }
            },
            nearbyViewChangedCallback = { states.webView.value?.post { pushNearbyStops(states.webView, jsonNow) } },
        )
    }
    MapFeeds(states)
    // Nothing is pushed while disabled; turning enabled on, or a new list, runs this again.
    LaunchedEffect(json, enabled) { if (enabled) PushNearbyStopsIfNamed(states.html, states.webView, json).run() }
    // Latitude and longitude are picked one by one: the user's if not 0, else the first route's
    // nearest stop, else a fixed default.
    val centerLat = if (userLat != 0.0) userLat else routes.firstOrNull()?.nearestStop?.lat ?: 22.3193
    val centerLng = if (userLng != 0.0) userLng else routes.firstOrNull()?.nearestStop?.lng ?: 114.1694
    val userScript = if (userLat != 0.0 || userLng != 0.0) "updateUserLocation($userLat,$userLng);" else ""
    Box(Modifier.fillMaxSize()) {
        val styleKey = style
        if (styleKey != null) {
            // Built again only when the style key changes, at zoom 16.
            val html = remember(styleKey) { buildMapHtml(styleKey, centerLat, centerLng, 16.0, states.camera.value, -1, userScript) }
            MapWebView(html, states.html, states.webView, bridge, remember { NearbyWebViewClient() }, remember { NearbyWebChromeClient() }, Modifier.fillMaxSize())
        }
        MapHeader(Modifier.align(Alignment.TopCenter))
        MapTopBar(stringResource(R.string.bottom_nav_search), onBack, Modifier.align(Alignment.TopStart))
        // No star button here: the company selection comes from companyCodesFlow instead.
        MapSideButtons(states, styleKey, settings, scope, Modifier.align(Alignment.TopEnd), showFilter = false)
        MapControls(
            states.followMode.value,
            { cycleFollowMode(states.webView, states.followMode, states.followLoc) },
            Modifier.align(Alignment.BottomEnd).navigationBarsPadding().padding(12.dp),
        )
    }
}

/**
 * The route map: the route's line and stops, a focused stop, the alight stop with its radius
 * circle, my position with follow and heading-up, the nearby stops of the view with their ETA chips.
 * [stops], when given, are shown instead of loading the route's stops.
 */
@Composable
fun MapRouteScreen(
    routeNumber: String,
    companyCode: String,
    bound: String,
    serviceType: String,
    userLat: Double,
    userLng: Double,
    onBack: () -> Unit,
    focusSeq: Int,
    displayRoute: String,
    alightStop: String,
    alightRadius: Int,
    autoMyLocation: Boolean,
    onSelect: (Int) -> Unit,
    stops: List<BusStop>?,
    onRoute: MapRouteAction,
) {
    val context = LocalContext.current
    val settings = remember { SettingsManager(context.applicationContext) }
    val repository = remember { BusRepository(HKBusApp.instance.database) }
    val scope = rememberCoroutineScope()
    val states = remember { MapStates() }
    val style by settings.mapStyleFlow.collectAsState(initial = null)
    // An unknown company code falls back to KMB.
    val company = BusCompany.fromCode(companyCode) ?: BusCompany.KMB
    // Recomputed only when one of the route's key arguments changes; mapRoute keeps a loaded route
    // only if its service type matches.
    val route = remember(companyCode, routeNumber, bound, serviceType) { mapRoute(repository, company, routeNumber, bound, serviceType) }
    // Seeded once from stops: a non-null value skips the stop load below, and a later stops
    // argument is ignored.
    val stopsState = remember { mutableStateOf(stops) }
    val shapeState = remember { mutableStateOf<List<Pair<Double, Double>>?>(null) }
    val mapPageLoaded = remember { mutableStateOf(false) }
    // -1 means no stop is selected and no card is shown.
    val selectedIndex = remember { mutableStateOf(-1) }
    val selectedEtas = remember { mutableStateOf<List<EtaEntry>?>(null) }
    val etaTime = remember { mutableStateOf<Long?>(null) }
    val onRouteNow by rememberUpdatedState(onRoute)
    // A tapped seq is turned into an index of the loaded stops; an unknown seq gives -1 and hides
    // the card. A nearby stop's ETAs are loaded on IO, not posted.
    val bridge = remember {
        MapJsBridge(
            followLostCallback = { states.webView.value?.post { states.followMode.value = 0; states.followLoc.value = false } },
            stopTapCallback = { seq ->
                states.webView.value?.post { selectedIndex.value = stopsState.value.orEmpty().indexOfFirst { it.seq == seq } }
            },
            bearingChangedCallback = { rad -> states.bearing.value = rad },
            streetViewCallback = { lat, lon -> openLocation(context, lat, lon) },
            nearbyRouteTapCallback = { co, rn, b, stopId, seq, lat, lon ->
                states.webView.value?.post { onRouteNow(co, rn, b, stopId, seq, lat, lon) }
            },
            nearbyViewChangedCallback = {
                states.webView.value?.post { refreshMapBounds(states.webView, states.filter, states.zoom, scope, repository) }
            },
            mapZoomCallback = { zoom -> states.webView.value?.post(FloatStateSetter(zoom, states.zoom, 1)) },
            nearbyStopOpenCallback = { stopId, labelsJson ->
                scope.launch(Dispatchers.IO) { loadNearbyStopEtas(labelsJson, stopId, repository, states.webView) }
            },
        )
    }
    MapFeeds(states)
    // Auto-follow happens at most once per screen, even if mapPageLoaded turns true again.
    val autoFollowed = remember { mutableStateOf(false) }
    LaunchedEffect(mapPageLoaded.value) {
        if (autoMyLocation && mapPageLoaded.value && !autoFollowed.value) {
            autoFollowed.value = true
            // From the starting mode 0 this gives mode 1, follow north-up.
            cycleFollowMode(states.webView, states.followMode, states.followLoc)
        }
    }
    LaunchedEffect(route) {
        // Stops are loaded only when none were given, and before the shape, since the shape loader
        // is handed stopsState.
        if (stopsState.value == null) loadRouteStops(repository, route, stopsState)
        RouteShapeLoader(companyCode, routeNumber, displayRoute, bound, bound, serviceType, stopsState, shapeState).load()
    }
    // The page may still be loading its style: draw again for a while.
    LaunchedEffect(stopsState.value, shapeState.value, mapPageLoaded.value) {
        // Draws at once; the loop after it draws again while the page settles.
        drawRoute(stopsState, shapeState, mapPageLoaded, company, states.webView)
        RouteRedrawLoop(stopsState, company, shapeState, mapPageLoaded, states.webView).run()
    }
    // Focus and alight stop need both the stops and a loaded page, so this runs when either
    // changes.
    LaunchedEffect(stopsState.value, mapPageLoaded.value) {
        val routeStops = stopsState.value ?: return@LaunchedEffect
        val webView = states.webView.value ?: return@LaunchedEffect
        if (!mapPageLoaded.value) return@LaunchedEffect
        // A negative focusSeq means no stop to focus; otherwise the card selects it and the page
        // pans to it.
        if (focusSeq >= 0) {
            selectedIndex.value = routeStops.indexOfFirst { it.seq == focusSeq }
            webView.evaluateJavascript("if(window.focusStopSeq)window.focusStopSeq($focusSeq);", null)
        }
        // The alight stop matches by stop id or either name, first match wins; an empty alightStop
        // matches nothing.
        val alight = routeStops.firstOrNull { alightStop.isNotEmpty() && (it.stopId == alightStop || it.nameTc == alightStop || it.nameEn == alightStop) }
        if (alight != null) {
            webView.evaluateJavascript("if(window.showAlightStop)window.showAlightStop(${alight.lat},${alight.lng},$alightRadius);", null)
        }
    }
    LaunchedEffect(selectedIndex.value) {
        // LaunchedEffect cancels the previous poll whenever the index changes, so only the
        // selected stop is polled; -1 stops polling.
        if (selectedIndex.value >= 0) pollStopEtas(true, stopsState, selectedIndex, selectedEtas, repository, route, etaTime)
    }
    LaunchedEffect(states.filter.value) { NearbyStopsRefresh(states.webView, states.filter, states.zoom, scope, repository).run() }
    // The title shows displayRoute, or the route number when displayRoute is blank.
    val title = "${displayRoute.ifBlank { routeNumber }} ${company.code}"
    Box(Modifier.fillMaxSize()) {
        val styleKey = style
        if (styleKey != null) {
            val html = remember(styleKey) {
                // Each coordinate falls back to a fixed default on its own when it is 0; zoom is
                // 15 and focusSeq goes to the page.
                buildMapHtml(styleKey, if (userLat != 0.0) userLat else 22.3193, if (userLng != 0.0) userLng else 114.1694, 15.0, states.camera.value, focusSeq,
                    if (userLat != 0.0 || userLng != 0.0) "updateUserLocation($userLat,$userLng);" else "")
            }
            // Remembered once, so the client keeps setting the same mapPageLoaded state and can
            // draw with the same states.
            val client = remember { MapPageClient(mapPageLoaded, stopsState, shapeState, company, states.webView) }
            MapWebView(html, states.html, states.webView, bridge, client, remember { MapConsoleClient() }, Modifier.fillMaxSize())
        }
        MapHeader(Modifier.align(Alignment.TopCenter))
        MapTopBar(title, onBack, Modifier.align(Alignment.TopStart))
        MapSideButtons(states, styleKey, settings, scope, Modifier.align(Alignment.TopEnd))
        Column(Modifier.align(Alignment.BottomCenter).navigationBarsPadding(), horizontalAlignment = Alignment.End) {
            MapControls(states.followMode.value, { cycleFollowMode(states.webView, states.followMode, states.followLoc) }, Modifier.padding(12.dp))
            val stop = findBusStop(stopsState.value, selectedIndex.value)
            if (stop != null) {
                // Haversine kilometres times 1000, cut to whole metres: 0.3456 km gives 345 m;
                // with no user position it is 0 and the line is hidden.
                val distance = if (userLat != 0.0 || userLng != 0.0) {
                    (BusRepository.haversineDistanceKm(userLat, userLng, stop.lat, stop.lng) * 1000).toInt()
                } else 0
                StopCard(
                    stop.seq,
                    etaText(selectedEtas.value.orEmpty().map { it.etaMinutes }),
                    if (distance > 0) "$distance m" else "",
                    title,
                    stopName(stop),
                    { states.webView.value?.evaluateJavascript("if(window.focusStopSeq)window.focusStopSeq(${stop.seq});", null) },
                    { onSelect(stop.seq) },
                )
            }
        }
    }
}

/** "3, 12, 25 min"-style text of the next ETAs; arriving for 0 and the empty text for none. */
@Composable
private fun etaText(minutes: List<Int>): String {
    // With no ETAs the card shows the empty text.
    if (minutes.isEmpty()) return stringResource(R.string.eta_empty)
    val arriving = stringResource(R.string.eta_arriving)
    val suffix = stringResource(R.string.eta_minutes_suffix)
    // At most three values; 0 or less shows the arriving text, e.g. [0, 12, 25, 40] gives
    // arriving, "12" and "25" with the suffix, and 40 is dropped.
    return minutes.take(3).joinToString(", ") { if (it <= 0) arriving else "$it $suffix" }
}

/** The scrim behind the status bar over the map. */
@Composable
fun MapHeader(modifier: Modifier) {
    // The box is as tall as the status bar inset, in the surface colour at 60% opacity.
    Box(
        modifier.fillMaxWidth().windowInsetsTopHeight(WindowInsets.statusBars)
            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.6f)),
    )
}

/**
 * A back button, and the title in a pill beside it; a blank title shows only the button.
 */
@Composable
private fun MapTopBar(title: String, onBack: () -> Unit, modifier: Modifier) {
    Row(modifier.statusBarsPadding().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        FilledTonalIconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        if (title.isNotBlank()) {
            Surface(shape = RoundedCornerShape(16.dp), tonalElevation = 2.dp, shadowElevation = 2.dp) {
                Text(title, Modifier.padding(horizontal = 12.dp, vertical = 6.dp), fontWeight = FontWeight.Bold, fontSize = 15.sp)
            }
        }
    }
}

/** Reset bearing, the nearby-stops switch and the style choice, down the right edge. */
@Composable
private fun MapSideButtons(
    states: MapStates,
    styleKey: String?,
    settings: SettingsManager,
    scope: CoroutineScope,
    modifier: Modifier,
    showFilter: Boolean = true,
) {
    // Whether the style menu is open; held by this composable only.
    val styleOpen = remember { mutableStateOf(false) }
    Column(modifier.statusBarsPadding().padding(8.dp), horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The bearing state is in radians, so it is turned into degrees for the compass icon.
        MapActionButton({ MapCameraResetTask(2, states.webView).run() }, Math.toDegrees(states.bearing.value.toDouble()).toFloat(), Modifier)
        if (showFilter) {
            // Only an empty selection becomes all companies; any other is cleared (MapToggleAction).
            StarIconButton(true, states.filter.value.isNotEmpty(), {
                // A non-empty filter becomes empty and an empty one all companies; the screens'
                // filter effects then refresh the stops.
                states.filter.value = if (states.filter.value.isEmpty()) companyCodes else emptySet()
            }, Modifier)
        }
        SmallFloatingActionButton(onClick = { styleOpen.value = !styleOpen.value }) {
            Icon(Icons.Filled.Layers, contentDescription = stringResource(R.string.map_style))
        }
        DropdownMenu(expanded = styleOpen.value, onDismissRequest = { styleOpen.value = false }) {
            Surface(Modifier.padding(horizontal = 8.dp), shape = RoundedCornerShape(8.dp), border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)) {
                Row(Modifier.padding(4.dp)) {
                    // One label per MapStyle entry; a null styleKey marks none of them as
                    // selected.
                    for (mapStyle in MapStyle.entries) {
                        val selected = mapStyle.key == styleKey
                        Text(
                            stringResource(mapStyle.labelRes),
                            Modifier.clip(RoundedCornerShape(6.dp))
                                .background(if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface)
                                .clickable {
                                    // The menu closes before the switch, which first reads the
                                    // camera back from the page.
                                    styleOpen.value = false
                                    switchMapStyle(states.webView, states.camera, settings, scope, mapStyle.key)
                                }
                                .padding(horizontal = 10.dp, vertical = 6.dp),
                            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                            fontSize = 14.sp,
                        )
                    }
                }
            }
        }
    }
}

/** The location button; its icon shows the follow mode (0 free, 1 follow, 2 heading up). */
@Composable
fun MapControls(mode: Int, onClick: () -> Unit, modifier: Modifier) {
    SmallFloatingActionButton(onClick = onClick, modifier = modifier) {
        Icon(
            when (mode) {
                // Any mode other than 1 or 2 shows the search icon, as mode 0 does.
                1 -> Icons.Filled.MyLocation
                2 -> Icons.Filled.Navigation
                else -> Icons.Filled.LocationSearching
            },
            contentDescription = null,
        )
    }
}

/** The compass: turned with the map's [bearing] (degrees); a tap turns the map back to north. */
@Composable
fun MapActionButton(onClick: () -> Unit, bearing: Float, modifier: Modifier) {
    // Turned by minus the bearing, so the icon's north keeps pointing at map north as the map
    // rotates.
    SmallFloatingActionButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.Explore, contentDescription = null, modifier = Modifier.rotate(-bearing))
    }
}

/** The nearby-stops switch. */
@Composable
fun StarIconButton(enabled: Boolean, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // When not enabled, taps are ignored but the icon still shows.
    SmallFloatingActionButton(onClick = { if (enabled) onClick() }, modifier = modifier) {
        Icon(if (selected) Icons.Filled.Star else Icons.Outlined.StarBorder, contentDescription = null)
    }
}

/**
 * A stop's card over the map: [headline] (the stop) in bold with [headlineArg] (the route), the
 * ETA [line], the distance [optionalLine] when not empty; [action] is the first button, [onClick]
 * opens the route at this stop.
 */
@Composable
fun StopCard(
    seq: Int?,
    line: String,
    optionalLine: String,
    headlineArg: String,
    headline: String,
    action: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        shape = RoundedCornerShape(20.dp),
        tonalElevation = 6.dp,
        shadowElevation = 6.dp,
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(
                buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        // A null seq leaves out the number: seq 5, headline "X", headlineArg "1A
                        // KMB" gives a bold "5. X" followed by " 1A KMB".
                        if (seq != null) append("$seq. ")
                        append(headline)
                    }
                    append(' ')
                    append(headlineArg)
                },
                fontSize = 17.sp,
            )
            Spacer(Modifier.height(2.dp))
            Text(line, fontSize = 15.sp)
            // An empty distance line is left out instead of showing a blank row.
            if (optionalLine.isNotEmpty()) Text(optionalLine, fontSize = 15.sp)
            Spacer(Modifier.height(12.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Both buttons take weight 1f, so they split the row evenly.
                OutlinedButton(onClick = action, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.locate_stop)) }
                Button(onClick = onClick, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.stop_details)) }
            }
        }
    }
}
