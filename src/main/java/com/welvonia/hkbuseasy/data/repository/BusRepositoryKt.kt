/*
 * Converts KMB and CTB API route and ETA models into the app's BusRoute and EtaEntry objects,
 * along with small helpers for bounds and route keys. A CTB route expands into one or two
 * directional entries, chosen by route-number sets for reversed and single-direction routes, by
 * circular markers in the destination text, and by a one-route inbound-only override. ETA
 * conversion first computes minutes with BusRepository.minutesUntil, then passes them to
 * etaMillisFromMinutes. Most nullable API text fields fall back to empty strings.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseta.api.models.CtbEta
import com.welvonia.hkbuseta.api.models.CtbRoute
import com.welvonia.hkbuseta.api.models.KmbEta
import com.welvonia.hkbuseta.api.models.KmbRoute
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry
import java.time.format.DateTimeFormatter

private val routeMap = emptyMap<String, Any?>()

/**
 * Matching ignores case, so "inbound" gives "I". Any other value comes back upper-cased but
 * otherwise unchanged, so "x" gives "X".
 */
internal fun normalizeBound(bound: String): String = when (bound.uppercase()) {
    "I", "INBOUND" -> "I"
    "O", "OUTBOUND" -> "O"
    else -> bound.uppercase()
}

/**
 * Both parts are upper-cased, so ("n20", "o") and ("N20", "O") both give "N20_O".
 */
internal fun buildRouteKey(routeNumber: String, bound: String): String =
    "${routeNumber.uppercase()}_${bound.uppercase()}"

// Returns the code in a trailing "(XXXX)" of the text, or the fallback when there is none.
internal fun extractTrailingRouteCode(text: String, fallback: String): String =
    trailingRouteCodeRegex.find(text)?.groupValues?.get(1) ?: fallback

/**
 * The id combines route, bound and service type, so variants that share a route number stay
 * distinct. Direction text is built from the destination, passed to LangPrefs.localize in Tc, Sc,
 * En order.
 */
internal fun KmbRoute.toBusRoute() = BusRoute(
    routeId = "KMB_${route}_${bound}_${serviceType}",
    routeNumber = route,
    company = BusCompany.KMB,
    bound = bound,
    serviceType = serviceType,
    originTc = origTc,
    originEn = origEn,
    originSc = origSc,
    destTc = destTc,
    destEn = destEn,
    destSc = destSc,
    directionText = LangPrefs.localize(destTc, destSc, destEn)
)

/**
 * Minutes are computed before the entry is built because the epoch value is derived from them and
 * the raw eta. A null eta, remark, destSc or timestamp becomes an empty string.
 */
internal fun CtbEta.toEtaEntry(): EtaEntry {
    val minutes = BusRepository.minutesUntil(eta)
    return EtaEntry(
        routeNumber = route,
        company = BusCompany.CTB,
        bound = dir,
        destTc = destTc,
        destEn = destEn,
        etaSeq = etaSeq,
        etaTime = eta ?: "",
        etaMinutes = minutes,
        etaEpochMillis = BusRepository.etaMillisFromMinutes(minutes, eta),
        remarkTc = rmkTc ?: "",
        remarkEn = rmkEn ?: "",
        remarkSc = rmkSc ?: "",
        destSc = destSc ?: "",
        dataTimestamp = dataTimestamp ?: ""
    )
}

/**
 * Same mapping as the CTB version, except the company is KMB and destSc is passed through with no
 * default.
 */
internal fun KmbEta.toEtaEntry(): EtaEntry {
    val minutes = BusRepository.minutesUntil(eta)
    return EtaEntry(
        routeNumber = route,
        company = BusCompany.KMB,
        bound = dir,
        destTc = destTc,
        destEn = destEn,
        etaSeq = etaSeq,
        etaTime = eta ?: "",
        etaMinutes = minutes,
        etaEpochMillis = BusRepository.etaMillisFromMinutes(minutes, eta),
        remarkTc = rmkTc ?: "",
        remarkEn = rmkEn ?: "",
        remarkSc = rmkSc ?: "",
        destSc = destSc,
        dataTimestamp = dataTimestamp ?: ""
    )
}

// Routes whose primary direction is listed as inbound.
internal val reversedRoutes = setOf("H2", "X9", "38S")
/**
 * Routes in this set get only their primary entry from toBusRoutes. H2, X9 and 38S are also in
 * reversedRoutes, so their single entry is the inbound one.
 */
