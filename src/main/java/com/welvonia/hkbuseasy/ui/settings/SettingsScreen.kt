/*
 * Builds the app's settings screen in Jetpack Compose, together with the dialogs, cards and rows
 * it is made from and a first-run welcome dialog. SettingsScreen collects each stored preference
 * from SettingsManager flows, and the refresh interval from SettingsViewModel, as Compose state.
 * It renders sections of cards from those values and writes each change back by launching a
 * suspend update on a remembered coroutine scope. Each dialog is driven by a local show flag: a
 * card sets the flag, the dialog is composed after the scrolling column, and its callbacks write
 * the choice and clear the flag. Permission state lives in three MutableState holders that
 * checkPermissions refreshes and that maybeStartService reads before launching
 * MaybeStartServiceAction.
 */
package com.welvonia.hkbuseasy.ui.settings

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.NearMe
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.filled.Update
import androidx.compose.material.icons.filled.Vibration
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.data.api.FeedbackPayload
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.ui.components.CompanyFilterDialog
import com.welvonia.hkbuseasy.ui.components.LocationDisclosureDialog
import com.welvonia.hkbuseasy.ui.map.MapStyle
import com.welvonia.hkbuseasy.ui.theme.lavender
import com.welvonia.hkbuseasy.ui.theme.orangeHighlight as errorColor
import com.welvonia.hkbuseasy.ui.theme.seedBlue
import com.welvonia.hkbuseasy.ui.theme.seedGreen as accentColor
import com.welvonia.hkbuseasy.ui.theme.slateGray
import com.welvonia.hkbuseasy.ui.theme.teal as successColor
import com.welvonia.hkbuseasy.util.LocaleHelper
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseasy.util.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.ReturnDisplayOptions
import unnamed.SettingsAction
import unnamed.SettingsOptionsContent
import unnamed.SettingsResumeObserver

/**
 * Lists the four marker styles, each with its icon and label. Tapping a row passes that row's key
 * to onSelect, but the dialog never closes itself, so the caller must clear its own show flag, as
 * SettingsScreen does. The only button is cancel, which calls onDismiss.
 */
@Composable
fun MarkerStyleDialog(currentStyle: String, onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    // Each key is the stored string that is compared with currentStyle, so a stored value outside
    // these four leaves no row marked as selected.
    val options = listOf(
        "outline" to R.drawable.ic_marker_outline,
        "filled" to R.drawable.ic_marker_filled,
        "ring" to R.drawable.ic_marker_ring,
        "hand" to R.drawable.ic_marker_hand,
    )
    // Labels are looked up by the same keys; a key with no label falls back to showing the raw
    // key.
    val labels = mapOf(
        "outline" to stringResource(R.string.marker_outline),
        "filled" to stringResource(R.string.marker_filled),
        "ring" to stringResource(R.string.marker_ring),
        "hand" to stringResource(R.string.marker_hand),
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.marker_style), fontWeight = FontWeight.Bold) },
        text = {
            Column {
                for ((key, iconRes) in options) {
                    val isSelected = key == currentStyle
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { onSelect(key) }.padding(vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(painterResource(iconRes), null, modifier = Modifier.size(32.dp), tint = seedBlue)
                        Spacer(modifier = Modifier.width(12.dp))
                        Text(
                            labels[key] ?: key,
                            fontSize = 14.sp,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                            color = if (isSelected) seedBlue else Color.Unspecified,
                        )
                        // The weighted spacer pushes the check mark to the end of the row,
                        // whatever the length of the label.
                        Spacer(modifier = Modifier.weight(1f))
                        if (isSelected) {
                            Icon(Icons.Filled.Check, null, tint = seedBlue, modifier = Modifier.size(18.dp))
                        }
                    }
                }
            }
        },
    )
}

/**
 * One line of the permission card: a check or cross icon, the label taking the spare width, and a
 * granted or denied word. The icon and the word are colored by the same flag.
 */
@Composable
fun PermissionStatusRow(label: String, granted: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            if (granted) Icons.Filled.CheckCircle else Icons.Filled.Close,
            null,
            modifier = Modifier.size(18.dp),
            tint = if (granted) successColor else errorColor,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(label, modifier = Modifier.weight(1f), fontSize = 15.sp)
        Text(
            stringResource(if (granted) R.string.permission_granted else R.string.permission_denied),
            fontSize = 13.sp,
            color = if (granted) successColor else errorColor,
        )
    }
}

/** 帶開關的設定項 */
@Composable
fun SwitchSettingItem(
    icon: Int,
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The whole row is clickable and sends the inverse of checked, while the Switch sends its own
    // new value through the same callback, so both paths report the same target state.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onCheckedChange(!checked) }.padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(icon), null, modifier = Modifier.size(22.dp), tint = seedBlue)
        Spacer(modifier = Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(title, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            Text(subtitle, fontSize = 14.sp, color = slateGray)
        }
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = seedBlue,
                checkedTrackColor = accentColor.copy(alpha = 0.3f),
            ),
        )
    }
}

/**
 * Reports the result of a power-saving toggle: powerSavingOff picks the icon, its tint and one of
 * two fixed messages. OK calls onConfirm, and cancel or a tap outside calls onDismiss.
 */
