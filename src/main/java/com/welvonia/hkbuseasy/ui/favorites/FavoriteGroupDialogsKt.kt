/*
 * Compose UI for choosing, managing and reordering favourite groups. The settings dialog keeps its
 * own snapshot list of the movable groups and reorders it live while a row is dragged. It reports
 * the final id order through onMove only when the drag ends. Create, rename and delete are passed
 * to the caller's callbacks, so lasting changes return only as a new groups list. That list then
 * rebuilds the local order. Rename and delete confirmations are AlertDialogs shown while their
 * nullable target state is set.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity
import com.welvonia.hkbuseasy.data.local.entities.MAX_FAVORITE_GROUPS
import com.welvonia.hkbuseasy.ui.theme.seedGreen

import kotlin.math.roundToInt

/**
 * Shared by the new-group row, the chips and the drag shadow, so the shadow outline of a lifted
 * row matches the chip drawn inside it.
 */
private val cornerShape = RoundedCornerShape(14.dp)
private val lightBlueColor = Color(0xFFF7F9FC)
private val paleBlueColor = Color(0xFFF1F7FF)
private val greyColor = Color(0xFFDFE6EF)
/**
 * Chip colour pairs chosen by the selected flag in FavoriteGroupChip; the settings list passes
 * selected = true only for pinned rows.
 */
private val unselectedContainerColor = Color(0xFFF8FAFD)
private val selectedContainerColor = Color(0xFFF0F5FC)
private val unselectedBorderColor = Color(0xFFE9EDF3)

/**
 * Shows the groups in the order given, with no sorting. A tap reports only the group id through
 * onSelect, and the menu stays open until the caller sets expanded to false or onDismiss leads it
 * to.
 */
@Composable
internal fun GroupDropdownMenu(
    expanded: Boolean,
    groups: List<FavoriteGroupEntity>,
    selectedId: String,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss, modifier = modifier) {
        groups.forEach { group ->
            DropdownMenuItem(
                text = {
                    Text(group.displayNameOf())
                },
                onClick = { onSelect(group.id) },
            )
        }
    }
}

/**
 * groupMap gives the number shown on each row, keyed by group id; a group missing from the map
 * shows 0. Pinned rows come first and are fixed; movable rows follow in their local drag order.
 */
