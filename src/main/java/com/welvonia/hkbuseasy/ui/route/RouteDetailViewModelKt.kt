/*
 * Holds the special route numbers and swaps direction codes, returning unknown codes unchanged.
 */
package com.welvonia.hkbuseasy.ui.route

val specialRouteNumbers = setOf("K14", "K52P", "K53", "K53S", "K54", "K68", "K74", "K75A", "K75P", "K75S")

/**
 * Matching ignores case, so "u" gives "D", while any other code comes back exactly as passed.
 */
fun reverseDirection(bound: String): String = when (bound.uppercase()) {
    "U" -> "D"; "D" -> "U"
    "I" -> "O"; "O" -> "I"
    else -> bound
}