@Composable
fun PowerSavingDialog(powerSavingOff: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val icon = if (powerSavingOff) Icons.Filled.CheckCircle else Icons.Filled.Error
    // The "off" case uses the theme's success color, and the "on" case uses a fixed color literal.
    val tint = if (powerSavingOff) successColor else Color(0xFFFFA000)
    val message = if (powerSavingOff) {
        "\u7701\u96fb\u6a21\u5f0f\u53d6\u6d88\uff0c\u6240\u6709\u81ea\u52d5\u66f4\u65b0\u5df2\u958b\u555f\uff0c\u5230\u7ad9\u6642\u9593/\u8ddd\u96e2\u5747\u5168\u9762\u4ee5\u5f69\u8272\u986f\u793a\u3002"
    } else {
        "\u7701\u96fb\u6a21\u5f0f\u73fe\u5df2\u958b\u555f\uff0c\u6240\u6709\u81ea\u52d5\u66f4\u65b0\u5c07\u95dc\u9589\uff0c\u5230\u7ad9\u6642\u9593/\u8ddd\u96e2\u5747\u5168\u9762\u6539\u4ee5\u9ed1\u8272\u986f\u793a\u3002"
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Icon(icon, null, modifier = Modifier.size(40.dp), tint = tint) },
        text = { Text(message) },
    )
}

/**
 * Picking an option calls onSelect with its key. The dialog stays open until the caller hides it,
 * and its cancel button only dismisses.
 */
@Composable
fun DisplayModeDialog(current: String, onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.display_mode), fontWeight = FontWeight.Bold) },
        // The display mode is the ETA display, "minutes" or "clock"; a value that is neither
        // leaves both cards unselected.
        text = { ReturnDisplayOptions(current, onSelect) },
    )
}

/**
 * A bordered option card. When selected, the border grows from 1 to 2 dp, the background takes the
 * primary color at 10% alpha and the title turns primary. The whole surface is the click target.
 */
@Composable
fun SelectableCard(title: String, subtitle: String, selected: Boolean, onClick: () -> Unit) {
    val primary = MaterialTheme.colorScheme.primary
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        color = if (selected) primary.copy(alpha = 0.1f) else MaterialTheme.colorScheme.surface,
        border = BorderStroke(
            if (selected) 2.dp else 1.dp,
            if (selected) primary else MaterialTheme.colorScheme.outlineVariant,
        ),
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                title,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = if (selected) primary else Color.Unspecified,
            )
            Text(subtitle, fontSize = 12.sp, color = slateGray)
        }
    }
}

/**
 * Offers five refresh intervals as radio rows. The row and its radio button both call onSelect
 * with the same key, so a tap anywhere on the row selects it. A current value that matches none of
 * the keys leaves every radio empty.
 */
@Composable
fun UpdateFrequencyDialog(current: String, onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    val options = listOf(
        "daily" to stringResource(R.string.update_daily),
        "weekly" to stringResource(R.string.update_weekly),
        "biweekly" to stringResource(R.string.update_biweekly),
        "monthly" to stringResource(R.string.update_monthly),
        "never" to stringResource(R.string.update_never),
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.update_frequency), fontWeight = FontWeight.Bold) },
        text = {
            Column {
                options.forEach { (key, label) ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { onSelect(key) }.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = key == current, onClick = { onSelect(key) })
                        Text(label, fontSize = 15.sp)
                    }
                }
            }
        },
    )
}

/**
 * A two-segment toggle. The selected segment gets a filled seedBlue background and white text, and
 * the other stays transparent with gray text. It only reports taps; the caller stores the choice
 * and passes it back as selected.
 */
@Composable
fun GenderSelector(selected: String, onSelect: (String) -> Unit) {
    val options = listOf(
        "female" to stringResource(R.string.gender_female),
        "male" to stringResource(R.string.gender_male),
    )
    Row(
        modifier = Modifier
            .background(accentColor.copy(alpha = 0.18f), RoundedCornerShape(8.dp))
            .padding(2.dp),
    ) {
        options.forEach { (key, label) ->
            val isSelected = key == selected
            Box(
                modifier = Modifier
                    .clickable { onSelect(key) }
                    .background(
                        if (isSelected) seedBlue else Color.Transparent,
                        RoundedCornerShape(6.dp),
                    )
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    label,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = if (isSelected) Color.White else slateGray,
                )
            }
        }
    }
}

/**
 * A tile with a fixed height of 92 dp, showing an icon above a label. Its width comes from the
 * caller's modifier, which is applied before the height and the click, so a weight passed in is
 * kept. Selection changes the border, background and content color together.
 */
@Composable
fun OptionTile(
    key: String,
    label: String,
    icon: ImageVector,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val primary = MaterialTheme.colorScheme.primary
    val borderColor = if (selected) primary else MaterialTheme.colorScheme.outlineVariant
    val background = if (selected) primary.copy(alpha = 0.1f) else MaterialTheme.colorScheme.surface
    val contentColor = if (selected) primary else MaterialTheme.colorScheme.onSurfaceVariant
    Surface(
        modifier = modifier.height(92.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        color = background,
        border = BorderStroke(if (selected) 2.dp else 1.dp, borderColor),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(icon, null, tint = contentColor)
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                label,
                fontSize = 13.sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                color = contentColor,
            )
        }
    }
}

/**
 * As with the other pickers, onSelect receives the chosen tab and the caller decides when the
 * dialog closes.
 */
@Composable
fun StartPageDialog(current: String, onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.start_page), fontWeight = FontWeight.Bold) },
        // The start page is the home tab: "nearby", "search", "alight" or "favorites", and
        // "nearby" is the initial value until the stored one arrives.
        text = { SettingsOptionsContent(current, onSelect) },
    )
}

