/*
 * Acts as a composable function object: invoke composes a lambda whose body kind selects. Kind 0
 * draws a map style picker, and kinds 1 to 4 and any other value delegate to settings dialogs
 * given the same three values. Kind 5 wraps the kind 0 picker in a rounded surface by building a
 * second instance. No state is held beyond the constructor values, so each invocation recomposes
 * from them.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.ui.map.MapStyle
import com.welvonia.hkbuseasy.ui.settings.DialogHost
import com.welvonia.hkbuseasy.ui.settings.MarkerStyleDialog
import com.welvonia.hkbuseasy.ui.settings.MapStyleCard
import com.welvonia.hkbuseasy.ui.settings.OptionDialog
import com.welvonia.hkbuseasy.ui.settings.SelectionDialog
import com.welvonia.hkbuseasy.ui.settings.UpdateIntervalDialog

// Settings dialog content; kind selects which part is composed.
class SettingsStyleContent(
    val selectedStyle: String,
    val onStyleSelected: (MapStyle) -> Unit,
    val onConfirm: () -> Unit,
    val kind: Int
) : Function2<Composer, Int, Unit> {


    /**
     * The parameter order differs from the primary constructor, with onConfirm before
     * onStyleSelected, and changed is dropped.
     */
    constructor(
        selectedStyle: String,
        onConfirm: () -> Unit,
        onStyleSelected: (MapStyle) -> Unit,
        changed: Int,
        kind: Int
    ) : this(selectedStyle, onStyleSelected, onConfirm, kind)


    // Composable lambdas are compiled to (Composer, Int) -> Unit, so invoke runs this one with the given composer.
    private val content: @Composable () -> Unit = {
        when (kind) {
            // 24dp padding and 16dp gaps separate the title, the card row and the button row.
            0 -> Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.settings_map_style_title),
                    style = MaterialTheme.typography.headlineSmall
                )
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // One card is drawn per MapStyle entry. A card is selected only when its id
                    // equals selectedStyle exactly, so an unknown saved id leaves every card
                    // unselected.
                    for (style in MapStyle.entries) {
                        // Tapping a card calls onStyleSelected and then onConfirm, so choosing a
                        // style also confirms in one tap. Weight 1 gives every card an equal share
                        // of the row width.
                        MapStyleCard(
                            style = style,
                            selected = selectedStyle == style.id,
                            onClick = {
                                onStyleSelected(style)
                                onConfirm()
                            },
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
                // Filling the width with End arrangement pushes the button to the right edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // The button only confirms and never changes the selected style.
                    Button(onClick = onConfirm) {
                        // Uses the platform's own OK string rather than an app resource.
                        Text(text = stringResource(android.R.string.ok))
                    }
                }
            }

            1 -> SelectionDialog(
                selectedStyle = selectedStyle,
                onStyleSelected = onStyleSelected,
                onConfirm = onConfirm
            )

            2 -> OptionDialog(
                selectedStyle = selectedStyle,
                onStyleSelected = onStyleSelected,
                onConfirm = onConfirm
            )

            3 -> MarkerStyleDialog(
                selectedStyle = selectedStyle,
                onStyleSelected = onStyleSelected,
                onConfirm = onConfirm
            )

            4 -> UpdateIntervalDialog(
                selectedStyle = selectedStyle,
                onStyleSelected = onStyleSelected,
                onConfirm = onConfirm
            )

            // Kind 5 builds a kind 0 instance and invokes it directly with the current composer
            // and changed 0. The picker then sits inside a 28dp rounded surface with 6dp tonal
            // elevation.
            5 -> Surface(
                shape = RoundedCornerShape(28.dp),
                color = MaterialTheme.colorScheme.surface,
                tonalElevation = 6.dp
            ) { SettingsStyleContent(selectedStyle, onStyleSelected, onConfirm, 0).invoke(currentComposer, 0) }

            else -> DialogHost(
                selectedStyle = selectedStyle,
                onStyleSelected = onStyleSelected,
                onConfirm = onConfirm
            )
        }
    }


    /**
     * The caller's changed flags are passed through untouched, and every call composes the content
     * again from the constructor values.
     */
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
