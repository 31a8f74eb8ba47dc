/*
 * Defines the fixed set of bottom-bar destinations as singletons. Each one carries a route string
 * that is matched against the selected tab, a label resource, and icons for the unselected and
 * selected states. AppBottomBar goes through a list of these and shows selectedIcon for the item
 * whose route matches.
 */
package com.welvonia.hkbuseasy.ui.components

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

import com.welvonia.hkbuseasy.R

sealed class BottomNavItem(
    val route: String,
    @StringRes val labelRes: Int,
    val icon: ImageVector,
    val selectedIcon: ImageVector
) {
    /**
     * icon and selectedIcon are the same here, so selecting Home does not change its icon. The
     * same holds for Search and Settings.
     */
    data object Home : BottomNavItem(
        route = "home",
        labelRes = R.string.bottom_nav_search,
        icon = Icons.Default.Explore,
        selectedIcon = Icons.Default.Explore
    )

    data object Favorites : BottomNavItem(
        route = "favorites",
        labelRes = R.string.bottom_nav_favorites,
        icon = Icons.Default.FavoriteBorder,
        selectedIcon = Icons.Default.Favorite
    )

    /**
     * icon reads alightsIconLazy.value when this object is first initialised, which forces that
     * lazy at that moment.
     */
    data object Alights : BottomNavItem(
        route = "alights",
        labelRes = R.string.bottom_nav_alights,
        icon = alightsIconLazy.value,
        selectedIcon = Icons.Default.Notifications
    )

    data object Search : BottomNavItem(
        route = "search",
        labelRes = R.string.bottom_nav_browse,
        icon = Icons.Default.Search,
        selectedIcon = Icons.Default.Search
    )

    data object Settings : BottomNavItem(
        route = "settings",
        labelRes = R.string.bottom_nav_settings,
        icon = Icons.Default.Settings,
        selectedIcon = Icons.Default.Settings
    )
}