/**
 * Lists the four app languages in a fixed order. The current language is shown in bold, and
 * tapping any row passes that language to onSelect.
 */
@Composable
fun LanguageDialog(current: LocaleHelper.AppLanguage, onDismiss: () -> Unit, onSelect: (LocaleHelper.AppLanguage) -> Unit) {
    val languages = listOf(
        LocaleHelper.AppLanguage.SYSTEM,
        LocaleHelper.AppLanguage.TRADITIONAL,
        LocaleHelper.AppLanguage.SIMPLIFIED,
        LocaleHelper.AppLanguage.ENGLISH,
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.language)) },
        text = {
            Column {
                for (lang in languages) {
                    // The when has no else branch, so the compiler requires a branch for every
                    // AppLanguage entry. SettingsScreen repeats the same mapping for its summary,
                    // so a new language needs a label in both places.
                    val label = when (lang) {
                        LocaleHelper.AppLanguage.SYSTEM -> stringResource(R.string.language_system)
                        LocaleHelper.AppLanguage.TRADITIONAL -> stringResource(R.string.language_traditional)
                        LocaleHelper.AppLanguage.SIMPLIFIED -> stringResource(R.string.language_simplified)
                        LocaleHelper.AppLanguage.ENGLISH -> stringResource(R.string.language_english)
                    }
                    Text(
                        text = label,
                        fontSize = 15.sp,
                        fontWeight = if (lang == current) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier.fillMaxWidth().clickable { onSelect(lang) }.padding(vertical = 10.dp),
                    )
                }
            }
        },
    )
}

/**
 * Picks a preview image by the style's position in MapStyle: the first entry uses the primary
 * preview and the second uses the alternate. Any further entry throws NoWhenBranchMatchedException
 * during composition, so a new MapStyle needs a branch here. The card shows the enum name, not a
 * localized label.
 */
@Composable
fun MapStyleCard(style: MapStyle, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val previewRes = when (style.ordinal) {
        0 -> R.drawable.map_preview_primary
        1 -> R.drawable.map_preview_alternate
        else -> throw NoWhenBranchMatchedException()
    }
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(
            if (selected) 2.dp else 1.dp,
            if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
        ),
    ) {
        Column {
            Image(
                painterResource(previewRes),
                null,
                modifier = Modifier.fillMaxWidth().height(100.dp),
                contentScale = ContentScale.Crop,
            )
            Text(style.name, modifier = Modifier.padding(8.dp), fontSize = 14.sp)
        }
    }
}

/**
 * Uses a plain Dialog with a Surface instead of AlertDialog so the style cards can sit side by
 * side, each getting an equal share of the width through weight(1f).
 */
@Composable
fun MapStyleDialog(current: String, onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(16.dp)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(stringResource(R.string.map_style), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    MapStyle.values().forEach { style ->
                        val key = style.key
                        // The stored map style is the style's key, so the selected card is found
                        // by comparing that key with the saved string. A saved value that matches
                        // no entry leaves every card unselected.
                        MapStyleCard(style, key == current, { onSelect(key) }, Modifier.weight(1f))
                    }
                }
                // Cancel sits below the cards, aligned to the end of the column, and only
                // dismisses.
                TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                    Text(stringResource(android.R.string.cancel))
                }
            }
        }
    }
}

/**
 * Keeps a local slider value so that dragging does not write on every move; onValueChange fires
 * once, from onValueChangeFinished, with the final value. The local value is reseeded whenever the
 * incoming value changes and is clamped into 0.05..0.8, so 0.3 shows as 0.3 and 1.0 shows as 0.8.
 */
@Composable
fun AlphaSliderCard(value: Float, onValueChange: (Float) -> Unit) {
    var sliderValue by remember(value) { mutableStateOf(value.coerceIn(0.05f, 0.8f)) }
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 2.dp),
        shape = RoundedCornerShape(10.dp),
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(stringResource(R.string.overlay_alpha), fontSize = 15.sp)
            // The slider range equals the clamp above, so the seeded value always lies inside the
            // track.
            Slider(
                value = sliderValue,
                onValueChange = { sliderValue = it },
                valueRange = 0.05f..0.8f,
                onValueChangeFinished = { onValueChange(sliderValue) },
            )
        }
    }
}

/** 功能按鈕 */
@Composable
fun ActionCard(icon: ImageVector, title: String, subtitle: String, onClick: () -> Unit) {
    // The whole card is the click target, with a seedBlue icon and a title above a gray subtitle.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 2.dp),
        shape = RoundedCornerShape(10.dp),
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, tint = seedBlue)
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Text(title, fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
                Text(subtitle, fontSize = 12.sp, color = slateGray)
            }
        }
    }
}

/**
 * Like ActionCard, but with the ring marker drawable as its icon. Only the tint and icon size can
 * be changed by a caller; they default to seedBlue and 22 dp.
 */
@Composable
fun RingActionCard(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    tint: Color = seedBlue,
    iconSize: Dp = 22.dp,
) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 2.dp),
        shape = RoundedCornerShape(10.dp),
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.ic_marker_ring), null, modifier = Modifier.size(iconSize), tint = tint)
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Text(title, fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
                Text(subtitle, fontSize = 12.sp, color = slateGray)
            }
        }
    }
}

/**
 * Composes every settings section and the dialogs they open. Each stored value comes from a flow
 * with an initial value that is shown until the first emission, and each change is written by a
 * coroutine on this composition's scope. The dialogs are emitted after the scrolling column, so
 * they draw over it.
 */
