/*
 * Draws a horizontally scrolling row of favourite-group tabs. A tap selects a tab, and a
 * long-press drag reorders the tabs; the new order is reported upward. FavoriteGroupTabRow keeps a
 * local list of ids that drags rearrange live. It builds the displayed order from that list and
 * the incoming groups, and resets the list from the groups whenever they change outside a drag.
 * All tabs share one set of drag state (which tab, the accumulated offset, the starting position,
 * whether anything moved), so only one tab drags at a time. DotGrid draws the handle shown on
 * draggable tabs.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity
import com.welvonia.hkbuseasy.ui.theme.seedGreen
import com.welvonia.hkbuseasy.ui.theme.successGreen
import kotlin.math.roundToInt

/**
 * groups are the tabs shown. onReorder receives the shown ids in their dragged order, followed by
 * the remaining allGroups ids sorted by position, with "inbox" left out of both.
 */
@Composable
fun FavoriteGroupTabRow(
    groups: List<FavoriteGroupEntity>,
    allGroups: List<FavoriteGroupEntity>,
    selectedId: String?,
    onSelect: (String) -> Unit,
    onReorder: (List<String>) -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    // Holds the live order during a drag. It starts empty, so the first composition falls back to
    // the groups order until the LaunchedEffect fills it.
    val orderedIds = remember { mutableStateListOf<String>() }
    var draggingItemId by remember { mutableStateOf<String?>(null) }
    var dragOffsetX by remember { mutableStateOf(0f) }
    // The dragged tab's layout offset in the viewport when the drag starts. Added to dragOffsetX,
    // it gives where the finger has moved the tab, whatever swaps happen later.
    var itemFixedX by remember { mutableStateOf(0f) }
    // Lets onDragEnd skip onReorder when a drag swapped nothing.
    var orderChanged by remember { mutableStateOf(false) }
    // pointerInput is keyed only on group.id, so its gesture lambdas survive recompositions. These
    // delegates let them read the newest lists rather than the ones captured when the gesture
    // started.
    val latestGroups by rememberUpdatedState(groups)
    val latestAllGroups by rememberUpdatedState(allGroups)

    // Known ids in their current order first, then any groups not yet in the order.
    val groupsById = groups.associateBy { it.id }
    // Worked example: orderedIds [inbox, b, a] and groups [inbox, a, b, c] give [inbox, b, a, c].
    // Ids no longer in groups are dropped, and the contains check drops duplicates.
    val currentIds = ArrayList<String>(orderedIds.size + groupsById.size)
    for (id in orderedIds) {
        if (id in groupsById && id !in currentIds) {
            currentIds.add(id)
        }
    }
    for (group in groups) {
        if (group.id !in currentIds) {
            currentIds.add(group.id)
        }
    }
    val orderedGroups = currentIds.mapNotNull { groupsById[it] }

    // Skipped while a drag is active so a new list cannot undo swaps mid-gesture. Groups added
    // meanwhile still appear because the derivation above appends them.
    LaunchedEffect(groups) {
        if (draggingItemId == null) {
            orderedIds.clear()
            orderedIds.addAll(groups.map { it.id })
        }
    }

    Surface(
        modifier = modifier.fillMaxWidth(),
        color = SurfaceColor,
    ) {
        LazyRow(
            state = listState,
        ) {
            // Keying by id lets animateItem animate swaps and keeps each tab's gesture handler
            // attached to the same group as it moves.
            items(orderedGroups, key = { it.id }) { group ->
                val isSelected = group.id == selectedId
                val isDragging = draggingItemId == group.id
                val isInbox = group.id == "inbox"

                val containerColor = if (isSelected) SelectedContainerColor else UnselectedContainerColor
                val borderColor = if (isSelected) SelectedBorderColor else UnselectedBorderColor
                val sepColor = if (isSelected) seedGreen.copy(alpha = 0.75f) else Color(0xFFAEBCCC)
                Column(
                    modifier = Modifier
                        .width(100.dp)
                        .height(47.dp)
                        .animateItem()
                        .zIndex(if (isDragging) 1f else 0f)
                        .offset {
                            // Worked example: a tab starts at 200 px and the finger moves +120.
                            // After a swap, layout places the tab at 300, so the translation is 20
                            // and the tab is drawn at 320 = 200 + 120, staying under the finger. A
                            // tab not in the visible list uses offset 0.
                            if (isDragging) {
                                val itemOffset = listState.layoutInfo.visibleItemsInfo
                                    .firstOrNull { it.key == group.id }
                                    ?.offset ?: 0
                                IntOffset((dragOffsetX + itemFixedX - itemOffset).roundToInt(), 0)
                            } else {
                                IntOffset(0, 0)
                            }
                        },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // An unselected box is 4 dp shorter and shifted down 4 dp. Its bottom edge
                    // therefore lines up with a selected tab's, while the selected tab stands
                    // taller.
                    Box(
                        modifier = Modifier
                            .offset(y = if (isSelected) 0.dp else 4.dp)
                            .fillMaxWidth()
                            .height(if (isSelected) 42.dp else 38.dp)
                            .shadow(if (isDragging) 10.dp else 2.dp, TabShape)
                            .clip(TabShape)
                            .background(containerColor)
                            .border(1.dp, borderColor, TabShape)
                            .pointerInput(group.id) {
                                // Requiring a long press leaves taps to clickable and short
                                // horizontal drags to the LazyRow's own scrolling.
                                detectDragGesturesAfterLongPress(
                                    onDragStart = {
                                        if (!isInbox) {
                                            // The inbox tab never becomes draggingItemId, so
                                            // onDrag ignores it and it cannot be moved.
                                            draggingItemId = group.id
                                            dragOffsetX = 0f
                                            orderChanged = false
                                            itemFixedX = (listState.layoutInfo.visibleItemsInfo
                                                .firstOrNull { it.key == group.id }
                                                ?.offset ?: 0)
                                                .toFloat()
                                        }
                                    },
                                    onDragEnd = {
                                        if (draggingItemId == group.id && orderChanged) {
                                            // Keeps the dragged order but drops "inbox" and any id
                                            // whose group has left latestGroups.
                                            val reorderedIds = orderedIds.filter { it != "inbox" && it in latestGroups.map { group -> group.id } }
                                            // Groups not shown in this row keep their relative
                                            // order by position and go after the reordered ones.
                                            val remainingIds = latestAllGroups
                                                .filter { it.id != "inbox" && it.id !in reorderedIds }
                                                .sortedBy { it.position }
                                                .map { it.id }
                                            onReorder(reorderedIds + remainingIds)
                                        }
                                        draggingItemId = null
                                        dragOffsetX = 0f
                                        orderChanged = false
                                    },
                                    onDragCancel = {
                                        orderedIds.clear()
                                        orderedIds.addAll(latestGroups.map { it.id })
                                        draggingItemId = null
                                        dragOffsetX = 0f
                                        orderChanged = false
                                    },
                                    onDrag = { change, dragAmount ->
                                        if (draggingItemId == group.id) {
                                            // Consuming the change stops the LazyRow from also
                                            // scrolling while the tab follows the finger.
                                            change.consume()
                                            dragOffsetX += dragAmount.x
                                            val layoutInfo = listState.layoutInfo
                                            val itemInfo = layoutInfo.visibleItemsInfo
                                                .firstOrNull { it.key == group.id }
                                            if (itemInfo != null) {
                                                // The dragged tab's visual centre in viewport
                                                // pixels. Example: a width of 100, a start offset of
                                                // 100 and a drag of +60 give 100/2 + 100 + 60 = 210.
                                                val center = itemInfo.size / 2f + (itemFixedX + dragOffsetX)
                                                val fromIndex = orderedIds.indexOf(group.id)
                                                // Swap with a neighbour once the dragged tab's centre crosses it;
                                                // the first slot is never a target.
                                                if (fromIndex in 1..orderedIds.size - 1) {
                                                    var toIndex = -1
                                                    // Moving forward is tested first, and moving
                                                    // backward only when no forward move applies, so at
                                                    // most one step happens per drag event.
                                                    if (fromIndex < orderedIds.size - 1) {
                                                        val nextInfo = layoutInfo.visibleItemsInfo
                                                            .firstOrNull { it.key == orderedIds[fromIndex + 1] }
                                                        // The swap fires once the centre reaches the next
                                                        // tab's leading edge. With the example centre of 210
                                                        // and the next tab at offset 200, the tab moves one
                                                        // slot forward.
                                                        if (nextInfo != null && center >= nextInfo.offset) {
                                                            toIndex = fromIndex + 1
                                                        }
                                                    }
                                                    // fromIndex > 1 keeps toIndex at least 1, so nothing
                                                    // is ever moved into slot 0.
                                                    if (toIndex == -1 && fromIndex > 1) {
                                                        val previousInfo = layoutInfo.visibleItemsInfo
                                                            .firstOrNull { it.key == orderedIds[fromIndex - 1] }
                                                        // The backward move mirrors the forward one: the
                                                        // centre must come back to the previous tab's
                                                        // trailing edge.
                                                        if (previousInfo != null && center <= previousInfo.offset + previousInfo.size) {
                                                            toIndex = fromIndex - 1
                                                        }
                                                    }
                                                    if (toIndex > 0) {
                                                        // Both indices are neighbours, so the
                                                        // remove-then-insert acts as a swap. The next drag
                                                        // event then reads the new fromIndex.
                                                        orderedIds.add(toIndex, orderedIds.removeAt(fromIndex))
                                                        orderChanged = true
                                                    }
                                                }
                                            }
                                        }
                                    },
                                )
                            }
                            .clickable { onSelect(group.id) }
                            .padding(horizontal = 12.dp),
                    ) {
                        // The 3 dp accent bar spans the padded width at the top of the selected
                        // tab.
                        if (isSelected) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .fillMaxWidth()
                                    .height(3.dp)
                                    .background(seedGreen),
                            )
                        }
                        Row(
                            modifier = Modifier.align(Alignment.Center),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // weight with fill = false lets a long name shrink and ellipsise
                            // instead of pushing the drag handle out of the 100 dp tab.
                            Text(
                                text = group.displayNameOf(),
                                modifier = Modifier.weight(1f, fill = false),
                                color = if (isSelected) successGreen else seedGreen,
                                fontSize = 14.sp,
                                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                            // The handle is drawn only on tabs that onDragStart will actually
                            // drag.
                            if (!isInbox) {
                                Spacer(Modifier.width(8.dp))
                                DotGrid(sepColor)
                            }
                        }
                    }
                    // Extends the selected tab's fill 5 dp below its bordered box, inset 1 dp at
                    // each side. Unselected tabs get an empty spacer of the same height.
                    if (isSelected) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 1.dp)
                                .height(5.dp)
                                .background(containerColor),
                        )
                    } else {
                        Spacer(Modifier.height(5.dp))
                    }
                }
            }
        }
    }
}

/**
 * Draws three rows of two 2.5 dp dots with 2.5 dp gaps, a block 7.5 dp wide and 12.5 dp tall.
 */
@Composable
private fun DotGrid(color: Color) {
    Column(verticalArrangement = Arrangement.spacedBy(2.5.dp)) {
        repeat(3) {
            Row(horizontalArrangement = Arrangement.spacedBy(2.5.dp)) {
                repeat(2) {
                    Box(Modifier.size(2.5.dp).clip(CircleShape).background(color))
                }
            }
        }
    }
}

/**
 * Only the top corners are rounded; the shape is shared by the shadow, clip and border so all
 * three follow the same outline.
 */
private val TabShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
private val SelectedContainerColor = Color(0xFFE3F2FD)
private val UnselectedContainerColor = Color(0xFFFFFFFF)
private val SelectedBorderColor = Color(0xFF90CAF9)
private val UnselectedBorderColor = Color(0xFFCBD9E9)
private val SurfaceColor = Color(0xFFFFFFFF)
