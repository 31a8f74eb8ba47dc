/*
 * Renders two Compose option groups that report a chosen string key through onOpenSettingsPage and
 * mark as selected the option whose key equals settingsLabel. ReturnDisplayOptions stacks two
 * SelectableCards for "minutes" and "clock" with 8 dp gaps. SettingsOptionsContent lays four
 * OptionTiles out as two Rows of two with 10 dp gaps. Neither keeps state: the caller owns
 * settingsLabel and must recompose with the new value for the highlight to move.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.ui.settings.OptionTile
import com.welvonia.hkbuseasy.ui.settings.SelectableCard

/**
 * Matching is exact string equality, so a label equal to neither "minutes" nor "clock" leaves both
 * cards unselected.
 */
@Composable
internal fun ReturnDisplayOptions(
    settingsLabel: String,
    onOpenSettingsPage: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        SelectableCard(
            title = stringResource(R.string.return_display_journey_time),
            subtitle = stringResource(R.string.return_display_journey_time_desc),
            selected = settingsLabel == "minutes",
            onClick = { onOpenSettingsPage("minutes") },
        )
        SelectableCard(
            title = stringResource(R.string.return_display_clock_time),
            subtitle = stringResource(R.string.return_display_clock_time_desc),
            selected = settingsLabel == "clock",
            onClick = { onOpenSettingsPage("clock") },
        )
    }
}

@Composable
internal fun SettingsOptionsContent(
    settingsLabel: String,
    onOpenSettingsPage: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Each tile gets Modifier.weight(1f), so the two tiles in a row split the width that is
        // left after the 10 dp gap equally.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The click lambda passes the same literal used for key and for the selected check, so
            // a tapped tile becomes selected once the caller feeds that key back as settingsLabel.
            OptionTile(
                key = "nearby",
                label = stringResource(R.string.welcome_feature_nearby),
                icon = Icons.Filled.Explore,
                selected = settingsLabel == "nearby",
                modifier = Modifier.weight(1f),
            ) { onOpenSettingsPage("nearby") }
            OptionTile(
                key = "search",
                label = stringResource(R.string.welcome_feature_route_search),
                icon = Icons.Filled.Search,
                selected = settingsLabel == "search",
                modifier = Modifier.weight(1f),
            ) { onOpenSettingsPage("search") }
        }
        // The second row follows the same pattern for "alight" and "favorites"; a label matching
        // none of the four keys highlights no tile.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            OptionTile(
                key = "alight",
                label = stringResource(R.string.welcome_feature_alight_alert),
                icon = Icons.Filled.Notifications,
                selected = settingsLabel == "alight",
                modifier = Modifier.weight(1f),
            ) { onOpenSettingsPage("alight") }
            OptionTile(
                key = "favorites",
                label = stringResource(R.string.welcome_feature_favorites),
                icon = Icons.Filled.FavoriteBorder,
                selected = settingsLabel == "favorites",
                modifier = Modifier.weight(1f),
            ) { onOpenSettingsPage("favorites") }
        }
    }
}