@Composable
fun SettingsScreen() {
    val context = LocalContext.current
    // SettingsManager, and BusRepository further down, are remembered so that one instance of each
    // lives across recompositions of this screen.
    val settingsManager = remember { SettingsManager(context) }
    val scope = rememberCoroutineScope()
    val viewModel: SettingsViewModel = viewModel()

    // Each initial value is shown only until its flow first emits.
    // The slider of the map section sets the default nearby radius in km.
    val defaultRadius by settingsManager.defaultRadiusFlow.collectAsState(initial = 0.3f)
    // Power saving is auto refresh switched off: saving power stops all automatic updates.
    val autoRefresh by settingsManager.autoRefreshFlow.collectAsState(initial = SettingsManager.initialAutoRefresh(context))
    // Derived on every recomposition, so the power-saving switch always mirrors the latest stored
    // auto refresh value.
    val powerSaving = !autoRefresh
    val mapStyle by settingsManager.mapStyleFlow.collectAsState(initial = "bright")
    // Read from the companion object rather than the instance. It is null until the first
    // emission, which makes the filter card show the generic description.
    val filterSummary by SettingsManager.filterSummaryFlow.collectAsState(initial = null)
    // Until the stored set arrives, five company codes count as enabled.
    val enabledCompanies by settingsManager.enabledCompaniesFlow.collectAsState(
        initial = arrayOf("KMB", "CTB", "NLB", "MTR", "GMB").toSet(),
    )
    // The refresh interval comes from the ViewModel's state flow, which already holds a value, so
    // no initial value is given.
    val updateFrequency by viewModel.offlineRefreshInterval.collectAsState()

    var showLanguageDialog by remember { mutableStateOf(false) }
    var showMapStyleDialog by remember { mutableStateOf(false) }
    var showUpdateDialog by remember { mutableStateOf(false) }
    var showStartPageDialog by remember { mutableStateOf(false) }
    var showDisplayModeDialog by remember { mutableStateOf(false) }
    var showCompanyFilterDialog by remember { mutableStateOf(false) }
    // The language is kept in local state rather than read from a flow, so the summary only
    // changes because the dialog's onSelect updates it.
    var currentLanguage by remember { mutableStateOf(LocaleHelper.getAppLanguage(context)) }

    val startPage by settingsManager.homeTabFlow.collectAsState(initial = "nearby")
    val displayMode by settingsManager.etaDisplayFlow.collectAsState(initial = SettingsManager.initialEtaDisplay(context))
    val repository = remember { BusRepository(HKBusApp.instance.database) }
    val ringtoneUri by settingsManager.arrivalRingtoneFlow.collectAsState(initial = "")
    val markerStyle by settingsManager.alightIconFlow.collectAsState(initial = "ring")
    val alertDistance by settingsManager.alightRadiusMFlow.collectAsState(initial = 250)
    // Sound and vibrate are read by each other's switch: one of the two always stays on.
    val vibrationState = settingsManager.arrivalVibrateFlow.collectAsState(initial = true)
    val vibrationEnabled by vibrationState
    val soundState = settingsManager.arrivalSoundFlow.collectAsState(initial = true)
    val soundEnabled by soundState
    val voiceEnabled by settingsManager.arrivalVoiceFlow.collectAsState(initial = true)
    val voiceGender by settingsManager.arrivalVoiceGenderFlow.collectAsState(initial = "female")
    val crashConsentState = settingsManager.crashReportConsentFlow.collectAsState(initial = false)
    // The reporter follows the stored consent: nothing is uploaded while it is off.
    LaunchedEffect(crashConsentState.value) { syncReportingEnabled(crashConsentState) }

    var showMarkerStyleDialog by remember { mutableStateOf(false) }
    var showFeedbackDialog by remember { mutableStateOf(false) }
    var showPowerSavingDialog by remember { mutableStateOf(false) }
    // powerSavingTurnedOff records which way the last toggle went, for the dialog's message.
    // previousAutoRefresh records the auto refresh value from before that toggle, so that
    // cancelling can put it back.
    var powerSavingTurnedOff by remember { mutableStateOf(false) }
    val previousAutoRefresh = remember { mutableStateOf(true) }
    var showLocationDisclosure by remember { mutableStateOf(false) }
    // Holds the permission request built by the grant card until the location disclosure is
    // answered. It is cleared on either answer, so it runs at most once.
    var pendingLocationRequest by remember { mutableStateOf<(() -> Unit)?>(null) }

    val debugModeState = settingsManager.debugModeFlow.collectAsState(initial = false)
    val debugMode = debugModeState.value
    // Logs the stored debug flag each time it changes.
    LaunchedEffect(debugMode) {
        Log.d("SettingsScreen", "debugMode=${debugModeState.value}")
    }

    // These start as not granted until the first checkPermissions call fills them in. They are
    // shared with the resume observer, both permission launchers and maybeStartService.
    val hasFineLocation = remember { mutableStateOf(false) }
    val hasBackgroundLocation = remember { mutableStateOf(false) }
    val hasNotificationPermission = remember { mutableStateOf(false) }

    // Runs once, when the screen enters composition.
    LaunchedEffect(Unit) {
        checkPermissions(context, hasFineLocation, hasBackgroundLocation, hasNotificationPermission)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so a new owner gets a fresh observer. ResumeObserverDisposable is
    // the result that runs when the effect leaves composition or the key changes.
    DisposableEffect(lifecycleOwner) {
        // 返回畫面時重新檢查權限 (and the remove-ads entitlement)
        val observer = SettingsResumeObserver(context, hasFineLocation, hasBackgroundLocation, hasNotificationPermission)
        lifecycleOwner.lifecycle.addObserver(observer)
        ResumeObserverDisposable(lifecycleOwner, observer)
    }

    // Only RESULT_OK leads to a write, so backing out of the picker keeps the current ringtone.
    // The picked URI can be null, which is how the picker reports a silent choice, and it is
    // passed on unchanged.
    val ringtoneLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            scope.launch { ArrivalRingtoneUpdate(settingsManager, uri)() }
        }
    }
    // Whatever the user answers, the three flags are re-read and maybeStartService runs. The
    // notification launcher below does the same, so either order of grants ends in the same check.
    val locationPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        checkPermissions(context, hasFineLocation, hasBackgroundLocation, hasNotificationPermission)
        maybeStartService(scope, hasFineLocation, hasNotificationPermission, repository, context)
    }
    val notificationPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        checkPermissions(context, hasFineLocation, hasBackgroundLocation, hasNotificationPermission)
        maybeStartService(scope, hasFineLocation, hasNotificationPermission, repository, context)
    }

    // A blank stored URI shows the default ringtone label. Otherwise the ringtone's title is
    // looked up, and if the lookup throws or returns null the raw URI string is shown instead.
    val ringtoneName = if (ringtoneUri.isBlank()) {
        stringResource(R.string.default_ringtone)
    } else {
        runCatching {
            RingtoneManager.getRingtone(context, Uri.parse(ringtoneUri))?.getTitle(context)
        }.getOrNull() ?: ringtoneUri
    }

    settingsManager.experimentalFlow.collectAsState(initial = false)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .verticalScroll(rememberScrollState()),
    ) {
        Surface(modifier = Modifier.fillMaxWidth(), shadowElevation = 2.dp) {
            Text(
                stringResource(R.string.settings),
                modifier = Modifier.padding(16.dp),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The summary follows the local currentLanguage, mapped with the same four labels as the
        // dialog.
        SettingsSection(stringResource(R.string.section_language)) {
            val languageLabel = when (currentLanguage) {
                LocaleHelper.AppLanguage.SYSTEM -> stringResource(R.string.language_system)
                LocaleHelper.AppLanguage.TRADITIONAL -> stringResource(R.string.language_traditional)
                LocaleHelper.AppLanguage.SIMPLIFIED -> stringResource(R.string.language_simplified)
                LocaleHelper.AppLanguage.ENGLISH -> stringResource(R.string.language_english)
            }
            ActionCard(Icons.Filled.Language, stringResource(R.string.language), languageLabel) {
                showLanguageDialog = true
            }
        }
        SettingsSection(stringResource(R.string.section_display)) {
            // These three summaries show the raw stored strings for map style, start page and
            // display mode.
            ActionCard(Icons.Filled.Map, stringResource(R.string.map_style), mapStyle) { showMapStyleDialog = true }
            ActionCard(Icons.Filled.Home, stringResource(R.string.start_page), startPage) { showStartPageDialog = true }
            ActionCard(Icons.Filled.Tune, stringResource(R.string.display_mode), displayMode) { showDisplayModeDialog = true }
        }
        SettingsSection(stringResource(R.string.section_map)) {
            ActionCard(
                Icons.Filled.FilterList,
                stringResource(R.string.company_filter_title),
                filterSummary ?: stringResource(R.string.company_filter_desc),
            ) { showCompanyFilterDialog = true }
            // Only the finished slider value reaches this callback, so each drag causes a single
            // write.
            AlphaSliderCard(defaultRadius) { value -> scope.launch { applyDefaultRadius(settingsManager, value) } }
        }
        SettingsSection(stringResource(R.string.section_alerts)) {
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 2.dp),
                shape = RoundedCornerShape(10.dp),
            ) {
                Column(modifier = Modifier.padding(12.dp)) {
                    PermissionStatusRow(stringResource(R.string.permission_location), hasFineLocation.value)
                    PermissionStatusRow(stringResource(R.string.permission_background_location), hasBackgroundLocation.value)
                    PermissionStatusRow(stringResource(R.string.permission_notification), hasNotificationPermission.value)
                }
            }
            // One button walks through the missing grants (location, notifications, the app's
            // permission page for background location) and, once all are granted, starts alerts.
            val allGranted = hasFineLocation.value && hasNotificationPermission.value && hasBackgroundLocation.value
            ActionCard(
                Icons.Filled.LocationOn,
                stringResource(R.string.grant_location),
                stringResource(if (allGranted) R.string.grant_location_done else R.string.grant_location_desc),
            ) {
                // The tap builds the request but does not run it; the request waits in
                // pendingLocationRequest until the disclosure dialog is accepted.
                pendingLocationRequest = RequestAlightPermissions(
                    locationPermissionLauncher,
                    notificationPermissionLauncher,
                    context,
                    hasFineLocation,
                    hasNotificationPermission,
                    hasBackgroundLocation,
                    scope,
                    repository,
                )
                showLocationDisclosure = true
            }
            // Opens the system ringtone picker for notification sounds, preselecting the stored
            // ringtone when there is one. The result comes back through ringtoneLauncher.
            RingActionCard(stringResource(R.string.alert_ringtone), ringtoneName, onClick = {
                val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
                    putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
                    if (ringtoneUri.isNotBlank()) {
                        putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(ringtoneUri))
                    }
                }
                ringtoneLauncher.launch(intent)
            })
            ActionCard(Icons.Filled.Place, stringResource(R.string.marker_style), markerStyle) {
                showMarkerStyleDialog = true
            }
            // Both the sound and vibrate switches pass the requested value. The guard drops a
            // request that would leave both off, and because nothing is written the switch keeps
            // showing its stored value.
            SwitchCard(
                Icons.Filled.VolumeUp,
                stringResource(R.string.alert_sound),
                stringResource(R.string.alert_sound_desc),
                soundEnabled,
            ) { enabled ->
                // Sound can be switched off only while vibrate is on; switching it off also
                // switches the voice off.
                if (enabled || vibrationState.value) scope.launch { applyArrivalSound(settingsManager, enabled) }
            }
            SwitchCard(
                Icons.Filled.Vibration,
                stringResource(R.string.alert_vibration),
                stringResource(R.string.alert_vibration_desc),
                vibrationEnabled,
            ) { enabled ->
                // Vibrate can be switched off only while sound is on.
                if (enabled || soundState.value) scope.launch { ArrivalVibrateUpdate(settingsManager, enabled)() }
            }
            // Unlike sound and vibrate, the voice switch has no guard. Its subtitle includes the
            // current alert distance.
            SwitchCard(
                Icons.Filled.RecordVoiceOver,
                stringResource(R.string.alert_voice),
                stringResource(R.string.alert_distance_desc, alertDistance),
                voiceEnabled,
            ) { enabled -> scope.launch { ArrivalVoiceUpdate(settingsManager, enabled)() } }
            // The gender selector is shown only while the voice is on.
            if (voiceEnabled) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(stringResource(R.string.voice_gender), modifier = Modifier.weight(1f), fontSize = 15.sp)
                    GenderSelector(voiceGender) { gender -> scope.launch { ArrivalVoiceGenderUpdate(settingsManager, gender)() } }
                }
            }
            AlightRadiusCard(alertDistance) { value ->
                // Snaps to the nearest multiple of 50 within 100..500: 237 stores 250, 125 stores
                // 150, 40 stores 100 and 620 stores 500.
                val rounded = (Math.round(value / 50f) * 50).coerceIn(100, 500)
                scope.launch { AlightRadiusUpdate(settingsManager, rounded)() }
            }
        }
        SettingsSection(stringResource(R.string.section_power)) {
            // The switch shows power saving as on when auto refresh is off. On a toggle it saves
            // the old auto refresh value, notes the direction for the dialog, writes the inverse
            // of the new switch value as auto refresh, then opens the dialog. The write happens
            // before the user answers.
            SwitchSettingItem(
                icon = R.drawable.ic_power_saving,
                title = stringResource(R.string.power_saving),
                subtitle = stringResource(R.string.power_saving_desc),
                checked = powerSaving,
                onCheckedChange = { enabled ->
                    previousAutoRefresh.value = autoRefresh
                    powerSavingTurnedOff = !enabled
                    scope.launch { AutoRefreshUpdate(settingsManager, !enabled)() }
                    showPowerSavingDialog = true
                },
            )
        }
        SettingsSection(stringResource(R.string.section_update)) {
            // The summary shows the raw interval key; a new choice is stored through the
            // ViewModel.
            ActionCard(Icons.Filled.Update, stringResource(R.string.update_frequency), updateFrequency) {
                showUpdateDialog = true
            }
            ActionCard(Icons.Filled.Refresh, stringResource(R.string.update_now), stringResource(R.string.update_now_desc)) {
                viewModel.updateNow()
            }
        }
        SettingsSection(stringResource(R.string.section_data)) {
            ActionCard(Icons.Filled.Delete, stringResource(R.string.clear_cache), stringResource(R.string.clear_cache_desc)) {
                // Called directly from the click, not inside a coroutine on the scope.
                settingsManager.clearCache(context)
            }
            // Consent is written through CrashReportConsentUpdate, and the LaunchedEffect near the
            // top reruns once the stored value changes.
            SwitchCard(
                Icons.Filled.Send,
                stringResource(R.string.crash_report),
                stringResource(R.string.crash_report_desc),
                crashConsentState.value,
            ) { enabled -> scope.launch { CrashReportConsentUpdate(settingsManager, enabled)() } }
        }
        Spacer(modifier = Modifier.height(16.dp))
        SettingsSection(stringResource(R.string.section_about)) {
            // The store listing opens in the Play Store app, else in any app that takes the link.
            // The remove-ads purchase, offered until it is stored.
            val adsRemoved by settingsManager.adsRemovedFlow.collectAsState(initial = null)
            // adsRemoved starts as null, so this card stays hidden until the stored value loads
            // and appears only when that value is false.
            if (adsRemoved == false) ActionCard(Icons.Filled.Block, stringResource(R.string.remove_ads), stringResource(R.string.remove_ads_desc), SettingsAction(context, 1))
            // Each of these cards gets its click handler from SettingsAction, built from the
            // context and the number passed with it.
            ActionCard(Icons.Filled.Star, stringResource(R.string.rate_app), stringResource(R.string.rate_app_desc), SettingsAction(context, 3))
            ActionCard(Icons.Filled.Share, stringResource(R.string.share_app), stringResource(R.string.share_app_desc), SettingsAction(context, 2))
            ActionCard(Icons.Filled.Public, stringResource(R.string.website), stringResource(R.string.website_desc), SettingsAction(context, 4))
            ActionCard(Icons.Filled.Feedback, stringResource(R.string.feedback), stringResource(R.string.feedback_desc)) {
                showFeedbackDialog = true
            }
            AboutLinks(context)
        }
        // The debug switch sits outside any section. It shows the stored flag and writes the new
        // value through setDebugMode.
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 2.dp),
            shape = RoundedCornerShape(10.dp),
        ) {
            Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.BugReport, null, tint = seedBlue)
                Spacer(modifier = Modifier.width(12.dp))
                Text(stringResource(R.string.debug_mode), modifier = Modifier.weight(1f), fontSize = 15.sp)
                Switch(
                    checked = debugMode,
                    onCheckedChange = { enabled -> scope.launch { settingsManager.setDebugMode(enabled) } },
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }

    // setAppLanguage applies the choice first; then the local state updates the summary and the
    // dialog closes.
    if (showLanguageDialog) {
        LanguageDialog(
            currentLanguage,
            { showLanguageDialog = false },
            { language ->
                LocaleHelper.setAppLanguage(context, language)
                currentLanguage = language
                showLanguageDialog = false
            },
        )
    }
    if (showUpdateDialog) {
        UpdateFrequencyDialog(
            updateFrequency,
            { showUpdateDialog = false },
            { frequency ->
                viewModel.setRefreshInterval(frequency)
                showUpdateDialog = false
            },
        )
    }
    // This picker and those below launch their write on the scope and close at once, without
    // waiting for the write to finish.
    if (showMapStyleDialog) {
        MapStyleDialog(
            mapStyle,
            { showMapStyleDialog = false },
            { style ->
                scope.launch { applyMapStyle(settingsManager, style) }
                showMapStyleDialog = false
            },
        )
    }
    if (showStartPageDialog) {
        StartPageDialog(
            startPage,
            { showStartPageDialog = false },
            { page ->
                scope.launch { applyHomeTab(settingsManager, page) }
                showStartPageDialog = false
            },
        )
    }
    if (showDisplayModeDialog) {
        DisplayModeDialog(
            displayMode,
            { showDisplayModeDialog = false },
            { mode ->
                scope.launch { applyEtaDisplay(settingsManager, mode) }
                showDisplayModeDialog = false
            },
        )
    }
    if (showMarkerStyleDialog) {
        MarkerStyleDialog(
            markerStyle,
            { showMarkerStyleDialog = false },
            { style ->
                scope.launch { applyAlightIcon(settingsManager, style) }
                showMarkerStyleDialog = false
            },
        )
    }
    if (showFeedbackDialog) {
        FeedbackDialog({ showFeedbackDialog = false })
    }
    if (showPowerSavingDialog) {
        // The arguments are onConfirm then onDismiss. OK only closes the dialog and keeps the new
        // setting, while cancel or a tap outside also writes back previousAutoRefresh.
        PowerSavingDialog(
            powerSavingTurnedOff,
            { showPowerSavingDialog = false },
            {
                // 取消時還原先前的省電設定
                showPowerSavingDialog = false
                scope.launch { applyAutoRefresh(settingsManager, previousAutoRefresh) }
            },
        )
    }
    if (showCompanyFilterDialog) {
        val closeCompanyFilter = {
            showCompanyFilterDialog = false
            // Closing the filter with every company switched off turns them all back on, so
            // the map is never left with an empty company set. Otherwise the chosen set becomes
            // the filter in use and the first-run filter prompt counts as shown.
            scope.launch {
                if (enabledCompanies.isEmpty()) selectAllCompaniesEffect(settingsManager)
                else applyCompaniesState(settingsManager, mutableStateOf(enabledCompanies))
            }
        }
        // Each company toggle is written straight away. The last two callbacks both run
        // closeCompanyFilter, so closing either way applies the same logic to the toggled set.
        CompanyFilterDialog(
            enabledCompanies,
            { company: String, enabled: Boolean ->
                scope.launch { applyCompanyEnabled(settingsManager, company, enabled) }
            },
            { closeCompanyFilter() },
            { closeCompanyFilter() },
            title = stringResource(R.string.company_filter_title),
        )
    }
    if (showLocationDisclosure) {
        // Accepting runs the pending request once and then clears it; declining clears it without
        // showing any permission prompt.
        LocationDisclosureDialog(
            {
                showLocationDisclosure = false
                pendingLocationRequest?.invoke()
                pendingLocationRequest = null
            },
            {
                showLocationDisclosure = false
                pendingLocationRequest = null
            },
        )
    }
}

