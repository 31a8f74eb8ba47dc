/*
 * Switches the query to the inbox when the given id is neither "inbox" nor the id of any current
 * group. A valid id leaves the query unchanged.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity

internal fun selectGroupOrInbox(groupId: String, groups: List<FavoriteGroupEntity>, viewModel: FavoritesViewModel) {
    val validGroupIds = groups.map { it.id }
    if (groupId != "inbox" && groupId !in validGroupIds) {
        viewModel.setQuery("inbox")
    }
}
