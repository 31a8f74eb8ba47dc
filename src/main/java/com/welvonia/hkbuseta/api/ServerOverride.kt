package com.welvonia.hkbuseta.api

/**
 * The one setting that points every client at another host: the system property "hkbus.server",
 * e.g. "http://127.0.0.1:8765". Unset or blank, every URL stays as the code names it.
 *
 * When set, a URL's scheme and host are replaced by "<server>/<prefix>" and everything after the
 * host (path and query) is kept. Prefixes: kmb, ctb, nlb, gmb, mtr (bus APIs), shape (route
 * shapes), datapack (data pack manifest), app (custom routes, feedback, crash upload, purchase
 * verification). Examples with server "http://127.0.0.1:8765":
 *   "https://data.etabus.gov.hk/v1/transport/kmb/", "kmb"
 *       -> "http://127.0.0.1:8765/kmb/v1/transport/kmb/"
 *   "https://api.example/app/feedback.php", "app"
 *       -> "http://127.0.0.1:8765/app/app/feedback.php"
 * A URL with nothing after the host gets "<server>/<prefix>/".
 */
fun overrideBase(realBase: String, prefix: String): String {
    val server = System.getProperty("hkbus.server")?.trim()?.trimEnd('/')
    if (server.isNullOrEmpty()) return realBase
    val afterScheme = realBase.substringAfter("://")
    val slash = afterScheme.indexOf('/')
    val path = if (slash < 0) "/" else afterScheme.substring(slash)
    return "$server/$prefix$path"
}