@Composable
internal fun FavoriteGroupSettingsDialog(
    groups: List<FavoriteGroupEntity>,
    groupMap: Map<String, Int>,
    onClose: () -> Unit,
    onCreate: (String) -> Unit,
    onRename: (FavoriteGroupEntity, String) -> Unit,
    onDelete: (FavoriteGroupEntity) -> Unit,
    onMove: (List<String>) -> Unit,
) {
    // Inbox and locked groups stay pinned; all other groups can be reordered by dragging.
    val pinnedGroups = groups.filter { it.id == "inbox" || it.isLocked }
    // A snapshot state list, so each swap made during a drag recomposes the LazyColumn at once. It
    // is remembered without a key, so the same list survives recompositions and only the effect
    // below refills it.
    val movableGroups = remember { mutableStateListOf<FavoriteGroupEntity>() }
    // Runs again whenever the caller passes a new groups list, for example after onMove has been
    // stored. It throws away the local order and rebuilds it from position. Until it first runs
    // the list is empty, so the very first frame shows only pinned rows.
    LaunchedEffect(groups) {
        val sorted = groups
            .filter { it.id != "inbox" && !it.isLocked }
            .sortedBy { it.position }
        movableGroups.clear()
        movableGroups.addAll(sorted)
    }

    var newGroupName by remember { mutableStateOf("") }
    var renameTarget by remember { mutableStateOf<FavoriteGroupEntity?>(null) }
    var renameText by remember { mutableStateOf("") }
    var deleteTarget by remember { mutableStateOf<FavoriteGroupEntity?>(null) }

    // Counts every group, pinned ones included. Once the total reaches MAX_FAVORITE_GROUPS the
    // name field is disabled, and so is the add button.
    val limitReached = groups.size >= MAX_FAVORITE_GROUPS
    // A name made only of whitespace also keeps the add button disabled.
    val canCreate = !limitReached && newGroupName.isNotBlank()

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val listState = rememberLazyListState()

    // Drag state shared by every movable row: the id of the row being dragged, or null when no
    // drag is in progress.
    var draggedId by remember { mutableStateOf<String?>(null) }
    // The dragged row's top in viewport pixels when the drag began.
    var startOffset by remember { mutableStateOf(0f) }
    // Total vertical pointer movement since the drag began; it is reset to 0 on start, end and
    // cancel.
    var dragOffset by remember { mutableStateOf(0f) }

    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = RoundedCornerShape(20.dp),
            color = lightBlueColor,
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    SectionLabel(stringResource(R.string.favorite_group_manage))
                    Spacer(Modifier.weight(1f))
                    IconButton(onClick = onClose) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(paleBlueColor, cornerShape)
                        .border(1.dp, greyColor, cornerShape),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    OutlinedTextField(
                        value = newGroupName,
                        onValueChange = { newGroupName = it },
                        modifier = Modifier.weight(1f),
                        enabled = !limitReached,
                        singleLine = true,
                    )
                    // Sends the trimmed name to onCreate, then empties the field and drops
                    // keyboard and focus so the list is fully visible again.
                    IconButton(
                        onClick = {
                            onCreate(newGroupName.trim())
                            newGroupName = ""
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        },
                        enabled = canCreate,
                    ) {
                        Icon(Icons.Default.Add, contentDescription = null)
                    }
                }
                Spacer(Modifier.height(12.dp))
                LazyColumn(
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Pinned rows pass selected = true, which switches off the chip's click
                    // handling, so they cannot be renamed or deleted. They also have no drag
                    // handler, so they cannot be moved.
                    items(pinnedGroups, key = { it.id }) { entity ->
                        FavoriteGroupChip(
                            label = entity.displayNameOf(),
                            selected = true,
                            count = groupMap[entity.id] ?: 0,
                            onClick = {},
                            onLongClick = {},
                        )
                    }
                    // Keyed by id so the lazy list follows each group as it changes slot;
                    // animateItem then slides the neighbours that a swap displaces.
                    items(movableGroups, key = { it.id }) { entity ->
                        val label = entity.displayNameOf()
                        val isDragged = draggedId == entity.id
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateItem()
                                .shadow(if (isDragged) 8.dp else 0.dp, cornerShape)
                                .offset {
                                    // Keep the dragged item under the pointer while the list reorders.
                                    if (isDragged) {
                                        // The row should appear at startOffset + dragOffset, but
                                        // the list has already placed it at its current slot top.
                                        // The difference is drawn as a translation. Example: the
                                        // drag starts at 100 and the pointer moves 70 down. A swap
                                        // has put the row in a slot at 160. The offset is 10, so
                                        // the row is drawn at 170, under the finger.
                                        val itemTop = listState.layoutInfo.visibleItemsInfo
                                            .firstOrNull { it.key == entity.id }?.offset ?: 0
                                        IntOffset(0, (dragOffset + startOffset - itemTop).roundToInt())
                                    } else {
                                        IntOffset(0, 0)
                                    }
                                }
                                .pointerInput(entity.id) {
                                    // Keyed by the group id, so a row keeps its running gesture
                                    // when a swap moves it to another slot under the same key.
                                    detectDragGestures(
                                        onDragStart = {
                                            keyboardController?.hide()
                                            focusManager.clearFocus()
                                            draggedId = entity.id
                                            dragOffset = 0f
                                            startOffset = listState.layoutInfo.visibleItemsInfo
                                                .firstOrNull { it.key == entity.id }?.offset?.toFloat() ?: 0f
                                        },
                                        onDragEnd = {
                                            if (draggedId != null) {
                                                // Reports the full order of movable ids only; pinned
                                                // ids are never included. A drag with no swap still
                                                // calls onMove with the unchanged order.
                                                onMove(movableGroups.map { it.id })
                                            }
                                            draggedId = null
                                            dragOffset = 0f
                                        },
                                        onDragCancel = {
                                            draggedId = null
                                            dragOffset = 0f
                                        },
                                        onDrag = { change, dragAmount ->
                                            change.consume()
                                            dragOffset += dragAmount.y
                                            val layoutInfo = listState.layoutInfo
                                            val current = layoutInfo.visibleItemsInfo
                                                .firstOrNull { it.key == entity.id }
                                            if (current != null) {
                                                // Swap with a neighbour once the dragged item's centre crosses it.
                                                val center = current.size / 2f + (dragOffset + startOffset)
                                                // Looked up again on every move event, because an
                                                // earlier event in the same drag may already have
                                                // moved the row. The centre above is the middle of
                                                // the pointer-following row in viewport pixels.
                                                val index = movableGroups.indexOfFirst { it.id == entity.id }
                                                // The index can be -1 if the effect rebuilt the list
                                                // mid-drag without this group; then nothing is
                                                // swapped.
                                                if (index >= 0 && index < movableGroups.size) {
                                                    // At most one adjacent step per event. A swap with
                                                    // the next row is tried first, and a swap with the
                                                    // previous row only when no forward swap fired.
                                                    // Example: a 60px row starts at 100 and is dragged
                                                    // 40 down, so its centre is 170. The next row's top
                                                    // is 168, so target becomes index + 1.
                                                    var target = -1
                                                    if (index < movableGroups.size - 1) {
                                                        val next = layoutInfo.visibleItemsInfo.firstOrNull {
                                                            it.key == movableGroups[index + 1].id
                                                        }
                                                        // The neighbour must be among the visible items; one
                                                        // scrolled out of view is never swapped with.
                                                        if (next != null && center >= next.offset) {
                                                            target = index + 1
                                                        }
                                                    }
                                                    if (target == -1 && index > 0) {
                                                        val previous = layoutInfo.visibleItemsInfo.firstOrNull {
                                                            it.key == movableGroups[index - 1].id
                                                        }
                                                        // Moving up swaps once the centre is at or above the
                                                        // bottom edge of the previous row, for example a
                                                        // centre of 120 against a previous row spanning 60
                                                        // to 120.
                                                        if (previous != null &&
                                                            center <= previous.offset + previous.size
                                                        ) {
                                                            target = index - 1
                                                        }
                                                    }
                                                    if (target != -1) {
                                                        // Taking the row out and inserting it at the
                                                        // adjacent index swaps the two rows, and the
                                                        // snapshot list triggers the recomposition.
                                                        movableGroups.add(target, movableGroups.removeAt(index))
                                                    }
                                                }
                                            }
                                        },
                                    )
                                },
                        ) {
                            // A tap opens rename with the shown label filled in, which is the
                            // localised text for preset groups; a long press asks to confirm
                            // deletion.
                            FavoriteGroupChip(
                                label = label,
                                selected = false,
                                count = groupMap[entity.id] ?: 0,
                                onClick = {
                                    renameTarget = entity
                                    renameText = label
                                },
                                onLongClick = { deleteTarget = entity },
                            )
                        }
                    }
                }
            }
        }
    }

    // The target is copied into a local val so it smart-casts to non-null and the button lambdas
    // hold that exact entity.
    val renaming = renameTarget
    if (renaming != null) {
        // Confirm passes renameText as typed, without trimming, and closes the dialog; cancel,
        // back and tapping outside only clear the target.
        AlertDialog(
            onDismissRequest = { renameTarget = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        onRename(renaming, renameText)
                        renameTarget = null
                    },
                ) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { renameTarget = null }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.favorite_group_rename)) },
            text = {
                OutlinedTextField(
                    value = renameText,
                    onValueChange = { renameText = it },
                    singleLine = true,
                )
            },
            shape = RoundedCornerShape(20.dp),
            containerColor = Color.White,
        )
    }

    // Same pattern as rename: the entity captured here is the one given to onDelete, and the
    // target is cleared after either button.
    val deleting = deleteTarget
    if (deleting != null) {
        AlertDialog(
            onDismissRequest = { deleteTarget = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        onDelete(deleting)
                        deleteTarget = null
                    },
                ) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { deleteTarget = null }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            icon = { Icon(Icons.Default.Delete, contentDescription = null) },
            title = { Text(stringResource(R.string.favorite_group_delete)) },
            text = { Text(deleting.displayNameOf()) },
            shape = RoundedCornerShape(20.dp),
            containerColor = Color.White,
        )
    }
}