private val singleDirectionSpecialRoutes = setOf(
    "H1", "H2", "H3", "H4", "H20",
    "106A",
    "A25S", "A28X",
    "E18", "E28", "E11S", "E21X",
    "N20", "R11", "R22", "S52P", "SP2", "SP9", "SP10", "SP11", "SP12", "SP2A", "SP5A", "SP5B",
    "X8", "X962", "X970",
    "93", "302", "388", "389", "511", "679", "986", "987", "989",
    "1P", "6A", "12A", "19P", "23X",
    "37A", "37B", "37X", "40P", "49X",
    "71P", "73P", "77X", "78P", "78X", "93A", "95P", "99X",
    "115P", "171A", "171P", "182X",
    "302A", "307A", "619P", "671X",
    "680B", "680P", "682P", "690P",
    "720A", "720X", "780P",
    "905A", "905P",
    "914P", "914X",
    "930B", "948A", "948B", "948P", "948X",
    "952P", "962A", "962P",
    "969P", "969X",
    "980A", "985A", "985B",
    "40M", "50R", "73S", "90C", "93C",
    "101R", "102R", "104R", "118R",
    "629M", "796R",
    "962G", "969N",
    "982C",
    "X9", "38S",
    "971R"
)
/**
 * Matches two to six upper-case letters or digits in parentheses, and only at the very end of the
 * text. "(CIRCULAR)" has eight letters, so it never matches.
 */
private val trailingRouteCodeRegex = Regex("""\(([A-Z0-9]{2,6})\)$""")

internal fun CtbRoute.toBusRoutes(): List<BusRoute> {
    // Nulls become empty strings so the concatenation and contains checks below never see null.
    val origTc = origTc ?: ""
    val origEn = origEn ?: ""
    val origSc = origSc ?: ""
    val destTc = destTc ?: ""
    val destEn = destEn ?: ""
    val destSc = destSc ?: ""
    val singleDirOnly = this.route in singleDirectionSpecialRoutes
    val hasIOverride = this.route in setOf("15B")
    val destCombined = "$destTc$destEn$destSc"
    // A route counts as circular if any language's destination carries a circular marker, and B3M
    // is always treated as circular.
    val isCircular = destCombined.contains("(CIRCULAR)", ignoreCase = true) ||
        destCombined.contains("(循環線)") ||
        destCombined.contains("(循环线)") || this.route == "B3M"
    val useReversed = this.route in reversedRoutes
    val effBound = if (useReversed) "I" else "O"
    val effOrigTc = if (useReversed) destTc else origTc
    val effOrigEn = if (useReversed) destEn else origEn
    val effOrigSc = if (useReversed) destSc else origSc
    var effDestTc = if (useReversed) origTc else destTc
    var effDestEn = if (useReversed) origEn else destEn
    var effDestSc = if (useReversed) origSc else destSc
    // Each language's circular marker is appended to B3M's destination once, only if it is
    // missing. The English check ignores case.
    if (this.route == "B3M" && !effDestTc.contains("(循環線)")) {
        effDestTc += "(循環線)"
    }
    if (this.route == "B3M" && !effDestEn.uppercase().contains("(CIRCULAR)")) {
        effDestEn += " (CIRCULAR)"
    }
    if (this.route == "B3M" && !effDestSc.contains("(循环线)")) {
        effDestSc += "(循环线)"
    }
    val outbound = BusRoute(
        "CTB_${this.route}_${effBound}_1", this.route, BusCompany.CTB, effBound, "1",
        effOrigTc, effOrigEn, effOrigSc, effDestTc, effDestEn, effDestSc,
        LangPrefs.localize(effDestTc, effDestSc, effDestEn)
    )
    // Non-circular routes also get the reverse direction unless they are single-direction routes.
    if (!isCircular && !singleDirOnly) {
        // Built from the unswapped API fields, so this entry always runs from the API destination
        // back to the origin.
        val inboundRoute = BusRoute(
            routeId = "CTB_${this.route}_I_1",
            routeNumber = this.route,
            company = BusCompany.CTB,
            bound = "I",
            serviceType = "1",
            originTc = destTc,
            originEn = destEn,
            originSc = destSc,
            destTc = origTc,
            destEn = origEn,
            destSc = origSc,
            directionText = LangPrefs.localize(origTc, origSc, origEn)
        )
        // 15B is the only route in the override set, so it returns just this inbound entry.
        return if (hasIOverride) {
            listOf(inboundRoute)
        } else {
            listOf(outbound, inboundRoute)
        }
    }
    // Circular and single-direction routes return only the primary entry.
    return listOf(outbound)
}

internal val timestampFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
