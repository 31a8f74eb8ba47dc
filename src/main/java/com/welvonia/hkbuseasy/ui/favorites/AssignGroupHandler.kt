/*
 * Assigns a group name to a favorite route, taking the company, route number and bound from only
 * the first favorite in the captured list.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity

internal class AssignGroupHandler(
    private val viewModel: FavoritesViewModel,
    private val favorites: List<FavoriteEntity>,
) : (String) -> Unit {
    override fun invoke(groupName: String) {
        // An empty favorites list throws NoSuchElementException here.
        val first = favorites.first()
        val company = first.company
        val routeNumber = first.routeNumber
        val bound = first.bound
        viewModel.assignFavoriteToGroup(company, routeNumber, bound, groupName)
    }
}
