/*
 * Takes a route and returns null for every input, never reading it.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.domain.models.NearbyRoute

internal class NullItemKey2 : kotlin.jvm.functions.Function1<NearbyRoute, Nothing?> {
    override fun invoke(p1: NearbyRoute) = null
}