/**
 * Launches MaybeStartServiceAction on the given scope only when fine location and notifications
 * are both granted; background location is not required here. Otherwise it does nothing, and the
 * next permission result calls it again.
 */
fun maybeStartService(
    scope: CoroutineScope,
    locationGranted: MutableState<Boolean>,
    notificationGranted: MutableState<Boolean>,
    repository: BusRepository,
    context: Context,
) {
    if (locationGranted.value && notificationGranted.value) {
        scope.launch {
            MaybeStartServiceAction(repository, context)()
        }
    }
}

fun checkPermissions(
    context: Context,
    hasFineLocation: MutableState<Boolean>,
    hasBackgroundLocation: MutableState<Boolean>,
    hasNotificationPermission: MutableState<Boolean>,
) {
    // Permissions are passed as plain strings. 0 is PackageManager.PERMISSION_GRANTED, so each
    // flag is true only for a granted permission. Below API level 33, POST_NOTIFICATIONS is not a
    // runtime permission and counts as granted.
    hasFineLocation.value =
        ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
    hasBackgroundLocation.value =
        ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0
    // Android 13 以下不需要通知權限
    hasNotificationPermission.value = Build.VERSION.SDK_INT < 33 ||
        ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0
}

/** 設定項目分組容器 */
@Composable
fun SettingsSection(title: String, content: @Composable () -> Unit) {
    // Draws a blue section title followed by the caller's content in a column, without a card of
    // its own.
    Column(modifier = Modifier.padding(vertical = 2.dp)) {
        Text(
            text = title,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            color = seedBlue,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        )
        content()
    }
}

