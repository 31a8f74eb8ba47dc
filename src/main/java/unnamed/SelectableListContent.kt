/*
 * Draws one of two single-choice pickers from items: kind 0 draws a bottom navigation row of
 * icon-and-label entries, and any other kind draws a vertical list of radio buttons with labels.
 * In both, an entry counts as selected when its key equals selected. Tapping an entry only reports
 * that key to onSelect, so the highlight moves only when the caller supplies a new selected value.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welvonia.hkbuseasy.ui.components.BottomNavItem
import com.welvonia.hkbuseasy.ui.theme.seedGreen

class SelectableListContent(
    val items: List<*>,
    val selected: String,
    val onSelect: (String) -> Unit,
    val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                // Unchecked cast: kind 0 requires BottomNavItem elements, and a wrong element type
                // fails only when an item's fields are read.
                val bottomItems = items as List<BottomNavItem?>
                Row(
                    Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // Null entries are skipped, so they take no space in the row.
                    bottomItems.forEach { item ->
                        if (item == null) return@forEach
                        val isSelected = selected == item.route
                        val iconImage = if (isSelected) item.selectedIcon else item.icon
                        val label = stringResource(item.labelRes)
                        // weight(1f) on each column shares the row width equally, so four items
                        // each get a quarter of it.
                        Column(
                            Modifier
                                .weight(1f)
                                .clickable { onSelect(item.route) }
                                .padding(vertical = 4.dp),
                            verticalArrangement = Arrangement.spacedBy(1.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // At font scale 1.3 the icon is 1.3 × 26 = 33.8 dp; unselected icons
                            // and labels use the current content color at 70% alpha, and selected
                            // ones use seedGreen.
                            Icon(
                                imageVector = iconImage,
                                contentDescription = label,
                                tint = if (isSelected) seedGreen else LocalContentColor.current.copy(alpha = 0.7f),
                                // Icon size follows the user's font scale
                                modifier = Modifier
                                    .offset(y = 2.dp)
                                    .size((LocalDensity.current.fontScale * 26f).dp),
                            )
                            // The same string resource serves as the visible label and as the
                            // icon's content description.
                            Text(
                                label,
                                color = if (isSelected) seedGreen else LocalContentColor.current.copy(alpha = 0.7f),
                                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.SemiBold,
                                fontSize = 15.sp,
                            )
                        }
                    }
                }
            }
            else -> {
                // Other kinds require Pair<String, String> elements: first is the key passed to
                // onSelect and compared with selected, and second is the text shown.
                val radioItems = items as List<Pair<String, String>>
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    radioItems.forEach { entry ->
                        val key = entry.first
                        val label = entry.second
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // If two pairs share the selected key, both buttons show as selected.
                            RadioButton(
                                selected = selected == key,
                                onClick = { onSelect(key) },
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // Only the RadioButton reacts to taps; tapping the label does nothing
                            // because the row has no click handler.
                            Text(label, fontSize = 17.sp)
                        }
                    }
                }
            }
        }
    }
}