/**
 * A row showing a label on the left and a count on the right. When selected is true,
 * combinedClickable is disabled, so that row ignores both tap and long press.
 */
@Composable
internal fun FavoriteGroupChip(
    label: String,
    selected: Boolean,
    count: Int,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val containerColor = if (selected) selectedContainerColor else unselectedContainerColor
    // The selected border is the theme green at 14% opacity; the unselected border is a fixed
    // grey-blue.
    val borderColor = if (selected) seedGreen.copy(alpha = 0.14f) else unselectedBorderColor
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = cornerShape,
        color = containerColor,
        border = BorderStroke(1.dp, borderColor),
    ) {
        Row(
            modifier = Modifier
                .combinedClickable(enabled = !selected, onClick = onClick, onLongClick = onLongClick)
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = label, modifier = Modifier.weight(1f))
            // Prints the count exactly as given, with no formatting or cap.
            Text(count.toString())
        }
    }
}

/**
 * A small heading: a 3 by 13 dp green bar, a gap of 8 dp, then bold green text at 12 sp.
 */
@Composable
internal fun SectionLabel(text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier
                .width(3.dp)
                .height(13.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(seedGreen, RectangleShape),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = text,
            color = seedGreen,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.5.sp,
        )
    }
}

/**
 * Preset keys are mapped to localised strings, and any other key falls back to the stored name.
 * Because it calls stringResource, it can only be used inside composition.
 */
@Composable
internal fun FavoriteGroupEntity.displayNameOf(): String = when (presetKey) {
    "home" -> stringResource(R.string.pager_tab_home)
    "work" -> stringResource(R.string.pager_tab_work)
    "inbox" -> stringResource(R.string.pager_tab_inbox)
    "north" -> stringResource(R.string.favorite_group_north_hk)
    else -> name
}