@Composable
fun SwitchCard(
    icon: ImageVector,
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Unlike SwitchSettingItem, only the Switch reacts to taps; the card itself is not clickable.
    // The icon turns gray while the switch is off.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 2.dp),
        shape = RoundedCornerShape(10.dp),
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, tint = if (checked) seedBlue else slateGray)
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
                Text(subtitle, fontSize = 12.sp, color = slateGray)
            }
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }
}

/**
 * Starts a VIEW intent for the URL. When no app can handle it, the ActivityNotFoundException is
 * swallowed and nothing happens; other exceptions from startActivity are not caught.
 */
fun openUrl(context: Context, url: String) {
    try {
        context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
    }
}

/** The alight alert radius, 100..500 m in steps of 50. */
@Composable
fun AlightRadiusCard(value: Int, onValueChange: (Float) -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 2.dp),
        shape = RoundedCornerShape(10.dp),
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.NearMe, null, modifier = Modifier.size(22.dp), tint = seedBlue)
                Spacer(modifier = Modifier.width(14.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.alight_radius), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                    Text(stringResource(R.string.alight_radius_desc), fontSize = 14.sp, color = slateGray)
                }
                // The label and the slider bound the stored value with the same 100 and 500 limits.
                Text(
                    stringResource(R.string.alight_radius_value, value.coerceIn(100, 500)),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = seedBlue,
                )
            }
            // steps = 7 splits 100..500 into eight intervals of 50, giving nine stops: 100, 150
            // and so on up to 500. The raw float goes to onValueChange, and the caller rounds and
            // clamps it again before storing.
            Slider(
                value = value.toFloat().coerceIn(100f, 500f),
                onValueChange = onValueChange,
                valueRange = 100f..500f,
                steps = 7,
            )
        }
    }
}

