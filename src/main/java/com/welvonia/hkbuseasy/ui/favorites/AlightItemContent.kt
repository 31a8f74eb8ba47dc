/*
 * Renders one row of a lazy list of grouped alight targets. The row index picks a group from
 * items, and keySelector turns that group into the string key that drives selection, drag handling
 * and pointer input. The offset and drag-update lambdas get the same dragOffset, pendingOffset,
 * selectedKey and pinnedItems state objects as every other row built by this instance. After the
 * Box node is set up, a favorite for the group's route is looked up in uiState, or assembled from
 * the target when none matches. It then goes to AlightGroupCard with three callbacks that reach
 * onAction, viewModel and textState.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.data.repository.BusRepository
import kotlin.collections.CollectionsKt
import unnamed.ComposeUtils

/**
 * AlightItemContent.kt - 下車提醒頁面分組項目內容
 *
 * 此類別實作了「下車提醒 (Alight Reminder)」頁面中 LazyColumn 每一個分組項目的繪製邏輯。
 * 選中的項目會加上陰影，並依拖拽狀態偏移位置；項目上掛有指標輸入手勢處理，
 * 內容則以 Box 包住該分組的卡片。若該路線未有對應的收藏，會以路線資料臨時建立一個。
 */
class AlightItemContent(
    private val items: List<List<AlightTargetEntity>>,
    private val keySelector: (List<AlightTargetEntity>) -> String,
    private val selectedKey: MutableState<String?>,
    private val listState: LazyListState,
    private val viewModel: AlightViewModel,
    private val pendingOffset: MutableState<Float?>,
    private val dragOffset: MutableState<Float>,
    private val pinnedItems: SnapshotStateList<String?>,
    private val busRepository: BusRepository,
    private val onAction: Function5<*, *, *, *, *, *>,
    private val uiState: MutableState<AlightUiState>,
    private val textState: MutableState<String?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Called once per lazy-list row. index must lie inside items, because items[index] throws
     * IndexOutOfBoundsException otherwise.
     */
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // 計算參數變更旗標，決定此項目是否需要重新組合
        var dirty: Int
        // The itemScope check only runs when (changed and 6) is 0; otherwise changed is used
        // unchanged. For example, changed = 0 with composer.T(itemScope) false gives dirty = 2.
        if ((changed and 6) == 0) {
            dirty = (if (composer.T(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Index is re-checked only when (changed and 48) is 0. Continuing the example,
        // composer.i(index) true adds 32, so dirty becomes 34.
        if ((changed and 48) == 0) {
            dirty = dirty or if (composer.i(index)) 32 else 16
        }
        // The row is built only when composer.J returns true; its second argument is false exactly
        // when (dirty and 147) equals 146.
        if (composer.J(dirty and 1, (dirty and 147) != 146)) {
            val list: List<AlightTargetEntity> = items[index]
            composer.U(-1961997048)
            // Everything row-specific below depends on this string, so two groups that produce the
            // same key would both count as selected and share handler caching.
            val key: String = keySelector.invoke(list)
            // A null selectedKey never equals a non-null key, so in that case no row is selected.
            val isSelected: Boolean = key == selectedKey.value
            // The elevation argument is 8 for the row whose key equals selectedKey and 0 for all
            // others.
            val shadowModifier: Modifier = ShadowKt.b(
                SizeKt.c(Modifier.Companion.a, 1.0f),
                if (isSelected) 8.0f else 0.0f,
                RoundedCornerShapeKt.a(10.0f)
            )
            val selectedChanged: Boolean = composer.d(isSelected)
            // Kotlin's Boolean `or` does not short-circuit, so the selection, listState and key
            // checks all run on every pass.
            val offsetKeysChanged: Boolean = selectedChanged or composer.T(listState) or composer.T(key)
            var offsetLambda: Any? = composer.g()
            // A new offset lambda is built when any of those checks is true, or when composer.g()
            // returns the object identical to Composer.Companion.a. Otherwise the object returned
            // by composer.g() is reused.
            if (offsetKeysChanged || offsetLambda === Composer.Companion.a) {
                offsetLambda = AlightDragOffsetLambda(
                    selected = isSelected,
                    listState = listState,
                    pendingOffset = pendingOffset,
                    dragOffset = dragOffset,
                    currentKey = key
                )
                composer.L(offsetLambda)
            }
            @Suppress("UNCHECKED_CAST")
            val offsetModifier: Modifier = OffsetKt.a(shadowModifier, offsetLambda as (Density) -> IntOffset)
            // The drag handler depends on key, listState and viewModel but not on isSelected, so a
            // change of selectedKey alone keeps the same handler instance.
            val dragKeysChanged: Boolean = composer.T(key) or composer.T(listState) or composer.l(viewModel)
            var dragLambda: Any? = composer.g()
            if (dragKeysChanged || dragLambda === Composer.Companion.a) {
                // The handler is given the shared selection, offset and pinned-list state,
                // together with keySelector, so one row's drag can write values that other rows
                // read.
                dragLambda = AlightDragUpdateLambda(selectedKey, key, dragOffset, listState, pendingOffset, viewModel, pinnedItems, keySelector)
                composer.L(dragLambda)
            }
            val pointerModifier: Modifier =
                SuspendingPointerInputFilterKt.b(offsetModifier, key, dragLambda as PointerInputEventHandler)
            val measurePolicy: MeasurePolicy = BoxKt.c(Alignment.Companion.a, false)
            val compositeKeyHash: Int = java.lang.Long.hashCode(composer.C())
            val localMap: PersistentCompositionLocalMap = composer.F()
            val materializedModifier: Modifier = ComposedModifierKt.c(composer, pointerModifier)
            val applier: Applier<*>? = composer.w()
            // When composer.w() returns null, ComposablesKt.a() runs and a NullPointerException is
            // thrown, so nothing after this point copes with a missing applier.
            if (applier == null) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.t()
            if (composer.n()) {
                composer.y(LayoutNode.U)
            } else {
                composer.H()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.e)
            Updater.b(composer, localMap, ComposeUiNode.Companion.d)
            Updater.b(composer, compositeKeyHash, ComposeUiNode.Companion.f)
            Updater.a(composer)
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.c)
            // Only this one target's company, routeNumber and bound are used, so other targets in
            // the group never affect which favorite is matched.
            val alightTargetEntity: AlightTargetEntity = CollectionsKt.w(list)
            // The pieces passed are company, "_", routeNumber, "_" and bound, in that order. The
            // result is used only as the key into routeDirections.
            val routeKey: String = ComposeUtils.concatFiveStrings(
                alightTargetEntity.company,
                "_",
                alightTargetEntity.routeNumber,
                "_",
                alightTargetEntity.bound
            )
            var favoriteEntity: FavoriteEntity? = null
            val defaultIndex: Int = DefaultIndex
            // A linear scan in which the first favorite matching company, routeNumber and bound
            // wins and later duplicates are ignored. An empty favorites list goes straight to
            // null.
            val favoriteIterator: Iterator<FavoriteEntity> = uiState.value.favorites.iterator()
            while (true) {
                if (favoriteIterator.hasNext()) {
                    val candidate: FavoriteEntity = favoriteIterator.next()
                    if (candidate.company == alightTargetEntity.company && candidate.routeNumber == alightTargetEntity.routeNumber && candidate.bound == alightTargetEntity.bound) {
                        favoriteEntity = candidate
                        break
                    }
                } else {
                    favoriteEntity = null
                    break
                }
            }
            // With no match, a favorite is assembled from the target plus any RouteMeta under
            // routeKey. Each missing meta value becomes an empty string, so a route without meta
            // gets empty serviceType, destinations and origins.
            if (favoriteEntity == null) {
                val routeMeta: RouteMeta? = uiState.value.routeDirections[routeKey]
                val company: String = alightTargetEntity.company
                val routeNumber: String = alightTargetEntity.routeNumber
                val bound: String = alightTargetEntity.bound
                var serviceType: String? = if (routeMeta != null) routeMeta.serviceType else null
                if (serviceType == null) {
                    serviceType = ""
                }
                val stopId: String = alightTargetEntity.stopId
                val seq: Int = alightTargetEntity.seq
                val stopNameTc: String = alightTargetEntity.stopNameTc
                val stopNameEn: String = alightTargetEntity.stopNameEn
                val stopNameSc: String = alightTargetEntity.stopNameSc
                var destTc: String? = if (routeMeta != null) routeMeta.destTc else null
                if (destTc == null) {
                    destTc = ""
                }
                var destEn: String? = if (routeMeta != null) routeMeta.destEn else null
                if (destEn == null) {
                    destEn = ""
                }
                var originTc: String? = if (routeMeta != null) routeMeta.originTc else null
                if (originTc == null) {
                    originTc = ""
                }
                var originEn: String? = if (routeMeta != null) routeMeta.originEn else null
                if (originEn == null) {
                    originEn = ""
                }
                // id 0 is what isTempItem tests below. stopSequence comes from the target's seq,
                // and the coordinates come from its lat and lng.
                favoriteEntity = FavoriteEntity(
                    id = 0L,
                    company = company,
                    routeNumber = routeNumber,
                    bound = bound,
                    serviceType = serviceType,
                    stopId = stopId,
                    stopNameTc = stopNameTc,
                    stopNameEn = stopNameEn,
                    stopNameSc = stopNameSc,
                    destTc = destTc,
                    destEn = destEn,
                    originTc = originTc,
                    originEn = originEn,
                    stopSequence = seq,
                    stopLat = alightTargetEntity.lat,
                    stopLng = alightTargetEntity.lng,
                    stopOrderIndex = 0
                )
            }
            // True only when id is 0 and routeDirections lacks routeKey. An assembled favorite
            // with meta present gives false, one built without meta gives true, and a matched
            // favorite with a nonzero id gives false.
            val isTempItem: Boolean = favoriteEntity.id == 0L && !uiState.value.routeDirections.containsKey(routeKey)
            val travelRemainingMap = uiState.value.travelRemainingMap
            val textValue: String? = textState.value
            // The cancel callback wraps onAction and is rebuilt only when this check on onAction
            // is true or the reused value is Composer.Companion.a.
            val cancelKeyChanged: Boolean = composer.T(onAction)
            var cancelLambda: Any? = composer.g()
            if (cancelKeyChanged || cancelLambda === Composer.Companion.a) {
                cancelLambda = AlightOnCancelLambda(onAction)
                composer.L(cancelLambda)
            }
            // The remove callback captures viewModel and this group's target, so it is rebuilt
            // whenever either of them reports a change.
            val removeKeysChanged: Boolean = composer.l(viewModel) or composer.l(alightTargetEntity)
            var removeLambda: Any? = composer.g()
            if (removeKeysChanged || removeLambda === Composer.Companion.a) {
                removeLambda = AlightTargetLambda(viewModel, alightTargetEntity)
                composer.L(removeLambda)
            }
            // The select callback is rebuilt only on a key change, while the textState it captures
            // is a fixed field of this instance.
            val selectKeyChanged: Boolean = composer.T(key)
            var selectLambda: Any? = composer.g()
            if (selectKeyChanged || selectLambda === Composer.Companion.a) {
                selectLambda = AlightSelectLambda(textState, key)
                composer.L(selectLambda)
            }
            AlightGroupCard(
                busRepository,
                list,
                favoriteEntity,
                travelRemainingMap,
                isTempItem,
                cancelLambda as Function1<*, *>,
                removeLambda as Function0<*>,
                textValue,
                key,
                selectLambda as Function1<*, *>,
                composer,
                (FavoriteEntity.`$stable` shl 6) or 8
            )
            composer.R()
            composer.K()
        } else {
            // When composer.J returns false, none of the modifiers, lambdas or the card are built
            // for this row; only composer.A() runs.
            composer.A()
        }
    }

}
