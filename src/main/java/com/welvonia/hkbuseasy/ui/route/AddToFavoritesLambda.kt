package com.welvonia.hkbuseasy.ui.route

import kotlinx.coroutines.CoroutineScope

/**
 * AddToFavoritesLambda — never invoked; always throws.
 */
internal suspend fun CoroutineScope.addToFavoritesLambda() {
    throw NullPointerException()
}