/** App name and version, then the privacy policy and disclaimer links. */
@Composable
fun AboutLinks(context: Context) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(stringResource(R.string.app_name), fontSize = 18.sp, fontWeight = FontWeight.Bold, color = accentColor)
        Spacer(modifier = Modifier.height(4.dp))
        // The version text comes from FeedbackPayload.FEEDBACK_APP_VER, not from the package info.
        Text(stringResource(R.string.app_version, FeedbackPayload.FEEDBACK_APP_VER), fontSize = 14.sp, color = slateGray)
        Spacer(modifier = Modifier.height(4.dp))
        Row {
            // Each link is a clickable Text whose handler comes from SettingsAction with its own
            // number; the dot between the two links is plain text.
            Text(
                stringResource(R.string.privacy_policy),
                modifier = Modifier.clickable(onClick = SettingsAction(context, 5)),
                color = accentColor,
                fontSize = 12.sp,
                textDecoration = TextDecoration.Underline,
            )
            Text(" \u00b7 ", color = lavender, fontSize = 12.sp)
            Text(
                stringResource(R.string.disclaimer),
                modifier = Modifier.clickable(onClick = SettingsAction(context, 6)),
                color = accentColor,
                fontSize = 12.sp,
                textDecoration = TextDecoration.Underline,
            )
        }
    }
}

