/*
 * Renders one of four Compose UI pieces, picked by the variant number given at construction, from
 * four captured values plus the three arguments of invoke. Variant 0 draws a context menu item
 * whose label comes from a composable lambda. Variant 1 lists favorite groups as menu items.
 * Variant 2 draws the schedule screen body for the current ScheduleUiState, and any other number
 * draws the manual refresh row. Each branch casts the captured values to the types it needs, so a
 * caller must pair the variant with values of matching types or the casts throw. Box, Column and
 * Row content is built inline by repeating one fixed sequence of composer and Updater calls.
 */
package unnamed

import androidx.compose.foundation.contextmenu.`ComposableSingletons$ContextMenuUiKt`
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.icons.IconsKt
import androidx.compose.material.icons.filled.CloudDownloadKt
import androidx.compose.material.icons.filled.DownloadingKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity
import com.welvonia.hkbuseasy.ui.favorites.`ComposableSingletons$FavoriteGroupDialogsKt`
import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt
import com.welvonia.hkbuseasy.ui.schedule.ScheduleScreenKt
import com.welvonia.hkbuseasy.ui.schedule.ScheduleUiState
import com.welvonia.hkbuseasy.ui.settings.ManualRefreshState
import com.welvonia.hkbuseasy.ui.theme.ColorKt

/**
 * Implements Function3 so it can be passed wherever a three-argument function is expected; the
 * first argument is read only by variants 0 and 2, and the third is always the change flags as an
 * Int.
 */
