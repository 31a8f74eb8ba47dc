/*
 * Renders a white bottom navigation row with one item per entry and passes taps back to the
 * caller. The caller owns the selection: it supplies the current route as selectedTab and must
 * update it from onSelectTab, because nothing here stores which item was tapped.
 */
package com.welvonia.hkbuseasy.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.DirectionsWalk
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welvonia.hkbuseasy.ui.theme.white

/**
 * Each icon is built only on the first read of value and reused after that; BottomNavItem.Alights
 * reads alightsIconLazy.
 */
val sharedIconLazy: Lazy<ImageVector> =
    lazy { Icons.AutoMirrored.Filled.DirectionsWalk }

val alightsIconLazy: Lazy<ImageVector> =
    lazy { Icons.Default.Notifications }

@Composable
fun AppBottomBar(
    items: List<BottomNavItem>,
    selectedTab: String?,
    onSelectTab: (BottomNavItem) -> Unit,
    modifier: Modifier
) {
    Surface(
        color = white,
        tonalElevation = 2.dp,
        modifier = modifier.fillMaxWidth()
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // An item is selected when its route equals selectedTab. A null selectedTab matches no
            // route, so nothing is highlighted. Items that share a route would all highlight
            // together.
            items.forEach { item ->
                val isSelected = item.route == selectedTab
                NavigationBarItem(
                    selected = isSelected,
                    onClick = { onSelectTab(item) },
                    icon = {
                        Icon(
                            imageVector = if (isSelected) item.selectedIcon else item.icon,
                            contentDescription = stringResource(item.labelRes)
                        )
                    },
                    label = { Text(text = stringResource(item.labelRes)) }
                )
            }
        }
    }
}

/**
 * Same bar with the parameters reordered and modifier defaulting to Modifier. It forwards
 * positionally to the first overload, whose parameter order matches that call.
 */
@Composable
fun AppBottomBar(
    onSelectTab: (BottomNavItem) -> Unit,
    selectedTab: String?,
    items: List<BottomNavItem>,
    modifier: Modifier = Modifier
) {
    AppBottomBar(
        items,
        selectedTab,
        onSelectTab,
        modifier
    )
}