/**
 * The first-run welcome: offers the ETA display and the start tab until both are stored, then
 * never shows again.
 */
@Composable
fun WelcomeChoicesDialog() {
    val context = LocalContext.current
    val settingsManager = remember { SettingsManager(context) }
    val scope = rememberCoroutineScope()
    // firstRun is true while either the ETA display key or the home tab key is missing from the
    // DataStore preferences. The mapped flow is remembered so it is built only once, and the
    // initial false keeps the dialog from flashing before the first read.
    val firstRun by remember {
        context.dataStore.data.map { SettingsManager.etaDisplayKey !in it || SettingsManager.homeTabKey !in it }
    }.collectAsState(initial = false)
    // Once both keys are stored, the flow emits false and the dialog leaves composition; that is
    // what closes it after OK.
    if (!firstRun) return
    // Choices are held locally until OK, and the defaults match the initial values SettingsScreen
    // shows for the same two settings.
    var etaDisplay by remember { mutableStateOf(SettingsManager.initialEtaDisplay(context)) }
    var homeTab by remember { mutableStateOf("nearby") }
    AlertDialog(
        // Only the button closes it, so both choices are always stored.
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = {
                scope.launch {
                    // Both writes run in one coroutine, ETA display first, so the dialog stays
                    // until the home tab key is also stored.
                    applyEtaDisplay(settingsManager, etaDisplay)
                    applyHomeTab(settingsManager, homeTab)
                }
            }) { Text(stringResource(android.R.string.ok)) }
        },
        title = { Text(stringResource(R.string.app_name), fontWeight = FontWeight.Bold) },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(stringResource(R.string.display_mode), fontWeight = FontWeight.SemiBold)
                // These are the same option lists as the display-mode and start-page dialogs,
                // bound here to local state instead of storage.
                ReturnDisplayOptions(etaDisplay) { etaDisplay = it }
                Text(stringResource(R.string.start_page), fontWeight = FontWeight.SemiBold)
                SettingsOptionsContent(homeTab) { homeTab = it }
            }
        },
    )
}
