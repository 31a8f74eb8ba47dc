/*
 * Assigns the favorite matching company, route and bound to a group through the favorite DAO.
 */
package com.welvonia.hkbuseasy.ui.favorites

internal suspend fun assignFavoriteToGroup(viewModel: FavoritesViewModel, company: String, route: String, bound: String, groupId: String) {
    viewModel.repository.database.favoriteDao().assignFavoriteToGroup(company, route, bound, groupId)
}
