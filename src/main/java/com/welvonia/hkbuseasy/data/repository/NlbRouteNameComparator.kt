/*
 * Gives each route's name a flag of 1 if it contains a bracketed part and 0 if not, then compares
 * the two flags.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseta.api.models.NlbRoute

// Orders NLB routes without a parenthesised note in their name first.
class NlbRouteNameComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    val route = a as NlbRoute
    val routes = BusRepository.routeCache
    // The Chinese name is preferred, then the English one; a route with neither counts as plain.
    val name = route.routeNameC ?: route.routeNameE ?: ""
    val hasParen = if (Regex("\\([^)]*\\)").containsMatchIn(name)) 1 else 0
    val other = b as NlbRoute
    val otherName = other.routeNameC ?: other.routeNameE ?: ""
    val otherHasParen = if (Regex("\\([^)]*\\)").containsMatchIn(otherName)) 1 else 0
    // For "X (via Y)" against "X" this gives 1 against 0, a positive result, so "X" comes first;
    // routes in the same group tie.
    return hasParen.compareTo(otherHasParen)
  }
}
