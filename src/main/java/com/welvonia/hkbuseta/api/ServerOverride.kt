package com.welvonia.hkbuseta.api

/**
 * The one setting that points every client at another host: the system property "hkbus.server",
 * e.g. "http://127.0.0.1:8765". Unset or blank, every URL stays as the code names it.
 *
 * When set, everything up to and including the last "/" of the URL is replaced by
 * "<server>/<prefix>/"; the file name after it, if any, is kept. A base URL (ending in "/")
 * thus becomes "<server>/<prefix>/" and the services' relative paths resolve under it.
 * Prefixes: kmb, ctb, nlb, gmb, mtr (bus APIs), shape (route shapes), datapack (data pack
 * manifest), app/data (custom routes), app (feedback, crash upload, purchase verification).
 * Examples with server "http://127.0.0.1:8765":
 *   "https://data.etabus.gov.hk/v1/transport/kmb/", "kmb" -> "http://127.0.0.1:8765/kmb/"
 *   "https://pack-host.example/app/HKBusEasy/pack/current/manifest.json", "datapack"
 *       -> "http://127.0.0.1:8765/datapack/manifest.json"
 *   "https://api.example/app/feedback.php", "app" -> "http://127.0.0.1:8765/app/feedback.php"
 */
fun overrideBase(realBase: String, prefix: String): String {
    val server = System.getProperty("hkbus.server")?.trim()?.trimEnd('/')
    if (server.isNullOrEmpty()) return realBase
    return "$server/$prefix/" + realBase.substringAfterLast('/')
}