class ScheduleComposableLambda(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Picks the branch in invoke: 0, 1 and 2 are matched exactly and every other value falls to
     * the refresh row.
     */
    val variant: Int = variant
    /**
     * Meaning and required type depend on variant, e.g. first is a label lambda for 0, a group
     * list for 1, a schedule id for 2 and a Boolean State for the refresh row.
     */
    val first: Any? = first
    val second: Any? = second
    val third: Any? = third
    val fourth: Any? = fourth

    /**
     * Builds variant 0 from a label, scope, icon and click action, keeping them in first to fourth
     * in that order.
     */
    constructor(
        label: Function2<*, *, *>,
        scope: ContextMenuScope,
        icon: Function3<*, *, *, *>,
        onClick: Function0<*>
    ) : this(label, scope, icon, onClick, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Read once up front and shared by all branches; empty is compared by identity with what
        // composer.g returns before a stored value is reused.
        val empty = Composer.Companion.a
        val start = Alignment.Companion.m
        val top = Arrangement.c
        val setModifier = ComposeUiNode.Companion.c
        val setCompositeKeyHash = ComposeUiNode.Companion.f
        val setCompositionLocals = ComposeUiNode.Companion.d
        val setMeasurePolicy = ComposeUiNode.Companion.e
        // Passed to composer.y whenever composer.n() is true while a node is being built.
        val nodeFactory = LayoutNode.U
        // Stays Unit in every path except the schedule branch's unmatched state, which sets it to
        // null before returning.
        var result: Unit? = Unit
        when (variant) {
            0 -> {
                // Context menu item; its label must not be blank
                val label = first as Function2<Composer, Int, String>
                val icon = third as Function3<*, *, *, *>
                val onClick = fourth as Function0<*>
                val colors = arg as ContextMenuColors
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When the bits under mask 6 are clear, composer.T(colors) decides whether 4 or 2
                // is added, so the check below and the shifted flags passed on carry information
                // about colors.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.T(colors)) 4 else 2)
                }
                // Content is drawn only when composer.J returns true for the low bit and for
                // whether the bits under 0x13 differ from 18; otherwise composer.A is called and
                // nothing is drawn.
                if (composer.J(changed and 1, (changed and 0x13) != 18)) {
                    val text = label.invoke(composer, 0)
                    // An empty or all-space label is passed with its message to
                    // InlineClassHelperKt.c.
                    if (text.isBlank()) {
                        InlineClassHelperKt.c("Label must not be blank")
                    }
                    // The flag bits for colors are moved up by 9 and masked; e.g. changed 4 gives
                    // (4 shl 9) and 0x1c00 = 2048.
                    `ComposableSingletons$ContextMenuUiKt`.a.i(
                        text, true, colors, icon, onClick, composer, (changed shl 9) and 0x1c00
                    )
                } else {
                    composer.A()
                }
            }

            1 -> {
                // One menu item per favorite group, the selected one marked
                val groups = first as List<FavoriteGroupEntity>
                val selectedGroupId = second as String?
                val onSelect = third as Function1<*, *>
                val onDismiss = fourth as Function0<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val dialogShape = FavoriteGroupDialogsKt.DialogShape
                // Same gate as variant 0, but with mask 0x11 and target 16 because no first
                // argument is checked here.
                if (composer.J(changed and 1, (changed and 0x11) != 16)) {
                    // One menu item per group in list order; an empty list draws no items.
                    for (entity in groups) {
                        // Only a group whose id equals selectedGroupId gets the singleton mark;
                        // every other item passes null.
                        val selectedMark = if (entity.id == selectedGroupId)
                            `ComposableSingletons$FavoriteGroupDialogsKt`.a else null
                        val itemText = ComposableLambdaKt.c(-2043494123, FavoriteGroupItemLambda(entity, 0), composer)
                        // The click lambda is rebuilt when composer.T flags onSelect or onDismiss,
                        // composer.l flags the entity, or the stored value is empty; otherwise the
                        // lambda returned by composer.g is reused.
                        val invalid = composer.T(onSelect) or composer.l(entity) or composer.T(onDismiss)
                        var onClick = composer.g()
                        if (invalid || onClick === empty) {
                            // Variant 5 of FavoriteGroupClickLambda captures onSelect, the entity
                            // and onDismiss; it is handed to composer.L before use.
                            onClick = FavoriteGroupClickLambda(onSelect, entity, onDismiss, 5)
                            composer.L(onClick)
                        }
                        AndroidMenu_androidKt.b(
                            itemText, onClick as Function0<*>, null, selectedMark, false, null, null, composer, 6, 500
                        )
                    }
                } else {
                    composer.A()
                }
            }

            2 -> {
                // Schedule screen body, depending on the current UI state
                val scheduleId = first as String
                val uiState = second as State<*>
                val headerTitle = third as String
                val headerSubtitle = fourth as String
                val padding = arg as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.T(padding)) 4 else 2)
                }
                if (composer.J(changed and 1, (changed and 0x13) != 18)) {
                    // Loading and Empty are matched by equality and Ready by type; any other state
                    // value reaches the last branch.
                    val state = uiState.value as ScheduleUiState
                    val isLoading = state == ScheduleUiState.Loading
                    val center = Alignment.Companion.e
                    if (isLoading) {
                        // Each state branch opens with its own composer.U key and closes with
                        // composer.K, so a new branch needs its own distinct key and matching K
                        // call.
                        composer.U(-622688341)
                        // Loading shows only a progress indicator inside a box built from SizeKt.c
                        // with the padding applied.
                        val modifier = PaddingKt.e(SizeKt.c, padding)
                        val boxPolicy = BoxKt.c(center, false)
                        val keyHash = composer.C().hashCode()
                        val localMap = composer.F()
                        val boxModifier = ComposedModifierKt.c(composer, modifier)
                        // If composer.w() returns null, ComposablesKt.a() is called and a
                        // NullPointerException is thrown before any node work.
                        if (composer.w() == null) {
                            ComposablesKt.a()
                            throw NullPointerException()
                        }
                        composer.t()
                        // composer.y(nodeFactory) runs when composer.n() is true, composer.H()
                        // otherwise; the Updater calls after it then apply policy, locals, key
                        // hash and modifier in that order.
                        if (composer.n()) {
                            composer.y(nodeFactory)
                        } else {
                            composer.H()
                        }
                        Updater.b(composer, boxPolicy, setMeasurePolicy)
                        Updater.b(composer, localMap, setCompositionLocals)
                        ComposerHelpers.updateCompositeKeyHash(keyHash, composer, setCompositeKeyHash, composer)
                        Updater.b(composer, boxModifier, setModifier)
                        ProgressIndicatorKt.a(null, ColorKt.Accent, 0.0f, 0L, 0, 0.0f, composer, 0, 61)
                        // composer.R pairs with the composer.t above, then composer.K closes the U
                        // group of this branch.
                        composer.R()
                        composer.K()
                    } else if (state == ScheduleUiState.Empty) {
                        composer.U(-622680712)
                        val fillMaxSize = SizeKt.c
                        val modifier = PaddingKt.e(fillMaxSize, padding)
                        // Empty shows a column holding the schedule header and, under it, a box
                        // with a message.
                        val columnPolicy = ColumnKt.a(top, start, composer, 0)
                        val keyHash = composer.C().hashCode()
                        val localMap = composer.F()
                        val columnModifier = ComposedModifierKt.c(composer, modifier)
                        if (composer.w() == null) {
                            ComposablesKt.a()
                            throw NullPointerException()
                        }
                        composer.t()
                        if (composer.n()) {
                            composer.y(nodeFactory)
                        } else {
                            composer.H()
                        }
                        Updater.b(composer, columnPolicy, setMeasurePolicy)
                        Updater.b(composer, localMap, setCompositionLocals)
                        ComposerHelpers.updateCompositeKeyHash(keyHash, composer, setCompositeKeyHash, composer)
                        Updater.b(composer, columnModifier, setModifier)
                        ScheduleScreenKt.ScheduleHeader(headerTitle, headerSubtitle, composer, 0)
                        val boxPolicy = BoxKt.c(center, false)
                        val boxKeyHash = composer.C().hashCode()
                        val boxLocalMap = composer.F()
                        // The inner box uses SizeKt.c without padding, since the enclosing column
                        // already applied it.
                        val boxModifier = ComposedModifierKt.c(composer, fillMaxSize)
                        if (composer.w() == null) {
                            ComposablesKt.a()
                            throw NullPointerException()
                        }
                        composer.t()
                        if (composer.n()) {
                            composer.y(nodeFactory)
                        } else {
                            composer.H()
                        }
                        Updater.b(composer, boxPolicy, setMeasurePolicy)
                        Updater.b(composer, boxLocalMap, setCompositionLocals)
                        ComposerHelpers.updateCompositeKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer)
                        Updater.b(composer, boxModifier, setModifier)
                        // The message comes from a string resource, drawn in SecondaryText at size
                        // 15.
                        TextKt.b(
                            StringResources_androidKt.a(2131558801, composer), null, ColorKt.SecondaryText,
                            TextUnitKt.c(15), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            24576, 0, 262122
                        )
                        // Two composer.R calls, one for the inner box and one for the column,
                        // matching the two composer.t calls made in this branch.
                        composer.R()
                        composer.R()
                        composer.K()
                    } else if (state is ScheduleUiState.Ready) {
                        composer.U(-622652298)
                        // Ready passes schedule, id, details, entries, notes and extras to
                        // ScheduleContent with the padded modifier.
                        ScheduleScreenKt.ScheduleContent(
                            state.schedule, scheduleId, state.details, state.entries, state.notes, state.extras,
                            PaddingKt.e(SizeKt.c, padding), composer, 8
                        )
                        composer.K()
                    } else {
                        // A state matching no known case opens and closes an empty group, calls
                        // ErrorHelpers.noWhenBranchMatched and makes invoke return null.
                        composer.U(-622688992)
                        composer.K()
                        ErrorHelpers.noWhenBranchMatched()
                        result = null
                    }
                } else {
                    composer.A()
                }
            }

            else -> {
                // Manual refresh row: icon, title, status, time since last update and progress
                val isRefreshing = first as State<Boolean>
                val statusText = second as String
                val refreshState = third as MutableState<ManualRefreshState>
                val lastRefreshTime = fourth as State<Number>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.J(changed and 1, (changed and 0x11) != 16)) {
                    val base: Modifier.Companion = Modifier
                    // The row gets SizeKt.c(base, 1.0f) with padding values 14 and 8.
                    val modifier = PaddingKt.g(SizeKt.c(base, 1.0f), 14.0f, 8.0f)
                    val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
                    val keyHash = composer.C().hashCode()
                    val localMap = composer.F()
                    val rowModifier = ComposedModifierKt.c(composer, modifier)
                    if (composer.w() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.t()
                    if (composer.n()) {
                        composer.y(nodeFactory)
                    } else {
                        composer.H()
                    }
                    Updater.b(composer, rowPolicy, setMeasurePolicy)
                    Updater.b(composer, localMap, setCompositionLocals)
                    Updater.b(composer, keyHash, setCompositeKeyHash)
                    Updater.a(composer)
                    Updater.b(composer, rowModifier, setModifier)
                    // Icons are built lazily and cached on first use
                    val icon: ImageVector
                    // The icon follows isRefreshing; each one is built on first use, stored in its
                    // static field, and read back from that field on later calls.
                    if (isRefreshing.value) {
                        var downloading = DownloadingKt.a
                        if (downloading == null) {
                            val builder = ImageVector.Builder(
                                "Filled.Downloading", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                            )
                            IconsKt.a(builder, IconPathLambda(9))
                            downloading = builder.d()
                            DownloadingKt.a = downloading
                        }
                        icon = downloading
                    } else {
                        var cloudDownload = CloudDownloadKt.a
                        if (cloudDownload == null) {
                            val builder = ImageVector.Builder(
                                "Filled.CloudDownload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                            )
                            IconsKt.a(builder, VectorPathLambda(26))
                            cloudDownload = builder.d()
                            CloudDownloadKt.a = cloudDownload
                        }
                        icon = cloudDownload
                    }
                    val accent = ColorKt.Accent
                    IconKt.b(icon, null, SizeKt.m(base, 22.0f), accent, composer, 432, 0)
                    SpacerKt.a(composer, SizeKt.r(base, 14.0f))
                    // The column gets weight 1.0 with true from RowScopeInstance.a, while the
                    // icon, spacer and progress indicator keep the fixed sizes given to them.
                    val weighted = RowScopeInstance.a(1.0f, true)
                    val columnPolicy = ColumnKt.a(top, start, composer, 0)
                    val columnKeyHash = composer.C().hashCode()
                    val columnLocalMap = composer.F()
                    val columnModifier = ComposedModifierKt.c(composer, weighted)
                    if (composer.w() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.t()
                    if (composer.n()) {
                        composer.y(nodeFactory)
                    } else {
                        composer.H()
                    }
                    Updater.b(composer, columnPolicy, setMeasurePolicy)
                    Updater.b(composer, columnLocalMap, setCompositionLocals)
                    ComposerHelpers.updateCompositeKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer)
                    Updater.b(composer, columnModifier, setModifier)
                    val groupKey: Int
                    val titleRes: Int
                    // Group key and title resource switch together on isRefreshing, so the two
                    // titles are read under different keys.
                    if (isRefreshing.value) {
                        groupKey = 302914423
                        titleRes = 2131558765
                    } else {
                        groupKey = 302917111
                        titleRes = 2131558768
                    }
                    val title = ComposerHelpers.groupedStringResource(composer, groupKey, titleRes, composer)
                    val titleSize = TextUnitKt.c(18)
                    val titleWeight = FontWeight.f
                    TextKt.b(
                        title, null, ColorKt.PrimaryText, titleSize, null, titleWeight, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 1597440, 0, 262058
                    )
                    val statusSize = TextUnitKt.c(16)
                    // The status line uses the accent color only while refreshState holds
                    // ManualRefreshState.Done, SecondaryText otherwise.
                    TextKt.b(
                        statusText, null,
                        if (refreshState.value is ManualRefreshState.Done) accent else ColorKt.SecondaryText,
                        statusSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576,
                        0, 262122
                    )
                    // The relative time text is recomputed only when composer.j flags the time
                    // value or the stored value is empty; otherwise the text held by the composer
                    // is reused without reading the clock again.
                    val timeChanged = composer.j(lastRefreshTime.value.toLong())
                    var lastUpdated = composer.g()
                    if (timeChanged || lastUpdated === empty) {
                        val lastMillis = lastRefreshTime.value.toLong()
                        // A time of zero or below yields an empty string, so the line is hidden.
                        if (lastMillis > 0L) {
                            val now = System.currentTimeMillis()
                            // A time more than a minute in the future shows nothing
                            if (lastMillis <= now + 60000L) {
                                // Whole minutes, truncated; e.g. 150 minutes ago is under 1440 and
                                // shows 150 / 60 = 2 hours, while 3000 minutes shows 3000 / 1440 =
                                // 2 days.
                                val minutes = (now - lastMillis) / 60000L
                                lastUpdated = "上次更新：".plus(
                                    if (minutes < 1L) "剛剛"
                                    else if (minutes < 60L) "$minutes 分鐘前"
                                    else if (minutes < 1440L) "${minutes / 60L} 小時前"
                                    else "${minutes / 1440L} 日前"
                                )
                            } else {
                                lastUpdated = ""
                            }
                        } else {
                            lastUpdated = ""
                        }
                        composer.L(lastUpdated)
                    }
                    val lastUpdatedText = lastUpdated as String
                    // The small grey line is drawn only for a non-empty text; both cases open
                    // their own U/K group.
                    if (lastUpdatedText.length > 0) {
                        composer.U(801163808)
                        val smallSize = TextUnitKt.c(13)
                        TextKt.b(
                            lastUpdatedText, null, ColorKt.TertiaryText, smallSize, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, composer, 24576, 0, 262122
                        )
                        composer.K()
                    } else {
                        composer.U(801244377)
                        composer.K()
                    }
                    // Closes the column opened for the title and status lines.
                    composer.R()
                    // A small accent progress indicator, size 18, appears at the row's end only
                    // while refreshing.
                    if (isRefreshing.value) {
                        composer.U(1223571154)
                        ProgressIndicatorKt.a(SizeKt.m(base, 18.0f), accent, 2.0f, 0L, 0, 0.0f, composer, 390, 56)
                        composer.K()
                    } else {
                        composer.U(1223793827)
                        composer.K()
                    }
                    // Closes the row opened at the start of this branch.
                    composer.R()
                } else {
                    composer.A()
                }
            }
        }
        return result
    }

}
